/*
 * The first test goes through the app as a user would, with AppRun starting MainActivity and
 * tapping views; both tests read the parents' week by mapping each smiley's background resource to
 * a mood code. The last visit is kept as a day of the year under "date" in the default
 * preferences, so writing an earlier day before a start plays out days going by. MoodUtils keeps
 * its mood state in static members, which the second test reads and writes directly.
 */
package com.valbetia.fr.barnabe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valbetia.fr.barnabe.ui.activity.MainActivity;
import com.valbetia.fr.barnabe.ui.adapter.base.MemoryFragmentPagerAdapter;
import com.valbetia.fr.barnabe.ui.fragment.children.CoverMoodFragment;
import com.valbetia.fr.barnabe.ui.fragment.children.MoodDetailFragment;
import com.valbetia.fr.barnabe.ui.fragment.parent.humeur.MoodParentMenuFragment;
import com.valbetia.fr.barnabe.ui.fragment.parent.humeur.MoodParentSectionFragment;
import com.valbetia.fr.barnabe.utils.MoodUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;

/**
 * The child's mood recorded, kept over the days, shown to the parents.
 */
@RunWith(RobolectricTestRunner.class)
public class MoodTest {

    /**
     * Mood codes as given to MoodUtils.recordTodayMood; NONE is the value of a day without a mood,
     * and any cell whose background is neither the sad nor the happy smiley reads as NONE.
     */
    private static final int SAD = 0;
    private static final int GOOD = 2;
    private static final int NONE = 3;

    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        AppRun.setUpMedia();
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Taps a mood button, expects the detail screen, then taps home; a second pick is made on
     * whatever screen home leads to.
     */
    private static void pickMood(Fragment cover, int moodButton, MainActivity main) {
        AppRun.tap(cover.getView().findViewById(moodButton));
        Fragment detail = AppRun.screen(main);
        assertTrue(detail instanceof MoodDetailFragment);
        AppRun.tap(detail.getView().findViewById(R.id.icon_home));
    }

    /** The two rows of smileys of the parents' view, as mood codes. */
    private static int[][] parentsView() {
        // Each call starts a new MainActivity, so each read also counts as a later start of the
        // app.
        MainActivity main = AppRun.start();
        Fragment home = AppRun.parentHome(main);
        AppRun.tapArea(home.getView().findViewById(R.id.image_parent_content), R.array.parent_home_humeur);
        Fragment menu = AppRun.screen(main);
        assertTrue(menu instanceof MoodParentMenuFragment);
        AppRun.tapArea(menu.getView().findViewById(R.id.image_parent_content), R.array.intro_humeur_menu);
        Fragment section = AppRun.screen(main);
        assertTrue(section instanceof MoodParentSectionFragment);
        assertEquals("one page: no previous or next", View.INVISIBLE, section.getView().findViewById(R.id.icon_next).getVisibility());
        ViewPager pager = section.getView().findViewById(R.id.pager_parent_section);
        // Page 0 is the only week; its smiley table is the second child of layout_parent_content.
        Fragment week = ((MemoryFragmentPagerAdapter) pager.getAdapter()).getRegisteredFragment(0);
        TableLayout table = (TableLayout) ((android.view.ViewGroup) week.getView().findViewById(R.id.layout_parent_content)).getChildAt(1);
        int[][] rows = new int[2][7];
        for (int row = 0; row < 2; row++) {
            TableRow tableRow = (TableRow) table.getChildAt(row);
            for (int day = 0; day < 7; day++) {
                View smiley = tableRow.getChildAt(day);
                // No background reads as 0 and so as NONE; otherwise the shadow gives the resource
                // the drawable was made from.
                int drawable = smiley.getBackground() == null ? 0 : shadowOf(smiley.getBackground()).getCreatedFromResId();
                rows[row][day] = drawable == R.drawable.smiley_sad ? SAD : drawable == R.drawable.smiley_happy ? GOOD : NONE;
            }
        }
        return rows;
    }

    @Test
    public void moodsPickedTodayAreRecordedAndShownToParents() {
        MainActivity main = AppRun.start();
        // The parent popup is dismissed first, and the looper is then run for the media's length
        // before the cover screen is checked.
        AppRun.tap(AppRun.screen(main).getView().findViewById(R.id.view_dismiss_parent_popup));
        AppRun.tap(AppRun.screen(main).getView().findViewById(R.id.btn_barnabe_mood));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppRun.MEDIA_DURATION_MS));
        Fragment cover = AppRun.screen(main);
        assertTrue(cover instanceof CoverMoodFragment);
        assertTrue(AppRun.screenViewLogged("Enfant_tracé_humeur"));
        pickMood(cover, R.id.sad_mood, main);
        pickMood(AppRun.screen(main), R.id.good_mood, main);

        int[][] week = parentsView();
        // Today is the last column: the first pick fills row 0 and the second pick row 1.
        assertArrayEquals(new int[]{NONE, NONE, NONE, NONE, NONE, NONE, SAD}, week[0]);
        assertArrayEquals(new int[]{NONE, NONE, NONE, NONE, NONE, NONE, GOOD}, week[1]);
    }

    private void lastVisitDaysAgo(int days) {
        // Stores the day of the year minus days as the last visit; commit writes synchronously, so
        // the next start already sees it.
        long today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        preferences.edit().putLong("date", today - days).commit();
    }

    @Test
    public void laterStartsShiftTheWeekOnceOrResetIt() {
        // A start stores today's day of the year and leaves the first-mood array all NONE.
        AppRun.start();
        long today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        assertEquals(today, preferences.getLong("date", 0));
        assertArrayEquals(new int[]{NONE, NONE, NONE, NONE, NONE, NONE, NONE}, MoodUtils.moodStateFirstMood);
        // Recorded straight through MoodUtils with no screen, as today's first and then second
        // mood.
        MoodUtils.recordTodayMood(SAD);
        MoodUtils.recordTodayMood(GOOD);

        // Two days back, today's moods shift two columns left, from column 6 to 4, and the start
        // stores today again.
        lastVisitDaysAgo(2);
        int[][] week = parentsView();
        assertArrayEquals(new int[]{NONE, NONE, NONE, NONE, SAD, NONE, NONE}, week[0]);
        assertArrayEquals(new int[]{NONE, NONE, NONE, NONE, GOOD, NONE, NONE}, week[1]);
        assertEquals(today, preferences.getLong("date", 0));
        // The date is now today, so a further start shifts nothing.
        assertArrayEquals("a second start the same day keeps them", week, parentsView());

        // Eight days exceed the seven columns, so the week is cleared rather than shifted.
        lastVisitDaysAgo(8);
        week = parentsView();
        assertArrayEquals(new int[]{NONE, NONE, NONE, NONE, NONE, NONE, NONE}, week[0]);
        assertArrayEquals(new int[]{NONE, NONE, NONE, NONE, NONE, NONE, NONE}, week[1]);
    }
}
