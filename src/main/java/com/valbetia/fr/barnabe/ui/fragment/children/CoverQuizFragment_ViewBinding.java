/*
 * Connects CoverQuizFragment's quiz image and home button to their fields and to goQuiz and
 * goHome, keeping both views so unbind can later null the fields, detach the listeners and refuse
 * a second call.
 */
package com.valbetia.fr.barnabe.ui.fragment.children;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbetia.fr.barnabe.R;

public class CoverQuizFragment_ViewBinding implements Unbinder {
  private CoverQuizFragment target;

  private View btnQuizView;

  private View iconHomeView;

  public CoverQuizFragment_ViewBinding(final CoverQuizFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_quiz, "field 'btnQuiz' and method 'goQuiz'");
    // The quiz button is an ImageView and the home button an ImageButton; castView throws if the
    // layout's view has another type.
    target.btnQuiz = Utils.castView(view, R.id.btn_quiz, "field 'btnQuiz'", ImageView.class);
    btnQuizView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goQuiz();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_home, "field 'iconHome' and method 'goHome'");
    target.iconHome = Utils.castView(view, R.id.icon_home, "field 'iconHome'", ImageButton.class);
    iconHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome();
      }
    });
  }

  @Override
  public void unbind() {
    CoverQuizFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.btnQuiz = null;
    target.iconHome = null;

    btnQuizView.setOnClickListener(null);
    btnQuizView = null;
    iconHomeView.setOnClickListener(null);
    iconHomeView = null;
  }
}
