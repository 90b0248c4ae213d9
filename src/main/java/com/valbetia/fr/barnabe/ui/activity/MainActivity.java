/*
 * Shows the main screen by placing the main menu fragment into the layout's fragment container on
 * first creation.
 */
package com.valbetia.fr.barnabe.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.ui.activity.base.ImmersiveActivity;
import com.valbetia.fr.barnabe.ui.fragment.base.MainMenuFragment;

/**
 * Activity hosting the fragment container, starting with the main menu fragment.
 */
public class MainActivity extends ImmersiveActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Only on a fresh start: after recreation the fragment manager restores the fragment it
        // already holds, and replacing it again would swap in a new menu instance.
        if(savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.layout_mainActivity_fragmentContainer,
                    MainMenuFragment.newInstance(), "fragment");
            fragmentTransaction.addToBackStack("fragment");
            fragmentTransaction.commit();
        }
    }


    /**
     * Adds nothing beyond the default state saving.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


}
