/*
 * Shows a story pop-in image on a colored background and, when sound is on, plays a chain of
 * narration clips: a fixed intro clip, then the clip named in the intent, and after one particular
 * clip a follow-up. The soundPlaying flag is set while the chain runs and cleared by the last
 * completion listener or by onPause, and it gates the repeat button so a replay does not start
 * over a running clip. The home button returns RESULT_OK and finishes.
 */
package com.valbetia.fr.barnabe.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.ui.activity.base.ImmersiveActivity;
import com.valbetia.fr.barnabe.utils.SoundManager;

import java.io.IOException;

public class PopInStoryActivity extends ImmersiveActivity {

    public static final String EXTRA_STORY_DRAWABLE_RES = "story_drawable_res";
    public static final String EXTRA_STORY_SOUND = "story_sound";
    public static final String EXTRA_STORY_COLOR_RES = "story_color_res";
    /**
     * Views are looked up with findViewById after setContentView; mp refers to the clip most
     * recently started.
     */
    ImageView img;
    ImageButton exit;
    ImageButton repeat;
    MediaPlayer mp;
    /**
     * True from the start of a clip chain until its last clip completes or the screen pauses.
     */
    boolean soundPlaying = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_popin_quizz);
        img = findViewById(R.id.image_popIn_text);
        exit = findViewById(R.id.icon_home);
        repeat = findViewById(R.id.icon_repeat);
        Intent intent = getIntent();
        // Both resource ids default to 0 when the extra is absent, and the sound path is null if
        // not given.
        final int drawableRes = intent.getIntExtra(EXTRA_STORY_DRAWABLE_RES, 0);
        final String soundPath = intent.getStringExtra(EXTRA_STORY_SOUND);
        img.setImageDrawable(ContextCompat.getDrawable(this,drawableRes));
        int colorRes = intent.getIntExtra(EXTRA_STORY_COLOR_RES, 0);
        getWindow().getDecorView().setBackgroundColor(getResources().getColor(colorRes));
        if (SoundManager.SOUND_ACTIVATED) {
            try {
                // The intro clip plays first; its completion listener then loads the intent's
                // clip, so the two never overlap.
                mp = SoundManager.defineSound(PopInStoryActivity.this, "audio/audio_cover_quiz.mp3");
                SoundManager.startSound(mp);
                soundPlaying = true;
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        try {
                            // Each new clip replaces mp, so onPause and the repeat button act on
                            // whichever clip is current.
                            PopInStoryActivity.this.mp = SoundManager.defineSound(PopInStoryActivity.this.getApplicationContext(),soundPath);
                            SoundManager.startSound(PopInStoryActivity.this.mp);
                            PopInStoryActivity.this.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    // Only this one clip has a follow-up: champion_pop_up_5 plays,
                                    // then champion_pop_up_6, and only the latter's completion
                                    // clears soundPlaying; for any other path the chain ends here.
                                    if(soundPath.equals("audio/champion_pop_up_5.mp3")) {
                                        try {
                                            PopInStoryActivity.this.mp = SoundManager.defineSound(PopInStoryActivity.this.getApplicationContext(), "audio/champion_pop_up_6.mp3");
                                            SoundManager.startSound(PopInStoryActivity.this.mp);
                                            PopInStoryActivity.this.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    soundPlaying = false;
                                                }
                                            });
                                        } catch (IOException ex) {
                                        }
                                    }else {
                                        soundPlaying = false;
                                    }
                                }
                            });

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            // With sound off, repeat is hidden and the player field stays unset.
            repeat.setVisibility(View.INVISIBLE);
        }
        exit.setClickable(true);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnIntent = new Intent();
                // The result carries no extras, only RESULT_OK.
                setResult(RESULT_OK,returnIntent);
                finish();
            }
        });
        repeat.setClickable(true);
        repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replays only the intent's clip, not the intro, and only once the current chain
                // has ended.
                if (SoundManager.SOUND_ACTIVATED && !soundPlaying) {
                    try {
                        mp = SoundManager.defineSound(PopInStoryActivity.this.getApplicationContext(), soundPath);
                        SoundManager.startSound(mp);
                        soundPlaying = true;
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                soundPlaying = false;
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // When sound is off, mp is never assigned, so the check also avoids passing null. A
        // stopped clip never completes, so the chain ends here and repeat is available again.
        if(SoundManager.SOUND_ACTIVATED) {
            SoundManager.stopAllSound(mp);
            soundPlaying = false;
        }
    }
}
