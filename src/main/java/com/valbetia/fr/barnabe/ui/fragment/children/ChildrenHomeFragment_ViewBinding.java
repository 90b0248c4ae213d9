/*
 * Connects ChildrenHomeFragment's five image buttons to its fields and click methods for a given
 * inflated root view. The constructor finds each required id, casts it to ImageView, stores it in
 * the fragment and keeps the view so unbind can later detach its listener; unbind undoes all of it
 * and may run only once.
 */
package com.valbetia.fr.barnabe.ui.fragment.children;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbetia.fr.barnabe.R;

public class ChildrenHomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ChildrenHomeFragment target;

  /**
   * Views kept apart from the fragment's fields so their listeners can still be removed after
   * those fields are nulled.
   */
  private View iconHomeView;

  private View btnStoryOwlView;

  private View btnStoryChampionView;

  private View btnBarnabeMoodView;

  private View btnAudioView;

  public ChildrenHomeFragment_ViewBinding(final ChildrenHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout and castView throws if the view
    // is not an ImageView; the description strings only name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.icon_home, "field 'iconHome' and method 'goHome'");
    target.iconHome = Utils.castView(view, R.id.icon_home, "field 'iconHome'", ImageView.class);
    iconHomeView = view;
    // The debouncing listener ignores clicks that follow too closely, so a quick double tap calls
    // goHome once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_story_owl, "field 'btnStoryOwl' and method 'goToCoverStoryOwl'");
    target.btnStoryOwl = Utils.castView(view, R.id.btn_story_owl, "field 'btnStoryOwl'", ImageView.class);
    btnStoryOwlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCoverStoryOwl();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_story_champion, "field 'btnStoryChampion' and method 'goToCoverStoryChampion'");
    target.btnStoryChampion = Utils.castView(view, R.id.btn_story_champion, "field 'btnStoryChampion'", ImageView.class);
    btnStoryChampionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCoverStoryChampion();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_barnabe_mood, "field 'btnBarnabeMood' and method 'goToBarnabeMood'");
    target.btnBarnabeMood = Utils.castView(view, R.id.btn_barnabe_mood, "field 'btnBarnabeMood'", ImageView.class);
    btnBarnabeMoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToBarnabeMood();
      }
    });
    // btnAudio has package access only, so this binder must share the fragment's package to assign
    // it.
    view = Utils.findRequiredView(source, R.id.btn_audio, "field 'btnAudio' and method 'changeAudioParam'");
    target.btnAudio = Utils.castView(view, R.id.btn_audio, "field 'btnAudio'", ImageView.class);
    btnAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAudioParam();
      }
    });
  }

  @Override
  public void unbind() {
    ChildrenHomeFragment target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconHome = null;
    target.btnStoryOwl = null;
    target.btnStoryChampion = null;
    target.btnBarnabeMood = null;
    target.btnAudio = null;

    // Detaching each listener drops that view's path back to the fragment through the click
    // callback.
    iconHomeView.setOnClickListener(null);
    iconHomeView = null;
    btnStoryOwlView.setOnClickListener(null);
    btnStoryOwlView = null;
    btnStoryChampionView.setOnClickListener(null);
    btnStoryChampionView = null;
    btnBarnabeMoodView.setOnClickListener(null);
    btnBarnabeMoodView = null;
    btnAudioView.setOnClickListener(null);
    btnAudioView = null;
  }
}
