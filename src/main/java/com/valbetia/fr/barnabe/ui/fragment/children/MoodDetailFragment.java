/*
 * Shows a smiley for the mood named in the "mood" argument and records that mood as today's. The
 * name is turned into a code by getMoodCode, both for recording in onCreate and for choosing the
 * image in onCreateView. The home icon pops the back stack.
 */
package com.valbetia.fr.barnabe.ui.fragment.children;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.utils.MoodUtils;

/**
 * Shows the mood the child picked ("good", "neutral" or "sad") and records it as today's mood.
 */
public class MoodDetailFragment extends Fragment {

    private static final String ARG_MOOD = "mood";

    /**
     * These codes match MoodUtils' 0 sad, 1 neutral and 2 good. MoodUtils keeps them as they are
     * and reserves 3 for no mood.
     */
    private static final int MOOD_SAD = 0;
    private static final int MOOD_NEUTRAL = 1;
    private static final int MOOD_GOOD = 2;

    public static Fragment newInstance(String mood) {
        MoodDetailFragment fragment = new MoodDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MOOD, mood);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored fragment gets a non-null state, so the mood is recorded only on first
        // creation and not again after a recreation. recordTodayMood keeps the day's first mood
        // and overwrites its last one.
        if (savedInstanceState == null) {
            MoodUtils.recordTodayMood(getMoodCode());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mood_detail, container, false);
        int moodCode = getMoodCode();
        ImageView moodImage = rootView.findViewById(R.id.image_mood_detail);
        // Example: "neutral" gives code 1, which is not MOOD_GOOD but is MOOD_NEUTRAL, so
        // smiley_neutral is shown. Code 0 falls through both tests to smiley_sad.
        moodImage.setImageResource(moodCode == MOOD_GOOD ? R.drawable.smiley_happy
                : moodCode == MOOD_NEUTRAL ? R.drawable.smiley_neutral : R.drawable.smiley_sad);
        rootView.findViewById(R.id.icon_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        return rootView;
    }

    private int getMoodCode() {
        // Only "good" and "neutral" are matched; "sad" and any other string become MOOD_SAD.
        switch (getArguments().getString(ARG_MOOD)) {
            case "good":
                return MOOD_GOOD;
            case "neutral":
                return MOOD_NEUTRAL;
            default:
                return MOOD_SAD;
        }
    }
}
