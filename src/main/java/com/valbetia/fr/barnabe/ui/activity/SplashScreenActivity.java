/*
 * Starts an intro loading task as soon as the screen is created and, when the task calls back
 * through the listener, opens the intro video screen.
 */
package com.valbetia.fr.barnabe.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.valbetia.fr.barnabe.model.LoadIntroVideoAsyncTask;
import com.valbetia.fr.barnabe.ui.activity.base.ImmersiveActivity;

/**
 * First screen: runs the intro loading task, then opens the intro video and finishes.
 */
public class SplashScreenActivity extends ImmersiveActivity
        implements LoadIntroVideoAsyncTask.OnIntroVidLoadedListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity passes itself twice: as the task's context and as the listener the task
        // reports to. A recreated splash runs onCreate again and so starts a second task.
        new LoadIntroVideoAsyncTask(this, this).execute();
    }

    @Override
    public void onIntroVidLoaded() {
        startActivity(new Intent(this, IntroVideoActivity.class));
        // Finishing here means that pressing back from the intro video never returns to the
        // splash.
        finish();
    }
}
