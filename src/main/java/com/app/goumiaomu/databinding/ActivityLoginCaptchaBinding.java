/*
 * Holds the fourteen child views of the login layout plus its root. inflate always inflates
 * detached, attaches only on request, then calls bind. bind fetches each child by id in
 * alphabetical order and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * View binding for the login screen, which switches between code login and password login.
 * llCaptcha and llPassword hold the two inputs, llCaptchaLogin and llPasswordLogin the links to
 * the other mode. All fifteen views must exist for bind to succeed.
 */
public final class ActivityLoginCaptchaBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as the concrete
   * GmmInsetLinearLayout.
   */
  @NonNull
  private final GmmInsetLinearLayout rootView;

  /**
   * The agreement check box is fetched like any other view; nothing in this class reads its
   * checked state.
   */
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ClearEditText etCaptcha;

  @NonNull
  public final ClearEditText etPassword;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ImageView ivBack;

  /**
   * llCaptcha and llPassword are required views separate from the etCaptcha and etPassword inputs;
   * both of each pair must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayout llCaptcha;

  @NonNull
  public final LinearLayout llCaptchaLogin;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPasswordLogin;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvGetCaptcha;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field order, which matches bind's lookup order. Several share a type, so
   * arguments of the same type in swapped positions would still compile.
   */
  private ActivityLoginCaptchaBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull CheckBox cbAgree, @NonNull ClearEditText etCaptcha,
      @NonNull ClearEditText etPassword, @NonNull ClearEditText etPhone, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCaptcha, @NonNull LinearLayout llCaptchaLogin,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llPasswordLogin,
      @NonNull TextView tvAgreement, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvGetCaptcha, @NonNull TextView tvLogin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.etCaptcha = etCaptcha;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.llCaptcha = llCaptcha;
    this.llCaptchaLogin = llCaptchaLogin;
    this.llPassword = llPassword;
    this.llPasswordLogin = llPasswordLogin;
    this.tvAgreement = tvAgreement;
    this.tvForgetPassword = tvForgetPassword;
    this.tvGetCaptcha = tvGetCaptcha;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    // Same root instance on every call; the binding never re-inflates.
    return rootView;
  }

  @NonNull
  public static ActivityLoginCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate for callers that place the root themselves, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. It must be non-null whenever attachToParent is
    // true, because the branch below calls addView on it.
    View root = inflater.inflate(R.layout.activity_login_captcha, parent, false);
    if (attachToParent) {
      // Attaching after inflation, rather than during it, keeps the returned view the layout root
      // rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCaptchaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // cb_agree comes first alphabetically. A wrong layout, or a root that is not a ViewGroup and
      // so has no children to search, is therefore reported as a missing cb_agree.
      id = R.id.cb_agree;
      // The type is inferred from the variable, so a view of another class under cb_agree throws
      // ClassCastException instead of returning null.
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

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

      id = R.id.ll_captcha;
      LinearLayout llCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (llCaptcha == null) {
        break missingId;
      }

      // ll_captcha_login sorts after ll_captcha, so when both are missing the error names
      // ll_captcha.
      id = R.id.ll_captcha_login;
      LinearLayout llCaptchaLogin = ViewBindings.findChildViewById(rootView, id);
      if (llCaptchaLogin == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_password_login;
      LinearLayout llPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordLogin == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_get_captcha;
      TextView tvGetCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCaptcha == null) {
        break missingId;
      }

      // Worked case: if only tv_login is missing, the twelve earlier lookups succeed, the break
      // leaves id equal to R.id.tv_login, and tv_title is never searched.
      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a GmmInsetLinearLayout.
      return new ActivityLoginCaptchaBinding((GmmInsetLinearLayout) rootView, cbAgree, etCaptcha,
          etPassword, etPhone, ivBack, llCaptcha, llCaptchaLogin, llPassword, llPasswordLogin,
          tvAgreement, tvForgetPassword, tvGetCaptcha, tvLogin, tvTitle);
    }
    // Full name of the missing id, e.g. "com.app.goumiaomu:id/cb_agree", appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a missing view surfaces as a crash in the caller of inflate or bind unless
    // that caller catches NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
