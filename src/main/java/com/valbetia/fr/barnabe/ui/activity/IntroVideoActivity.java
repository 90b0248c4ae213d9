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

/**
 * Full-screen intro that plays a video asset and, when sound is on, a separate audio asset
 * alongside it. The video ending or a tap on it opens MainActivity and finishes this activity.
 */
public class IntroVideoActivity extends ImmersiveActivity {

    private MediaPlayer mMediaPlayer;
    private MediaPlayer mMediaPlayer2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_video);
        // The sound flag is loaded here and defaults to off. Every later SOUND_ACTIVATED check in
        // this flow sees the stored choice.
        SoundManager.SOUND_ACTIVATED = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("soundActivated", false);
        SurfaceView mVideoSurface = (SurfaceView) findViewById(R.id.surface_story_video);
        SurfaceHolder videoHolder = mVideoSurface.getHolder();

        videoHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The players are created only once the surface exists, because setDisplay needs a
                // live holder.
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer2 = new MediaPlayer();
                mMediaPlayer.setDisplay(holder);
                try {

                    // Assets are opened as descriptors with an offset and length, because they
                    // live inside the package file, not as separate files.
                    AssetFileDescriptor videoFile = getAssets()
                            .openFd("video/intro_video.mp4");
                    AssetFileDescriptor soundFile = getAssets()
                            .openFd("audio/audio_intro_video.mp3");
                    mMediaPlayer
                            .setDataSource(videoFile.getFileDescriptor(),
                                    videoFile.getStartOffset(),
                                    videoFile.getLength());
                    mMediaPlayer2
                            .setDataSource(soundFile.getFileDescriptor(),
                                    soundFile.getStartOffset(),
                                    soundFile.getLength());
                    videoFile.close();
                    soundFile.close();
                    if(!mMediaPlayer.isPlaying()) {
                        mMediaPlayer.prepare();
                    }
                    // The audio player is prepared only when sound is on. Otherwise it stays
                    // unprepared and is never started.
                    if(SoundManager.SOUND_ACTIVATED && !mMediaPlayer2.isPlaying()) {
                        mMediaPlayer2.prepare();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                float surfaceView_Width = mVideoSurface.getWidth();
                float surfaceView_Height = mVideoSurface.getHeight();

                float video_Width = mMediaPlayer.getVideoWidth();
                float video_Height = mMediaPlayer.getVideoHeight();

                // Example: a 2400x1080 surface (ratio 2.22) with a 1280x720 video (1.78) takes the
                // first branch, giving width 1280*1080/720 = 1920. A 1440x1080 surface (1.33)
                // takes the second branch, giving 720*1440/1280 = 810 plus 1440/4 = 360, so 1170.
                float surface_ratio = surfaceView_Width / surfaceView_Height;
                float video_ratio = video_Width / video_Height;

                // the surface height is kept, only the width is adapted to the video
                float width;

                if (surface_ratio > video_ratio) {
                    width = video_Width * surfaceView_Height / video_Height;
                } else {
                    width = (int) (video_Height * surfaceView_Width / video_Width) + surfaceView_Width / 4.0F;
                }
                // This sets the buffer size only; the height always stays at the surface height.
                holder.setFixedSize((int) width, (int) surfaceView_Height);

                mMediaPlayer.start();
                if(SoundManager.SOUND_ACTIVATED) {
                    mMediaPlayer2.start();
                }
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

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

                    SoundManager.stopAllSound(mMediaPlayer);
                    if(SoundManager.SOUND_ACTIVATED) {
                        SoundManager.stopAllSound(mMediaPlayer2);
                    }

                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Null checks are needed because the players exist only after surfaceCreated has run.
        if (mMediaPlayer != null ) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mMediaPlayer2 != null) {
            mMediaPlayer2.release();
            mMediaPlayer2 = null;

        }
    }
}
