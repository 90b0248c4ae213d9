/*
 * Builds the parents' treatment intro screen. newInstance puts a drawable id under "resContent"
 * and two clickable areas under "clickable_areas" in the arguments. The first area is linked to
 * the raw video intro_traitement. The second holds a creator that returns a new
 * TraitementParentMenuFragment each time it is asked. onResume reports "Traitements" on every
 * resume.
 */
package com.valbetia.fr.barnabe.ui.fragment.parent.traitement;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.app.DiabeteApplication;
import com.valbetia.fr.barnabe.ui.fragment.parent.ParentMenuFragment;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToFragment;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToVideo;

import java.util.ArrayList;

public class TraitementParentIntroFragment extends ParentMenuFragment {

    public static TraitementParentIntroFragment newInstance() {
        TraitementParentIntroFragment fragment = new TraitementParentIntroFragment();
        Bundle args = new Bundle();
        args.putInt("resContent", R.drawable.content_intro_traitement);

        final ArrayList clickableAreas = new ArrayList<>();

        clickableAreas.add(new ClickableAreaToVideo.Builder()
                .setAreaResource(R.array.intro_traitement_video)
                .setVideoResource(R.raw.intro_traitement));

        clickableAreas.add(new ClickableAreaToFragment.Builder()
                .setAreaResource(R.array.intro_traitement_menu)
                .setFragmentCreator(new ClickableAreaToFragment.FragmentCreator() {
                    @Override
                    public Fragment createFragment() {
                        return TraitementParentMenuFragment.newInstance();
                    }
                }));
        args.putSerializable("clickable_areas", clickableAreas);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        DiabeteApplication.getInstance().trackScreenView("Traitements");
    }
}
