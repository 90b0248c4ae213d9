/*
 * Seven-page adapter for the treatment section. getItem and getPageTitle switch on the same
 * position constants, so each page's fragment and its upper-case title stay paired by index.
 * Positions outside 0 to 6 throw IllegalArgumentException from both methods. It keeps the base
 * class's tracking of live fragments and its default of false for isButtonToBeHidden.
 */
package com.valbetia.fr.barnabe.ui.adapter.parent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valbetia.fr.barnabe.ui.adapter.base.MemoryFragmentPagerAdapter;
import com.valbetia.fr.barnabe.ui.fragment.parent.traitement.subsection.AdapterTraitementParentSubsectionFragment;
import com.valbetia.fr.barnabe.ui.fragment.parent.traitement.subsection.DifferentesInsulinesParentSubsectionFragment;
import com.valbetia.fr.barnabe.ui.fragment.parent.traitement.subsection.HyperglycemieParentSubsectionFragment;
import com.valbetia.fr.barnabe.ui.fragment.parent.traitement.subsection.HypoglycemieParentSubsectionFragment;
import com.valbetia.fr.barnabe.ui.fragment.parent.traitement.subsection.InjectionInsulineParentSubsectionFragment;
import com.valbetia.fr.barnabe.ui.fragment.parent.traitement.subsection.MesureGlycemieParentSubsectionFragment;
import com.valbetia.fr.barnabe.ui.fragment.parent.traitement.subsection.SchemasInsulineParentSubsectionFragment;

/**
 * Adapter for subsections of parent section "Le traitement"
 */
public class TraitementParentSectionPagerAdapter extends MemoryFragmentPagerAdapter {

    /**
     * These values fix the page order. Reordering pages means changing them together, since both
     * switches and COUNT depend on them.
     */
    public static final int PAGE_SCHEMAS_INSULINE = 0;
    public static final int PAGE_DIFFERENTES_INSULINES = 1;
    public static final int PAGE_INJECTION_INSULINE = 2;
    public static final int PAGE_MESURE_GLYCEMIE = 3;
    public static final int PAGE_HYPOGLYCEMIE = 4;
    public static final int PAGE_HYPERGLYCEMIE = 5;
    public static final int PAGE_ADAPTER_TRAITEMENT = 6;
    /**
     * Must equal the number of page constants. The pager asks for positions 0 through COUNT minus
     * 1, here 0 to 6.
     */
    public static final int COUNT = 7;

    public TraitementParentSectionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Creates a fresh fragment through each page's newInstance whenever the superclass needs
        // one for a position.
        switch (position) {
            case PAGE_SCHEMAS_INSULINE:
                return SchemasInsulineParentSubsectionFragment.newInstance();
            case PAGE_DIFFERENTES_INSULINES:
                return DifferentesInsulinesParentSubsectionFragment.newInstance();
            case PAGE_INJECTION_INSULINE:
                return InjectionInsulineParentSubsectionFragment.newInstance();
            case PAGE_MESURE_GLYCEMIE:
                return MesureGlycemieParentSubsectionFragment.newInstance();
            case PAGE_HYPOGLYCEMIE:
                return HypoglycemieParentSubsectionFragment.newInstance();
            case PAGE_HYPERGLYCEMIE:
                return HyperglycemieParentSubsectionFragment.newInstance();
            case PAGE_ADAPTER_TRAITEMENT:
                return AdapterTraitementParentSubsectionFragment.newInstance();
            default:
                // Reached for any position outside 0 to 6, for example 7 if COUNT were raised
                // without adding a case.
                throw new IllegalArgumentException("Invalid position: " + position + ". Valid range is 0-7");
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns literal titles in the same order as getItem, so position 4 gives the
        // hypoglycaemia page's title.
        switch (position) {
            case PAGE_SCHEMAS_INSULINE:
                return "LES SCHÉMAS D'INSULINE";
            case PAGE_DIFFERENTES_INSULINES:
                return "LES DIFFÉRENTES INSULINES";
            case PAGE_INJECTION_INSULINE:
                return "L'INJECTION D'INSULINE";
            case PAGE_MESURE_GLYCEMIE:
                return "LA MESURE DE LA GLYCÉMIE";
            case PAGE_HYPOGLYCEMIE:
                return "HYPOGLYCÉMIE";
            case PAGE_HYPERGLYCEMIE:
                return "HYPERGLYCÉMIE";
            case PAGE_ADAPTER_TRAITEMENT:
                return "ADAPTER LE TRAITEMENT";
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
