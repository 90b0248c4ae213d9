/*
 * Each test wires a ClickableAreasDelegate to a view, feeds it hand-made MotionEvents through the
 * touch helper, then reads from Robolectric shadows which activity was started or whether the
 * activity is finishing. The builder test only calls build and expects an IllegalStateException.
 * The swipe test drives SwipeGestureDetector directly and collects the side each gesture reports.
 */
package com.valbetia.fr.barnabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;

import com.valbetia.fr.barnabe.ui.activity.MainActivity;
import com.valbetia.fr.barnabe.ui.util.ClickableArea;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaBack;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToFragment;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToPopIn;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToUrl;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToVideo;
import com.valbetia.fr.barnabe.ui.util.ClickableAreasDelegate;
import com.valbetia.fr.barnabe.ui.util.SwipeGestureDetector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * ClickableAreasDelegate's routing, the area builders' checks and SwipeGestureDetector's rule.
 * Areas here are in the view's own coordinates: menu_top_left_area is 0 to 0.5 by 0 to 0.333.
 */
@RunWith(RobolectricTestRunner.class)
public class ClickableAreasTest {

    /**
     * Comes from the Robolectric application, so builders can resolve their area arrays without an
     * activity; every build call in this class uses it.
     */
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Before
    public void setUp() throws Exception {
        AppRun.setUpMedia();
    }

    /**
     * Builds a URL area over the rectangle stored in the areaRes array.
     */
    private static ClickableAreaToUrl url(int areaRes, String url, Resources resources) {
        return new ClickableAreaToUrl.Builder().setAreaResource(areaRes).setUrl(url).build(resources);
    }

    /**
     * Down time, event time and meta state are all 0, so only the action and the point matter; the
     * result is what onTouch returns, true when the delegate claims the event.
     */
    private static boolean touch(ClickableAreasDelegate delegate, View view, int action, float x, float y) {
        return delegate.onTouch(view, MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void firstListedAreaWinsAndEdgesFollowRectRules() {
        // The set-up MainActivity gives a view that belongs to a real activity, and
        // shadowOf(activity) then records each intent a URL area starts.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View view = activity.findViewById(R.id.layout_mainActivity_fragmentContainer);
        ClickableAreasDelegate delegate = new ClickableAreasDelegate();
        delegate.setClickableView(view);
        // Both areas cover the same rectangle, so the URL that opens shows the order in which the
        // delegate tries them.
        delegate.setClickableAreas(url(R.array.menu_top_left_area, "http://first", resources),
                url(R.array.menu_top_left_area, "http://second", resources));

        // The point 0.25, 0.1 lies inside 0 to 0.5 by 0 to 0.333; the delegate claims the down and
        // up events but not the move.
        assertTrue(touch(delegate, view, MotionEvent.ACTION_DOWN, 0.25f, 0.1f));
        assertFalse(touch(delegate, view, MotionEvent.ACTION_MOVE, 0.25f, 0.1f));
        assertTrue(touch(delegate, view, MotionEvent.ACTION_UP, 0.25f, 0.1f));
        assertEquals("http://first", shadowOf(activity).getNextStartedActivity().getDataString());
        // The queue is empty after the first intent, so the second area over the same point never
        // ran.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // As with Rect.contains, the left and top edges count as inside and the right edge as
        // outside: x 0.5 equals the right edge, so nothing opens.
        touch(delegate, view, MotionEvent.ACTION_UP, 0.5f, 0.1f);
        assertNull("the right edge is outside", shadowOf(activity).getNextStartedActivity());
        touch(delegate, view, MotionEvent.ACTION_UP, 0f, 0f);
        assertEquals("the top left corner is inside", "http://first", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAreaFinishesAndLetsTheAreasAfterItRun() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View view = activity.findViewById(R.id.layout_mainActivity_fragmentContainer);
        ClickableAreasDelegate delegate = new ClickableAreasDelegate();
        delegate.setClickableView(view);
        // The back area comes first over the centre; unlike the first URL area above, its match
        // does not stop the area listed after it.
        List<ClickableArea> areas = new ArrayList<>();
        areas.add(new ClickableAreaBack.Builder().setAreaResource(R.array.menu_center_area).build(resources));
        areas.add(url(R.array.menu_center_area, "http://after", resources));
        delegate.setClickableAreas(areas);

        // The centre point 0.5, 0.5 falls in menu_center_area, so both areas match it on this one
        // up event.
        touch(delegate, view, MotionEvent.ACTION_UP, 0.5f, 0.5f);
        assertTrue(activity.isFinishing());
        assertEquals("http://after", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void fragmentAreaOutsideAnAppCompatActivityChangesNothing() {
        // A plain View built on the Application has no AppCompatActivity behind its context.
        Application application = RuntimeEnvironment.getApplication();
        View view = new View(application);
        ClickableAreasDelegate delegate = new ClickableAreasDelegate();
        delegate.setClickableView(view);
        delegate.setClickableAreas(new ClickableAreaToFragment.Builder()
                .setAreaResource(R.array.menu_center_area)
                .setFragmentCreator(() -> {
                    throw new AssertionError("no fragment to show");
                })
                .build(resources));
        // The up event is still claimed although no activity is started.
        assertTrue(touch(delegate, view, MotionEvent.ACTION_UP, 0.5f, 0.5f));
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    @Test
    public void buildersRefuseAnAreaWithoutItsParts() {
        // Each builder lacks a part: the back builder has no area, the URL builder gets an empty
        // URL, the video and fragment builders have only an area, and the pop-in builder an area
        // and a drawable but nothing more.
        List<ClickableArea.Builder<?>> incomplete = new ArrayList<>();
        incomplete.add(new ClickableAreaBack.Builder());
        incomplete.add(new ClickableAreaToUrl.Builder().setAreaResource(R.array.menu_center_area).setUrl(""));
        incomplete.add(new ClickableAreaToVideo.Builder().setAreaResource(R.array.menu_center_area));
        incomplete.add(new ClickableAreaToFragment.Builder().setAreaResource(R.array.menu_center_area));
        incomplete.add(new ClickableAreaToPopIn.Builder().setAreaResource(R.array.menu_center_area)
                .setPopInDrawable(R.drawable.popin_suivi));
        // Only IllegalStateException is caught, so any other exception, or the AssertionError from
        // fail, still ends the test.
        for (ClickableArea.Builder<?> builder : incomplete) {
            try {
                builder.build(resources);
                fail(builder.getClass().getName() + " built an incomplete area");
            } catch (IllegalStateException expected) {
            }
        }
    }

    @Test
    public void swipeSideFollowsTheFirstFingerBeyondTheThreshold() {
        List<Integer> sides = new ArrayList<>();
        SwipeGestureDetector detector = new SwipeGestureDetector(RuntimeEnvironment.getApplication(),
                sgd -> sides.add(sgd.getSide()));
        // 100 dp converted to pixels; the moves below are set just around this value.
        float threshold = SwipeGestureDetector.dp2px(RuntimeEnvironment.getApplication(), 100);
        // Each pair is the second finger's start and end x: the first moves left one pixel past
        // the threshold, the second right one pixel past it, the third exactly the threshold,
        // which must not count. With a 100 px threshold these are 300 to 199, 50 to 151 and 50 to
        // 150.
        float[][] moves = {{300, 300 - threshold - 1}, {50, 50 + threshold + 1}, {50, 50 + threshold}};
        // Pointer index 1 shifted into the action bits, so POINTER_DOWN and POINTER_UP below name
        // the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        for (float[] move : moves) {
            // Each gesture is a move at x 0, the second finger down at the start x, a move to the
            // end x, and that finger lifting there.
            detector.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
            detector.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN | second, move[0], 0, 0));
            detector.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, move[1], 0, 0));
            detector.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_UP | second, move[1], 0, 0));
        }
        assertEquals(List.of(SwipeGestureDetector.LEFT, SwipeGestureDetector.RIGHT), sides);
    }
}
