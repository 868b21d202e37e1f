/*
 * Collects the views of activity_recharge_coin into one object. Both inflate overloads create the
 * tree and pass it to bind. bind looks up six children in alphabetical field order, checks each
 * for null, and builds the binding only when all are present. The first missing id ends the
 * process with a NullPointerException that names it. The binding sets no text, listeners or
 * adapters; it only exposes the views.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;

/**
 * Holds references to the views of R.layout.activity_recharge_coin: the coin balance, the list of
 * recharge amounts, the agreement check box and text, and the confirm button. Every field is a
 * required view, and binding fails rather than leaving any of them null.
 */
public final class ActivityRechargeCoinBinding implements ViewBinding {
  /**
   * Returned by getRoot with its exact type, so no cast is needed to reach the inset layout.
   */
  @NonNull
  private final GmmInsetLinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Reached only from bind, so each argument has already been checked against null.
   */
  private ActivityRechargeCoinBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull CheckBox cbAgree, @NonNull ImageView ivBack, @NonNull RecyclerView rvMain,
      @NonNull TextView tvAgreement, @NonNull TextView tvBalance, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.ivBack = ivBack;
    this.rvMain = rvMain;
    this.tvAgreement = tvAgreement;
    this.tvBalance = tvBalance;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding the root is done below, which throws
    // NullPointerException if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.activity_recharge_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeCoinBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      id = R.id.cb_agree;
      // A view under cb_agree that is not a CheckBox throws ClassCastException here, before any
      // null check can report it.
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_main;
      // rvMain is bound as is. Its adapter and layout manager are left to the caller, and without
      // a layout manager the list shows nothing.
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // Last lookup in the chain. Passing this check means all six views were found.
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a GmmInsetLinearLayout.
      return new ActivityRechargeCoinBinding((GmmInsetLinearLayout) rootView, cbAgree, ivBack,
          rvMain, tvAgreement, tvBalance, tvConfirm);
    }
    // Example: with iv_back and tv_confirm both missing, the break happens at iv_back, so the
    // message names iv_back and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
