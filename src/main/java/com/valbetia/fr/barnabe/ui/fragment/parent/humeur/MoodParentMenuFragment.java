/*
 * Builds the entry screen of the parents' mood area. newInstance puts a drawable id under
 * "resContent" and a list with one clickable area under "clickable_areas" into the fragment's
 * arguments. That area holds a creator which, when asked, builds a MoodParentSectionFragment that
 * starts at page 0. onResume reports the screen name to DiabeteApplication on every resume.
 */
package com.valbetia.fr.barnabe.ui.fragment.parent.humeur;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.app.DiabeteApplication;
import com.valbetia.fr.barnabe.ui.fragment.parent.ParentMenuFragment;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToFragment;

import java.util.ArrayList;

public class MoodParentMenuFragment extends ParentMenuFragment {

    public MoodParentMenuFragment() {
    }

    public static MoodParentMenuFragment newInstance() {
        MoodParentMenuFragment fragment = new MoodParentMenuFragment();
        Bundle args = new Bundle();
        args.putInt("resContent", R.drawable.content_intro_humeur);

        // The whole list is stored in the arguments bundle, so any area added here travels with
        // the fragment's arguments.
        final ArrayList clickableAreas = new ArrayList<>();

        clickableAreas.add(new ClickableAreaToFragment.Builder()
                .setAreaResource(R.array.intro_humeur_menu)
                .setFragmentCreator(new MoodParentSectionFragmentCreator(0)));

        args.putSerializable("clickable_areas", clickableAreas);
        fragment.setArguments(args);

        return fragment;
    }

    static class MoodParentSectionFragmentCreator implements ClickableAreaToFragment.FragmentCreator {

        private int page;

        public MoodParentSectionFragmentCreator(int page) {
            this.page = page;
        }

        @Override
        public Fragment createFragment() {
            // Sets "initPage" itself, the same key MoodParentSectionFragment.newInstance uses, so
            // both ways of building the section store the starting page alike.
            MoodParentSectionFragment fragment = new MoodParentSectionFragment();
            Bundle args = new Bundle();
            args.putInt("initPage", page);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        DiabeteApplication.getInstance().trackScreenView("Parents_tracé_humeur");
    }
}
