/*
 * Connects CoverMoodFragment's views to its fields and click methods for a given inflated root.
 * Views without a click method are found and cast in one step; the six clickable ones are found,
 * cast, stored in the fragment and also kept here so unbind can detach their listeners. unbind
 * clears the fragment's nine bound fields and those six listeners, and throws on a second call.
 */
package com.valbetia.fr.barnabe.ui.fragment.children;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbetia.fr.barnabe.R;

public class CoverMoodFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private CoverMoodFragment target;

  private View neutralMoodView;

  private View goodMoodView;

  private View sadMoodView;

  private View btnAudioView;

  private View homeIconView;

  private View iconRepeatView;

  public CoverMoodFragment_ViewBinding(final CoverMoodFragment target, View source) {
    this.target = target;

    View view;
    // The layout, title and face have no click method, so findRequiredViewAsType finds and casts
    // each in one call and no view is kept for them.
    target.relativeLayoutMood = Utils.findRequiredViewAsType(source, R.id.relativeLayoutMood, "field 'relativeLayoutMood'", RelativeLayout.class);
    target.titleMood = Utils.findRequiredViewAsType(source, R.id.title_mood, "field 'titleMood'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.neutral_mood, "field 'neutralMood' and method 'setNeutralMood'");
    target.neutralMood = Utils.castView(view, R.id.neutral_mood, "field 'neutralMood'", ImageView.class);
    neutralMoodView = view;
    // Closely repeated taps are ignored by the debouncing listener, keeping one tap to one
    // MoodDetailFragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNeutralMood();
      }
    });
    view = Utils.findRequiredView(source, R.id.good_mood, "field 'goodMood' and method 'setGoodMood'");
    target.goodMood = Utils.castView(view, R.id.good_mood, "field 'goodMood'", ImageView.class);
    goodMoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGoodMood();
      }
    });
    view = Utils.findRequiredView(source, R.id.sad_mood, "field 'sadMood' and method 'setSadMood'");
    target.sadMood = Utils.castView(view, R.id.sad_mood, "field 'sadMood'", ImageView.class);
    sadMoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSadMood();
      }
    });
    target.barnabeFace = Utils.findRequiredViewAsType(source, R.id.barnabe_face, "field 'barnabeFace'", ImageView.class);
    // Here btnAudio is cast to ImageButton, unlike the ImageView used for the home screen's audio
    // button; a view of another type makes castView throw.
    view = Utils.findRequiredView(source, R.id.btn_audio, "field 'btnAudio' and method 'changeAudioParam'");
    target.btnAudio = Utils.castView(view, R.id.btn_audio, "field 'btnAudio'", ImageButton.class);
    btnAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAudioParam();
      }
    });
    // The field is homeIcon although the id is icon_home; the description string carries the field
    // name for the error message.
    view = Utils.findRequiredView(source, R.id.icon_home, "field 'homeIcon' and method 'goHome'");
    target.homeIcon = Utils.castView(view, R.id.icon_home, "field 'homeIcon'", ImageButton.class);
    homeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome();
      }
    });
    // iconRepeat is required too, so a layout without it fails here even though onCreateView only
    // hides or shows it.
    view = Utils.findRequiredView(source, R.id.icon_repeat, "field 'iconRepeat' and method 'repeat'");
    target.iconRepeat = Utils.castView(view, R.id.icon_repeat, "field 'iconRepeat'", ImageButton.class);
    iconRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.repeat();
      }
    });
  }

  @Override
  public void unbind() {
    CoverMoodFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutMood = null;
    target.titleMood = null;
    target.neutralMood = null;
    target.goodMood = null;
    target.sadMood = null;
    target.barnabeFace = null;
    target.btnAudio = null;
    target.homeIcon = null;
    target.iconRepeat = null;

    // Listeners are detached through the views kept here, since the fragment's fields were nulled
    // just above.
    neutralMoodView.setOnClickListener(null);
    neutralMoodView = null;
    goodMoodView.setOnClickListener(null);
    goodMoodView = null;
    sadMoodView.setOnClickListener(null);
    sadMoodView = null;
    btnAudioView.setOnClickListener(null);
    btnAudioView = null;
    homeIconView.setOnClickListener(null);
    homeIconView = null;
    iconRepeatView.setOnClickListener(null);
    iconRepeatView = null;
  }
}
