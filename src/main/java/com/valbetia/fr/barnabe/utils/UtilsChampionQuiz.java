/*
 * Builds the champion quiz's content as three parallel lists: 20 drawable ids, 20 spoken strings
 * and 10 expected replies. The image and audio lists pair each question with its answer screen, so
 * entry 2k is question k+1 and entry 2k+1 is its reveal. The answers list holds one entry per
 * question, at index k. A caller showing the image at position i therefore reads the same position
 * in the audio list and position i / 2 in the answers list. Each getter clears and refills a
 * static list and returns that same object.
 */
package com.valbetia.fr.barnabe.utils;

import android.content.Context;

import com.valbetia.fr.barnabe.R;

import java.util.ArrayList;
import java.util.List;

public class UtilsChampionQuiz {

    /**
     * All callers share this list. The getter rebuilds it in place, so a list obtained earlier
     * changes when the getter runs again.
     */
    private static List<Integer> questionsQuiz = new ArrayList<>();
    private static List<String> audioQuiz = new ArrayList<>();
    private static List<String> answersQuiz = new ArrayList<>();

    /**
     * Returns the static list itself after clearing it, so repeated calls never pile up
     * duplicates. Even positions are question images and odd positions the matching answer images.
     */
    public static List<Integer> getQuestionsChampionQuiz() {
        questionsQuiz.clear();
        questionsQuiz.add(R.drawable.quiz_champion_01);
        questionsQuiz.add(R.drawable.quiz_champion_01_ans);
        questionsQuiz.add(R.drawable.quiz_champion_02);
        questionsQuiz.add(R.drawable.quiz_champion_02_ans);
        questionsQuiz.add(R.drawable.quiz_champion_03);
        questionsQuiz.add(R.drawable.quiz_champion_03_ans);
        questionsQuiz.add(R.drawable.quiz_champion_04);
        questionsQuiz.add(R.drawable.quiz_champion_04_ans);
        questionsQuiz.add(R.drawable.quiz_champion_05);
        questionsQuiz.add(R.drawable.quiz_champion_05_ans);
        questionsQuiz.add(R.drawable.quiz_champion_06);
        questionsQuiz.add(R.drawable.quiz_champion_06_ans);
        questionsQuiz.add(R.drawable.quiz_champion_07);
        questionsQuiz.add(R.drawable.quiz_champion_07_ans);
        questionsQuiz.add(R.drawable.quiz_champion_08);
        questionsQuiz.add(R.drawable.quiz_champion_08_ans);
        questionsQuiz.add(R.drawable.quiz_champion_09);
        questionsQuiz.add(R.drawable.quiz_champion_09_ans);
        questionsQuiz.add(R.drawable.quiz_champion_10);
        questionsQuiz.add(R.drawable.quiz_champion_10_ans);

        return questionsQuiz;
    }

    /**
     * Resolves each reply through the given context at call time, giving ten strings, one per
     * question. For example, the image at position 4 of the questions list maps to index 4 / 2 = 2
     * here, which holds the true string.
     */
    public static List<String> getAnswersChampionQuiz(Context context) {
        answersQuiz.clear();
        answersQuiz.add(context.getString(R.string.answer_quiz_true)); //q1
        answersQuiz.add(context.getString(R.string.answer_quiz_false));   //q2
        answersQuiz.add(context.getString(R.string.answer_quiz_true));   //q3
        answersQuiz.add(context.getString(R.string.answer_quiz_true));    //q4
        answersQuiz.add(context.getString(R.string.answer_quiz_false));   //q5
        answersQuiz.add(context.getString(R.string.answer_quiz_false));   //q6
        answersQuiz.add(context.getString(R.string.answer_quiz_false));   //q7
        answersQuiz.add(context.getString(R.string.answer_quiz_false));   //q8
        answersQuiz.add(context.getString(R.string.answer_quiz_false));   //q9
        answersQuiz.add(context.getString(R.string.answer_quiz_true));   //q10

        return answersQuiz;
    }



    /**
     * Returns 20 strings in the same order as the image list, with each question's text before its
     * answer text, so index 5 is the answer audio for question 3. A context is needed to resolve
     * the string resources.
     */
    public static List<String> getAudioQuiz(Context context) {
        audioQuiz.clear();
        audioQuiz.add(context.getString(R.string.audio_quiz_champion_question_01));
        audioQuiz.add(context.getString(R.string.audio_quiz_champion_answer_01));
        audioQuiz.add(context.getString(R.string.audio_quiz_champion_question_02));
        audioQuiz.add(context.getString(R.string.audio_quiz_champion_answer_02));
        audioQuiz.add(context.getString(R.string.audio_quiz_champion_question_03));
        audioQuiz.add(context.getString(R.string.audio_quiz_champion_answer_03));
        audioQuiz.add(context.getString(R.string.audio_quiz_champion_question_04));
        audioQuiz.add(context.getString(R.string.audio_quiz_champion_answer_04));
        audioQuiz.add(context.getString(R.string.audio_quiz_champion_question_05));
        audioQuiz.add(context.getString(R.string.audio_quiz_champion_answer_05));
        audioQuiz.add(context.getString(R.string.audio_quiz_champion_question_06));
        audioQuiz.add(context.getString(R.string.audio_quiz_champion_answer_06));
        audioQuiz.add(context.getString(R.string.audio_quiz_champion_question_07));
        audioQuiz.add(context.getString(R.string.audio_quiz_champion_answer_07));
        audioQuiz.add(context.getString(R.string.audio_quiz_champion_question_08));
        audioQuiz.add(context.getString(R.string.audio_quiz_champion_answer_08));
        audioQuiz.add(context.getString(R.string.audio_quiz_champion_question_09));
        audioQuiz.add(context.getString(R.string.audio_quiz_champion_answer_09));
        audioQuiz.add(context.getString(R.string.audio_quiz_champion_question_10));
        audioQuiz.add(context.getString(R.string.audio_quiz_champion_answer_10));
        return audioQuiz;
    }
}
