/*
 * Binds the views of R.layout.activity_about_us to typed final fields. Both inflate overloads
 * inflate the layout without attaching it, add it to the parent only when asked, and pass it to
 * bind. bind looks up each required id in turn; if any is missing it throws with that id's
 * resource name, otherwise it builds the binding with the root cast to GmmInsetLinearLayout.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final GmmInsetLinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCommonProblem;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutUsBinding(@NonNull GmmInsetLinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCommonProblem, @NonNull LinearLayout llCustomerService,
      @NonNull LinearLayout llPhone, @NonNull RelativeLayout rlHeader, @NonNull TextView tvPhone,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llCommonProblem = llCommonProblem;
    this.llCustomerService = llCustomerService;
    this.llPhone = llPhone;
    this.rlHeader = rlHeader;
    this.tvPhone = tvPhone;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below is the attach path; attachToParent set to true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view for
    // the exception below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_common_problem;
      LinearLayout llCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (llCommonProblem == null) {
        break missingId;
      }

      id = R.id.ll_customer_service;
      LinearLayout llCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a GmmInsetLinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAboutUsBinding((GmmInsetLinearLayout) rootView, ivBack, llCommonProblem,
          llCustomerService, llPhone, rlHeader, tvPhone, tvVersion);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
