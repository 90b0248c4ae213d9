/*
 * Drives the children's side of the running app through AppRun. Each test starts from the launcher
 * and dismisses the parents' popup to reach the children's home. It then taps views and checks
 * which fragment the main activity shows, which drawable a view shows, and which asset players are
 * playing. Time moves only when the main looper is idled, and 500 ms of it ends any sound, which
 * lets a test reach what a sound leads to. Static fields of the app, such as
 * SoundManager.SOUND_ACTIVATED or the quiz types, are set by hand where a test needs a known
 * start.
 */
package com.valbetia.fr.barnabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.valbetia.fr.barnabe.ui.activity.MainActivity;
import com.valbetia.fr.barnabe.ui.activity.PopInStoryActivity;
import com.valbetia.fr.barnabe.ui.fragment.StoryFragment;
import com.valbetia.fr.barnabe.ui.fragment.base.MainMenuFragment;
import com.valbetia.fr.barnabe.ui.fragment.children.ChildrenHomeFragment;
import com.valbetia.fr.barnabe.ui.fragment.children.CoverMoodFragment;
import com.valbetia.fr.barnabe.ui.fragment.children.CoverQuizFragment;
import com.valbetia.fr.barnabe.ui.fragment.children.CoverStoryFragment;
import com.valbetia.fr.barnabe.ui.fragment.children.QuizFragment;
import com.valbetia.fr.barnabe.utils.SoundManager;
import com.valbetia.fr.barnabe.utils.UtilsChampionQuiz;
import com.valbetia.fr.barnabe.utils.UtilsOwlQuiz;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The children's side, from the main menu: menu sound and credits, sound switch, stories, pop-ins
 * and quizzes.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildrenTest {

    /**
     * The main activity of the latest run that children() started, used by tapOn and the back
     * presses. The restore test replaces it with a rebuilt activity.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppRun.setUpMedia();
    }

    /**
     * Each call starts a whole new run from the launcher. On the main menu, tapping the parents'
     * popup dismiss view leads to the children's home.
     */
    private Fragment children() {
        main = AppRun.start();
        AppRun.tap(AppRun.screen(main).getView().findViewById(R.id.view_dismiss_parent_popup));
        assertTrue(AppRun.screen(main) instanceof ChildrenHomeFragment);
        return AppRun.screen(main);
    }

    /**
     * Taps the view and lets the looper run what it posted, then returns whatever fragment the
     * container shows now, which may be a new one.
     */
    private Fragment tapOn(Fragment screen, int viewId) {
        AppRun.tap(screen.getView().findViewById(viewId));
        return AppRun.screen(main);
    }

    /**
     * Returns the drawable resource the image was created from, read through its Robolectric
     * shadow.
     */
    private static int shownImage(Fragment screen, int viewId) {
        ImageView image = screen.getView().findViewById(viewId);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void menuSoundPlaysOnceAndCreditsSlideInAndOut() throws Exception {
        // SOUND_ALREADY_PLAYED is a private static of MainMenuFragment that keeps its value from
        // earlier runs in the process. Clearing it by reflection makes this run the first one to
        // show the menu.
        Field played = MainMenuFragment.class.getDeclaredField("SOUND_ALREADY_PLAYED");
        played.setAccessible(true);
        played.setBoolean(null, false);
        Fragment menu = AppRun.screen(AppRun.start());
        assertTrue(AppRun.playing("audio/audio_main_menu.mp3"));
        // A second run in the same process must not create another player for the menu sound, so
        // the count of its players stays 1.
        AppRun.screen(AppRun.start());
        assertEquals("no second menu sound", 1, AppRun.players("audio/audio_main_menu.mp3").size());

        View credits = menu.getView().findViewById(R.id.menu_layout_credits);
        View parents = menu.getView().findViewById(R.id.button_main_menu_parents);
        // performClick rather than tap, so the credit sound is checked before the looper runs what
        // the click posted. The animation is checked only after idle.
        assertTrue(menu.getView().findViewById(R.id.button_main_menu_credits).performClick());
        assertTrue(AppRun.playing("audio/audio_main_credit.mp3"));
        AppRun.idle();
        assertNotNull(credits.getAnimation());
        assertEquals(View.GONE, parents.getVisibility());
        AppRun.tap(menu.getView().findViewById(R.id.view_credits_button_slide_out));
        assertEquals(View.VISIBLE, parents.getVisibility());
        assertTrue(menu.getView().findViewById(R.id.button_main_menu_credits).isClickable());
    }

    @Test
    public void soundSwitchIsKeptAcrossRestart() {
        Fragment home = children();
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        // The children's home is expected to be reached with sound on. One tap on btn_audio
        // switches it off and mutes the music stream.
        assertTrue(SoundManager.SOUND_ACTIVATED);
        AppRun.tap(home.getView().findViewById(R.id.btn_audio));
        assertFalse(SoundManager.SOUND_ACTIVATED);
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));

        // A new intro reads the saved choice and stays silent. In the next run the audio button
        // shows as selected while the sound is off.
        AppRun.intro();
        assertFalse("the intro reads the choice", AppRun.playing("audio/audio_intro_video.mp3"));
        Fragment again = children();
        assertTrue(again.getView().findViewById(R.id.btn_audio).isSelected());
        // Switching back on unmutes the stream, and the following intro plays its sound again.
        AppRun.tap(again.getView().findViewById(R.id.btn_audio));
        assertTrue(SoundManager.SOUND_ACTIVATED);
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        AppRun.intro();
        assertTrue(AppRun.playing("audio/audio_intro_video.mp3"));
    }

    @Test
    public void storyCoverLeadsToStoryQuizAndHome() {
        Fragment cover = tapOn(children(), R.id.btn_story_champion);
        assertTrue(cover instanceof CoverStoryFragment);
        assertEquals(R.drawable.btn_quiz_champion, shownImage(cover, R.id.btn_quiz));
        assertTrue(tapOn(cover, R.id.btn_story) instanceof StoryFragment);
        // The chapter audio may start only after the story has loaded, hence waitUntil rather than
        // one idle.
        AppRun.waitUntil(() -> !AppRun.players("audio/champion_chapter_00.mp3").isEmpty());
        // Popping the back stack returns to the story cover. From the quiz cover, each home icon
        // then goes back one screen.
        main.getSupportFragmentManager().popBackStack();
        Fragment quiz = tapOn(AppRun.screen(main), R.id.btn_quiz);
        assertTrue(quiz instanceof CoverQuizFragment);
        assertEquals(R.drawable.btn_quiz_champion, shownImage(quiz, R.id.btn_quiz));
        assertTrue(tapOn(quiz, R.id.icon_home) instanceof CoverStoryFragment);
        assertTrue(tapOn(AppRun.screen(main), R.id.icon_home) instanceof ChildrenHomeFragment);
    }

    /** Waits for the chapter's audio to start, and the controls to show again at its end. */
    private static void chapterEnds(Fragment story, String storyId, int chapter) {
        // For example, "owl" and chapter 1 give audio/owl_chapter_01.mp3.
        String audio = String.format("audio/%s_chapter_%02d.mp3", storyId, chapter);
        View next = story.getView().findViewById(R.id.icon_next);
        // Both must hold: the next icon is visible again, and a player of this chapter has started
        // or finished. A finished player no longer counts as playing.
        AppRun.waitUntil(() -> next.getVisibility() == View.VISIBLE && AppRun.players(audio).stream()
                .anyMatch(player -> player.getState() == State.STARTED || player.getState() == State.PLAYBACK_COMPLETED));
    }

    private Fragment story(int storyButton) {
        Fragment story = tapOn(tapOn(children(), storyButton), R.id.btn_story);
        assertTrue(story instanceof StoryFragment);
        return story;
    }

    @Test
    public void storyChaptersPlayInTurnWithTheirAudio() {
        Fragment cover = tapOn(children(), R.id.btn_story_owl);
        // Story loading tasks are held in this list instead of running. This lets the activity be
        // paused and resumed before the story has loaded.
        List<Runnable> loads = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        Fragment story = tapOn(cover, R.id.btn_story);
        // Paused and resumed before the story has loaded.
        AppRun.controllers.get(main).pause().resume();
        // Running the held loads afterwards checks that the story still reaches its first chapter.
        loads.forEach(Runnable::run);
        long start = System.currentTimeMillis();
        chapterEnds(story, "owl", 0);
        // The audio lasts 500 ms, and 450 leaves a margin for timing. Passing shows the chapter
        // was not cut short.
        assertTrue("chapter 0 runs to 00:00:500", System.currentTimeMillis() - start >= 450);

        AppRun.tap(story.getView().findViewById(R.id.icon_next));
        // While the next chapter plays, the next icon stays hidden. chapterEnds waits for it to
        // show again.
        assertEquals(View.INVISIBLE, story.getView().findViewById(R.id.icon_next).getVisibility());
        chapterEnds(story, "owl", 1);
        AppRun.tap(story.getView().findViewById(R.id.icon_previous));
        chapterEnds(story, "owl", 0);
        // After 500 ms more, chapter 0 has ended, and repeat starts it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppRun.MEDIA_DURATION_MS));
        assertFalse(AppRun.playing("audio/owl_chapter_00.mp3"));
        AppRun.tap(story.getView().findViewById(R.id.icon_repeat));
        assertTrue(AppRun.playing("audio/owl_chapter_00.mp3"));

        AppRun.tap(story.getView().findViewById(R.id.icon_home));
        assertTrue(AppRun.screen(main) instanceof CoverStoryFragment);

        // The second pass presses back while the story load is still held, then runs the load. The
        // cover must stay shown, so a late load opens nothing.
        loads.clear();
        tapOn(AppRun.screen(main), R.id.btn_story);
        main.onBackPressed();
        loads.forEach(Runnable::run);
        AppRun.idle();
        assertTrue("left before the story has loaded", AppRun.screen(main) instanceof CoverStoryFragment);
    }

    @Test
    public void storyPopInsOpenBetweenChaptersAndTheLastChapterReturns() {
        // Set directly, so this test does not depend on what earlier tests left in the static.
        SoundManager.SOUND_ACTIVATED = true;
        Fragment story = story(R.id.btn_story_champion);
        View video = story.getView().findViewById(R.id.surface_story_video);
        // Indexed by chapter: the drawable of the pop-in that a touch after that chapter opens, or
        // 0 where none opens. Chapters 4, 6 and 8 have one.
        int[] popIns = {0, 0, 0, 0, R.drawable.story_champion_04, 0, R.drawable.story_champion_06, 0, R.drawable.story_champion_08};
        for (int chapter = 0; chapter < 9; chapter++) {
            chapterEnds(story, "champion", chapter);
            // A touch near the top left corner of the video, made once the chapter has ended.
            AppRun.touch(video, 10, 10);
            Intent popIn = shadowOf(main).getNextStartedActivity();
            assertEquals(popIns[chapter], popIn == null ? 0 : popIn.getIntExtra(PopInStoryActivity.EXTRA_STORY_DRAWABLE_RES, 0));
            if (popIn != null) {
                // While a pop-in is open the video takes no clicks. The next icon then leads on.
                assertFalse(video.isClickable());
                AppRun.tap(story.getView().findViewById(R.id.icon_next));
            }
        }
        chapterEnds(story, "champion", 9);
        // After the last chapter, a touch at 20% of the display height opens a pop-in. AppRun.next
        // starts it and checks its class.
        int height = main.getWindowManager().getDefaultDisplay().getHeight();
        AppRun.touch(video, 10, height * 0.2f);
        PopInStoryActivity popIn = AppRun.next(main, PopInStoryActivity.class);
        assertEquals("audio/champion_pop_up_5.mp3", popIn.getIntent().getStringExtra(PopInStoryActivity.EXTRA_STORY_SOUND));
        // The pop-in's sounds chain: the quiz cover sound first, pop-up 5 after 500 ms, then
        // pop-up 6 after 500 more. Repeat, even after a pause and resume, starts again from pop-up
        // 5.
        assertTrue(AppRun.playing("audio/audio_cover_quiz.mp3"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppRun.MEDIA_DURATION_MS));
        assertTrue(AppRun.playing("audio/champion_pop_up_5.mp3"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppRun.MEDIA_DURATION_MS));
        assertTrue(AppRun.playing("audio/champion_pop_up_6.mp3"));
        AppRun.controllers.get(popIn).pause().resume();
        AppRun.tap(popIn.findViewById(R.id.icon_repeat));
        assertTrue("repeat works after a pause", AppRun.playing("audio/champion_pop_up_5.mp3"));

        AppRun.tap(popIn.findViewById(R.id.icon_home));
        assertTrue(popIn.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(popIn).getResultCode());
        // The pop-in's result is handed to main by hand here, after which the video takes clicks
        // again.
        shadowOf(main).receiveResult(popIn.getIntent(), shadowOf(popIn).getResultCode(), shadowOf(popIn).getResultIntent());
        assertTrue(video.isClickable());

        // Next after the last chapter returns to the story cover.
        AppRun.tap(story.getView().findViewById(R.id.icon_next));
        assertTrue(AppRun.screen(main) instanceof CoverStoryFragment);
    }

    @Test
    public void quizzesTurnToTheAnswerOnlyOnTheRightOneAndLeaveAfterTheLast() {
        // The same walk runs for both stories. Each question is answered wrong first, which keeps
        // its page, then right, which turns to its answer page.
        for (int story : new int[]{R.id.btn_story_owl, R.id.btn_story_champion}) {
            Fragment cover = tapOn(tapOn(children(), story), R.id.btn_quiz);
            Fragment quiz = tapOn(cover, R.id.btn_quiz);
            assertTrue(quiz instanceof QuizFragment);
            Context context = RuntimeEnvironment.getApplication();
            boolean owl = story == R.id.btn_story_owl;
            List<Integer> pages = owl ? UtilsOwlQuiz.getQuestionsOwlQuiz() : UtilsChampionQuiz.getQuestionsChampionQuiz();
            List<String> answers = owl ? UtilsOwlQuiz.getAnswersOwlQuiz(context) : UtilsChampionQuiz.getAnswersChampionQuiz(context);
            // Both quizzes have 10 questions. The page list holds two entries per question, the
            // question at 2q and its answer at 2q+1, so question 3 uses entries 6 and 7.
            assertEquals(10, answers.size());
            for (int question = 0; question < 10; question++) {
                // yes holds when the right answer is the "true" one, making btn_false_answer the
                // wrong tap. Otherwise the two buttons swap roles.
                boolean yes = answers.get(question).equals(context.getString(R.string.answer_quiz_true));
                AppRun.tap(quiz.getView().findViewById(yes ? R.id.btn_false_answer : R.id.btn_right_answer));
                // The looper moves on 500 ms, the length of any media here, before the page is
                // checked.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppRun.MEDIA_DURATION_MS));
                assertEquals(pages.get(2 * question).intValue(), shownImage(quiz, R.id.page_quiz));
                AppRun.tap(quiz.getView().findViewById(yes ? R.id.btn_right_answer : R.id.btn_false_answer));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppRun.MEDIA_DURATION_MS));
                assertEquals(pages.get(2 * question + 1).intValue(), shownImage(quiz, R.id.page_quiz));
                // On the first question only, previous goes back to the question page. After
                // answering again, repeat replays answer sound 01.
                if (question == 0) {
                    AppRun.tap(quiz.getView().findViewById(R.id.icon_previous));
                    assertEquals(pages.get(0).intValue(), shownImage(quiz, R.id.page_quiz));
                    AppRun.tap(quiz.getView().findViewById(yes ? R.id.btn_right_answer : R.id.btn_false_answer));
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppRun.MEDIA_DURATION_MS));
                    AppRun.tap(quiz.getView().findViewById(R.id.icon_repeat));
                    assertTrue(AppRun.playing(owl ? "audio/audio_quiz_owl_answer_01.mp3" : "audio/audio_quiz_champion_answer_01.mp3"));
                }
                AppRun.tap(quiz.getView().findViewById(R.id.icon_next));
            }
            // After next on the tenth question, the quiz leaves for the story cover.
            assertTrue(AppRun.screen(main) instanceof CoverStoryFragment);
        }
        assertTrue(AppRun.screenViewLogged("Champion_Quiz"));
        assertTrue(AppRun.screenViewLogged("Hibou_Quiz"));
    }

    /** A screen, or the app, left while a sound that leads on plays: it stops, nothing follows. */
    @Test
    public void leavingWhileASoundPlaysStopsItAndGoesNoFurther() {
        // btn_audio is tapped before each mood tap. The mood sound leads on when it ends; per
        // SoundManager, it runs to its end whether or not the stream is muted.
        Fragment home = children();
        AppRun.tap(home.getView().findViewById(R.id.btn_audio));
        AppRun.tap(home.getView().findViewById(R.id.btn_barnabe_mood));
        ActivityController<?> app = AppRun.controllers.get(main);
        // The app is paused and stopped while the sound plays, then 500 ms pass. Its end must not
        // move the app on, so the children's home is still shown after resuming.
        app.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppRun.MEDIA_DURATION_MS));
        app.start().resume();
        assertTrue(AppRun.screen(main) instanceof ChildrenHomeFragment);

        AppRun.tap(home.getView().findViewById(R.id.btn_audio));
        AppRun.tap(home.getView().findViewById(R.id.btn_barnabe_mood));
        // Left alone, the end of the same sound opens the mood cover.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppRun.MEDIA_DURATION_MS));
        assertTrue(AppRun.screen(main) instanceof CoverMoodFragment);
        // Back while the cover's opening sound plays stops it, and the main story sound that would
        // follow never starts.
        main.onBackPressed();
        AppRun.idle();
        assertFalse(AppRun.playing("audio/audio_main_opening_mood.mp3"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppRun.MEDIA_DURATION_MS));
        assertFalse(AppRun.playing("audio/audio_main_story.mp3"));

        // In the owl quiz, a right answer starts a sound. Back during it must leave the quiz cover
        // shown once the sound's time has passed.
        Fragment quiz = tapOn(tapOn(tapOn(AppRun.screen(main), R.id.btn_story_owl), R.id.btn_quiz), R.id.btn_quiz);
        boolean yes = UtilsOwlQuiz.getAnswersOwlQuiz(main).get(0).equals(main.getString(R.string.answer_quiz_true));
        AppRun.tap(quiz.getView().findViewById(yes ? R.id.btn_right_answer : R.id.btn_false_answer));
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppRun.MEDIA_DURATION_MS));
        assertTrue(AppRun.screen(main) instanceof CoverQuizFragment);
    }

    /** After the process was gone, the system restores the quiz and its cover, with their type. */
    @Test
    public void quizAndItsCoverComeBackAfterTheProcessIsGone() {
        tapOn(tapOn(tapOn(children(), R.id.btn_story_champion), R.id.btn_quiz), R.id.btn_quiz);
        Bundle saved = new Bundle();
        // Saves the activity state as the system does before it drops the process.
        AppRun.controllers.get(main).pause().stop().saveInstanceState(saved);
        // Changing the statics mimics a new process, where they no longer hold this run's values.
        // The restored fragments must then find their type in the saved state.
        QuizFragment.QUIZ_TYPE = "default";
        CoverQuizFragment.COVER_QUIZ_TYPE = "default";
        // A new activity built from the saved bundle must show the first champion quiz page. Back
        // must then give the champion cover, whose quiz button still opens a quiz.
        main = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        assertEquals(UtilsChampionQuiz.getQuestionsChampionQuiz().get(0).intValue(), shownImage(AppRun.screen(main), R.id.page_quiz));
        main.onBackPressed();
        Fragment cover = AppRun.screen(main);
        assertEquals(R.drawable.btn_quiz_champion, shownImage(cover, R.id.btn_quiz));
        assertTrue(tapOn(cover, R.id.btn_quiz) instanceof QuizFragment);
    }
}
