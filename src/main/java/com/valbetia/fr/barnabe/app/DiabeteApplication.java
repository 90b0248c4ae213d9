/*
 * Application subclass that, on creation, stores itself in a static field for getInstance and
 * obtains the Firebase Analytics instance. trackScreenView then logs a "screen_name" event whose
 * value is the given screen name.
 */
package com.valbetia.fr.barnabe.app;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public class DiabeteApplication extends Application {
  public static final String TAG = DiabeteApplication.class.getSimpleName();

  private static DiabeteApplication mInstance;

  private static FirebaseAnalytics mFirebaseAnalytics;

  @Override
  public void onCreate() {
    super.onCreate();
    mInstance = this;

    mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
  }

  public static synchronized DiabeteApplication getInstance() {
    return mInstance;
  }

  public void trackScreenView(String screenName) {
    // Analytics is only set in onCreate, so a call made before it returns without logging.
    if (mFirebaseAnalytics == null) {
      return;
    }
    Log.d("INFO", "LOGGING: " + screenName);
    Bundle bundle = new Bundle();
    bundle.putString(FirebaseAnalytics.Param.VALUE, screenName);
    mFirebaseAnalytics.logEvent("screen_name", bundle);
  }
}
