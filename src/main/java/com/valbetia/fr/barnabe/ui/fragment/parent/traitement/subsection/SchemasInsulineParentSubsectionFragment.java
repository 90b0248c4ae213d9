/*
 * Configures the insulin-schedule subsection with a header image, a content image and four
 * tappable regions. Each region opens one pop-in image with its own close region. newInstance
 * packs the resource ids and the builder list into the arguments Bundle, and the screen receives
 * them through setArguments.
 */
package com.valbetia.fr.barnabe.ui.fragment.parent.traitement.subsection;

import android.os.Bundle;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.ui.fragment.parent.ParentSubsectionFragment;
import com.valbetia.fr.barnabe.ui.util.ClickableAreaToPopIn;

import java.util.ArrayList;

/**
 * Use the {@link SchemasInsulineParentSubsectionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SchemasInsulineParentSubsectionFragment extends ParentSubsectionFragment {

    public static final String TITLE = "LES SCHÉMAS D'INSULINE";

    /**
     * Empty public constructor that Android uses when it recreates the fragment. All setup comes
     * from the arguments.
     */
    public SchemasInsulineParentSubsectionFragment() {
    }

    public static SchemasInsulineParentSubsectionFragment newInstance() {
        SchemasInsulineParentSubsectionFragment fragment = new SchemasInsulineParentSubsectionFragment();
        Bundle args = new Bundle();

        args.putInt("resHeader", R.drawable.header_parent_schema);
        args.putInt("resContent", R.drawable.content_parents_schemas);

        // The capacity is 5, but four entries are added; the capacity only sizes the initial
        // backing array.
        ArrayList clickableAreas = new ArrayList<>(5);
        // Entries run in order: two injections, three, four, then pump. They map to
        // popin_schemas_01 to 04 in that same order, and each has its own close array.
        clickableAreas.add(new ClickableAreaToPopIn.Builder()
                        .setAreaResource(R.array.traitement_schema_two_injections)
                        .setPopInDrawable(R.drawable.popin_schemas_01)
                        .setCloseArea(R.array.traitement_schema_two_injections_close)
        );
        clickableAreas.add(new ClickableAreaToPopIn.Builder()
                        .setAreaResource(R.array.traitement_schema_three_injections)
                        .setPopInDrawable(R.drawable.popin_schemas_02)
                        .setCloseArea(R.array.traitement_schema_three_injections_close)
        );
        clickableAreas.add(new ClickableAreaToPopIn.Builder()
                        .setAreaResource(R.array.traitement_schema_four_injections)
                        .setPopInDrawable(R.drawable.popin_schemas_03)
                        .setCloseArea(R.array.traitement_schema_four_injections_close)
        );
        clickableAreas.add(new ClickableAreaToPopIn.Builder()
                        .setAreaResource(R.array.traitement_schema_pump)
                        .setPopInDrawable(R.drawable.popin_schemas_04)
                        .setCloseArea(R.array.traitement_schema_pump_close)
        );

        // The list is stored under the key shared by all subsections. The arguments are attached
        // before the fragment is returned, so they are in place before it is added to the screen.
        args.putSerializable("clickable_areas", clickableAreas);

        fragment.setArguments(args);
        return fragment;
    }

}
