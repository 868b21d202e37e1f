/*
 * Typed access to activity_recharge_dialog. inflate builds the tree detached and attaches it only
 * on request. bind resolves the five children in a fixed order and either returns a complete
 * binding or throws on the first absent one. The root is a plain LinearLayout, and getRoot returns
 * it with that type.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.app.goumiaomu.widget.EmptyLayout;

/**
 * Binds activity_recharge_dialog, the payment sheet: the list of pay channels with its
 * EmptyLayout, the amount line in tvTime, and the cancel and pay buttons. All five child views
 * must exist for bind to succeed.
 */
public final class ActivityRechargeDialogBinding implements ViewBinding {
  /**
   * The view handed to bind. Its class must be LinearLayout, or the cast in bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only caller, and it passes only views that were found.
   */
  private ActivityRechargeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull RecyclerView rvMain, @NonNull TextView tvCancel,
      @NonNull TextView tvPay, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rvMain = rvMain;
    this.tvCancel = tvCancel;
    this.tvPay = tvPay;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. It must be non-null whenever attachToParent is
    // true, because the branch below calls addView on it.
    View root = inflater.inflate(R.layout.activity_recharge_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_layout;
      // EmptyLayout is a project widget. A view of another class under empty_layout throws
      // ClassCastException at this assignment instead of reaching the null check.
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_main;
      // No adapter or layout manager is attached here, so the caller must set both before the list
      // has content.
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityRechargeDialogBinding((LinearLayout) rootView, emptyLayout, rvMain,
          tvCancel, tvPay, tvTime);
    }
    // id holds the failed lookup. Example: if tv_pay is absent but tv_time exists, the chain stops
    // at tv_pay, tv_time is never checked, and the message names tv_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
