/*
 * Main menu screen whose buttons lead to the children's section, a sliding credits panel and a
 * swipe challenge that guards the parents' section. Before any view exists, onCreate loads two
 * mood arrays from the default shared preferences into MoodUtils, then works out the days since
 * the stored visit day and hands that gap to MoodUtils. Views and click handlers are bound through
 * ButterKnife. The flags isImageCreditsVisible and isParentAccessPopupVisible decide what later
 * taps on the credits and popup views do. mediaPlayer holds the latest SoundManager player so it
 * can be stopped before the next sound starts.
 */
package com.valbetia.fr.barnabe.ui.fragment.base;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valbetia.fr.barnabe.R;
import com.valbetia.fr.barnabe.ui.fragment.children.ChildrenHomeFragment;
import com.valbetia.fr.barnabe.ui.fragment.parent.ParentHomeFragment;
import com.valbetia.fr.barnabe.ui.util.SwipeGestureDetector;
import com.valbetia.fr.barnabe.utils.MoodUtils;
import com.valbetia.fr.barnabe.utils.SoundManager;

import java.io.IOException;
import java.util.Calendar;
import java.util.Random;

public class MainMenuFragment extends Fragment implements SwipeGestureDetector.OnSwipeGestureListener {

    @BindView(R.id.button_main_menu_children)
    protected ImageView childrenMenuButton;
    @BindView(R.id.button_main_menu_parents)
    ImageView parentsMenuButton;
    @BindView(R.id.button_main_menu_credits)
    protected ImageView creditsButton;
    @BindView(R.id.title_main_menu)
    protected ImageView titleMainMenu;
    @BindView(R.id.menu_layout_credits)
    RelativeLayout layoutCredits;
    @BindView(R.id.barnabe_main_menu)
    ImageView imageBarnabe;
    @BindView(R.id.layout_main_menu_root)
    RelativeLayout rootLayout;
    @BindView(R.id.image_credits)
    ImageView imageCredits;

    /**
     * Touch X positions that handleTouch clears whenever a touch does not have exactly two
     * pointers.
     */
    int GLOBAL_TOUCH_POSITION_X = 0;
    int GLOBAL_TOUCH_CURRENT_POSITION_X = 0;
    /**
     * Set to true when the credits panel first slides in.
     */
    boolean annimation = false;

    /**
     * Static, so every instance shares it; goToMainMenuParents draws it as 0 or 1, and onFling and
     * OnSwipe compare the swipe direction against it. It stays 0 until the first draw.
     */
    private static int SECURITY_VALUE;

    private boolean isImageCreditsVisible = false;
    private boolean isParentAccessPopupVisible = false;

    private MediaPlayer mediaPlayer;

    /**
     * Static, so it outlives this fragment instance; nothing here sets it back to false, so
     * onCreateView plays the menu sound only once.
     */
    private static boolean SOUND_ALREADY_PLAYED;

    private SwipeGestureDetector mSwipeGestureDetector;
    private View.OnTouchListener gestureListener;


    /**
     * Pixel distance, pixel drift and velocity limits used by FlingGestureListener.onFling.
     */
    private static final int SWIPE_MIN_DISTANCE = 200;
    private static final int SWIPE_MAX_OFF_PATH = 500;
    private static final int SWIPE_THRESHOLD_VELOCITY = 100;

    private GestureDetector gestureDetector;


    private class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on the down event lets GestureDetector keep tracking the gesture, so
            // onFling can be reported at all.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // A fling that drifts more than 500 px vertically is rejected as not horizontal.
                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
                    return false;
                }
                // right to left swipe
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    // Example: a move from x 600 to x 300 is a 300 px leftward fling, which opens
                    // the parents' page only when the drawn value is 0; the branch below needs a
                    // rightward fling and a value of 1.
                    if (SECURITY_VALUE == 0) {
                        fragmentTransaction(ParentHomeFragment.newInstance(), true);
                    }

                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    if (SECURITY_VALUE == 1) {
                        fragmentTransaction(ParentHomeFragment.newInstance(), true);
                    }
                }
            } catch (Exception e) {
                // Any exception while reading the events is printed, and the fling is reported as
                // not handled.
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Arguments are set to an empty bundle, so getArguments() returns a bundle rather than null.
     */
    public static MainMenuFragment newInstance() {
        MainMenuFragment fragment = new MainMenuFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mood arrays are loaded before the visit-day check, so the MoodUtils calls made there
        // come after the arrays are set.
        getSharedPreferenceMood();
        getTodayAndDifferenceBetweenLastVisit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main_menu, container, false);
        ButterKnife.bind(this, view);
        // Returning to the menu builds a new view, but the static flag keeps the intro sound from
        // replaying.
        if (!SOUND_ALREADY_PLAYED) {
            try {
                mediaPlayer = SoundManager.defineSound(getActivity(), getString(R.string.audio_main_menu));
                SoundManager.startSound(mediaPlayer);
                SOUND_ALREADY_PLAYED = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    @OnClick(R.id.button_main_menu_credits)
    void displayCredits() {
        // Stays unclickable until hideCreditsImage sets it back, so a second tap cannot restart
        // the slide-in.
        creditsButton.setClickable(false);

    	if (SOUND_ALREADY_PLAYED) {
            SoundManager.stopAllSound(mediaPlayer);
        }
        initCreditsView();
        parentsMenuButton.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.credit_slide_in);
        layoutCredits.startAnimation(animation);
        isImageCreditsVisible = true;
        annimation = true;
        // The touch sound and the credit sound are started one after the other; mediaPlayer ends
        // up holding the credit player, which hideCreditsImage stops.
        try {
            mediaPlayer = SoundManager.defineSound(getActivity(), getString(R.string.audio_main_credit_touch));
            SoundManager.startSound(mediaPlayer);
            mediaPlayer = SoundManager.defineSound(getActivity(), getString(R.string.audio_main_credit));
            SoundManager.startSound(mediaPlayer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.view_credits_button_slide_out)
    public void hideCreditsImage() {
        // Taps on the slide-out view do nothing unless the panel was opened by displayCredits.
        if (isImageCreditsVisible) {
            parentsMenuButton.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.credit_slide_out);
            layoutCredits.startAnimation(animation);
            isImageCreditsVisible = false;
            SoundManager.stopAllSound(mediaPlayer);
            try {
                mediaPlayer = SoundManager.defineSound(getActivity(), getString(R.string.audio_main_credit_touch));
                SoundManager.startSound(mediaPlayer);
            } catch (IOException e) {
                e.printStackTrace();
            }
            creditsButton.setClickable(true);
        }
    }

    @OnClick(R.id.button_main_menu_children)
    void goToMainMenuChildren() {
        // The children's page is blocked while the credits panel is shown.
        if (!isImageCreditsVisible) {
            if (SOUND_ALREADY_PLAYED) {
                SoundManager.stopAllSound(mediaPlayer);
            }
            // Clears that fragment's static sound flag before it is shown.
            ChildrenHomeFragment.SOUND_ALREADY_PLAYED = false;
            fragmentTransaction(ChildrenHomeFragment.newInstance(), false);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @OnClick(R.id.button_main_menu_parents)
    void goToMainMenuParents() {
        if (SOUND_ALREADY_PLAYED) {
            SoundManager.stopAllSound(mediaPlayer);
        }
        try {
            mediaPlayer = SoundManager.defineSound(getActivity(), getString(R.string.audio_main_parent));
            SoundManager.startSound(mediaPlayer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        isParentAccessPopupVisible = true;
        parentsMenuButton.setVisibility(View.GONE);
        // Draws 0 or 1 and swaps the title image to match, so the swipe that unlocks the parents'
        // page changes from one attempt to the next.
        SECURITY_VALUE = new Random().nextInt(2);
        if (SECURITY_VALUE == 0) {
            titleMainMenu.setImageResource(R.drawable.security_parent_right);
        } else {
            titleMainMenu.setImageResource(R.drawable.security_parent_left);
        }
        childrenMenuButton.setVisibility(View.VISIBLE);
        mSwipeGestureDetector = new SwipeGestureDetector(getActivity().getApplicationContext(), this);
        gestureListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return mSwipeGestureDetector.onTouchEvent(event);
            }
        };
        // While the challenge is shown, touches on the children button go to the swipe detector,
        // which reports finished swipes to OnSwipe.
        childrenMenuButton.setOnTouchListener(gestureListener);
    }

    @OnClick(R.id.view_dismiss_parent_popup)
    public void dismissParentPopup() {
        if (isParentAccessPopupVisible) {
            parentsMenuButton.setVisibility(View.VISIBLE);
            titleMainMenu.setImageResource(R.drawable.title_main_menu);
            // Removes the swipe listener so a swipe after dismissal cannot open the parents' page.
            childrenMenuButton.setOnTouchListener(null);
            childrenMenuButton.setVisibility(View.GONE);
            isParentAccessPopupVisible = false;
        } else {
            // With no popup open, a tap on this view acts like the children button.
            goToMainMenuChildren();
        }
    }

    /**
     * Returns true only for exactly two pointers; any other count also clears the tracked X
     * positions.
     */
    private boolean handleTouch(MotionEvent event) {
        boolean isMultiTouches = false;
        if (event.getPointerCount() == 2) {
            isMultiTouches = true;
        } else {
            GLOBAL_TOUCH_POSITION_X = 0;
            GLOBAL_TOUCH_CURRENT_POSITION_X = 0;
            isMultiTouches = false;
        }
        return isMultiTouches;
    }

    private void getTodayAndDifferenceBetweenLastVisit() {
        // Only the day of year is kept. A visit in an earlier year counts that year's days too, so
        // day 365 of one year followed by day 1 of the next gives 1.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        SharedPreferences sharedPreferenceDate = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // A stored value of 0 means no visit day yet; today is stored and the moods are reset.
        // Because a day of the year is at least 1, this branch runs only on the first visit, and
        // the gap below is then 0.
        if (sharedPreferenceDate.getLong("date", 0) == 0) {
            SharedPreferences.Editor editor = sharedPreferenceDate.edit();
            editor.putLong("date", today);
            editor.apply();
            MoodUtils.initOrResetMoods();
        }
        // Example: stored day 100 and today 105 give 5, so the moods are shifted; 110 gives 10, so
        // they are reset; the same day gives 0 and leaves them alone. This method writes the
        // stored day only on the first visit.
        long difference = today - sharedPreferenceDate.getLong("date", 0);
        if (difference < 0) {
            Calendar lastYear = Calendar.getInstance();
            lastYear.add(Calendar.YEAR, -1);
            difference += lastYear.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        MoodUtils.DIFFERENCE_DAYS = difference;
        if (MoodUtils.DIFFERENCE_DAYS > 7) {
            MoodUtils.initOrResetMoods();
        } else if (MoodUtils.DIFFERENCE_DAYS > 0) {
            MoodUtils.executeShiftMood();
        }
    }

    private void getSharedPreferenceMood() {
        SharedPreferences sharedPreferenceMoodFirstMood = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The size key tells how many entries were saved; 0 or missing gives a default of seven
        // 3s, otherwise each index, such as moodStateFirstMood_0 and moodStateFirstMood_1 for size
        // 2, is read with 3 as fallback.
        int size = sharedPreferenceMoodFirstMood.getInt("moodStateFirstMood_size", 0);
        if (size == 0) {
            MoodUtils.moodStateFirstMood = new int[]{3, 3, 3, 3, 3, 3, 3};
        } else {
            MoodUtils.moodStateFirstMood = new int[size];
            for (int i = 0; i < size; i++) {
                MoodUtils.moodStateFirstMood[i] = sharedPreferenceMoodFirstMood.getInt("moodStateFirstMood_" + i, 3);
            }
        }

        SharedPreferences sharedPreferenceLastMood = PreferenceManager.getDefaultSharedPreferences(getActivity());
        size = sharedPreferenceLastMood.getInt("moodStateLastMood_size", 0);
        if (size == 0) {
            MoodUtils.moodStateLastMood = new int[]{3, 3, 3, 3, 3, 3, 3};
        } else {
            MoodUtils.moodStateLastMood = new int[size];
            for (int i = 0; i < size; i++) {
                MoodUtils.moodStateLastMood[i] = sharedPreferenceLastMood.getInt("moodStateLastMood_" + i, 3);
            }
        }
    }

    private void initCreditsView() {
        RelativeLayout.LayoutParams creditsLayoutParams = (RelativeLayout.LayoutParams) imageCredits.getLayoutParams();
        // The credits image gets 85% of the root height, for example 850 px for a 1000 px root;
        // this needs the root already laid out, which is true by the time a button is tapped.
        creditsLayoutParams.height = (int) (0.85 * rootLayout.getHeight());
        imageCredits.setLayoutParams(creditsLayoutParams);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutCredits.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A negative top margin equal to the image height moves the panel up by that height from
        // where the layout would place it.
        layoutParams.setMargins(0,-creditsLayoutParams.height,0,0);
        layoutCredits.setLayoutParams(layoutParams);
    }

    private void fragmentTransaction(Fragment fragment, boolean isParent) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.layout_mainActivity_fragmentContainer, fragment, "fragment");
        // Adding the replacement to the back stack makes back return to this menu.
        fragmentTransaction.addToBackStack("fragment");
        fragmentTransaction.commit();
    }

    @Override
    public void OnSwipe(SwipeGestureDetector mSwipeGestureDetector) {
         int side = mSwipeGestureDetector.getSide();

        // Only two side and value pairs open the parents' page: side 1 with a drawn 0, or side 2
        // with a drawn 1; any other swipe is ignored.
        boolean transition =
                 SECURITY_VALUE == 0 && side == 1 ||
                 SECURITY_VALUE == 1 && side == 2;
        if(transition) fragmentTransaction(ParentHomeFragment.newInstance(), true);
    }
}
