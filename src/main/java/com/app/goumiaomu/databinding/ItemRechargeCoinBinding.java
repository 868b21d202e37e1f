/*
 * Binds the item_recharge_coin layout, a LinearLayout root holding tvAccount and tvMoney. inflate
 * builds the tree and passes it to bind, which resolves both TextViews by id and stores the root
 * twice, as rootView and as llMain.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;

public final class ItemRechargeCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvMoney;

  private ItemRechargeCoinBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
      @NonNull TextView tvAccount, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvAccount = tvAccount;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeCoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llMain is the root itself, cast before any lookup, so a root that is not a LinearLayout
      // throws ClassCastException before any missing-view check runs.
      LinearLayout llMain = (LinearLayout) rootView;

      // Each lookup records its id first, and tv_account is checked before tv_money, so when both
      // are absent the exception names tv_account.
      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      return new ItemRechargeCoinBinding((LinearLayout) rootView, llMain, tvAccount, tvMoney);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
