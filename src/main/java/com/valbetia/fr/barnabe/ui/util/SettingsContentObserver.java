/*
 * Content observer that, when created, initializes SoundManager with the given context and records
 * the current music-stream volume. Its notification callbacks pass straight through to the
 * ContentObserver defaults.
 */
package com.valbetia.fr.barnabe.ui.util;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import com.valbetia.fr.barnabe.utils.SoundManager;

public class SettingsContentObserver  extends ContentObserver {

    int previousVolume;
    Context context;

     public SettingsContentObserver(Context c, Handler handler) {
         super(handler);
         context = c;
         SoundManager.Init(context);
         // The volume is read through the audio service once, at construction, so previousVolume
         // holds the level at that moment only.
         AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
         previousVolume = audio
                 .getStreamVolume(AudioManager.STREAM_MUSIC);
     }

    @Override
     public boolean deliverSelfNotifications() {
         return super.deliverSelfNotifications();
     }

     @Override
     public void onChange(boolean selfChange) {
         super.onChange(selfChange);
     }

   }
