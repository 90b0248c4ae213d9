/*
 * Launch activity that takes all behaviour from SplashScreenActivity; its onCreate only delegates
 * to the parent.
 */
package com.valbetia.fr.barnabe.app;

import android.os.Bundle;

import com.valbetia.fr.barnabe.ui.activity.SplashScreenActivity;

/**
 * Activity lancement
 */
public class ExternalFrameworkInit extends SplashScreenActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
