/*
 * Binds the views of the activity_my_coin layout to typed final fields so callers reach them
 * without repeated lookups. An instance comes from inflate, which inflates the layout and hands
 * its root to bind, or from bind on a root that is already inflated. bind looks up sixteen
 * required views by ID beneath that root and either builds the binding or throws naming the first
 * ID it could not find. The root is held privately and returned by getRoot as a
 * GmmInsetLinearLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;
import com.app.goumiaomu.widget.SuperSwipeRefreshLayout;
import com.app.goumiaomu.widget.recyclerview.MVRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityMyCoinBinding implements ViewBinding {
  /**
   * Set from the view passed to bind and cast there to GmmInsetLinearLayout, so a layout whose
   * root has another type fails in bind with ClassCastException.
   */
  @NonNull
  private final GmmInsetLinearLayout rootView;

  /**
   * Each public field is assigned once by the constructor from a lookup that bind has already
   * checked, so none is null on an instance bind returns.
   */
  @NonNull
  public final AppBarLayout appBarTopic;

  @NonNull
  public final ConstraintLayout clMyCoin;

  @NonNull
  public final CoordinatorLayout crlMain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMGold;

  @NonNull
  public final ImageView ivMGoldTest;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final MVRecyclerView rvDetail;

  @NonNull
  public final SuperSwipeRefreshLayout srlMain;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayoutTopic;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvGoldNumTest;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRechargeGold;

  @NonNull
  public final TextView tvTodayGoldNum;

  @NonNull
  public final TextView tvTodayGoldNumTest;

  /**
   * Private, so instances come only from bind; it stores its arguments and does no checks of its
   * own.
   */
  private ActivityMyCoinBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull AppBarLayout appBarTopic, @NonNull ConstraintLayout clMyCoin,
      @NonNull CoordinatorLayout crlMain, @NonNull ImageView ivBack, @NonNull ImageView ivMGold,
      @NonNull ImageView ivMGoldTest, @NonNull RelativeLayout rlHeader,
      @NonNull MVRecyclerView rvDetail, @NonNull SuperSwipeRefreshLayout srlMain,
      @NonNull CollapsingToolbarLayout toolbarLayoutTopic, @NonNull TextView tvGoldNum,
      @NonNull TextView tvGoldNumTest, @NonNull TextView tvRecharge,
      @NonNull TextView tvRechargeGold, @NonNull TextView tvTodayGoldNum,
      @NonNull TextView tvTodayGoldNumTest) {
    this.rootView = rootView;
    this.appBarTopic = appBarTopic;
    this.clMyCoin = clMyCoin;
    this.crlMain = crlMain;
    this.ivBack = ivBack;
    this.ivMGold = ivMGold;
    this.ivMGoldTest = ivMGoldTest;
    this.rlHeader = rlHeader;
    this.rvDetail = rvDetail;
    this.srlMain = srlMain;
    this.toolbarLayoutTopic = toolbarLayoutTopic;
    this.tvGoldNum = tvGoldNum;
    this.tvGoldNumTest = tvGoldNumTest;
    this.tvRecharge = tvRecharge;
    this.tvRechargeGold = tvRechargeGold;
    this.tvTodayGoldNum = tvTodayGoldNum;
    this.tvTodayGoldNumTest = tvTodayGoldNumTest;
  }

  /**
   * Narrows the View return type of ViewBinding to the layout's concrete root class.
   */
  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not resolved against any container and the
   * view stays unattached.
   */
  @NonNull
  public static ActivityMyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so the inflater returns the layout root rather than
    // parent; parent, if given, still supplies the root's LayoutParams, and the addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.activity_my_coin, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCoinBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before every lookup, so after a break it
    // still holds the ID that was not found.
    int id;
    // Any failed lookup breaks out to the error path below instead of returning. Lookups run in
    // this fixed order, so only the first missing ID is reported: if both rv_detail and
    // tv_recharge were absent, the message names rv_detail.
    missingId: {
      id = R.id.app_bar_topic;
      // Returns null when no view below the root has this ID; the assignment also casts to
      // AppBarLayout, so a view of another class with this ID throws ClassCastException instead.
      AppBarLayout appBarTopic = ViewBindings.findChildViewById(rootView, id);
      if (appBarTopic == null) {
        break missingId;
      }

      id = R.id.cl_my_coin;
      ConstraintLayout clMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (clMyCoin == null) {
        break missingId;
      }

      id = R.id.crl_main;
      CoordinatorLayout crlMain = ViewBindings.findChildViewById(rootView, id);
      if (crlMain == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_m_gold;
      ImageView ivMGold = ViewBindings.findChildViewById(rootView, id);
      if (ivMGold == null) {
        break missingId;
      }

      id = R.id.iv_m_gold_test;
      ImageView ivMGoldTest = ViewBindings.findChildViewById(rootView, id);
      if (ivMGoldTest == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      MVRecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SuperSwipeRefreshLayout srlMain = ViewBindings.findChildViewById(rootView, id);
      if (srlMain == null) {
        break missingId;
      }

      id = R.id.toolbar_layout_topic;
      CollapsingToolbarLayout toolbarLayoutTopic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutTopic == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_gold_num_test;
      TextView tvGoldNumTest = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNumTest == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_recharge_gold;
      TextView tvRechargeGold = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeGold == null) {
        break missingId;
      }

      id = R.id.tv_today_gold_num;
      TextView tvTodayGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_today_gold_num_test;
      TextView tvTodayGoldNumTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayGoldNumTest == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view.
      return new ActivityMyCoinBinding((GmmInsetLinearLayout) rootView, appBarTopic, clMyCoin,
          crlMain, ivBack, ivMGold, ivMGoldTest, rlHeader, rvDetail, srlMain, toolbarLayoutTopic,
          tvGoldNum, tvGoldNumTest, tvRecharge, tvRechargeGold, tvTodayGoldNum, tvTodayGoldNumTest);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, so the message
    // names the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as NullPointerException at bind time rather than as a null
    // field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
