/*
 * Binds the video_imgsitem layout, whose root is a RelativeLayout rather than a LinearLayout, to
 * an imgItemView ImageView and a tvDuration TextView. The inflate overloads create the root and
 * hand it to bind. bind looks up imgItemView and then tvDuration, and builds the binding only when
 * both exist.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;

public final class VideoImgsitemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns a RelativeLayout, and bind casts the root to that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgItemView;

  @NonNull
  public final TextView tvDuration;

  /**
   * Only bind calls this, after both views are found, so neither field is null.
   */
  private VideoImgsitemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgItemView, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.imgItemView = imgItemView;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoImgsitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the root are not applied until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoImgsitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the addView below does, and only when attachToParent
    // is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.video_imgsitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoImgsitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids here are camelCase (imgItemView, tvDuration), unlike the snake_case ids of the
      // layout's sibling bindings, so they must match the layout exactly as written.
      id = R.id.imgItemView;
      ImageView imgItemView = ViewBindings.findChildViewById(rootView, id);
      if (imgItemView == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new VideoImgsitemBinding((RelativeLayout) rootView, imgItemView, tvDuration);
    }
    // Turns the failing id into a name ending in id/imgItemView or id/tvDuration for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
