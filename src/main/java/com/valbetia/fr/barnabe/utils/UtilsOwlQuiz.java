/*
 * Supplies the owl quiz's content as three parallel lists: 20 drawable ids, 20 spoken strings and
 * 10 expected replies. Images and audio alternate question and answer screens, so entry 2k is
 * question k+1 and entry 2k+1 is its reveal. The answers list keeps one reply per question, at
 * index k. Position i matches across the image and audio lists, and the reply for either sits at i
 * / 2. The getters clear and refill static lists and hand back those same objects, so earlier
 * references see the new contents.
 */
package com.valbetia.fr.barnabe.utils;

import android.content.Context;

import com.valbetia.fr.barnabe.R;

import java.util.ArrayList;
import java.util.List;

public final class UtilsOwlQuiz {

    /**
     * This list is reused across calls. Clearing it before filling keeps its size at 20 however
     * often the getter runs.
     */
    private static List<Integer> questionsQuiz = new ArrayList<>();
    private static List<String> audioQuiz = new ArrayList<>();
    private static List<String> answersQuiz = new ArrayList<>();

    /**
     * Even positions hold question images and odd positions the matching answer images; for
     * example, position 7 is the answer image for question 4.
     */
    public static List<Integer> getQuestionsOwlQuiz() {
        questionsQuiz.clear();
        questionsQuiz.add(R.drawable.quiz_owl_01);
        questionsQuiz.add(R.drawable.quiz_owl_01_ans);
        questionsQuiz.add(R.drawable.quiz_owl_02);
        questionsQuiz.add(R.drawable.quiz_owl_02_ans);
        questionsQuiz.add(R.drawable.quiz_owl_03);
        questionsQuiz.add(R.drawable.quiz_owl_03_ans);
        questionsQuiz.add(R.drawable.quiz_owl_04);
        questionsQuiz.add(R.drawable.quiz_owl_04_ans);
        questionsQuiz.add(R.drawable.quiz_owl_05);
        questionsQuiz.add(R.drawable.quiz_owl_05_ans);
        questionsQuiz.add(R.drawable.quiz_owl_06);
        questionsQuiz.add(R.drawable.quiz_owl_06_ans);
        questionsQuiz.add(R.drawable.quiz_owl_07);
        questionsQuiz.add(R.drawable.quiz_owl_07_ans);
        questionsQuiz.add(R.drawable.quiz_owl_08);
        questionsQuiz.add(R.drawable.quiz_owl_08_ans);
        questionsQuiz.add(R.drawable.quiz_owl_09);
        questionsQuiz.add(R.drawable.quiz_owl_09_ans);
        questionsQuiz.add(R.drawable.quiz_owl_10);
        questionsQuiz.add(R.drawable.quiz_owl_10_ans);

        return questionsQuiz;
    }

    /**
     * Only questions 1 and 3 expect the false string, and the other eight expect the true string.
     * Each string is resolved from the given context when called, so it follows that context's
     * current resources. For example, image position 2 maps to index 1 here, which expects true.
     */
    public static List<String> getAnswersOwlQuiz(Context context) {
        answersQuiz.clear();
        answersQuiz.add(context.getString(R.string.answer_quiz_false));   //jeu 1
        answersQuiz.add(context.getString(R.string.answer_quiz_true));      //jeu 2
        answersQuiz.add(context.getString(R.string.answer_quiz_false));   //jeu 3
        answersQuiz.add(context.getString(R.string.answer_quiz_true));      //jeu 4
        answersQuiz.add(context.getString(R.string.answer_quiz_true));      //jeu 5
        answersQuiz.add(context.getString(R.string.answer_quiz_true));      //jeu 6
        answersQuiz.add(context.getString(R.string.answer_quiz_true));      //jeu 7
        answersQuiz.add(context.getString(R.string.answer_quiz_true));      //jeu 8
        answersQuiz.add(context.getString(R.string.answer_quiz_true));      //jeu 9
        answersQuiz.add(context.getString(R.string.answer_quiz_true));      //jeu 10

        return answersQuiz;
    }



    /**
     * Mirrors the image list's order, so position 18 is the question audio for question 10 and
     * position 19 is its answer audio.
     */
    public static List<String> getAudioQuiz(Context context) {
        audioQuiz.clear();
        audioQuiz.add(context.getString(R.string.audio_quiz_owl_question_01));
        audioQuiz.add(context.getString(R.string.audio_quiz_owl_answer_01));
        audioQuiz.add(context.getString(R.string.audio_quiz_owl_question_02));
        audioQuiz.add(context.getString(R.string.audio_quiz_owl_answer_02));
        audioQuiz.add(context.getString(R.string.audio_quiz_owl_question_03));
        audioQuiz.add(context.getString(R.string.audio_quiz_owl_answer_03));
        audioQuiz.add(context.getString(R.string.audio_quiz_owl_question_04));
        audioQuiz.add(context.getString(R.string.audio_quiz_owl_answer_04));
        audioQuiz.add(context.getString(R.string.audio_quiz_owl_question_05));
        audioQuiz.add(context.getString(R.string.audio_quiz_owl_answer_05));
        audioQuiz.add(context.getString(R.string.audio_quiz_owl_question_06));
        audioQuiz.add(context.getString(R.string.audio_quiz_owl_answer_06));
        audioQuiz.add(context.getString(R.string.audio_quiz_owl_question_07));
        audioQuiz.add(context.getString(R.string.audio_quiz_owl_answer_07));
        audioQuiz.add(context.getString(R.string.audio_quiz_owl_question_08));
        audioQuiz.add(context.getString(R.string.audio_quiz_owl_answer_08));
        audioQuiz.add(context.getString(R.string.audio_quiz_owl_question_09));
        audioQuiz.add(context.getString(R.string.audio_quiz_owl_answer_09));
        audioQuiz.add(context.getString(R.string.audio_quiz_owl_question_10));
        audioQuiz.add(context.getString(R.string.audio_quiz_owl_answer_10));
        return audioQuiz;
    }
}
