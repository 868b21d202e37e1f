/*
 * Wraps the inflated activity_edit_phone tree. inflate inflates the layout without attaching it,
 * optionally adds it to a parent, then hands the root to bind. bind looks up each required child
 * by id and either builds the immutable binding or throws with the first missing id.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;
import com.app.goumiaomu.view.ClearEditText;

/**
 * Typed references to the five views of R.layout.activity_edit_phone: the new number and its SMS
 * code as ClearEditTexts, the back arrow, and the get-code and confirm buttons. Every field is
 * non-null once bind returns.
 */
public final class ActivityEditPhoneBinding implements ViewBinding {
  /**
   * Kept private and typed as GmmInsetLinearLayout, so getRoot returns the real root class without
   * a cast.
   */
  @NonNull
  private final GmmInsetLinearLayout rootView;

  @NonNull
  public final ClearEditText etCaptcha;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGetCaptcha;

  /**
   * Private, so bind is the only way to get an instance, and every field is checked before it is
   * set.
   */
  private ActivityEditPhoneBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull ClearEditText etCaptcha, @NonNull ClearEditText etPhone, @NonNull ImageView ivBack,
      @NonNull TextView tvConfirm, @NonNull TextView tvGetCaptcha) {
    this.rootView = rootView;
    this.etCaptcha = etCaptcha;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
    this.tvGetCaptcha = tvGetCaptcha;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached, and the caller places the root itself, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_edit_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so it sees the root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at a break it names exactly the view that was not
      // found; later lookups never run.
      id = R.id.et_captcha;
      // The result type is inferred from the variable, so a view of another class under this id
      // fails with ClassCastException here rather than returning null.
      ClearEditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      // Throws ClassCastException if the layout root is not a GmmInsetLinearLayout.
      return new ActivityEditPhoneBinding((GmmInsetLinearLayout) rootView, etCaptcha, etPhone,
          ivBack, tvConfirm, tvGetCaptcha);
    }
    // The resource name comes back as "com.app.goumiaomu:id/et_phone" and so on.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate get no compile-time warning about a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
