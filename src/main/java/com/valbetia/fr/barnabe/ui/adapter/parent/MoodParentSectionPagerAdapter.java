/*
 * Single-page adapter for the weekly mood section. Position 0 gives the weekly mood fragment and
 * its title, and both getItem and getPageTitle throw IllegalArgumentException for any other
 * position.
 */
package com.valbetia.fr.barnabe.ui.adapter.parent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valbetia.fr.barnabe.ui.adapter.base.MemoryFragmentPagerAdapter;
import com.valbetia.fr.barnabe.ui.fragment.parent.humeur.subsection.MoodWeekParentSubsectionFragment;

/**
 * Adapter for subsections of parent section "L'humeur de Barnabé"
 */
public class MoodParentSectionPagerAdapter extends MemoryFragmentPagerAdapter {

    public static final int PAGE_HUMEUR_SEMAINE = 0;
    /**
     * With a count of 1, the pager only requests position 0.
     */
    public static final int COUNT = 1;

    public MoodParentSectionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case PAGE_HUMEUR_SEMAINE:
                // Builds a new fragment each time the superclass asks for this page.
                return MoodWeekParentSubsectionFragment.newInstance();
            default:
                throw new IllegalArgumentException("Invalid position: " + position + ". Valid range is 0-1");
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case PAGE_HUMEUR_SEMAINE:
                return "L'HUMEUR DE BARNABÉ SUR LES 7 DERNIERS JOURS";
            default:
                throw new IllegalArgumentException("Invalid position: " + position + ". Valid range is 0-1");
        }

    }

    @Override
    public int getCount() {
        return COUNT;
    }

    @Override
    public boolean isButtonToBeHidden() {
        // Overrides the base default of false, so callers checking this adapter see the button as
        // hidden.
        return true;
    }
}
