/*
 * Wires the quiz fragment to its inflated layout. The constructor finds each view by id, casts it
 * into the fragment's field, and for the six clickable ones installs a debounced click listener
 * that calls the matching fragment method. The clickable views are also kept in this object's own
 * fields, so unbind can detach their listeners after clearing the fragment's references.
 * ButterKnife.bind in the fragment's onCreateView creates this binding, and unbind may run only
 * once.
 */
package com.valbetia.fr.barnabe.ui.fragment.children;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbetia.fr.barnabe.R;

public class QuizFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already released.
   */
  private QuizFragment target;

  /**
   * Kept apart from the target's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View btnRightAnswerView;

  private View btnFalseAnswerView;

  private View iconHomeView;

  private View iconRepeatView;

  private View iconPreviousView;

  private View iconNextView;

  public QuizFragment_ViewBinding(final QuizFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws an IllegalStateException naming the field if the id is missing or the
    // view has another type, so a layout mismatch fails at bind time.
    target.pageQuiz = Utils.findRequiredViewAsType(source, R.id.page_quiz, "field 'pageQuiz'", ImageView.class);
    // The description names both the field and the method, so an error shows everything that
    // depended on this view.
    view = Utils.findRequiredView(source, R.id.btn_right_answer, "field 'btnRightAnswer' and method 'chooseRightAnswerButton'");
    target.btnRightAnswer = Utils.castView(view, R.id.btn_right_answer, "field 'btnRightAnswer'", ImageView.class);
    btnRightAnswerView = view;
    // The debouncing listener ignores further taps until the current click's frame has passed, so
    // a quick double tap does not answer or turn a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseRightAnswerButton();
      }
    });
    // Same pattern for the false-answer button, routed to the fragment's false-answer check.
    view = Utils.findRequiredView(source, R.id.btn_false_answer, "field 'btnFalseAnswer' and method 'chooseFalseAnswerButton'");
    target.btnFalseAnswer = Utils.castView(view, R.id.btn_false_answer, "field 'btnFalseAnswer'", ImageView.class);
    btnFalseAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseFalseAnswerButton();
      }
    });
    // The home icon calls goHome, the same method nextQuestion uses after the last page.
    view = Utils.findRequiredView(source, R.id.icon_home, "field 'iconHome' and method 'goHome'");
    target.iconHome = Utils.castView(view, R.id.icon_home, "field 'iconHome'", ImageButton.class);
    iconHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome();
      }
    });
    // The repeat icon is bound even when the fragment hides it with sound off.
    view = Utils.findRequiredView(source, R.id.icon_repeat, "field 'iconRepeat' and method 'repeat'");
    target.iconRepeat = Utils.castView(view, R.id.icon_repeat, "field 'iconRepeat'", ImageButton.class);
    iconRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.repeat();
      }
    });
    // Previous and next share the arrow controls that setPage shows only on odd pages.
    view = Utils.findRequiredView(source, R.id.icon_previous, "field 'iconPrevious' and method 'previousQuestion'");
    target.iconPrevious = Utils.castView(view, R.id.icon_previous, "field 'iconPrevious'", ImageButton.class);
    iconPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previousQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_next, "field 'iconNext' and method 'nextQuestion'");
    target.iconNext = Utils.castView(view, R.id.icon_next, "field 'iconNext'", ImageButton.class);
    iconNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextQuestion();
      }
    });
  }

  @Override
  public void unbind() {
    QuizFragment target = this.target;
    // A second call finds target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the old view tree so it is not held after the view is
    // destroyed.
    target.pageQuiz = null;
    target.btnRightAnswer = null;
    target.btnFalseAnswer = null;
    target.iconHome = null;
    target.iconRepeat = null;
    target.iconPrevious = null;
    target.iconNext = null;

    // Removing each listener stops the old views from calling back into the fragment.
    btnRightAnswerView.setOnClickListener(null);
    btnRightAnswerView = null;
    btnFalseAnswerView.setOnClickListener(null);
    btnFalseAnswerView = null;
    iconHomeView.setOnClickListener(null);
    iconHomeView = null;
    iconRepeatView.setOnClickListener(null);
    iconRepeatView = null;
    iconPreviousView.setOnClickListener(null);
    iconPreviousView = null;
    iconNextView.setOnClickListener(null);
    iconNextView = null;
  }
}
