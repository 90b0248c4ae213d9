/*
 * Assigns the scroll layout and image views of a PopInActivity from its layout and clears them
 * again on unbind.
 */
package com.valbetia.fr.barnabe.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbetia.fr.barnabe.R;

public class PopInActivity_ViewBinding implements Unbinder {
  private PopInActivity target;

  public PopInActivity_ViewBinding(PopInActivity target) {
    // Looks the views up under the window's decor view; findRequiredViewAsType throws if an id is
    // missing or of another type.
    this(target, target.getWindow().getDecorView());
  }

  public PopInActivity_ViewBinding(PopInActivity target, View source) {
    this.target = target;

    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.layout_popIn_scroll, "field 'scrollLayout'", ScrollView.class);
    target.popInImage = Utils.findRequiredViewAsType(source, R.id.image_popIn_content, "field 'popInImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PopInActivity target = this.target;
    // A second unbind throws, since the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollLayout = null;
    target.popInImage = null;
  }
}
