/*
 * One chapter of a story: start and stop times parsed from "minutes:seconds:milliseconds" strings
 * into milliseconds, an audio name with its own start time, and up to two optional pop-in names.
 * fromJSONObject reads these values from a JSON object. parseTime turns the string form into
 * milliseconds, and formatTime renders milliseconds as a progress label. The Parcelable methods
 * let chapters be passed between Android components.
 */
package com.valbetia.fr.barnabe.model.pojo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Chapter implements Parcelable {

    /**
     * Indices into the colon-split time string: minutes come first, then seconds, then
     * milliseconds.
     */
    private static final int PART_MINUTES = 0;
    private static final int PART_SECONDS = 1;
    private static final int PART_MILLISECONDS = 2;

    private long startTime;
    private long stopTime;

    private String audio;

    private long audioStartTime;

    private String popIn;
    private String popIn2;

    private static final String MAPPING_START_TIME = "startTime";
    private static final String MAPPING_STOP_TIME = "stopTime";

    private static final String MAPPING_AUDIO = "audio";
    private static final String MAPPING_AUDIO_TIME = "audioStartTime";

    private static final String MAPPING_POP_IN = "popIn";
    private static final String MAPPING_POP_IN2 = "popIn2";

    public Chapter() {
    }

    public static Chapter fromJSONObject(final JSONObject chapterObject, final Context context)
            throws JSONException {

        Chapter chapter = new Chapter();

        chapter.setStartTime(chapterObject.getString(MAPPING_START_TIME));
        chapter.setStopTime(chapterObject.getString(MAPPING_STOP_TIME));

        chapter.setAudio(chapterObject.getString(MAPPING_AUDIO));
        chapter.setAudioStartTime(chapterObject.getString(MAPPING_AUDIO_TIME));

        // popIn and popIn2 are optional, so a missing key leaves the field null. The four time and
        // audio keys are required, and getString throws JSONException if one is missing.
        if (chapterObject.has(MAPPING_POP_IN)) {
            chapter.setPopIn(chapterObject.getString(MAPPING_POP_IN));
        }

        if (chapterObject.has(MAPPING_POP_IN2)) {
            chapter.setPopIn2(chapterObject.getString(MAPPING_POP_IN2));
        }

        return chapter;
    }

    /**
     * Parses "MM:SS:mmm" into milliseconds; for example, "01:02:500" gives 500 + 2*1000 + 1*60000
     * = 62500. Fewer than three parts throws ArrayIndexOutOfBoundsException, a non-numeric part
     * throws NumberFormatException, and extra parts are ignored.
     */
    public static long parseTime(final String timeToFormat) {
        String[] tmpTime = timeToFormat.split(":");

        return Long.valueOf(tmpTime[PART_MILLISECONDS]) +
                Long.valueOf(tmpTime[PART_SECONDS]) * DateUtils.SECOND_IN_MILLIS +
                Long.valueOf(tmpTime[PART_MINUTES]) * DateUtils.MINUTE_IN_MILLIS;
    }

    /**
     * Breaks milliseconds down for display. For example, 62500 ms gives 1 minute with 2500 left
     * over, then 2 seconds and 500 ms, so the result is "progress: 01:02:500". Minutes are not
     * capped at 59, so 3600000 ms gives "60:00:000".
     */
    public static String formatTime(final long timeInMs) {
        long minutes = timeInMs / DateUtils.MINUTE_IN_MILLIS;
        long remainingTime = timeInMs % DateUtils.MINUTE_IN_MILLIS;
        long seconds = remainingTime / DateUtils.SECOND_IN_MILLIS;
        remainingTime = remainingTime % DateUtils.SECOND_IN_MILLIS;
        long milliseconds = remainingTime;

        return String.format(Locale.ROOT, "progress: %02d:%02d:%03d", minutes, seconds, milliseconds);
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(final long startTime) {
        this.startTime = startTime;
    }

    public void setStartTime(final String startTime) {
        this.setStartTime(Chapter.parseTime(startTime));
    }

    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(final long stopTime) {
        this.stopTime = stopTime;
    }

    public void setStopTime(final String stopTime) {
        this.setStopTime(Chapter.parseTime(stopTime));
    }

    public String getPopIn2() {
        return popIn2;
    }

    public void setPopIn2(final String popIn2) {
        this.popIn2 = popIn2;
    }

    public String getPopIn() {
        return popIn;
    }

    public void setPopIn(final String popIn) {
        this.popIn = popIn;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(final String audio) {
        this.audio = audio;
    }

    public long getAudioStartTime() {
        return audioStartTime;
    }

    public void setAudioStartTime(final String audioStartTime) {
        this.setAudioStartTime(Chapter.parseTime(audioStartTime));
    }

    public void setAudioStartTime(final long audioStartTime) {
        this.audioStartTime = audioStartTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor exactly, because Parcel reads are
        // positional. audioStartTime is written last even though it is declared before the pop-in
        // fields.
        dest.writeLong(this.startTime);
        dest.writeLong(this.stopTime);
        dest.writeString(this.audio);
        dest.writeString(this.popIn);
        dest.writeString(this.popIn2);
        dest.writeLong(this.audioStartTime);
    }

    protected Chapter(Parcel in) {
        this.startTime = in.readLong();
        this.stopTime = in.readLong();
        this.audio = in.readString();
        this.popIn = in.readString();
        this.popIn2 = in.readString();
        this.audioStartTime = in.readLong();
    }

    public static final Parcelable.Creator<Chapter> CREATOR = new Parcelable.Creator<Chapter>() {
        @Override
        public Chapter createFromParcel(Parcel source) {
            return new Chapter(source);
        }

        @Override
        public Chapter[] newArray(int size) {
            return new Chapter[size];
        }
    };
}
