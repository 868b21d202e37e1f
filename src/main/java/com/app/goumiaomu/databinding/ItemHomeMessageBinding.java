/*
 * Wraps the message-entry layout: a LinearLayout root holding one ImageView, an inner LinearLayout
 * and two TextViews, each exposed as a typed field. The inflate overloads inflate the layout and
 * hand its root to bind. bind finds all four children by id before the private constructor runs,
 * so every field of an existing instance is non-null.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;

public final class ItemHomeMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, after all four lookups have succeeded.
   */
  private ItemHomeMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull LinearLayout llMsg, @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llMsg = llMsg;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to a null parent and false, which yields a detached root without container
   * LayoutParams.
   */
  @NonNull
  public static ItemHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach; addView does that afterwards, so parent must be non-null
   * when attachToParent is true. bind runs last, on the root just inflated.
   */
  @NonNull
  public static ItemHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_pic, ll_msg, tv_count and tv_title in that order. If only tv_count is missing, id
   * still holds tv_count when the block is left, and its resource name goes into the
   * NullPointerException. The root must be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static ItemHomeMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeMessageBinding((LinearLayout) rootView, ivPic, llMsg, tvCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
