package com.valbetia.fr.barnabe.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;

import java.io.IOException;

/**
 * Plays the sound assets of the screens. Switching the sound off mutes the music stream, so the
 * players still run, silently, and their completion listeners still fire.
 */
public class SoundManager {

    private static final String PREFERENCE_SOUND_ACTIVATED = "soundActivated";

    public static boolean SOUND_ACTIVATED = false;

    /**
     * Takes up the choice kept in the preferences; without one, the current value stays.
     */
    public static void Init(Context context) {
        SOUND_ACTIVATED = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(PREFERENCE_SOUND_ACTIVATED, SOUND_ACTIVATED);
    }

    /**
     * Returns a prepared player of the asset at assetPath, such as "audio/audio_main_menu.mp3".
     */
    public static MediaPlayer defineSound(Context context, String assetPath) throws IOException {
        AssetFileDescriptor soundFile = context.getAssets().openFd(assetPath);
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(soundFile.getFileDescriptor(), soundFile.getStartOffset(),
                soundFile.getLength());
        soundFile.close();
        mediaPlayer.prepare();
        return mediaPlayer;
    }

    public static void startSound(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }

    /**
     * Stops the player if it plays; a null, stopped or finished player is left as it is.
     */
    public static void stopAllSound(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * onOff is "on" or "off": keeps the choice in the preferences and mutes or unmutes the music
     * stream.
     */
    public static void switchAudioOnOff(AudioManager audioManager, String onOff, Context context) {
        SOUND_ACTIVATED = "on".equals(onOff);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(PREFERENCE_SOUND_ACTIVATED, SOUND_ACTIVATED).apply();
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                SOUND_ACTIVATED ? AudioManager.ADJUST_UNMUTE : AudioManager.ADJUST_MUTE, 0);
    }
}
