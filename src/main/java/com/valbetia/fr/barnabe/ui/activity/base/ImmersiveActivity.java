/*
 * Keeps the activity's window in a fixed system UI layout when the framework boolean
 * config_enableTranslucentDecor is true at creation. onCreate stores that flag once, and it gates
 * both restore methods. Regaining window focus reapplies the on value whatever the flag says. The
 * class also reports the status bar height in pixels and makes back presses close the activity
 * unless more than one fragment back-stack entry exists.
 */
package com.valbetia.fr.barnabe.ui.activity.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common class that manages immersive mode.
 */
public abstract class ImmersiveActivity extends AppCompatActivity {

    /**
     * These two values are used as given. Callers set the off value first and the on value right
     * after it.
     */
    private static final int SYSTEM_UI_VISIBILITY_IMMERSIVE_OFF = 1798;
    private static final int SYSTEM_UI_VISIBILITY_IMMERSIVE_ON = 5894;

    /**
     * Set only in onCreate. When false, restoreTranslucentBarsDelayed and restoreTransparentBars
     * do nothing.
     */
    private boolean isApplicationInImmersiveMode;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * delayed restore runs on that thread.
     */
    private Handler mRestoreImmersiveModeHandler = new Handler();
    private Runnable restoreImmersiveModeRunnable = new Runnable() {
        @Override
        public void run() {
            restoreTransparentBars();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isApplicationInImmersiveMode = areTranslucentBarsAvailable();
    }

    public boolean areTranslucentBarsAvailable() {
        boolean areTranslucentBarsAvailable = false;
        try {
            // Looks the framework resource up by name. An id of 0 means it does not exist, and any
            // lookup exception is swallowed; both cases give false.
            int id = getResources().getIdentifier("config_enableTranslucentDecor", "bool", "android");
            if (id == 0) return false;
            areTranslucentBarsAvailable = getResources().getBoolean(id);
        } catch (Exception ignored) {
        }
        return areTranslucentBarsAvailable;
    }

    public void restoreTranslucentBarsDelayed() {
        // Applies the restore now and again 500 ms later through the posted runnable.
        if (isApplicationInImmersiveMode) {
            restoreTransparentBars();
            mRestoreImmersiveModeHandler.postDelayed(restoreImmersiveModeRunnable, 500);
        }
    }

    public void restoreTransparentBars() {
        if (isApplicationInImmersiveMode) {
            try {
                // Toggle visibility off then on to re-apply immersive flags
                Window window = this.getWindow();
                window.getDecorView().setSystemUiVisibility(SYSTEM_UI_VISIBILITY_IMMERSIVE_OFF);
                window.getDecorView().setSystemUiVisibility(SYSTEM_UI_VISIBILITY_IMMERSIVE_ON);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only acts on gaining focus. Unlike restoreTransparentBars, this ignores
        // isApplicationInImmersiveMode.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(SYSTEM_UI_VISIBILITY_IMMERSIVE_ON);
        }
    }

    public int getStatusBarHeight() {
        // Resolves the framework dimension by name and returns it converted to pixels.
        return getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
    }

    @Override
    public void onBackPressed() {
        // With two or more entries the default handling pops one. With one or zero entries the
        // activity finishes, so the last entry is never popped on its own.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    /**
     * Skips the override above, giving callers the plain default back behaviour.
     */
    public void onBackPressedCustom() {
        super.onBackPressed();
    }
}
