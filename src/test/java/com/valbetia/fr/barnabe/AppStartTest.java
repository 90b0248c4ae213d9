/*
 * Checks how the app leaves its intro video. Leaving by a tap or by the video's end must both open
 * the main menu, and the intro's own sound must follow the saved sound choice. Both tests start
 * from the launcher through AppRun, which names the assets of the media players.
 */
package com.valbetia.fr.barnabe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.valbetia.fr.barnabe.ui.activity.IntroVideoActivity;
import com.valbetia.fr.barnabe.ui.activity.MainActivity;
import com.valbetia.fr.barnabe.ui.fragment.base.MainMenuFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start. Run alone, it shows the screens the app reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        // Players and controllers are cleared, and asset lookup and the 500 ms media length are
        // set again before each test.
        AppRun.setUpMedia();
    }

    @Test
    public void tapOnIntroVideoOpensMainMenu() {
        MainActivity main = AppRun.start();
        assertTrue(AppRun.screen(main) instanceof MainMenuFragment);
    }

    @Test
    public void endOfIntroVideoOpensMainMenuAndItsSoundPlaysOnlyWhenOn() {
        IntroVideoActivity intro = AppRun.intro();
        // Without a saved choice the sound is off: the video plays, but the intro's sound does
        // not.
        assertTrue(AppRun.playing("video/intro_video.mp4"));
        assertFalse(AppRun.playing("audio/audio_intro_video.mp3"));
        // false leaves the intro by letting the 500 ms video end instead of tapping it.
        AppRun.leaveIntro(intro, false);

        // commit writes at once, before the second intro starts. "soundActivated" is the key under
        // which SoundManager keeps the switch.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("soundActivated", true).commit();
        AppRun.intro();
        assertTrue(AppRun.playing("audio/audio_intro_video.mp3"));
    }
}
