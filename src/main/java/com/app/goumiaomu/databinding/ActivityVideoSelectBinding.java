/*
 * Binds activity_video_select into typed fields. The inflate overloads create the view tree and
 * pass it to bind. bind finds four required children by id in alphabetical order and stops with a
 * NullPointerException at the first missing one. A successful bind yields an object whose fields
 * all point into the tree under getRoot.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;

/**
 * Holds references to the views of R.layout.activity_video_select, the video counterpart of
 * activity_photo_select: the folder spinner, the grid of videos and the text shown when it is
 * empty. The root is a RelativeLayout, so getRoot returns that type.
 */
public final class ActivityVideoSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final Spinner spinner;

  /**
   * Private, and called only after every lookup in bind has returned a view.
   */
  private ActivityVideoSelectBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvMain, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.rvMain = rvMain;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the view detached while still letting parent give it layout params.
    // Attaching happens below.
    View root = inflater.inflate(R.layout.activity_video_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.spinner;
      // The Spinner is bound without an adapter or selection listener, so it shows no entries
      // until the caller sets an adapter.
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityVideoSelectBinding((RelativeLayout) rootView, emptyView, ivBack, rvMain,
          spinner);
    }
    // Example: if empty_view is missing, the block breaks on the first lookup, and neither
    // iv_back, rv_main nor spinner is looked up before the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
