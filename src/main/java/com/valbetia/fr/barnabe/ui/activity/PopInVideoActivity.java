/*
 * Plays a video raw resource, whose id arrives as an int extra, in a VideoView with media
 * controls, starting as soon as it is prepared; playback is stopped on stop and on destroy.
 */
package com.valbetia.fr.barnabe.ui.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.valbetia.fr.barnabe.R;

/**
 * Activity playing a pop-in video from a raw resource.
 */
public class PopInVideoActivity extends Activity {

    /**
     * The int raw resource id of the video.
     */
    public static final String EXTRA_VIDEO_RES = "url_areas";

    VideoView view;
    private MediaController mMediaController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_popin_video);
        ButterKnife.bind(this);
        view = findViewById(R.id.videoView);
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        if (savedInstanceState != null) {
            // getInt returns 0 if the extra is missing.
            int videoRes = savedInstanceState.getInt(EXTRA_VIDEO_RES);
            String uri = "android.resource://" + getPackageName() + "/" + videoRes;
            view.setVideoURI(Uri.parse(uri));
            mMediaController = new MediaController(this);
            view.setMediaController(mMediaController);
            // Starting in onPrepared waits until the video can play, since setVideoURI prepares it
            // asynchronously.
            view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    view.start();
                }
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads the video id from the saved state once there is one.
        outState.putAll(getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        view.stopPlayback();
    }

    @Override
    protected void onStop() {
        super.onStop();
        view.stopPlayback();
    }
}
