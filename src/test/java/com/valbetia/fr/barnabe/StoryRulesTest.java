/*
 * Checks, under Robolectric with the application context, how Chapter and Story turn JSON into
 * playback timing. Time strings become milliseconds, chapters are read back by index with optional
 * pop-in audio, and a chapter lacking its audio makes parsing throw JSONException. The last test
 * loads the packaged story assets through the asset helper. It then checks chapter counts, which
 * chapters carry pop-ins, and that each chapter's audio starts inside its span and opens as an
 * asset.
 */
package com.valbetia.fr.barnabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.valbetia.fr.barnabe.model.pojo.Chapter;
import com.valbetia.fr.barnabe.model.pojo.Story;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The rules story playback rests on: chapter times, story parsing, and the story assets.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void chapterTimesAreMinutesSecondsAndMilliseconds() {
        // 1 minute, 30 seconds and 250 ms: 60000 + 30000 + 250 = 90250.
        assertEquals(90250, Chapter.parseTime("01:30:250"));
        // Seconds are not capped at 59: 75 seconds give 75000 ms.
        assertEquals(75000, Chapter.parseTime("00:75:000"));
    }

    @Test
    public void storyKeepsItsChaptersInOrderWithTheirOptionalPopIns() throws JSONException {
        // Chapter 0 has no popIn key, while chapter 1 has both popIn and popIn2.
        Story story = Story.fromJSONObject(new JSONObject("{\"video\": \"video/v.mp4\", \"chapters\": ["
                + "{\"startTime\": \"00:00:000\", \"stopTime\": \"00:01:500\", \"audio\": \"audio/a.mp3\", \"audioStartTime\": \"00:00:250\"},"
                + "{\"startTime\": \"00:01:500\", \"stopTime\": \"00:03:000\", \"audio\": \"audio/b.mp3\", \"audioStartTime\": \"00:02:000\","
                + " \"popIn\": \"audio/p.mp3\", \"popIn2\": \"audio/q.mp3\"}]}"), context);
        assertEquals("video/v.mp4", story.getVideo());
        assertEquals(2, story.getChapterCount());
        assertEquals(1500, story.getChapter(0).getStopTime());
        assertEquals(250, story.getChapter(0).getAudioStartTime());
        // A missing popIn key yields null rather than an exception.
        assertNull(story.getChapter(0).getPopIn());
        assertEquals("audio/b.mp3", story.getChapter(1).getAudio());
        assertEquals("audio/q.mp3", story.getChapter(1).getPopIn2());
    }

    @Test(expected = JSONException.class)
    public void chapterWithoutItsAudioIsRefused() throws JSONException {
        // This chapter differs from a valid one only by lacking the audio key, so the expected
        // JSONException is tied to that field.
        Story.fromJSONObject(new JSONObject("{\"video\": \"video/v.mp4\", \"chapters\": ["
                + "{\"startTime\": \"00:00:000\", \"stopTime\": \"00:01:500\", \"audioStartTime\": \"00:00:250\"}]}"), context);
    }

    private Story asset(String storyId) throws Exception {
        // The story_json string is a format pattern whose placeholder takes the story id, and the
        // asset is read whole as UTF-8 before parsing.
        String name = String.format(context.getString(R.string.story_json), storyId);
        try (InputStream in = context.getAssets().open(name)) {
            return Story.fromJSONObject(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)), context);
        }
    }

    @Test
    public void storyAssetsHoldTheChaptersAndPopInsStoryFragmentNames() throws Exception {
        Story owl = asset(context.getString(R.string.owl));
        assertTrue(owl.getChapterCount() > 13);
        // Indices are zero-based, so 2 is the third chapter.
        for (int chapter : new int[]{2, 6, 7, 8, 9, 10}) {
            assertNotNull(owl.getChapter(chapter).getPopIn());
        }
        Story champion = asset(context.getString(R.string.champion));
        assertEquals(10, champion.getChapterCount());
        for (int chapter : new int[]{4, 6, 8, 9}) {
            assertNotNull(champion.getChapter(chapter).getPopIn());
        }
        assertEquals("audio/champion_pop_up_5.mp3", champion.getChapter(9).getPopIn2());
        for (Story story : new Story[]{owl, champion}) {
            for (int chapter = 0; chapter < story.getChapterCount(); chapter++) {
                Chapter current = story.getChapter(chapter);
                // Audio must start no earlier than its chapter and strictly before the chapter
                // stops, so audio starting exactly at the stop time fails.
                assertTrue(current.getStartTime() <= current.getAudioStartTime()
                        && current.getAudioStartTime() < current.getStopTime());
                // openFd throws when the path is not an asset or is stored compressed, so this
                // proves each audio file exists as an uncompressed asset; the descriptor is closed
                // at once.
                context.getAssets().openFd(current.getAudio()).close();
            }
        }
    }
}
