/*
 * Tests start MainActivity through AppRun, reach the parents' home through its gate, and move
 * between screens by tapping areas of each screen's content image. checkAreas rebuilds every area
 * from the builders a fragment carries in its arguments, taps it and checks the outcome: the
 * fragment shown, or the intent read from Robolectric's started-activity queue. checkSection runs
 * that check over an intro, its menu and every page of a section. Recreating activities through
 * the controllers AppRun keeps checks that areas and pop-in state survive.
 */
package com.valbetia.fr.barnabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valbetia.fr.barnabe.ui.activity.MainActivity;
import com.valbetia.fr.barnabe.ui.activity.PopInActivity;
import com.valbetia.fr.barnabe.ui.activity.PopInVideoActivity;
import com.valbetia.fr.barnabe.ui.adapter.base.MemoryFragmentPagerAdapter;
import com.valbetia.fr.barnabe.ui.fragment.base.MainMenuFragment;
import com.valbetia.fr.barnabe.ui.fragment.parent.ParentHomeFragment;
import com.valbetia.fr.barnabe.ui.fragment.parent.ParentSectionFragment;
import com.valbetia.fr.barnabe.ui.fragment.parent.humeur.MoodParentMenuFragment;
import com.valbetia.fr.barnabe.ui.fragment.parent.traitement.TraitementParentIntroFragment;
import com.valbetia.fr.barnabe.ui.fragment.parent.viequotidienne.VieQuotidienneParentIntroFragment;
import com.valbetia.fr.barnabe.ui.util.ClickableArea;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToFragment;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToPopIn;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToUrl;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The parents' side, from the main menu: the gate, the sections, pop-ins, videos and screen
 * tracking.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentTest {

    /**
     * The MainActivity started before each test; the recreation test replaces it with the new
     * instance.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppRun.setUpMedia();
        main = AppRun.start();
    }

    private static View image(Fragment screen) {
        return screen.getView().findViewById(R.id.image_parent_content);
    }

    /**
     * Reads the builder's areaRes field by reflection, so the tap uses the same area array the
     * area is built from.
     */
    private static int areaRes(ClickableArea.Builder builder) throws Exception {
        Field areaRes = ClickableArea.Builder.class.getDeclaredField("areaRes");
        areaRes.setAccessible(true);
        return areaRes.getInt(builder);
    }

    /**
     * Returns the screen main shows once the tap is handled.
     */
    private Fragment tapArea(Fragment screen, int areaRes) {
        AppRun.tapArea(image(screen), areaRes);
        return AppRun.screen(main);
    }

    @Test
    public void parentGateOpensOnlyOnTheSwipeItAsksFor() {
        Fragment menu = AppRun.screen(main);
        View swipeArea = menu.getView().findViewById(R.id.button_main_menu_children);
        // Tapping the parents button shows the swipe area that acts as the gate.
        AppRun.tap(menu.getView().findViewById(R.id.button_main_menu_parents));
        assertEquals(View.VISIBLE, swipeArea.getVisibility());
        // Swipes against the side the prompt asks for, so the gate stays shut and the main menu
        // remains.
        AppRun.swipe(swipeArea, !AppRun.promptFromTheRight(menu));
        assertTrue(AppRun.screen(main) instanceof MainMenuFragment);

        // Dismissing the popup hides the swipe area and leaves the menu title image unchanged.
        AppRun.tap(menu.getView().findViewById(R.id.view_dismiss_parent_popup));
        assertEquals(View.GONE, swipeArea.getVisibility());
        ImageView title = menu.getView().findViewById(R.id.title_main_menu);
        assertEquals(R.drawable.title_main_menu, shadowOf(title.getDrawable()).getCreatedFromResId());
        assertTrue(AppRun.screen(main) instanceof MainMenuFragment);

        // After the wrong swipe and the dismissal, AppRun's own route still reaches the parents'
        // home.
        assertTrue(AppRun.parentHome(main) instanceof ParentHomeFragment);
    }

    @Test
    public void parentHomeLeadsToTheSectionsWhichReportTheirScreenViews() {
        AppRun.parentHome(main);
        // recreate gives a new MainActivity from the controller AppRun kept for the old one; the
        // areas must still work on the recreated screen.
        main = (MainActivity) AppRun.controllers.get(main).recreate().get();
        assertTrue("areas kept on recreation", tapArea(AppRun.screen(main), R.array.parent_home_traitement) instanceof TraitementParentIntroFragment);
        // Back to the parents' home, so the next area is tapped there.
        main.getSupportFragmentManager().popBackStack();
        assertTrue(tapArea(AppRun.screen(main), R.array.parent_home_viequotidienne) instanceof VieQuotidienneParentIntroFragment);
        main.getSupportFragmentManager().popBackStack();
        assertTrue(tapArea(AppRun.screen(main), R.array.parent_home_humeur) instanceof MoodParentMenuFragment);

        // Both names must have been logged as screen views while the sections opened.
        assertTrue(AppRun.screenViewLogged("Traitements"));
        assertTrue(AppRun.screenViewLogged("Parents_tracé_humeur"));
    }

    /** Taps each area of the screen's image and checks that it does what its builder says. */
    private void checkAreas(Fragment screen) throws Exception {
        Resources resources = main.getResources();
        // The builders come from the Serializable list under clickable_areas; each is built with
        // the activity's resources so its getters give the expected outcome of its tap.
        List<ClickableArea.Builder> builders = (List<ClickableArea.Builder>) screen.getArguments().getSerializable("clickable_areas");
        for (ClickableArea.Builder builder : builders) {
            ClickableArea area = builder.build(resources);
            AppRun.tapArea(image(screen), areaRes(builder));
            // A fragment area must show a fragment of the class the area itself gives, and a
            // section must open on the page its initPage argument names.
            if (area instanceof ClickableAreaToFragment) {
                Fragment expected = ((ClickableAreaToFragment) area).getFragment();
                Fragment shown = AppRun.screen(main);
                assertEquals(expected.getClass(), shown.getClass());
                if (shown instanceof ParentSectionFragment) {
                    ViewPager pager = shown.getView().findViewById(R.id.pager_parent_section);
                    assertEquals(expected.getArguments().getInt("initPage"), pager.getCurrentItem());
                }
                // Popping and idling bring this screen back before the next area is tapped.
                main.getSupportFragmentManager().popBackStack();
                AppRun.idle();
                continue;
            }
            // Other areas start an activity; reading the next started intent takes it off the
            // queue, so each area sees only its own.
            Intent intent = shadowOf(main).getNextStartedActivity();
            if (area instanceof ClickableAreaToPopIn) {
                assertEquals(PopInActivity.class.getName(), intent.getComponent().getClassName());
                assertEquals(((ClickableAreaToPopIn) area).getPopInDrawable(), intent.getIntExtra(PopInActivity.EXTRA_POP_IN_DRAWABLE_RES, 0));
                assertEquals(((ClickableAreaToPopIn) area).getCloseArea(), intent.getIntExtra(PopInActivity.EXTRA_CLOSE_AREA, 0));
            } else if (area instanceof ClickableAreaToVideo) {
                assertEquals(PopInVideoActivity.class.getName(), intent.getComponent().getClassName());
                assertEquals(((ClickableAreaToVideo) area).getVideoRes(), intent.getIntExtra(PopInVideoActivity.EXTRA_VIDEO_RES, 0));
            } else {
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertEquals(((ClickableAreaToUrl) area).getUrl(), intent.getDataString());
            }
        }
    }

    /** The intro, its menu, then each page of the section, moved to with the next button. */
    private void checkSection(int homeArea, int introMenuArea) throws Exception {
        Fragment intro = tapArea(AppRun.parentHome(main), homeArea);
        checkAreas(intro);
        Fragment menu = tapArea(intro, introMenuArea);
        checkAreas(menu);
        // The page loop expects the section to open on page 0, reached here through the top-left
        // menu area.
        Fragment section = tapArea(menu, R.array.menu_top_left_area);
        ViewPager pager = section.getView().findViewById(R.id.pager_parent_section);
        MemoryFragmentPagerAdapter adapter = (MemoryFragmentPagerAdapter) pager.getAdapter();
        TextView title = section.getView().findViewById(R.id.text_parent_section_title);
        // Pager position and title must match each page index before the next icon moves on; pages
        // without clickable_areas are only checked for these two.
        for (int page = 0; page < adapter.getCount(); page++) {
            assertEquals(page, pager.getCurrentItem());
            assertEquals(adapter.getPageTitle(page), title.getText());
            Fragment subsection = adapter.getRegisteredFragment(page);
            if (subsection.getArguments().containsKey("clickable_areas")) {
                checkAreas(subsection);
            }
            AppRun.tap(section.getView().findViewById(R.id.icon_next));
        }
    }

    @Test
    public void treatmentSectionAreasDoWhatTheirBuildersSay() throws Exception {
        checkSection(R.array.parent_home_traitement, R.array.intro_traitement_menu);
    }

    @Test
    public void dailyLifeSectionAreasDoWhatTheirBuildersSay() throws Exception {
        checkSection(R.array.parent_home_viequotidienne, R.array.intro_viequotidienne_menu);
    }

    @Test
    public void popInShowsItsImageOpensItsLinksAndCloses() {
        Fragment intro = tapArea(AppRun.parentHome(main), R.array.parent_home_traitement);
        // The bottom-left area of the treatment menu opens the section that holds the reference
        // pop-in.
        Fragment section = tapArea(tapArea(intro, R.array.intro_traitement_menu), R.array.menu_bottom_left_area);
        ViewPager pager = section.getView().findViewById(R.id.pager_parent_section);
        // Index 5, the sixth page, carries the reference area tapped below.
        Fragment page = ((MemoryFragmentPagerAdapter) pager.getAdapter()).getRegisteredFragment(5);
        AppRun.tapArea(image(page), R.array.traitement_hyperglycemie_reference01);
        PopInActivity popIn = AppRun.next(main, PopInActivity.class);
        ImageView image = popIn.findViewById(R.id.image_popIn_content);
        // The pop-in image must have a non-zero size before its areas are tapped.
        assertTrue(image.getWidth() > 0 && image.getHeight() > 0);

        // Two different link areas open the same reference URL, each as a view intent with no
        // launch flags.
        for (int link : new int[]{R.array.traitement_hyperglycemie_reference_url1, R.array.traitement_hyperglycemie_reference_url3}) {
            AppRun.tapArea(image, link);
            Intent intent = shadowOf(popIn).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("http://www.ncbi.nlm.nih.gov/pubmed/25182311", intent.getDataString());
            assertEquals("no launch flags", 0, intent.getFlags());
        }
        // After recreation the pop-in is not finishing, and its close area still finishes it.
        popIn = (PopInActivity) AppRun.controllers.get(popIn).recreate().get();
        image = popIn.findViewById(R.id.image_popIn_content);
        assertFalse(popIn.isFinishing());
        AppRun.tapArea(image, R.array.traitement_reference_close);
        assertTrue(popIn.isFinishing());
    }

    @Test
    public void videoPopInPlaysItsRawVideo() {
        Fragment intro = tapArea(AppRun.parentHome(main), R.array.parent_home_viequotidienne);
        AppRun.tapArea(image(intro), R.array.intro_viequotidienne_video);
        PopInVideoActivity popIn = AppRun.next(main, PopInVideoActivity.class);
        // The expected URI is the android.resource form built from the package name and the raw
        // video id.
        String uri = "android.resource://com.valbetia.fr.barnabe/" + R.raw.intro_viequotidienne;
        ShadowVideoView video = shadowOf((VideoView) popIn.findViewById(R.id.videoView));
        assertEquals(uri, video.getVideoURIString());
        // Firing the prepared listener with a null player must leave the video started.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // The recreated activity must load the same URI again.
        popIn = (PopInVideoActivity) AppRun.controllers.get(popIn).recreate().get();
        assertEquals("kept on recreation", uri, shadowOf((VideoView) popIn.findViewById(R.id.videoView)).getVideoURIString());
    }
}
