/*
 * Binds the video preview layout's close button, surface container and player view to final fields
 * under a GmmFragmentFrameLayout root. inflate builds the tree from
 * R.layout.activity_video_preview and passes it to bind. bind finds the three views in order,
 * throws a NullPointerException naming the first missing id, and otherwise builds the binding
 * through the private constructor.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.app.goumiaomu.immersive.GmmFragmentFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final GmmFragmentFrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutSurfaceView;

  /**
   * Holds the ExoPlayer PlayerView from the layout, typed as such so callers can use it without
   * casting.
   */
  @NonNull
  public final PlayerView videoView;

  private ActivityVideoPreviewBinding(@NonNull GmmFragmentFrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout layoutSurfaceView,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutSurfaceView = layoutSurfaceView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public GmmFragmentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself comes back; when attachToParent is true, the
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both iv_close and video_view are missing, iv_close is reported because it is checked
    // first.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_surface_view;
      LinearLayout layoutSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSurfaceView == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The result is cast to PlayerView on assignment, so a view of another class with this id
      // throws a ClassCastException here.
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to GmmFragmentFrameLayout only after all three children are found.
      return new ActivityVideoPreviewBinding((GmmFragmentFrameLayout) rootView, ivClose,
          layoutSurfaceView, videoView);
    }
    // Turns the int id into its readable resource name so the message states which required view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
