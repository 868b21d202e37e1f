/*
 * Gives typed access to the password-change layout. It covers clearable inputs for the captcha and
 * the new password, an icon beside the password input, rows wrapping each input, the phone label,
 * the get-captcha and confirm buttons and the header. Both inflate overloads inflate the layout
 * and delegate to bind. bind resolves ten children by id in a fixed order. It returns a full
 * instance or throws with the first missing id's resource name, so callers never see a partly
 * filled binding.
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
import com.app.goumiaomu.view.ClearEditText;

public final class ActivityEditPasswordBinding implements ViewBinding {
  @NonNull
  private final GmmInsetLinearLayout rootView;

  @NonNull
  public final ClearEditText etCaptcha;

  @NonNull
  public final ClearEditText etPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPasswordVisible;

  @NonNull
  public final LinearLayout llCaptcha;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGetCaptcha;

  @NonNull
  public final TextView tvPhone;

  private ActivityEditPasswordBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull ClearEditText etCaptcha, @NonNull ClearEditText etPassword,
      @NonNull ImageView ivBack, @NonNull ImageView ivPasswordVisible,
      @NonNull LinearLayout llCaptcha, @NonNull LinearLayout llPassword,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvConfirm,
      @NonNull TextView tvGetCaptcha, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.etCaptcha = etCaptcha;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.ivPasswordVisible = ivPasswordVisible;
    this.llCaptcha = llCaptcha;
    this.llPassword = llPassword;
    this.rlHeader = rlHeader;
    this.tvConfirm = tvConfirm;
    this.tvGetCaptcha = tvGetCaptcha;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflated root itself comes back; the parent only sizes it
    // through layout params.
    View root = inflater.inflate(R.layout.activity_edit_password, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPasswordBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the failure path can report it.
    int id;
    // Ten lookups run inside this block; any null one breaks out, skipping all that follow.
    missingId: {
      id = R.id.et_captcha;
      ClearEditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_password;
      ClearEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_password_visible;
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

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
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

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a GmmInsetLinearLayout.
      return new ActivityEditPasswordBinding((GmmInsetLinearLayout) rootView, etCaptcha, etPassword,
          ivBack, ivPasswordVisible, llCaptcha, llPassword, rlHeader, tvConfirm, tvGetCaptcha,
          tvPhone);
    }
    // For example, if ll_password is missing, the five lookups before it succeed, id is
    // R.id.ll_password, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
