/*
 * Turns the activity_login_guide view tree into one object with a typed field for each required
 * child. Both inflate overloads inflate the layout detached and add it to the parent only when
 * asked. They then pass the root to bind, so every instance, however it is built, comes through
 * bind's checks. bind looks up the six ids one at a time in a fixed order and stops at the first
 * failure. The object only holds references to views it did not create, so calling bind again on
 * the same root gives a second binding over the same views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;

/**
 * Binds activity_login_guide: the agreement check box and text, the two back controls, and the
 * phone and password login entries. bind either returns a binding with all six views non-null
 * or throws.
 */
public final class ActivityLoginGuideBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose narrowed return type lets callers use
   * GmmInsetLinearLayout members without a cast.
   */
  @NonNull
  private final GmmInsetLinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvPhoneLogin;

  private ActivityLoginGuideBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull CheckBox cbAgree, @NonNull ImageView ivBack, @NonNull TextView tvAgreement,
      @NonNull TextView tvBack, @NonNull TextView tvPasswordLogin, @NonNull TextView tvPhoneLogin) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.ivBack = ivBack;
    this.tvAgreement = tvAgreement;
    this.tvBack = tvBack;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvPhoneLogin = tvPhoneLogin;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_login_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cb_agree;
      // findChildViewById searches the views under rootView. If the view registered under cb_agree
      // is not a CheckBox, this assignment throws ClassCastException instead of returning null.
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_password_login;
      TextView tvPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a GmmInsetLinearLayout.
      return new ActivityLoginGuideBinding((GmmInsetLinearLayout) rootView, cbAgree, ivBack,
          tvAgreement, tvBack, tvPasswordLogin, tvPhoneLogin);
    }
    // id still holds the lookup that failed. Example: if tv_back and tv_phone_login are both
    // absent, the block breaks at tv_back, so the message ends with the full resource name of
    // tv_back, in package:id/entry form, and tv_password_login and tv_phone_login are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
