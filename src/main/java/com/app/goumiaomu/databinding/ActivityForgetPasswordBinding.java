/*
 * Binds the forget-password layout. inflate inflates detached, optionally attaches, and calls
 * bind. bind resolves nine child views in alphabetical id order and builds the instance, or throws
 * for the first view it does not find.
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
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;
import com.app.goumiaomu.view.ClearEditText;

/**
 * Typed references to the nine views of R.layout.activity_forget_password. The phone, captcha and
 * new password inputs are ClearEditTexts; llCaptcha and llPassword are the rows holding the
 * captcha and password inputs. Fields are final and non-null.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Not public; getRoot exposes it with its concrete type so that callers can use
   * GmmInsetLinearLayout methods directly.
   */
  @NonNull
  private final GmmInsetLinearLayout rootView;

  @NonNull
  public final ClearEditText etCaptcha;

  @NonNull
  public final ClearEditText etPassword;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPasswordVisible;

  @NonNull
  public final LinearLayout llCaptcha;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGetCaptcha;

  /**
   * The three inputs share a type, as do the two image, linear layout and text views. A swap
   * between same-typed arguments compiles, so keep this order matched to bind.
   */
  private ActivityForgetPasswordBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull ClearEditText etCaptcha, @NonNull ClearEditText etPassword,
      @NonNull ClearEditText etPhone, @NonNull ImageView ivBack,
      @NonNull ImageView ivPasswordVisible, @NonNull LinearLayout llCaptcha,
      @NonNull LinearLayout llPassword, @NonNull TextView tvConfirm,
      @NonNull TextView tvGetCaptcha) {
    // Plain assignments in parameter order; no view is checked here because bind has already
    // rejected nulls.
    this.rootView = rootView;
    this.etCaptcha = etCaptcha;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivPasswordVisible = ivPasswordVisible;
    this.llCaptcha = llCaptcha;
    this.llPassword = llPassword;
    this.tvConfirm = tvConfirm;
    this.tvGetCaptcha = tvGetCaptcha;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    // Returns the same object given to the constructor, never a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so bind sees the finished tree either way. A true flag needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout variant missing any of the nine ids
    // throws here.
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup in turn. The first missing view stops the search, so later
    // missing views go unreported.
    int id;
    missingId: {
      // Lookup order follows the constructor's parameters, alphabetical by id. Example: if
      // ll_password is missing, et_captcha through ll_captcha have already been found, the break
      // leaves id on ll_password, and tv_confirm and tv_get_captcha are never searched.
      id = R.id.et_captcha;
      // findChildViewById skips rootView itself and searches only its children's subtrees. A root
      // carrying one of these ids would not count, and a root that is not a ViewGroup finds
      // nothing.
      ClearEditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_password;
      ClearEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // et_phone is looked up after et_captcha and et_password, so when all three inputs are
      // missing the message names et_captcha.
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_password_visible;
      // Both image views use the same lookup and each needs its own id; a duplicated id in the
      // layout would bind whichever view is found first.
      ImageView ivPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordVisible == null) {
        break missingId;
      }

      id = R.id.ll_captcha;
      LinearLayout llCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (llCaptcha == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_get_captcha;
      TextView tvGetCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCaptcha == null) {
        break missingId;
      }

      // The layout's root must be a GmmInsetLinearLayout, or this cast throws ClassCastException.
      return new ActivityForgetPasswordBinding((GmmInsetLinearLayout) rootView, etCaptcha,
          etPassword, etPhone, ivBack, ivPasswordVisible, llCaptcha, llPassword, tvConfirm,
          tvGetCaptcha);
    }
    // Here id still holds the lookup that failed, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after every found view has been discarded, so a failed bind leaves no partial
    // binding behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
