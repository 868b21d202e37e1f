/*
 * Binds the activity_publish_mm layout's five required views to final fields and keeps its
 * GmmInsetLinearLayout root for getRoot. Callers get an instance from inflate, which inflates then
 * calls bind, or from bind on an existing root; bind checks each ID in turn and throws on the
 * first missing one.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;

public final class ActivityPublishMmBinding implements ViewBinding {
  @NonNull
  private final GmmInsetLinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPriceAndStock;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * The view with ID switch_mirror must be an android.widget.Switch or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final Switch switchMirror;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind, after its null checks, can build an instance.
   */
  private ActivityPublishMmBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llPriceAndStock,
      @NonNull RelativeLayout rlTop, @NonNull Switch switchMirror, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llPriceAndStock = llPriceAndStock;
    this.rlTop = rlTop;
    this.switchMirror = switchMirror;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishMmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishMmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; parent, if any, only
    // supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_publish_mm, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishMmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_back first and tv_title last; the first null breaks out with id still holding
    // that view's ID.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_price_and_stock;
      LinearLayout llPriceAndStock = ViewBindings.findChildViewById(rootView, id);
      if (llPriceAndStock == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.switch_mirror;
      Switch switchMirror = ViewBindings.findChildViewById(rootView, id);
      if (switchMirror == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a GmmInsetLinearLayout.
      return new ActivityPublishMmBinding((GmmInsetLinearLayout) rootView, ivBack, llPriceAndStock,
          rlTop, switchMirror, tvTitle);
    }
    // getResourceName turns the ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
