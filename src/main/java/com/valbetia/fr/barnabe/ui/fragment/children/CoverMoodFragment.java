/*
 * Shows the mood-choice screen and speaks its instructions. The first view creation after the
 * static SOUND_ALREADY_PLAYED is cleared, which ChildrenHomeFragment does before opening this
 * screen, plays an opening clip whose completion starts the main story clip; the repeat button
 * replays that story clip. SoundManager.SOUND_ACTIVATED, read here but set elsewhere, decides the
 * audio button state and whether repeat is shown. Each mood button stops the current player and
 * pushes MoodDetailFragment with "good", "neutral" or "sad"; onDestroy releases the last player
 * held.
 */
package com.valbetia.fr.barnabe.ui.fragment.children;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.app.DiabeteApplication;
import com.valbetia.fr.barnabe.utils.SoundManager;

import java.io.IOException;

/**
 * Cover fragment to choice mood for child
 */
public class CoverMoodFragment extends Fragment
{
    @BindView(R.id.title_mood)
    ImageView titleMood;
    @BindView(R.id.neutral_mood)
    ImageView neutralMood;
    @BindView(R.id.barnabe_face)
    ImageView barnabeFace;
    @BindView(R.id.icon_home)
    ImageButton homeIcon;
    @BindView(R.id.btn_audio)
    ImageButton btnAudio;
    @BindView(R.id.good_mood)
    ImageView goodMood;
    @BindView(R.id.sad_mood)
    ImageView sadMood;
    @BindView(R.id.relativeLayoutMood)
    RelativeLayout relativeLayoutMood;
    @BindView(R.id.icon_repeat)
    ImageButton iconRepeat;

    /**
     * Holds only the latest player: the opening clip, then the story clip started by the
     * completion listener or by repeat.
     */
    MediaPlayer mediaPlayer;
    /**
     * Cleared by ChildrenHomeFragment.goToBarnabeMood; once set, coming back from
     * MoodDetailFragment through the back stack rebuilds the view without replaying the opening.
     */
    public static boolean SOUND_ALREADY_PLAYED = false;

    public static Fragment newInstance()
    {
        return new CoverMoodFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_mood, container, false);
        ButterKnife.bind(this, rootView);


        // Runs whether or not SoundManager.SOUND_ACTIVATED is true.
        if(!SOUND_ALREADY_PLAYED) {
            // MEDIA PLAYER : PLAY AUDIO WHEN FRAGMENT ARE LOAD
            try {
                mediaPlayer = SoundManager.defineSound(getActivity(), getString(R.string.audio_main_opening_mood));
                SoundManager.startSound(mediaPlayer);
                // Stays false if defineSound throws, so the next view creation tries again.
                SOUND_ALREADY_PLAYED = true;
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // The parameter shadows the field and is the finished opening player,
                        // which is why the field below is reached through CoverMoodFragment.this.
                        SoundManager.stopAllSound(mediaPlayer);
                        try {
                            CoverMoodFragment.this.mediaPlayer  = SoundManager.defineSound(getActivity(), getString(R.string.audio_main_story));
                            SoundManager.startSound(CoverMoodFragment.this.mediaPlayer);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A selected audio button means muted, and repeat is hidden while muted.
        if (!SoundManager.SOUND_ACTIVATED) {
            btnAudio.setSelected(true);
            iconRepeat.setVisibility(View.GONE);
        } else if(SoundManager.SOUND_ACTIVATED) {
            btnAudio.setSelected(false);
            iconRepeat.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    /**
     * The mood keys "good", "neutral" and "sad" reach MoodDetailFragment as plain strings.
     */
    @OnClick(R.id.good_mood)
    void setGoodMood()
    {
        SoundManager.stopAllSound(mediaPlayer);
        fragmentTransaction(MoodDetailFragment.newInstance("good"));
    }

    @OnClick(R.id.neutral_mood)
    void setNeutralMood()
    {
        SoundManager.stopAllSound(mediaPlayer);
        fragmentTransaction(MoodDetailFragment.newInstance("neutral"));
    }

    @OnClick(R.id.sad_mood)
    void setSadMood()
    {
        SoundManager.stopAllSound(mediaPlayer);
        fragmentTransaction(MoodDetailFragment.newInstance("sad"));
    }

    @OnClick(R.id.icon_home)
    void goHome()
    {
        SoundManager.stopAllSound(mediaPlayer);
        getFragmentManager().popBackStack();
    }

    @OnClick(R.id.btn_audio)
    public void changeAudioParam()
    {
        // init audio manager
        final AudioManager am = ((AudioManager)getActivity().getSystemService(Context.AUDIO_SERVICE));

        // Same toggle as the home screen: tapping an unselected button selects it, sends "off"
        // and, below, hides repeat.
        btnAudio.setSelected(!btnAudio.isSelected());

        if (btnAudio.isSelected()) {
            SoundManager.switchAudioOnOff(am, "off", getActivity());
        } else {
            SoundManager.switchAudioOnOff(am, "on", getActivity());
        }
        iconRepeat.setVisibility(btnAudio.isSelected() ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.icon_repeat)
    public void repeat()
    {
        // If defineSound throws after this stop, mediaPlayer still refers to the stopped player
        // and nothing plays.
        SoundManager.stopAllSound(mediaPlayer);
        try {
            mediaPlayer = SoundManager.defineSound(getActivity(), getString(R.string.audio_main_story));
            SoundManager.startSound(mediaPlayer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same replace-and-push as the home screen, so home on MoodDetailFragment pops back here.
     */
    private void fragmentTransaction(Fragment fragment)
    {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.layout_mainActivity_fragmentContainer, fragment, "fragment");
        fragmentTransaction.addToBackStack("fragment");
        fragmentTransaction.commit();
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, so returning from a mood detail counts as another view of this
        // screen.
        DiabeteApplication.getInstance().trackScreenView("Enfant_tracé_humeur");
    }

    @Override
    public void onDestroy()
    {
        // mediaPlayer is null when this view skipped the opening, its flag already set, and repeat
        // was never tapped; hence the check below.
        super.onDestroy();
        // Leaving the screen, by any way, ends its sound, so no completion runs after it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
