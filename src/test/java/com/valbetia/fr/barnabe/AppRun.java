package com.valbetia.fr.barnabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.valbetia.fr.barnabe.app.ExternalFrameworkInit;
import com.valbetia.fr.barnabe.ui.activity.IntroVideoActivity;
import com.valbetia.fr.barnabe.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as a user does under Robolectric: from the launcher activity, with taps. Media
 * players are told which asset they play, and last 500 ms.
 */
public final class AppRun {

    public static final int MEDIA_DURATION_MS = 500;

    public static final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** The activities started by next, with their controllers: to pause, stop or recreate them. */
    public static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /** To be called before each run: sounds are known by their asset path. */
    public static void setUpMedia() throws IOException {
        players.clear();
        controllers.clear();
        final Map<Long, String> assetsByOffset = new HashMap<>();
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        for (String folder : new String[]{"audio", "video"}) {
            for (String name : assets.list(folder)) {
                AssetFileDescriptor file = assets.openFd(folder + "/" + name);
                assetsByOffset.put(file.getStartOffset(), folder + "/" + name);
                file.close();
            }
        }
        DataSource.setFileDescriptorTransform((fd, offset) -> assetsByOffset.get(offset));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(MEDIA_DURATION_MS, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** The players made for this asset so far. */
    public static List<ShadowMediaPlayer> players(String assetPath) {
        List<ShadowMediaPlayer> found = new ArrayList<>();
        for (ShadowMediaPlayer player : new ArrayList<>(players)) {
            if (DataSource.toDataSource(assetPath).equals(player.getDataSource())) {
                found.add(player);
            }
        }
        return found;
    }

    /** Whether a player of this asset is playing now. */
    public static boolean playing(String assetPath) {
        for (ShadowMediaPlayer player : players(assetPath)) {
            if (player.isReallyPlaying()) {
                return true;
            }
        }
        return false;
    }

    /** The launcher, the splash, then the intro video, left by a tap on it: the main menu. */
    public static MainActivity start() {
        return leaveIntro(intro(), true);
    }

    /** The launcher and the splash: the intro video, playing. */
    public static IntroVideoActivity intro() {
        ExternalFrameworkInit launcher = Robolectric.buildActivity(ExternalFrameworkInit.class).setup().get();
        print("launcher", launcher);
        waitUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        IntroVideoActivity intro = next(launcher, IntroVideoActivity.class);
        // Robolectric never creates the surface itself.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) intro.findViewById(R.id.surface_story_video)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return intro;
    }

    /** Leaves the intro by a tap on the video, or by letting it end. */
    public static MainActivity leaveIntro(IntroVideoActivity intro, boolean tap) {
        if (tap) {
            intro.findViewById(R.id.surface_story_video).performClick();
        } else {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MEDIA_DURATION_MS));
        }
        assertTrue(intro.isFinishing());
        MainActivity main = next(intro, MainActivity.class);
        print("fragment", screen(main));
        return main;
    }

    /** Starts the activity that from started last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> activityClass) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from, intent);
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        T activity = controller.get();
        controllers.put(activity, controller);
        print("activity", activity);
        return activity;
    }

    /** The fragment shown in the main activity. */
    public static Fragment screen(MainActivity main) {
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.layout_mainActivity_fragmentContainer);
    }

    /** A tap on the view, then the main looper runs what it posted. */
    public static void tap(View view) {
        assertTrue(view.performClick());
        idle();
    }

    /** A finger down and up at a point of the view, apart from any tap before it. */
    public static void touch(View view, float x, float y) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 1));
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The parents' button, then a two-finger swipe in the direction its prompt asks for. */
    public static Fragment parentHome(MainActivity main) {
        Fragment menu = screen(main);
        tap(menu.getView().findViewById(R.id.button_main_menu_parents));
        swipe(menu.getView().findViewById(R.id.button_main_menu_children), promptFromTheRight(menu));
        return screen(main);
    }

    /** Whether the parents' prompt asks for a swipe from the right. */
    public static boolean promptFromTheRight(Fragment menu) {
        ImageView prompt = menu.getView().findViewById(R.id.title_main_menu);
        return shadowOf(prompt.getDrawable()).getCreatedFromResId() == R.drawable.security_parent_right;
    }

    /** A horizontal move of the first finger while a second one is down. */
    public static void swipe(View view, boolean fromTheRight) {
        float from = fromTheRight ? 250 : 50;
        float to = fromTheRight ? 50 : 250;
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_POINTER_DOWN | second, from, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, to, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_POINTER_UP | second, to, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, to, 50, 0));
        idle();
    }

    /** A tap in the middle of an area (left, top, right, bottom in fractions) of the image. */
    public static void tapArea(View image, int areaRes) {
        TypedArray area = image.getResources().obtainTypedArray(areaRes);
        float x = (area.getFloat(0, 0) + area.getFloat(2, 0)) / 2 * image.getWidth();
        float y = (area.getFloat(1, 0) + area.getFloat(3, 0)) / 2 * image.getHeight();
        area.recycle();
        touch(image, x, y);
    }

    /** Whether the analytics stand-in got a view of this screen. */
    public static boolean screenViewLogged(String screenName) {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.equals("screen_name Bundle[{value=" + screenName + "}]"));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void print(String kind, Object screen) {
        System.out.println("screen reached: " + kind + " " + (screen == null ? null : screen.getClass().getSimpleName()));
    }
}
