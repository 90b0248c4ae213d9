/*
 * Builds the parents' home screen purely from arguments: a content image and three clickable
 * areas. Each area pairs an area resource with a creator that returns the fragment of its section.
 * ParentMenuFragment reads "resContent" and shows it, and its base class works with the
 * "clickable_areas" list set here.
 */
package com.valbetia.fr.barnabe.ui.fragment.parent;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.ui.fragment.parent.humeur.MoodParentMenuFragment;
import com.valbetia.fr.barnabe.ui.fragment.parent.traitement.TraitementParentIntroFragment;
import com.valbetia.fr.barnabe.ui.fragment.parent.viequotidienne.VieQuotidienneParentIntroFragment;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToFragment;

import java.util.ArrayList;

/**
 * Parents' home: one area for each section, the treatment, daily life and the child's moods.
 */
public class ParentHomeFragment extends ParentMenuFragment {

    /**
     * The screen is defined entirely by the arguments bundle; this subclass adds no behaviour of
     * its own.
     */
    public static ParentHomeFragment newInstance() {
        ParentHomeFragment fragment = new ParentHomeFragment();
        Bundle args = new Bundle();
        // ParentMenuFragment.onCreateView shows this drawable as the content image.
        args.putInt("resContent", R.drawable.content_parent_home);

        // The capacity of 3 matches the three areas added below.
        ArrayList<ClickableAreaToFragment.Builder> clickableAreas = new ArrayList<>(3);
        // Each area resource is an array that the tests read as left, top, right and bottom, in
        // fractions of the image. Each creator returns a new section fragment on every call.
        clickableAreas.add(new ClickableAreaToFragment.Builder()
                .setAreaResource(R.array.parent_home_traitement)
                .setFragmentCreator(new ClickableAreaToFragment.FragmentCreator() {
                    @Override
                    public Fragment createFragment() {
                        return TraitementParentIntroFragment.newInstance();
                    }
                }));
        clickableAreas.add(new ClickableAreaToFragment.Builder()
                .setAreaResource(R.array.parent_home_viequotidienne)
                .setFragmentCreator(new ClickableAreaToFragment.FragmentCreator() {
                    @Override
                    public Fragment createFragment() {
                        return VieQuotidienneParentIntroFragment.newInstance();
                    }
                }));
        clickableAreas.add(new ClickableAreaToFragment.Builder()
                .setAreaResource(R.array.parent_home_humeur)
                .setFragmentCreator(new ClickableAreaToFragment.FragmentCreator() {
                    @Override
                    public Fragment createFragment() {
                        return MoodParentMenuFragment.newInstance();
                    }
                }));
        // The key must be "clickable_areas", the name under which ParentMenuFragment describes the
        // areas. An ArrayList is Serializable, so the list fits putSerializable.
        args.putSerializable("clickable_areas", clickableAreas);

        fragment.setArguments(args);
        return fragment;
    }
}
