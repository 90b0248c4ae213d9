/*
 * A story is a video name plus an ordered list of chapters. fromJSONObject requires a "video"
 * string and a "chapters" array, and it parses each element with Chapter.fromJSONObject in array
 * order, so chapter indices match the JSON. The Parcelable implementation writes the video and
 * then the chapter list, and the Parcel constructor reads them back in that same order.
 */
package com.valbetia.fr.barnabe.model.pojo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Story implements Parcelable {
    public static final String MAPPING_VIDEO = "video";

    public static final String MAPPING_CHAPTERS = "chapters";
    private String video;
    private List<Chapter> chapters = new ArrayList<>();

    public Story() {

    }

    public static Story fromJSONObject(final JSONObject jsonObject, final Context context)
            throws JSONException {
        Story story = new Story();

        story.setVideo(jsonObject.getString(MAPPING_VIDEO));

        JSONArray chaptersSource = jsonObject.getJSONArray(MAPPING_CHAPTERS);

        for (int i = 0; i < chaptersSource.length(); i++) {
            story.addChapter(Chapter.fromJSONObject(chaptersSource.getJSONObject(i), context));
        }

        return story;
    }

    /**
     * The index is zero-based; an out-of-range number throws IndexOutOfBoundsException from the
     * list.
     */
    public Chapter getChapter(final int chapterNumber) {
        return chapters.get(chapterNumber);
    }

    /**
     * Returns this so that additions can be chained.
     */
    public Story addChapter(final Chapter chapter) {
        this.chapters.add(chapter);

        return this;
    }

    public int getChapterCount() {
        return this.chapters.size();
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(final String video) {
        this.video = video;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.video);
        dest.writeTypedList(this.chapters);
    }

    protected Story(Parcel in) {
        this.video = in.readString();
        // Replaces the list from the field initializer with a new list of chapters rebuilt through
        // Chapter.CREATOR.
        this.chapters = in.createTypedArrayList(Chapter.CREATOR);
    }

    public static final Parcelable.Creator<Story> CREATOR = new Parcelable.Creator<Story>() {
        @Override
        public Story createFromParcel(Parcel source) {
            return new Story(source);
        }

        @Override
        public Story[] newArray(int size) {
            return new Story[size];
        }
    };
}
