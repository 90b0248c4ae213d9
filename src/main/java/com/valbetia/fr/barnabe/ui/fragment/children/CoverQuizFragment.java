package com.valbetia.fr.barnabe.ui.fragment.children;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.app.DiabeteApplication;
import com.valbetia.fr.barnabe.utils.SoundManager;

import java.io.IOException;

/**
 * Cover QUIZ
 * Shows the quiz button image for the selected type
 */
public class CoverQuizFragment extends Fragment
{
    @BindView(R.id.btn_quiz)
    ImageView btnQuiz;
    @BindView(R.id.icon_home)
    ImageButton iconHome;

    MediaPlayer mediaPlayer;
    /**
     * Static, set by newInstance and again from the arguments in onCreateView, so every instance
     * sees the type of the cover shown last. "default" matches no case in onCreateView.
     */
    public static String COVER_QUIZ_TYPE = "default";
    public static boolean SOUND_ALREADY_PLAYED = false;
    private static final String ARG_COVER_QUIZ_TYPE = "cover_quiz_type";


    public static Fragment newInstance(String type)
    {
        // The type is stored statically, and in the arguments that the system restores the
        // fragment with; onCreateView takes it back from them.
        COVER_QUIZ_TYPE = type;
        CoverQuizFragment fragment = new CoverQuizFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_COVER_QUIZ_TYPE, type);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_cover_quiz, container, false);
        ButterKnife.bind(this, rootView);
        COVER_QUIZ_TYPE = getArguments().getString(ARG_COVER_QUIZ_TYPE);
        // Only "owl" and "champion" swap the image. Any other value keeps the image from the
        // layout.
        switch (COVER_QUIZ_TYPE) {
            case "owl":
                btnQuiz.setImageResource(R.drawable.btn_quiz_hibou);
                break;
            case "champion":
                btnQuiz.setImageResource(R.drawable.btn_quiz_champion);
                break;
        }
        // MEDIA PLAYER
        try {
            // This sound is not gated by a flag, so it plays each time the view is created,
            // including a return through the back stack.
            mediaPlayer = SoundManager.defineSound(getActivity(), getString(R.string.audio_cover_quiz));
            SoundManager.startSound(mediaPlayer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rootView;
    }


    @OnClick(R.id.icon_home)
    public void goHome()
    {
        SoundManager.stopAllSound(mediaPlayer);
        getFragmentManager().popBackStack();
    }

    @OnClick(R.id.btn_quiz)
    public void goQuiz()
    {
        SoundManager.stopAllSound(mediaPlayer);
        // The entry has no name, and popping it returns to this cover. The quiz receives the same
        // type as the button image.
        getFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.layout_mainActivity_fragmentContainer, QuizFragment.newInstance(COVER_QUIZ_TYPE))
                .commit();
    }


    @Override
    public void onResume()
    {
        super.onResume();
        DiabeteApplication.getInstance().trackScreenView("owl".equals(COVER_QUIZ_TYPE) ? "Hibou_Quiz" : "Champion_Quiz");
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Leaving the screen, by any way, ends its sound.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
