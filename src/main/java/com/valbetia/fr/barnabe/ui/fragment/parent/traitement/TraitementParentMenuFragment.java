/*
 * Builds the treatment menu: seven clickable areas, named top left, top right, middle left,
 * center, middle right, bottom left and bottom right. Each is tied to a creator for
 * TraitementParentSectionFragment. newInstance stores the menu drawable and this list in the
 * arguments. Each creator later builds a section fragment whose "initPage" is the index it was
 * given.
 */
package com.valbetia.fr.barnabe.ui.fragment.parent.traitement;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.ui.fragment.parent.ParentMenuFragment;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToFragment;

import java.util.ArrayList;

public class TraitementParentMenuFragment extends ParentMenuFragment {

    public static TraitementParentMenuFragment newInstance() {
        TraitementParentMenuFragment fragment = new TraitementParentMenuFragment();
        Bundle args = new Bundle();
        args.putInt("resContent", R.drawable.content_menu_traitement);

        // Capacity 7 matches the seven areas added below; adding another area just grows the list.
        final ArrayList clickableAreas = new ArrayList<>(7);

        // Indices run 0 to 6 in the order the areas are listed, so top left passes page 0 and
        // bottom right passes page 6. Changing an index changes the initPage that area hands to
        // the section fragment.
        clickableAreas.add(new ClickableAreaToFragment.Builder()
                .setAreaResource(R.array.menu_top_left_area)
                .setFragmentCreator(new TraitementParentSectionFragmentCreator(0)));

        clickableAreas.add(new ClickableAreaToFragment.Builder()
                .setAreaResource(R.array.menu_top_right_area)
                .setFragmentCreator(new TraitementParentSectionFragmentCreator(1)));

        clickableAreas.add(new ClickableAreaToFragment.Builder()
                .setAreaResource(R.array.menu_middle_left_area)
                .setFragmentCreator(new TraitementParentSectionFragmentCreator(2)));

        clickableAreas.add(new ClickableAreaToFragment.Builder()
                .setAreaResource(R.array.menu_center_area)
                .setFragmentCreator(new TraitementParentSectionFragmentCreator(3)));

        clickableAreas.add(new ClickableAreaToFragment.Builder()
                .setAreaResource(R.array.menu_middle_right_area)
                .setFragmentCreator(new TraitementParentSectionFragmentCreator(4)));

        clickableAreas.add(new ClickableAreaToFragment.Builder()
                .setAreaResource(R.array.menu_bottom_left_area)
                .setFragmentCreator(new TraitementParentSectionFragmentCreator(5)));

        clickableAreas.add(new ClickableAreaToFragment.Builder()
                .setAreaResource(R.array.menu_bottom_right_area)
                .setFragmentCreator(new TraitementParentSectionFragmentCreator(6)));

        args.putSerializable("clickable_areas", clickableAreas);

        fragment.setArguments(args);

        return fragment;
    }

    static class TraitementParentSectionFragmentCreator implements ClickableAreaToFragment.FragmentCreator {

        /**
         * Fixed at construction, so every fragment this creator builds starts at the same page.
         */
        private int page;

        public TraitementParentSectionFragmentCreator(int page) {
            this.page = page;
        }

        @Override
        public Fragment createFragment() {
            // Builds the fragment directly and sets "initPage" itself, the same value
            // TraitementParentSectionFragment.newInstance(page) would store.
            TraitementParentSectionFragment fragment = new TraitementParentSectionFragment();
            Bundle args = new Bundle();
            args.putInt("initPage", page);

            fragment.setArguments(args);

            return fragment;
        }
    }
}
