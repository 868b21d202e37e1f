/*
 * Binds the video dialog layout to final fields: six child views found by id, plus the root, which
 * is exposed twice. inflate builds the tree from R.layout.activity_video_dialog and passes it to
 * bind. bind looks the children up in order and throws a NullPointerException naming the first
 * missing id. It takes root straight from the given view rather than by lookup.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.app.goumiaomu.widget.Loading;

public final class ActivityVideoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so whatever view class carries the bottom_line id is accepted without a
   * cast failing.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final Loading loading;

  /**
   * Holds the same object as rootView. It gives public, RelativeLayout-typed access to the root
   * alongside getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGallery;

  private ActivityVideoDialogBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull LinearLayout llMain, @NonNull Loading loading, @NonNull RelativeLayout root,
      @NonNull TextView tvCamera, @NonNull TextView tvCancel, @NonNull TextView tvGallery) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.llMain = llMain;
    this.loading = loading;
    this.root = root;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvGallery = tvGallery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; attaching is done by hand and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.loading;
      // Assigning to Loading casts the found view, so a view of another class with this id throws
      // a ClassCastException rather than being reported missing.
      Loading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root needs no lookup or null check because it is the view passed in. If it is not a
      // RelativeLayout, the cast throws here, before tv_camera, tv_cancel and tv_gallery are
      // searched for.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_gallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      // rootView and root receive the same object, the first through this second cast.
      return new ActivityVideoDialogBinding((RelativeLayout) rootView, bottomLine, llMain, loading,
          root, tvCamera, tvCancel, tvGallery);
    }
    // Builds the readable resource name of the first missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
