/*
 * Loads a story from a JSON asset off the main thread. onPreExecute tells the listener that
 * loading starts. doInBackground builds the asset name from the story_json string and the first
 * id, reads the file line by line, and hands the parsed JSONObject to Story.fromJSONObject.
 * onPostExecute passes the resulting Story to the listener. Any I/O or JSON error is printed and
 * yields a null story, so listeners must handle null.
 */
package com.valbetia.fr.barnabe.model;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.model.pojo.Story;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadStoryAsyncTask extends AsyncTask<String, Void, Story> {
    private Context context;

    private OnStoryLoadedListener onStoryLoadedListener;

    public LoadStoryAsyncTask(final Context pContext,
                              final OnStoryLoadedListener onStoryLoadedListener) {
        super();
        context = pContext.getApplicationContext();
        this.onStoryLoadedListener = onStoryLoadedListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Runs on the main thread before doInBackground, so the listener can show a loading state
        // before the read starts.
        if (onStoryLoadedListener != null) {
            onStoryLoadedListener.onStartLoading();
        }
    }

    @Override
    protected Story doInBackground(String... storyIds) {

        Story result = null;

        try {
            AssetManager assetManager = this.context.getAssets();

            String jsonStoryTemplate = this.context.getString(R.string.story_json);

            // storyIds[0] is put into the story_json format to name the asset, so at least one
            // argument is required. Locale.ROOT keeps the file name the same on every device
            // locale.
            InputStream inputStream =
                    assetManager.open(String.format(Locale.ROOT, jsonStoryTemplate, storyIds[0]));

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder builder = new StringBuilder();
            String line;

            // Lines are joined without their line breaks; JSON parsing still works because
            // newlines are only whitespace between tokens.
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            bufferedReader.close();

            JSONObject jsonObject = new JSONObject(builder.toString());

            result = Story.fromJSONObject(jsonObject, this.context);
        } catch (IOException | JSONException ex) {
            ex.printStackTrace();
        }

        return result;
    }

    @Override
    protected void onPostExecute(Story story) {
        super.onPostExecute(story);
        if (onStoryLoadedListener != null) {
            onStoryLoadedListener.onStoryLoaded(story);
        }
    }

    /**
     * Both callbacks run on the main thread: onStartLoading before the asset is read, and
     * onStoryLoaded after parsing, with null on failure.
     */
    public interface OnStoryLoadedListener {
        void onStoryLoaded(Story story);
        void onStartLoading();
    }
}
