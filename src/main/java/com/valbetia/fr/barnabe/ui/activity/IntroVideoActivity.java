/*
 * Plays a bundled intro video on a SurfaceView, with an optional separate soundtrack, then moves
 * on to MainActivity. The sound preference is read into the shared SoundManager flag first, and
 * that flag later decides whether the soundtrack is prepared, started and stopped. Both players
 * are built and started once the surface exists, with the surface sized from the video's aspect
 * ratio. The video's completion or a tap on the surface opens MainActivity and finishes this one,
 * and onStop releases both players.
 */
package com.valbetia.fr.barnabe.ui.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.ui.activity.base.ImmersiveActivity;
import com.valbetia.fr.barnabe.utils.SoundManager;

import java.io.IOException;

public class IntroVideoActivity extends ImmersiveActivity {

    /**
     * Both players are created in surfaceCreated and released then set to null in onStop, so they
     * are null until the surface exists.
     */
    private MediaPlayer mVideoPlayer;
    private MediaPlayer mSoundPlayer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_video);
        // Sets the app-wide flag that the other screens check before using sound players; it is
        // false when the preference was never stored.
        SoundManager.SOUND_ACTIVATED = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("soundActivated", false);
        SurfaceView mVideoSurface = findViewById(R.id.surface_story_video);
        SurfaceHolder videoHolder = mVideoSurface.getHolder();

        videoHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mVideoPlayer = new MediaPlayer();
                mSoundPlayer = new MediaPlayer();
                mVideoPlayer.setDisplay(holder);
                try {

                    AssetFileDescriptor videoFile = getAssets()
                            .openFd("video/intro_video.mp4");
                    AssetFileDescriptor soundFile = getAssets()
                            .openFd("audio/audio_intro_video.mp3");
                    // Each asset is read through its descriptor with start offset and length,
                    // because the file sits inside the APK and its descriptor spans more than that
                    // one file.
                    mVideoPlayer
                            .setDataSource(videoFile.getFileDescriptor(),
                                    videoFile.getStartOffset(),
                                    videoFile.getLength());
                    mSoundPlayer
                            .setDataSource(soundFile.getFileDescriptor(),
                                    soundFile.getStartOffset(),
                                    soundFile.getLength());
                    videoFile.close();
                    soundFile.close();
                    if(!mVideoPlayer.isPlaying()) {
                        // prepare blocks until the player is ready, so the video dimensions read
                        // below are known; the soundtrack is only prepared when sound is on,
                        // matching the start call further down.
                        mVideoPlayer.prepare();
                    }
                    if(SoundManager.SOUND_ACTIVATED && !mSoundPlayer.isPlaying()) {
                        mSoundPlayer.prepare();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                float surfaceViewWidth = mVideoSurface.getWidth();
                float surfaceViewHeight = mVideoSurface.getHeight();

                float videoWidth = mVideoPlayer.getVideoWidth();
                float videoHeight = mVideoPlayer.getVideoHeight();

                float surfaceRatio = surfaceViewWidth / surfaceViewHeight;
                float videoRatio = videoWidth / videoHeight;

                // the surface height is kept, only the width is adapted to the video
                float width;

                // A surface wider than the video keeps the video's proportions at the surface
                // height: a 2000x1000 surface with a 1600x1200 video gives 1600*1000/1200, about
                // 1333 pixels wide. Otherwise the width is the video height scaled by the
                // surface-to-video width ratio, plus a quarter of the surface width.
                if (surfaceRatio > videoRatio) {
                    width = videoWidth * surfaceViewHeight / videoHeight;
                } else {
                    width = (int) (videoHeight * surfaceViewWidth / videoWidth) + surfaceViewWidth / 4.0F;
                }
                holder.setFixedSize((int) width, (int) surfaceViewHeight);

                mVideoPlayer.start();
                if(SoundManager.SOUND_ACTIVATED) {
                    mSoundPlayer.start();
                }
                // Only the video's completion moves on; the soundtrack is left running until
                // onStop releases it.
                mVideoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Intent intent = new Intent(IntroVideoActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();

                    }
                });
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });

        mVideoSurface.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IntroVideoActivity.this, MainActivity.class);

                    // The soundtrack is only stopped when sound is on, the same condition under
                    // which it was prepared and started.
                    SoundManager.stopAllSound(mVideoPlayer);
                    if(SoundManager.SOUND_ACTIVATED) {
                        SoundManager.stopAllSound(mSoundPlayer);
                    }

                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The null checks cover a stop before the surface was created; nulling the fields keeps a
        // released player from being used or released again.
        if (mVideoPlayer != null ) {
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
        if (mSoundPlayer != null) {
            mSoundPlayer.release();
            mSoundPlayer = null;

        }
    }
}
