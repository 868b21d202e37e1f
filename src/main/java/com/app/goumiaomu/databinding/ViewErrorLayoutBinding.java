/*
 * Binds the view_error_layout layout by taking or inflating a root LinearLayout, finding each
 * named child by id and keeping them as public final fields. Both inflate overloads end in bind,
 * and bind is the only path to the private constructor. bind looks up the views in a fixed order
 * and stops at the first one not found, throwing a NullPointerException that names that id. Views
 * that come back from bind are therefore all non-null. The root view itself fills both rootView
 * and viewErrorLayoutLlMain.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;

public final class ViewErrorLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as viewErrorLayoutLlMain, because bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBac;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvGoTo;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView viewErrorLayoutErrorId;

  @NonNull
  public final ImageView viewErrorLayoutIvRefresh;

  @NonNull
  public final LinearLayout viewErrorLayoutLlCode;

  @NonNull
  public final LinearLayout viewErrorLayoutLlLoading;

  @NonNull
  public final LinearLayout viewErrorLayoutLlMain;

  @NonNull
  public final TextView viewErrorLayoutTvCode;

  @NonNull
  public final TextView viewErrorLayoutTvContent;

  /**
   * Private, so instances come only from bind, which has already checked that every view was
   * found.
   */
  private ViewErrorLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBac,
      @NonNull ProgressBar progressBar, @NonNull TextView tvBack, @NonNull TextView tvGoTo,
      @NonNull TextView tvRetry, @NonNull TextView viewErrorLayoutErrorId,
      @NonNull ImageView viewErrorLayoutIvRefresh, @NonNull LinearLayout viewErrorLayoutLlCode,
      @NonNull LinearLayout viewErrorLayoutLlLoading, @NonNull LinearLayout viewErrorLayoutLlMain,
      @NonNull TextView viewErrorLayoutTvCode, @NonNull TextView viewErrorLayoutTvContent) {
    this.rootView = rootView;
    this.llBac = llBac;
    this.progressBar = progressBar;
    this.tvBack = tvBack;
    this.tvGoTo = tvGoTo;
    this.tvRetry = tvRetry;
    this.viewErrorLayoutErrorId = viewErrorLayoutErrorId;
    this.viewErrorLayoutIvRefresh = viewErrorLayoutIvRefresh;
    this.viewErrorLayoutLlCode = viewErrorLayoutLlCode;
    this.viewErrorLayoutLlLoading = viewErrorLayoutLlLoading;
    this.viewErrorLayoutLlMain = viewErrorLayoutLlMain;
    this.viewErrorLayoutTvCode = viewErrorLayoutTvCode;
    this.viewErrorLayoutTvContent = viewErrorLayoutTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root afterwards, because inflating with
    // attach true would return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.view_error_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after an early exit it still holds the id that
    // failed, and the exception message names that view.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the throw below.
    // Only a run in which every lookup succeeds returns from inside the block.
    missingId: {
      id = R.id.ll_bac;
      LinearLayout llBac = ViewBindings.findChildViewById(rootView, id);
      if (llBac == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_go_to;
      TextView tvGoTo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoTo == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.view_error_layout_error_id;
      TextView viewErrorLayoutErrorId = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorLayoutErrorId == null) {
        break missingId;
      }

      id = R.id.view_error_layout_iv_refresh;
      ImageView viewErrorLayoutIvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorLayoutIvRefresh == null) {
        break missingId;
      }

      id = R.id.view_error_layout_ll_code;
      LinearLayout viewErrorLayoutLlCode = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorLayoutLlCode == null) {
        break missingId;
      }

      id = R.id.view_error_layout_ll_loading;
      LinearLayout viewErrorLayoutLlLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorLayoutLlLoading == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is used. The cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      LinearLayout viewErrorLayoutLlMain = (LinearLayout) rootView;

      id = R.id.view_error_layout_tv_code;
      TextView viewErrorLayoutTvCode = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorLayoutTvCode == null) {
        break missingId;
      }

      id = R.id.view_error_layout_tv_content;
      TextView viewErrorLayoutTvContent = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorLayoutTvContent == null) {
        break missingId;
      }

      return new ViewErrorLayoutBinding((LinearLayout) rootView, llBac, progressBar, tvBack,
          tvGoTo, tvRetry, viewErrorLayoutErrorId, viewErrorLayoutIvRefresh, viewErrorLayoutLlCode,
          viewErrorLayoutLlLoading, viewErrorLayoutLlMain, viewErrorLayoutTvCode,
          viewErrorLayoutTvContent);
    }
    // Turns the numeric id into its resource name, so a missing tv_retry produces a message ending
    // in id/tv_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
