/*
 * Shows the children's home screen, manages its sound and sends taps to the story, mood and home
 * screens. On view creation it copies the stored "soundActivated" preference into the static
 * SoundManager.SOUND_ACTIVATED, applies it through SoundManager.switchAudioOnOff and shows it on
 * the audio button, where selected means muted. The cover-story clip plays at most once per
 * process, guarded by the static SOUND_ALREADY_PLAYED. Each navigation handler stops the player in
 * mediaPlayer, then replaces the container and pushes a back-stack entry; the mood button plays
 * its own clip and opens CoverMoodFragment only when that clip completes.
 */
package com.valbetia.fr.barnabe.ui.fragment.children;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.utils.SoundManager;

import java.io.IOException;

public class ChildrenHomeFragment extends Fragment
{
    /**
     * Filled by ButterKnife.bind in onCreateView and null before that call.
     */
    @BindView(R.id.btn_barnabe_mood)
    protected ImageView btnBarnabeMood;
    @BindView(R.id.icon_home)
    protected ImageView iconHome;
    @BindView(R.id.btn_story_owl)
    protected ImageView btnStoryOwl;
    @BindView(R.id.btn_audio)
    ImageView btnAudio;
    @BindView(R.id.btn_story_champion)
    protected ImageView btnStoryChampion;

    /**
     * Holds the player started last, either the cover-story clip or the mood-button clip; it stays
     * null when onCreateView plays nothing, and each new clip overwrites it.
     */
    MediaPlayer mediaPlayer;
    /**
     * Static, so it outlives this instance: coming back here through the back stack builds a new
     * view but does not replay the cover story, and nothing in this class sets it back to false.
     */
    public static boolean SOUND_ALREADY_PLAYED = false;

    public static Fragment newInstance()
    {
        return new ChildrenHomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_children_home, container, false);
        // Binding has to come before btnAudio is used just below.
        ButterKnife.bind(this, rootView);

        // init audio manager
        final AudioManager am = ((AudioManager)getActivity().getSystemService(Context.AUDIO_SERVICE));

        // A missing key counts as sound on; the static copy is what other screens, such as
        // CoverMoodFragment, read.
        if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("soundActivated", true)) {
            SoundManager.SOUND_ACTIVATED = true;
        } else {
            SoundManager.SOUND_ACTIVATED = false;
        }

        if (! SoundManager.SOUND_ACTIVATED) {
            btnAudio.setSelected(true);
            SoundManager.switchAudioOnOff(am, "off", getActivity());
        } else if(SoundManager.SOUND_ACTIVATED) {
            SoundManager.switchAudioOnOff(am, "on", getActivity());
            btnAudio.setSelected(false);
        }

        // If sound is off on the first visit the flag stays false, so the clip plays on a later
        // visit once sound is back on.
        if(! SOUND_ALREADY_PLAYED && SoundManager.SOUND_ACTIVATED) {
            try {
                mediaPlayer = SoundManager.defineSound(getActivity(), getString(R.string.audio_cover_story));
                SoundManager.startSound(mediaPlayer);
                // Set only after a successful start; if defineSound throws, the flag stays false
                // and the next view creation tries again.
                SOUND_ALREADY_PLAYED = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return rootView;
    }


    @Override
    public void onPause()
    {
        super.onPause();
        // Stops playback with sound on or off: a muted player still runs, and the mood button's
        // one would open the mood screen once the app is left.
        SoundManager.stopAllSound(mediaPlayer);

    }


    @OnClick(R.id.icon_home)
    void goHome()
    {
        SoundManager.stopAllSound(mediaPlayer);
        getFragmentManager().popBackStack();
    }

    @OnClick(R.id.btn_story_owl)
    void goToCoverStoryOwl()
    {
        // mediaPlayer is null when nothing has played yet, for example when sound was off at
        // creation.
        if(mediaPlayer != null) {
            SoundManager.stopAllSound(mediaPlayer);
        }
        fragmentTransaction(CoverStoryFragment.newInstance(getString(R.string.owl)));
    }

    @OnClick(R.id.btn_story_champion)
    void goToCoverStoryChampion()
    {
        SoundManager.stopAllSound(mediaPlayer);
        fragmentTransaction(CoverStoryFragment.newInstance(getString(R.string.champion)));
    }


    @OnClick(R.id.btn_barnabe_mood)
    void goToBarnabeMood()
    {
        // Reset this boolean to avoid sound problem with mood fragment
        CoverMoodFragment.SOUND_ALREADY_PLAYED = false;
        if(mediaPlayer != null) {
            SoundManager.stopAllSound(mediaPlayer);
        }
        try {
            // Navigation waits for this clip: only the completion listener opens
            // CoverMoodFragment, so if defineSound throws the exception is logged and the screen
            // stays as it is.
            mediaPlayer = SoundManager.defineSound(getActivity(), getString(R.string.audio_home_children_btn_mood));
            SoundManager.startSound(mediaPlayer);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // transaction
                    fragmentTransaction(CoverMoodFragment.newInstance());
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }



    }

    /**
     * Toggles sound from the button; this method itself writes neither the preference nor
     * SoundManager.SOUND_ACTIVATED.
     */
    @OnClick(R.id.btn_audio)
    public void changeAudioParam()
    {
        // init audio manager
        final AudioManager am = ((AudioManager)getActivity().getSystemService(Context.AUDIO_SERVICE));

        // Flip first, then branch on the new state: an unselected button (sound on) becomes
        // selected and sends "off".
        btnAudio.setSelected(!btnAudio.isSelected());

        if (btnAudio.isSelected()) {
            SoundManager.switchAudioOnOff(am, "off", getActivity());
        } else {
            SoundManager.switchAudioOnOff(am, "on", getActivity());
        }
    }

    /**
     * Replaces whatever fills the activity's fragment container and records it on the back stack,
     * so goHome on the new screen, or the back key, pops back to this one.
     */
    private void fragmentTransaction(Fragment fragment)
    {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.layout_mainActivity_fragmentContainer, fragment, "fragment");
        fragmentTransaction.addToBackStack("fragment");
        fragmentTransaction.commit();

    }
}
