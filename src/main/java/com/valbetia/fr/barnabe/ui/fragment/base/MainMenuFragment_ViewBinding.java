/*
 * Connects the views of MainMenuFragment's layout to its fields and routes clicks to its handler
 * methods. The constructor looks up each id under the source view, casts it where a field needs
 * it, and sets a debouncing click listener that calls the matching method. The view of every
 * clicked element is kept so unbind can remove its listener later. unbind clears both the
 * fragment's fields and this object's references.
 */
package com.valbetia.fr.barnabe.ui.fragment.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbetia.fr.barnabe.R;

public class MainMenuFragment_ViewBinding implements Unbinder {

  /**
   * Null after unbind; a second unbind detects this and throws.
   */
  private MainMenuFragment target;

  /**
   * Views kept only so unbind can remove the click listeners set on them.
   */
  private View childrenButtonView;
  private View parentsButtonView;
  private View creditsButtonView;
  private View hideCreditsView;
  private View dismissPopupView;

  @UiThread
  public MainMenuFragment_ViewBinding(final MainMenuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing from the layout,
    // so a layout without any of these views fails here rather than later.
    view = Utils.findRequiredView(source, R.id.button_main_menu_children, "field 'childrenMenuButton' and method 'goToMainMenuChildren'");
    target.childrenMenuButton = Utils.castView(view, R.id.button_main_menu_children, "field 'childrenMenuButton'", ImageView.class);
    childrenButtonView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMainMenuChildren();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_main_menu_parents, "field 'parentsMenuButton' and method 'goToMainMenuParents'");
    target.parentsMenuButton = Utils.castView(view, R.id.button_main_menu_parents, "field 'parentsMenuButton'", ImageView.class);
    parentsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMainMenuParents();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_main_menu_credits, "field 'creditsButton' and method 'displayCredits'");
    target.creditsButton = Utils.castView(view, R.id.button_main_menu_credits, "field 'creditsButton'", ImageView.class);
    creditsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayCredits();
      }
    });
    // These views take no clicks, so they are only found and cast.
    target.titleMainMenu = Utils.findRequiredViewAsType(source, R.id.title_main_menu, "field 'titleMainMenu'", ImageView.class);
    target.layoutCredits = Utils.findRequiredViewAsType(source, R.id.menu_layout_credits, "field 'layoutCredits'", RelativeLayout.class);
    target.imageBarnabe = Utils.findRequiredViewAsType(source, R.id.barnabe_main_menu, "field 'imageBarnabe'", ImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_main_menu_root, "field 'rootLayout'", RelativeLayout.class);
    target.imageCredits = Utils.findRequiredViewAsType(source, R.id.image_credits, "field 'imageCredits'", ImageView.class);
    // The slide-out and dismiss views have no field; they are found only to attach their click
    // handlers.
    view = Utils.findRequiredView(source, R.id.view_credits_button_slide_out, "method 'hideCreditsImage'");
    hideCreditsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideCreditsImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_dismiss_parent_popup, "method 'dismissParentPopup'");
    dismissPopupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissParentPopup();
      }
    });
  }

  @Override
  public void unbind() {
    MainMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so an exception later in the method still makes a repeated call
    // throw.
    this.target = null;

    target.childrenMenuButton = null;
    target.parentsMenuButton = null;
    target.creditsButton = null;
    target.titleMainMenu = null;
    target.layoutCredits = null;
    target.imageBarnabe = null;
    target.rootLayout = null;
    target.imageCredits = null;

    // Removing the listeners stops the anonymous handlers from keeping the fragment reachable
    // through the views.
    childrenButtonView.setOnClickListener(null);
    childrenButtonView = null;
    parentsButtonView.setOnClickListener(null);
    parentsButtonView = null;
    creditsButtonView.setOnClickListener(null);
    creditsButtonView = null;
    hideCreditsView.setOnClickListener(null);
    hideCreditsView = null;
    dismissPopupView.setOnClickListener(null);
    dismissPopupView = null;
  }
}
