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
     * Static and set by newInstance, so every instance sees the type of the latest newInstance
     * call. "default" matches no case in onCreateView.
     */
    public static String COVER_QUIZ_TYPE = "default";
    public static boolean SOUND_ALREADY_PLAYED = false;


    public static Fragment newInstance(String type)
    {
        // The type is stored statically rather than in arguments, so creating a second instance
        // changes it for the first one too.
        COVER_QUIZ_TYPE = type;
        return new CoverQuizFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_cover_quiz, container, false);
        ButterKnife.bind(this, rootView);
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
        DiabeteApplication.getInstance().trackScreenView("Champion_Quiz");
    }
}
