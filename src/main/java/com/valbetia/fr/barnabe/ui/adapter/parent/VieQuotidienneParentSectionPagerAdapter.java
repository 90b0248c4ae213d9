/*
 * Seven-page adapter for the daily life section. getItem builds each subsection's fragment and
 * getPageTitle gives its upper-case label, both keyed by the same position constants. Any position
 * outside 0 to 6 throws IllegalArgumentException from both methods. It relies on the base class
 * for tracking live fragments and keeps its default of false for isButtonToBeHidden.
 */
package com.valbetia.fr.barnabe.ui.adapter.parent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valbetia.fr.barnabe.ui.adapter.base.MemoryFragmentPagerAdapter;
import com.valbetia.fr.barnabe.ui.fragment.parent.viequotidienne.subsection.AlimentationParentSubsectionFragment;
import com.valbetia.fr.barnabe.ui.fragment.parent.viequotidienne.subsection.EcoleParentSubsectionFragment;
import com.valbetia.fr.barnabe.ui.fragment.parent.viequotidienne.subsection.FetesSortiesParentSubsectionFragment;
import com.valbetia.fr.barnabe.ui.fragment.parent.viequotidienne.subsection.SportParentSubsectionFragment;
import com.valbetia.fr.barnabe.ui.fragment.parent.viequotidienne.subsection.SuiviParentSubsectionFragment;
import com.valbetia.fr.barnabe.ui.fragment.parent.viequotidienne.subsection.VieFamilleParentSubsectionFragment;
import com.valbetia.fr.barnabe.ui.fragment.parent.viequotidienne.subsection.VoyagesParentSubsectionFragment;

/**
 * Adapter for subsections of parent section "La vie quotidienne"
 */
public class VieQuotidienneParentSectionPagerAdapter extends MemoryFragmentPagerAdapter {

    /**
     * Page order runs from family life at 0 to diabetes follow-up at 6. Both switches read these
     * constants, so they must stay distinct and contiguous from 0.
     */
    public static final int PAGE_VIE_FAMILLE = 0;
    public static final int PAGE_ALIMENTATION = 1;
    public static final int PAGE_ECOLE = 2;
    public static final int PAGE_SPORT = 3;
    public static final int PAGE_FETES_SORTIES = 4;
    public static final int PAGE_VOYAGES = 5;
    public static final int PAGE_SUIVI = 6;
    /**
     * Must match the number of page constants, since the pager only requests positions below this
     * value.
     */
    public static final int COUNT = 7;

    public VieQuotidienneParentSectionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each case returns a new fragment from the page's newInstance, so nothing is cached here
        // beyond what the base class records.
        switch (position) {
            case PAGE_VIE_FAMILLE:
                return VieFamilleParentSubsectionFragment.newInstance();
            case PAGE_ALIMENTATION:
                return AlimentationParentSubsectionFragment.newInstance();
            case PAGE_ECOLE:
                return EcoleParentSubsectionFragment.newInstance();
            case PAGE_SPORT:
                return SportParentSubsectionFragment.newInstance();
            case PAGE_FETES_SORTIES:
                return FetesSortiesParentSubsectionFragment.newInstance();
            case PAGE_VOYAGES:
                return VoyagesParentSubsectionFragment.newInstance();
            case PAGE_SUIVI:
                return SuiviParentSubsectionFragment.newInstance();
            default:
                // Thrown for any position outside 0 to 6, such as 7 or -1.
                throw new IllegalArgumentException("Invalid position: " + position + ". Valid range is 0-7");
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same case order as getItem, so a position's title always describes the fragment
        // built for it.
        switch (position) {
            case PAGE_VIE_FAMILLE:
                return "LA VIE DE FAMILLE";
            case PAGE_ALIMENTATION:
                return "L'ALIMENTATION";
            case PAGE_ECOLE:
                return "L'ÉCOLE";
            case PAGE_SPORT:
                return "LE SPORT";
            case PAGE_FETES_SORTIES:
                return "LES FÊTES ET LES SORTIES";
            case PAGE_VOYAGES:
                return "LES VOYAGES";
            case PAGE_SUIVI:
                return "LE SUIVI DU DIABÈTE";
            default:
                throw new IllegalArgumentException("Invalid position: " + position + ". Valid range is 0-7");
        }
    }

    @Override
    public int getCount() {
        // Fixed at seven, matching the seven cases in each switch.
        return COUNT;
    }
}
