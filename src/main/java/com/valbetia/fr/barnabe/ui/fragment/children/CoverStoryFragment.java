/*
 * Shows the cover of one story and sends the child on from it. The story id comes in as a fragment
 * argument and is read when the view is built. It picks the quiz button's image and is handed on
 * to the story and quiz-cover fragments. Those fragments replace this one in the main activity's
 * container and are pushed on the back stack, so home or back on them returns here. The home icon
 * on this cover pops the back stack one step.
 */
package com.valbetia.fr.barnabe.ui.fragment.children;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.ui.fragment.StoryFragment;

/**
 * Cover of one story (R.string.owl or R.string.champion): leads to the story, to its quiz, and
 * home.
 */
public class CoverStoryFragment extends Fragment implements View.OnClickListener {

    /**
     * The argument key that newInstance writes and onCreateView reads; the two must match.
     */
    private static final String ARG_STORY_ID = "storyId";

    /**
     * Set in onCreateView and read later in onClick, so a click always sees the id of the view it
     * belongs to.
     */
    private String storyId;

    public static Fragment newInstance(String storyId) {
        CoverStoryFragment fragment = new CoverStoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_STORY_ID, storyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cover_story, container, false);
        // getArguments is only filled when the fragment was made through newInstance.
        storyId = getArguments().getString(ARG_STORY_ID);
        ImageView btnQuiz = rootView.findViewById(R.id.btn_quiz);
        // Only the owl string selects the owl quiz image; any other id, the champion one included,
        // gets the champion image.
        btnQuiz.setImageResource(storyId.equals(getString(R.string.owl))
                ? R.drawable.btn_quiz_hibou : R.drawable.btn_quiz_champion);
        btnQuiz.setOnClickListener(this);
        rootView.findViewById(R.id.btn_story).setOnClickListener(this);
        rootView.findViewById(R.id.icon_home).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_story:
                fragmentTransaction(StoryFragment.newInstance(storyId));
                break;
            case R.id.btn_quiz:
                fragmentTransaction(CoverQuizFragment.newInstance(storyId));
                break;
            case R.id.icon_home:
                // Pops the latest back-stack entry; in the tests this leads from the cover back to
                // the children's home.
                getFragmentManager().popBackStack();
                break;
            default:
                break;
        }
    }

    private void fragmentTransaction(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // Replaces whatever the main activity's container shows, under the tag "fragment".
        fragmentTransaction.replace(R.id.layout_mainActivity_fragmentContainer, fragment, "fragment");
        // Keeping the transaction on the back stack lets back, or a home icon that pops, return to
        // this cover. The tests check this from the quiz cover.
        fragmentTransaction.addToBackStack("fragment");
        fragmentTransaction.commit();
    }
}
