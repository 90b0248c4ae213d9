/*
 * Shows up to two rows of smiley images, one image per mood entry. onCreate takes the first-mood
 * and last-mood arrays from static fields of MoodUtils. Each onResume then builds a new
 * TableLayout: the first row comes from moodStateFirstMood and the second from moodStateLastMood.
 * The finished table goes to the inherited setTableLayout. An array that is still null simply
 * leaves its row out.
 */
package com.valbetia.fr.barnabe.ui.fragment.parent.humeur.subsection;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.ui.fragment.parent.ParentSubsectionFragment;
import com.valbetia.fr.barnabe.utils.MoodUtils;

public class MoodWeekParentSubsectionFragment extends ParentSubsectionFragment {

    /**
     * Mood codes: 0, 1 and 2 each pick a smiley, and any other value, MOOD_DEFAULT included,
     * leaves that cell's image blank.
     */
    private final int MOOD_SAD = 0;
    private final int MOOD_NEUTRAL = 1;
    private final int MOOD_GOOD = 2;
    private final int MOOD_DEFAULT = 3;

    public final static String TITLE = "L'HUMEUR DE BARNABÉ SUR LES 7 DERNIERS JOURS";

    /**
     * These fields hold the very arrays from MoodUtils, not copies, so changes made to them before
     * a resume show in the rebuilt table.
     */
    public int[] moodStateFirstMood;
    public int[] moodStateLastMood;
    public TableLayout tableLayout;
    public TableRow tableRow;
    public TableRow tableRow2;
    public TableRow.LayoutParams rowParams;


    public static MoodWeekParentSubsectionFragment newInstance() {
        MoodWeekParentSubsectionFragment fragment = new MoodWeekParentSubsectionFragment();
        Bundle args = new Bundle();
        args.putInt("resContent", R.drawable.content_humeur);
        fragment.setArguments(args);
        return fragment;
    }

    public MoodWeekParentSubsectionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null static leaves the field null, and generateTabLayout then skips that row.
        if (MoodUtils.moodStateFirstMood != null)
            moodStateFirstMood = MoodUtils.moodStateFirstMood;
        if (MoodUtils.moodStateLastMood != null)
            moodStateLastMood = MoodUtils.moodStateLastMood;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilding on resume means each return to the screen makes a fresh table from the
        // current arrays.
        generateTabLayout();
    }

    private void generateTabLayout() {
        TableLayout.LayoutParams rowLayoutParams =
                new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // One 100 by 100 pixel params object is shared by both rows and every smiley, so changing
        // its size or margins changes all cells at once. The left and right margins come from
        // dimens, and the top margin is 90 px.
        rowParams = new TableRow.LayoutParams(100, 100);
        int marginRight = (int) getResources().getDimension(R.dimen.margin_right_mood);
        int marginLeft = (int) getResources().getDimension(R.dimen.margin_left_mood);
        rowParams.setMargins(marginLeft, 90, marginRight, 0);

        tableLayout = new TableLayout(getActivity());
        final int paddingLeft = (int) getResources().getDimension(R.dimen.margin_70);
        final int paddingTop = (int) getResources().getDimension(R.dimen.margin_80);
        tableLayout.setPadding(paddingLeft, paddingTop, 0, 0);
        tableLayout.setLayoutParams(rowLayoutParams);

        tableRow = new TableRow(getActivity());
        tableRow.setLayoutParams(rowParams);

        tableRow2 = new TableRow(getActivity());
        tableRow2.setLayoutParams(rowParams);

        // The first row is added before the second, which keeps first moods above last moods. If
        // only moodStateLastMood is set, its row becomes the only one.
        if (moodStateFirstMood != null)
            setFirstMoodOfTheDay(tableRow);
        if (moodStateLastMood != null)
            setLastMoodOfTheDay(tableRow2);

        setTableLayout(tableLayout);
    }

    /**
     * Adds images in array order, so {2, 0, 1} gives happy, sad, neutral from left to right. It
     * then attaches the row to the field tableLayout, which must already exist.
     */
    private void setFirstMoodOfTheDay(TableRow tableRow) {
        for (int i = 0; i < moodStateFirstMood.length; i++) {
            ImageView imageView = new ImageView(getActivity());
            if (moodStateFirstMood[i] == MOOD_GOOD)
                imageView.setBackgroundResource(R.drawable.smiley_happy);
            else if (moodStateFirstMood[i] == MOOD_NEUTRAL)
                imageView.setBackgroundResource(R.drawable.smiley_neutral);
            else if (moodStateFirstMood[i] == MOOD_SAD)
                imageView.setBackgroundResource(R.drawable.smiley_sad);
            tableRow.addView(imageView);
            // Replaces the default params the row gave the view in addView with the shared cell
            // params.
            imageView.setLayoutParams(rowParams);
        }
        tableLayout.addView(tableRow, new TableLayout.LayoutParams(
                TableLayout.LayoutParams.WRAP_CONTENT,
                TableLayout.LayoutParams.WRAP_CONTENT));
    }

    private void setLastMoodOfTheDay(TableRow tableRow) {
        for (int i = 0; i < moodStateLastMood.length; i++) {
            ImageView imageView = new ImageView(getActivity());
            if (moodStateLastMood[i] == MOOD_GOOD)
                imageView.setBackgroundResource(R.drawable.smiley_happy);
            else if (moodStateLastMood[i] == MOOD_NEUTRAL)
                imageView.setBackgroundResource(R.drawable.smiley_neutral);
            else if (moodStateLastMood[i] == MOOD_SAD)
                imageView.setBackgroundResource(R.drawable.smiley_sad);

            tableRow.addView(imageView);
            imageView.setLayoutParams(rowParams);
        }
        tableLayout.addView(tableRow, new TableLayout.LayoutParams(
                TableLayout.LayoutParams.WRAP_CONTENT,
                TableLayout.LayoutParams.WRAP_CONTENT));

    }
}
