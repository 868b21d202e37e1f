/*
 * Binds the settings layout to seventeen typed views under a GmmInsetLinearLayout root: a back
 * image, a Fresco drawee, ten LinearLayout rows, a header and four text views. inflate produces
 * the root and calls bind. bind resolves each view by id in declaration order and constructs the
 * holder only when all seventeen exist. Otherwise it throws, naming the first absent id.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityMoreSettingsBinding implements ViewBinding {
  /**
   * getRoot returns this; the cast in bind requires the layout's root element to be a
   * GmmInsetLinearLayout.
   */
  @NonNull
  private final GmmInsetLinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as a Fresco SimpleDraweeView, so the view with id iv_content in this layout must be that
   * class.
   */
  @NonNull
  public final SimpleDraweeView ivContent;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAccountAndSecurity;

  @NonNull
  public final LinearLayout llAddressManage;

  @NonNull
  public final LinearLayout llCompanyInfo;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llLoginInfo;

  @NonNull
  public final LinearLayout llPersonInfo;

  @NonNull
  public final LinearLayout llPhoneInfo;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llTermOfService;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvCompanyState;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private and called only from bind, after every one of the seventeen views has been checked for
   * null.
   */
  private ActivityMoreSettingsBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull SimpleDraweeView ivContent,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llAccountAndSecurity,
      @NonNull LinearLayout llAddressManage, @NonNull LinearLayout llCompanyInfo,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llLoginInfo,
      @NonNull LinearLayout llPersonInfo, @NonNull LinearLayout llPhoneInfo,
      @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llTermOfService,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvCompanyState,
      @NonNull TextView tvLogout, @NonNull TextView tvNick, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivContent = ivContent;
    this.llAboutUs = llAboutUs;
    this.llAccountAndSecurity = llAccountAndSecurity;
    this.llAddressManage = llAddressManage;
    this.llCompanyInfo = llCompanyInfo;
    this.llFeedback = llFeedback;
    this.llLoginInfo = llLoginInfo;
    this.llPersonInfo = llPersonInfo;
    this.llPhoneInfo = llPhoneInfo;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llTermOfService = llTermOfService;
    this.rlHeader = rlHeader;
    this.tvCompanyState = tvCompanyState;
    this.tvLogout = tvLogout;
    this.tvNick = tvNick;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are generated for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make the inflater return the parent instead of the settings root, so it
    // is always false. The parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_more_settings, parent, false);
    if (attachToParent) {
      // The root joins the parent as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Order matters only for which id is reported. For example, if ll_about_us and ll_feedback are
    // both absent, id stops at R.id.ll_about_us because it is looked up third, and ll_feedback is
    // never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_content;
      SimpleDraweeView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_account_and_security;
      LinearLayout llAccountAndSecurity = ViewBindings.findChildViewById(rootView, id);
      if (llAccountAndSecurity == null) {
        break missingId;
      }

      id = R.id.ll_address_manage;
      LinearLayout llAddressManage = ViewBindings.findChildViewById(rootView, id);
      if (llAddressManage == null) {
        break missingId;
      }

      id = R.id.ll_company_info;
      LinearLayout llCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyInfo == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_login_info;
      LinearLayout llLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLoginInfo == null) {
        break missingId;
      }

      id = R.id.ll_person_info;
      LinearLayout llPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPersonInfo == null) {
        break missingId;
      }

      id = R.id.ll_phone_info;
      LinearLayout llPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneInfo == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_term_of_service;
      LinearLayout llTermOfService = ViewBindings.findChildViewById(rootView, id);
      if (llTermOfService == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_company_state;
      TextView tvCompanyState = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyState == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Every lookup above returned non-null, so the holder gets all seventeen views at once and
      // never a partial set.
      return new ActivityMoreSettingsBinding((GmmInsetLinearLayout) rootView, ivBack, ivContent,
          llAboutUs, llAccountAndSecurity, llAddressManage, llCompanyInfo, llFeedback, llLoginInfo,
          llPersonInfo, llPhoneInfo, llPrivacyPolicy, llTermOfService, rlHeader, tvCompanyState,
          tvLogout, tvNick, tvPhone);
    }
    // getResourceName turns the int id into package:id/entry form so the exception text names the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // holder with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
