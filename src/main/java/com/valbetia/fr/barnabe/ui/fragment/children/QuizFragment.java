/*
 * Runs a true-or-false picture quiz on one screen, where even-indexed pages are questions with two
 * answer buttons and odd-indexed pages are answer pages with next and previous arrows. onCreate
 * picks the image, audio and answer lists by quiz type, onCreateView binds the views and shows the
 * current page, and every page change goes through setPage, which swaps the image, toggles the
 * controls and starts that page's audio. All sounds share the single mediaPlayer field, and each
 * new sound replaces the player after the old one is stopped. A right answer moves to the answer
 * page when its sound ends, or at once with sound off.
 */
package com.valbetia.fr.barnabe.ui.fragment.children;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.app.DiabeteApplication;
import com.valbetia.fr.barnabe.utils.SoundManager;
import com.valbetia.fr.barnabe.utils.UtilsChampionQuiz;
import com.valbetia.fr.barnabe.utils.UtilsOwlQuiz;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class QuizFragment extends Fragment {

    /**
     * Static, so the last value set applies to every instance. Each onCreate takes it back from the
     * fragment's arguments, which the system restores the fragment with.
     */
    public static String QUIZ_TYPE = "default";
    /**
     * Bundle key written by newInstance and read back by onCreate.
     */
    private static final String ARG_QUIZ_TYPE = "quiz_type";

    @BindView(R.id.page_quiz)
    ImageView pageQuiz;
    @BindView(R.id.btn_right_answer)
    ImageView btnRightAnswer;
    @BindView(R.id.btn_false_answer)
    ImageView btnFalseAnswer;
    @BindView(R.id.icon_home)
    ImageButton iconHome;
    @BindView(R.id.icon_repeat)
    ImageButton iconRepeat;
    @BindView(R.id.icon_previous)
    ImageButton iconPrevious;
    @BindView(R.id.icon_next)
    ImageButton iconNext;

    /**
     * Holds the sound playing now; every play method overwrites it, so stop, repeat and release
     * act only on the latest player.
     */
    MediaPlayer mediaPlayer;

    /**
     * Indexed by page: setPage reads the image resource and the audio name at the same position,
     * so both lists must have one entry per page.
     */
    List<Integer> questionsQuiz = new ArrayList<>();
    List<String> audioQuiz = new ArrayList<>();
    /**
     * One entry per question rather than per page, indexed by positionAnswer and compared against
     * the true and false answer strings.
     */
    List<String> answersQuiz = new ArrayList<>();
    /**
     * positionPage walks every page, while positionAnswer moves only in nextQuestion; after
     * answering page 0 and pressing next on page 1, they are 2 and 1.
     */
    int positionPage = 0;
    int positionAnswer = 0;

    public static Fragment newInstance(String quizType) {
        // Also set on the static field so it holds the type before onCreate runs.
        QUIZ_TYPE = quizType;
        QuizFragment fragment = new QuizFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_QUIZ_TYPE, quizType);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only for fragments built through newInstance, which this line
        // needs.
        QUIZ_TYPE = getArguments().getString(ARG_QUIZ_TYPE);
        switch (QUIZ_TYPE) {
            case "owl":
                questionsQuiz = UtilsOwlQuiz.getQuestionsOwlQuiz();
                audioQuiz = UtilsOwlQuiz.getAudioQuiz(getActivity());
                answersQuiz = UtilsOwlQuiz.getAnswersOwlQuiz(getActivity());
                break;
            case "champion":
                questionsQuiz = UtilsChampionQuiz.getQuestionsChampionQuiz();
                audioQuiz = UtilsChampionQuiz.getAudioQuiz(getActivity());
                answersQuiz = UtilsChampionQuiz.getAnswersChampionQuiz(getActivity());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz, container, false);
        ButterKnife.bind(this, view);
        view.setBackgroundColor(getResources().getColor(R.color.background_quizz));
        // Because positionPage lives on the fragment, a view rebuilt for the same instance reopens
        // the page it was on.
        setPage(positionPage);

        // The sound flag is read only when the view is built, so the repeat button keeps this
        // visibility until the next onCreateView.
        if (!SoundManager.SOUND_ACTIVATED) {
            iconRepeat.setVisibility(View.GONE);
        } else if (SoundManager.SOUND_ACTIVATED) {
            iconRepeat.setVisibility(View.VISIBLE);
        }

        return view;
    }

    private void setPage(int position) {

        // Parity picks the controls: position 4 shows the answer buttons, and position 3 shows the
        // next and previous arrows.
        if (position % 2 == 0) {
            btnRightAnswer.setVisibility(View.VISIBLE);
            btnFalseAnswer.setVisibility(View.VISIBLE);
            iconNext.setVisibility(View.GONE);
            iconPrevious.setVisibility(View.GONE);
        } else {
            btnRightAnswer.setVisibility(View.GONE);
            btnFalseAnswer.setVisibility(View.GONE);
            iconNext.setVisibility(View.VISIBLE);
            iconPrevious.setVisibility(View.VISIBLE);
        }

        pageQuiz.setImageResource(questionsQuiz.get(position));

        // No player exists before the first page's sound; later calls stop the old player before
        // playPageSound replaces it.
        if(mediaPlayer != null) {
            SoundManager.stopAllSound(mediaPlayer);
        }
        playPageSound(audioQuiz.get(position));
    }

    @OnClick(R.id.btn_right_answer)
    public void chooseRightAnswerButton() {
        SoundManager.stopAllSound(mediaPlayer);
        // Checks the answer list at positionAnswer, not positionPage, since that list has one
        // entry per question.
        if (answersQuiz.get(positionAnswer).equals(getString(R.string.answer_quiz_true))) {
            playRightAnswerSound();
        } else {
            playWrongAnswerSound();
        }
    }

    @OnClick(R.id.btn_false_answer)
    public void chooseFalseAnswerButton() {
        SoundManager.stopAllSound(mediaPlayer);
        if (answersQuiz.get(positionAnswer).equals(getString(R.string.answer_quiz_false))) {
            playRightAnswerSound();
        } else {
            playWrongAnswerSound();
        }
    }

    @OnClick(R.id.icon_previous)
    public void previousQuestion() {
        // Only reachable from an odd answer page, so this returns to its question; positionAnswer
        // is unchanged and the same answer is checked again.
        positionPage -= 1;
        setPage(positionPage);
    }

    @OnClick(R.id.icon_next)
    public void nextQuestion() {
        SoundManager.stopAllSound(mediaPlayer);
        // On the last page, for example page 5 of six, next leaves the quiz instead of reading
        // past the lists.
        if (positionPage == questionsQuiz.size() - 1) {
            goHome();
        } else {
            // Both counters step together here, which keeps positionAnswer at half of the new even
            // positionPage.
            positionAnswer += 1;
            positionPage += 1;
            setPage(positionPage);
        }
    }

    @OnClick(R.id.icon_home)
    public void goHome() {
        SoundManager.stopAllSound(mediaPlayer);
        FragmentManager manager = getFragmentManager();
        // Pops a second back-stack entry as well, so leaving goes back past the screen that opened
        // the quiz.
        manager.popBackStack();
        manager.popBackStack();
    }

    @OnClick(R.id.icon_repeat)
    public void repeat() {
        SoundManager.stopAllSound(mediaPlayer);
        // Restarts the current page's audio; on a question page its completion listener again
        // plays the right-or-wrong prompt.
        playPageSound(audioQuiz.get(positionPage));
    }

    private void playRightAnswerSound() {
        try {
            if (SoundManager.SOUND_ACTIVATED) {
                mediaPlayer = SoundManager.defineSound(getActivity(), getString(R.string.audio_right_answer_quiz));
                SoundManager.startSound(mediaPlayer);
                // The page turns only when the praise sound ends, so the answer page follows the
                // sound rather than cutting it off.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        positionPage += 1;
                        setPage(positionPage);
                    }
                });
            } else {
                // With sound off there is nothing to wait for, so the move to the answer page is
                // immediate.
                positionPage += 1;
                setPage(positionPage);
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    private void playWrongAnswerSound() {
        try {
            // A wrong answer never changes the page; with sound off the tap has no visible effect.
            if (SoundManager.SOUND_ACTIVATED) {
                mediaPlayer = SoundManager.defineSound(getActivity(), getString(R.string.audio_wrong_answer_quiz));
                SoundManager.startSound(mediaPlayer);
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    private void playPageSound(String sound) {
        try {
            mediaPlayer = SoundManager.defineSound(getActivity(), sound);
            SoundManager.startSound(mediaPlayer);
            // After the page audio ends, a question page is followed by a prompt asking for right
            // or wrong.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Read when the sound ends, so it reflects the page shown then, not the page
                    // that started the sound.
                    if (positionPage % 2 == 0) {
                        SoundManager.stopAllSound(mediaPlayer);
                        try {
                            // The audio can end after the fragment is detached, when getActivity
                            // and getString are no longer usable.
                            if (isAdded()) {
                                // Qualified because the callback parameter named mediaPlayer
                                // shadows the field that the other methods stop and release.
                                QuizFragment.this.mediaPlayer = SoundManager.defineSound(getActivity(), getString(R.string.audio_question_right_wrong));
                                SoundManager.startSound(QuizFragment.this.mediaPlayer);
                            }
                        } catch (IOException ioe) {
                            ioe.printStackTrace();
                        }
                    }
                }
            });
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reads the static type; any value other than "champion" is reported under the second
        // screen name.
        DiabeteApplication.getInstance().trackScreenView("champion".equals(QUIZ_TYPE) ? "Champion_Quiz" : "Hibou_Quiz");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the quiz, by any way, ends its sound, so no completion turns a page after it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
