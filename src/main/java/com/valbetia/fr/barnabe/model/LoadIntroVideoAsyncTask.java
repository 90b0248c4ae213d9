/*
 * Background task whose work step does nothing. When it finishes, the listener's onIntroVidLoaded
 * callback runs on the main thread, so callers get a deferred notification rather than a loaded
 * result.
 */
package com.valbetia.fr.barnabe.model;

import android.content.Context;
import android.os.AsyncTask;

public class LoadIntroVideoAsyncTask extends AsyncTask<Void, Void, Void> {
  private Context context;

  private OnIntroVidLoadedListener onIntroVidLoadedListener;

  public LoadIntroVideoAsyncTask(Context context,
                                 OnIntroVidLoadedListener onIntroVidLoadedListener) {
    // Keeps the application context, so a pending task holds no reference to the calling activity.
    this.context = context.getApplicationContext();
    this.onIntroVidLoadedListener = onIntroVidLoadedListener;
  }

  @Override
  protected Void doInBackground(Void... params) {
    return null;
  }

  @Override
  protected void onPostExecute(Void aVoid) {
    super.onPostExecute(aVoid);

    if (this.onIntroVidLoadedListener != null) {
      this.onIntroVidLoadedListener.onIntroVidLoaded();
    }
  }

  public interface OnIntroVidLoadedListener {
    public void onIntroVidLoaded();
  }
}
