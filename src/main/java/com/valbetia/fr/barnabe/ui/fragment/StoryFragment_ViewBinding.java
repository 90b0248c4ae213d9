/*
 * Assigns each @BindView field of StoryFragment from the given source view, and clears them again
 * on unbind.
 */
package com.valbetia.fr.barnabe.ui.fragment;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbetia.fr.barnabe.R;

public class StoryFragment_ViewBinding implements Unbinder {
  private StoryFragment target;

  public StoryFragment_ViewBinding(StoryFragment target, View source) {
    this.target = target;

    // rootView is typed View, so no type check is needed here.
    target.rootView = Utils.findRequiredView(source, R.id.layout_story_root, "field 'rootView'");
    // Each lookup fails with an exception if the id is missing or the view has the wrong type.
    target.videoSurface = Utils.findRequiredViewAsType(source, R.id.surface_story_video, "field 'videoSurface'", SurfaceView.class);
    target.previousImage = Utils.findRequiredViewAsType(source, R.id.icon_previous, "field 'previousImage'", ImageButton.class);
    target.nextImage = Utils.findRequiredViewAsType(source, R.id.icon_next, "field 'nextImage'", ImageButton.class);
    target.homeIcon = Utils.findRequiredViewAsType(source, R.id.icon_home, "field 'homeIcon'", ImageButton.class);
    target.repeatIcon = Utils.findRequiredViewAsType(source, R.id.icon_repeat, "field 'repeatIcon'", ImageButton.class);
    target.textImage = Utils.findRequiredViewAsType(source, R.id.image_story_text, "field 'textImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoryFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind fails at the check above.
    this.target = null;

    target.rootView = null;
    target.videoSurface = null;
    target.previousImage = null;
    target.nextImage = null;
    target.homeIcon = null;
    target.repeatIcon = null;
    target.textImage = null;
  }
}
