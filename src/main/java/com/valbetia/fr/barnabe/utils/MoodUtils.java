package com.valbetia.fr.barnabe.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.valbetia.fr.barnabe.app.DiabeteApplication;

import java.util.Arrays;
import java.util.Calendar;

/**
 * The child's moods of the last 7 days, today last: the first and the last mood of each day, as
 * 0 sad, 1 neutral, 2 good or 3 none. Every change is kept in the default preferences, with the
 * day it was made on, where MainMenuFragment reads them back.
 */
public class MoodUtils {

    private static final int MOOD_NONE = 3;
    private static final int DAYS = 7;

    public static int[] moodStateFirstMood;
    public static int[] moodStateLastMood;

    /**
     * Days since the moods were last kept, set by MainMenuFragment.
     */
    public static long DIFFERENCE_DAYS;

    public static void initOrResetMoods() {
        moodStateFirstMood = emptyWeek();
        moodStateLastMood = emptyWeek();
        saveMoods();
    }

    /**
     * Moves the days DIFFERENCE_DAYS back; the days that come in have no mood.
     */
    public static void executeShiftMood() {
        moodStateFirstMood = shift(moodStateFirstMood, DIFFERENCE_DAYS);
        moodStateLastMood = shift(moodStateLastMood, DIFFERENCE_DAYS);
        saveMoods();
    }

    /**
     * Records mood as today's last one, and as today's first one when today has none yet.
     */
    public static void recordTodayMood(int mood) {
        int today = DAYS - 1;
        if (moodStateFirstMood[today] == MOOD_NONE) {
            moodStateFirstMood[today] = mood;
        }
        moodStateLastMood[today] = mood;
        saveMoods();
    }

    private static int[] emptyWeek() {
        int[] week = new int[DAYS];
        Arrays.fill(week, MOOD_NONE);
        return week;
    }

    private static int[] shift(int[] moods, long days) {
        int[] shifted = emptyWeek();
        for (int i = 0; i + days < DAYS; i++) {
            shifted[i] = moods[(int) (i + days)];
        }
        return shifted;
    }

    private static void saveMoods() {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(DiabeteApplication.getInstance()).edit();
        editor.putInt("moodStateFirstMood_size", DAYS);
        editor.putInt("moodStateLastMood_size", DAYS);
        for (int i = 0; i < DAYS; i++) {
            editor.putInt("moodStateFirstMood_" + i, moodStateFirstMood[i]);
            editor.putInt("moodStateLastMood_" + i, moodStateLastMood[i]);
        }
        editor.putLong("date", Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        editor.apply();
    }
}
