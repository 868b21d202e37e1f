/*
 * Gives typed, non-null access to every required view of fragment_tab_mine. Both inflate overloads
 * inflate the layout detached, optionally add it to a parent, and hand the root to bind. bind runs
 * one long chain of id lookups in the alphabetical order of the field names and breaks out at the
 * first miss. The break turns into a NullPointerException carrying that id's resource name. Only
 * when the chain completes and the root has the right class is the constructor called, with the
 * found views passed in the same order. The binding sets no visibility, text or listener; it only
 * holds references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds fragment_tab_mine, the "mine" tab: the login header (ivContent is the avatar), the VIP
 * cards clNoVip and clHasVip, the gold and sign-in row, the rights grid and the menu rows. All
 * fifty-two child views must exist for bind to succeed, so no field is ever null.
 */
public final class FragmentTabMineBinding implements ViewBinding {
  /**
   * The view handed to bind, returned as is by getRoot. Its GmmInsetLinearLayout type comes from
   * the cast at the end of bind.
   */
  @NonNull
  private final GmmInsetLinearLayout rootView;

  /**
   * Both VIP containers, clHasVip and clNoVip, are looked up and held at the same time. Binding
   * does not change their visibility, so whatever the layout sets stays until the caller changes
   * it.
   */
  @NonNull
  public final ConstraintLayout clHasVip;

  @NonNull
  public final ConstraintLayout clNoVip;

  /**
   * Typed as a SimpleDraweeView, so the layout cannot be inflated until Fresco has been
   * initialized, since that view requires it.
   */
  @NonNull
  public final SimpleDraweeView ivContent;

  /**
   * SimpleDraweeView is itself an ImageView, so the ImageView-typed lookups would also accept one.
   * Only the narrower ivContent lookup requires that class.
   */
  @NonNull
  public final ImageView ivOpenVip;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final ImageView ivVipRenew;

  @NonNull
  public final LinearLayout llAddressManage;

  @NonNull
  public final LinearLayout llCollect;

  /**
   * llCompanyAuthed and llCompanyUnauthed are both required. Neither may be left out of the layout
   * even if only one is shown at a time.
   */
  @NonNull
  public final LinearLayout llCompanyAuthed;

  @NonNull
  public final LinearLayout llCompanyInfo;

  @NonNull
  public final LinearLayout llCompanyUnauthed;

  @NonNull
  public final LinearLayout llCrown;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llFootPrint;

  /**
   * llHasLogin and tvGoToLogin are both bound. Choosing which one the user sees is left entirely
   * to the caller.
   */
  @NonNull
  public final LinearLayout llHasLogin;

  @NonNull
  public final LinearLayout llMoreSettings;

  @NonNull
  public final LinearLayout llMoreVip;

  @NonNull
  public final LinearLayout llMyProduct;

  @NonNull
  public final LinearLayout llMyPurchase;

  @NonNull
  public final LinearLayout llMyRights;

  @NonNull
  public final LinearLayout llNameAuthed;

  @NonNull
  public final LinearLayout llNurseryManage;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final LinearLayout llViewConsumptionDetails;

  @NonNull
  public final LinearLayout llVipDetail;

  @NonNull
  public final LinearLayout llVipSee;

  /**
   * rvMyRights and rvVip are bound without an adapter or layout manager. The caller must set both
   * before either list shows rows.
   */
  @NonNull
  public final RecyclerView rvMyRights;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final TextView tvCompanyCertify;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCrownGrade;

  @NonNull
  public final TextView tvFavoriteNum;

  @NonNull
  public final TextView tvFootPrintNum;

  /**
   * tvGoOne, tvGoThree and tvGoTwo sit in alphabetical rather than numeric order, here, in the
   * constructor and in bind, so match by name when editing, not by the number in the name.
   */
  @NonNull
  public final TextView tvGoOne;

  @NonNull
  public final TextView tvGoThree;

  @NonNull
  public final TextView tvGoToLogin;

  @NonNull
  public final TextView tvGoTwo;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvHasVipTips;

  @NonNull
  public final TextView tvNameCertify;

  @NonNull
  public final TextView tvOpenVipTips;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPullProductNum;

  @NonNull
  public final TextView tvPushProductNum;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvSignState;

  @NonNull
  public final TextView tvTodayGoldNum;

  @NonNull
  public final TextView tvVipEnd;

  @NonNull
  public final TextView tvVipInfo;

  @NonNull
  public final TextView tvVipInfoTitle;

  @NonNull
  public final TextView tvVipIng;

  /**
   * Many arguments share a type, so a swap between them compiles. Keep this order, which is the
   * alphabetical field order, matched to bind.
   */
  private FragmentTabMineBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull ConstraintLayout clHasVip, @NonNull ConstraintLayout clNoVip,
      @NonNull SimpleDraweeView ivContent, @NonNull ImageView ivOpenVip,
      @NonNull ImageView ivSignIn, @NonNull ImageView ivVipRenew,
      @NonNull LinearLayout llAddressManage, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llCompanyAuthed, @NonNull LinearLayout llCompanyInfo,
      @NonNull LinearLayout llCompanyUnauthed, @NonNull LinearLayout llCrown,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llFootPrint,
      @NonNull LinearLayout llHasLogin, @NonNull LinearLayout llMoreSettings,
      @NonNull LinearLayout llMoreVip, @NonNull LinearLayout llMyProduct,
      @NonNull LinearLayout llMyPurchase, @NonNull LinearLayout llMyRights,
      @NonNull LinearLayout llNameAuthed, @NonNull LinearLayout llNurseryManage,
      @NonNull LinearLayout llSettings, @NonNull LinearLayout llSignIn,
      @NonNull LinearLayout llViewConsumptionDetails, @NonNull LinearLayout llVipDetail,
      @NonNull LinearLayout llVipSee, @NonNull RecyclerView rvMyRights, @NonNull RecyclerView rvVip,
      @NonNull TextView tvCompanyCertify, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCrownGrade, @NonNull TextView tvFavoriteNum,
      @NonNull TextView tvFootPrintNum, @NonNull TextView tvGoOne, @NonNull TextView tvGoThree,
      @NonNull TextView tvGoToLogin, @NonNull TextView tvGoTwo, @NonNull TextView tvGoldNum,
      @NonNull TextView tvHasVipTips, @NonNull TextView tvNameCertify,
      @NonNull TextView tvOpenVipTips, @NonNull TextView tvPhone,
      @NonNull TextView tvPullProductNum, @NonNull TextView tvPushProductNum,
      @NonNull TextView tvRecharge, @NonNull TextView tvSignState, @NonNull TextView tvTodayGoldNum,
      @NonNull TextView tvVipEnd, @NonNull TextView tvVipInfo, @NonNull TextView tvVipInfoTitle,
      @NonNull TextView tvVipIng) {
    // Assigns each argument to the field of the same name. There are no checks here because bind
    // has already rejected nulls. A swap between same-typed arguments would silently point one
    // field at another view.
    this.rootView = rootView;
    this.clHasVip = clHasVip;
    this.clNoVip = clNoVip;
    this.ivContent = ivContent;
    this.ivOpenVip = ivOpenVip;
    this.ivSignIn = ivSignIn;
    this.ivVipRenew = ivVipRenew;
    this.llAddressManage = llAddressManage;
    this.llCollect = llCollect;
    this.llCompanyAuthed = llCompanyAuthed;
    this.llCompanyInfo = llCompanyInfo;
    this.llCompanyUnauthed = llCompanyUnauthed;
    this.llCrown = llCrown;
    this.llFeedback = llFeedback;
    this.llFootPrint = llFootPrint;
    this.llHasLogin = llHasLogin;
    this.llMoreSettings = llMoreSettings;
    this.llMoreVip = llMoreVip;
    this.llMyProduct = llMyProduct;
    this.llMyPurchase = llMyPurchase;
    this.llMyRights = llMyRights;
    this.llNameAuthed = llNameAuthed;
    this.llNurseryManage = llNurseryManage;
    this.llSettings = llSettings;
    this.llSignIn = llSignIn;
    this.llViewConsumptionDetails = llViewConsumptionDetails;
    this.llVipDetail = llVipDetail;
    this.llVipSee = llVipSee;
    this.rvMyRights = rvMyRights;
    this.rvVip = rvVip;
    this.tvCompanyCertify = tvCompanyCertify;
    this.tvCompanyName = tvCompanyName;
    this.tvCrownGrade = tvCrownGrade;
    this.tvFavoriteNum = tvFavoriteNum;
    this.tvFootPrintNum = tvFootPrintNum;
    this.tvGoOne = tvGoOne;
    this.tvGoThree = tvGoThree;
    this.tvGoToLogin = tvGoToLogin;
    this.tvGoTwo = tvGoTwo;
    this.tvGoldNum = tvGoldNum;
    this.tvHasVipTips = tvHasVipTips;
    this.tvNameCertify = tvNameCertify;
    this.tvOpenVipTips = tvOpenVipTips;
    this.tvPhone = tvPhone;
    this.tvPullProductNum = tvPullProductNum;
    this.tvPushProductNum = tvPushProductNum;
    this.tvRecharge = tvRecharge;
    this.tvSignState = tvSignState;
    this.tvTodayGoldNum = tvTodayGoldNum;
    this.tvVipEnd = tvVipEnd;
    this.tvVipInfo = tvVipInfo;
    this.tvVipInfoTitle = tvVipInfoTitle;
    this.tvVipIng = tvVipIng;
  }

  /**
   * Returns the exact view given to bind. For a binding from inflate, that is the freshly inflated
   * tree, attached to parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params, and the returned root is
    // the one bound. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_mine, parent, false);
    // Runs before bind. If the layout is missing a view, the root has already been added to parent
    // when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs fifty-two id searches over the tree, one per field, so it is best called once per
   * inflated view rather than on each refresh.
   */
  @NonNull
  public static FragmentTabMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // First link of the chain. Because lookups follow field-name order, a view's place in the
      // alphabet decides which id is reported when several are missing.
      id = R.id.cl_has_vip;
      ConstraintLayout clHasVip = ViewBindings.findChildViewById(rootView, id);
      if (clHasVip == null) {
        break missingId;
      }

      id = R.id.cl_no_vip;
      ConstraintLayout clNoVip = ViewBindings.findChildViewById(rootView, id);
      if (clNoVip == null) {
        break missingId;
      }

      // If the view under iv_content is a plain ImageView, this assignment throws
      // ClassCastException rather than the missing-view NullPointerException.
      id = R.id.iv_content;
      SimpleDraweeView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_open_vip;
      ImageView ivOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenVip == null) {
        break missingId;
      }

      id = R.id.iv_sign_in;
      ImageView ivSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = R.id.iv_vip_renew;
      ImageView ivVipRenew = ViewBindings.findChildViewById(rootView, id);
      if (ivVipRenew == null) {
        break missingId;
      }

      id = R.id.ll_address_manage;
      LinearLayout llAddressManage = ViewBindings.findChildViewById(rootView, id);
      if (llAddressManage == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_company_authed;
      LinearLayout llCompanyAuthed = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyAuthed == null) {
        break missingId;
      }

      id = R.id.ll_company_info;
      LinearLayout llCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyInfo == null) {
        break missingId;
      }

      id = R.id.ll_company_unauthed;
      LinearLayout llCompanyUnauthed = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyUnauthed == null) {
        break missingId;
      }

      id = R.id.ll_crown;
      LinearLayout llCrown = ViewBindings.findChildViewById(rootView, id);
      if (llCrown == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_foot_print;
      LinearLayout llFootPrint = ViewBindings.findChildViewById(rootView, id);
      if (llFootPrint == null) {
        break missingId;
      }

      id = R.id.ll_has_login;
      LinearLayout llHasLogin = ViewBindings.findChildViewById(rootView, id);
      if (llHasLogin == null) {
        break missingId;
      }

      id = R.id.ll_more_settings;
      LinearLayout llMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (llMoreSettings == null) {
        break missingId;
      }

      // Example: if ll_more_vip and ll_vip_see are both missing, the chain breaks here at
      // ll_more_vip. The message names it, and ll_vip_see is never reached.
      id = R.id.ll_more_vip;
      LinearLayout llMoreVip = ViewBindings.findChildViewById(rootView, id);
      if (llMoreVip == null) {
        break missingId;
      }

      id = R.id.ll_my_product;
      LinearLayout llMyProduct = ViewBindings.findChildViewById(rootView, id);
      if (llMyProduct == null) {
        break missingId;
      }

      id = R.id.ll_my_purchase;
      LinearLayout llMyPurchase = ViewBindings.findChildViewById(rootView, id);
      if (llMyPurchase == null) {
        break missingId;
      }

      id = R.id.ll_my_rights;
      LinearLayout llMyRights = ViewBindings.findChildViewById(rootView, id);
      if (llMyRights == null) {
        break missingId;
      }

      id = R.id.ll_name_authed;
      LinearLayout llNameAuthed = ViewBindings.findChildViewById(rootView, id);
      if (llNameAuthed == null) {
        break missingId;
      }

      id = R.id.ll_nursery_manage;
      LinearLayout llNurseryManage = ViewBindings.findChildViewById(rootView, id);
      if (llNurseryManage == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.ll_sign_in;
      LinearLayout llSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llSignIn == null) {
        break missingId;
      }

      id = R.id.ll_view_consumption_details;
      LinearLayout llViewConsumptionDetails = ViewBindings.findChildViewById(rootView, id);
      if (llViewConsumptionDetails == null) {
        break missingId;
      }

      id = R.id.ll_vip_detail;
      LinearLayout llVipDetail = ViewBindings.findChildViewById(rootView, id);
      if (llVipDetail == null) {
        break missingId;
      }

      id = R.id.ll_vip_see;
      LinearLayout llVipSee = ViewBindings.findChildViewById(rootView, id);
      if (llVipSee == null) {
        break missingId;
      }

      // Like every lookup here, a view under this id that is not a RecyclerView fails with
      // ClassCastException at the assignment, not at the null check.
      id = R.id.rv_my_rights;
      RecyclerView rvMyRights = ViewBindings.findChildViewById(rootView, id);
      if (rvMyRights == null) {
        break missingId;
      }

      id = R.id.rv_vip;
      RecyclerView rvVip = ViewBindings.findChildViewById(rootView, id);
      if (rvVip == null) {
        break missingId;
      }

      id = R.id.tv_company_certify;
      TextView tvCompanyCertify = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyCertify == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_crown_grade;
      TextView tvCrownGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvCrownGrade == null) {
        break missingId;
      }

      id = R.id.tv_favorite_num;
      TextView tvFavoriteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteNum == null) {
        break missingId;
      }

      id = R.id.tv_foot_print_num;
      TextView tvFootPrintNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFootPrintNum == null) {
        break missingId;
      }

      // Example: with tv_go_two and tv_go_three both absent, the break happens at tv_go_three,
      // because tv_go_three comes before tv_go_two in this chain.
      id = R.id.tv_go_one;
      TextView tvGoOne = ViewBindings.findChildViewById(rootView, id);
      if (tvGoOne == null) {
        break missingId;
      }

      id = R.id.tv_go_three;
      TextView tvGoThree = ViewBindings.findChildViewById(rootView, id);
      if (tvGoThree == null) {
        break missingId;
      }

      id = R.id.tv_go_to_login;
      TextView tvGoToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToLogin == null) {
        break missingId;
      }

      id = R.id.tv_go_two;
      TextView tvGoTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoTwo == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_has_vip_tips;
      TextView tvHasVipTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHasVipTips == null) {
        break missingId;
      }

      id = R.id.tv_name_certify;
      TextView tvNameCertify = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCertify == null) {
        break missingId;
      }

      id = R.id.tv_open_vip_tips;
      TextView tvOpenVipTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipTips == null) {
        break missingId;
      }

      // A missing tv_phone stops the chain here, so the twelve lookups after it never run.
      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_pull_product_num;
      TextView tvPullProductNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPullProductNum == null) {
        break missingId;
      }

      id = R.id.tv_push_product_num;
      TextView tvPushProductNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPushProductNum == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_sign_state;
      TextView tvSignState = ViewBindings.findChildViewById(rootView, id);
      if (tvSignState == null) {
        break missingId;
      }

      id = R.id.tv_today_gold_num;
      TextView tvTodayGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_vip_end;
      TextView tvVipEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvVipEnd == null) {
        break missingId;
      }

      id = R.id.tv_vip_info;
      TextView tvVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipInfo == null) {
        break missingId;
      }

      id = R.id.tv_vip_info_title;
      TextView tvVipInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipInfoTitle == null) {
        break missingId;
      }

      // Last lookup. Getting past this check means all fifty-two views were found, and only the
      // root's class is left to check.
      id = R.id.tv_vip_ing;
      TextView tvVipIng = ViewBindings.findChildViewById(rootView, id);
      if (tvVipIng == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a GmmInsetLinearLayout.
      return new FragmentTabMineBinding((GmmInsetLinearLayout) rootView, clHasVip, clNoVip,
          ivContent, ivOpenVip, ivSignIn, ivVipRenew, llAddressManage, llCollect, llCompanyAuthed,
          llCompanyInfo, llCompanyUnauthed, llCrown, llFeedback, llFootPrint, llHasLogin,
          llMoreSettings, llMoreVip, llMyProduct, llMyPurchase, llMyRights, llNameAuthed,
          llNurseryManage, llSettings, llSignIn, llViewConsumptionDetails, llVipDetail, llVipSee,
          rvMyRights, rvVip, tvCompanyCertify, tvCompanyName, tvCrownGrade, tvFavoriteNum,
          tvFootPrintNum, tvGoOne, tvGoThree, tvGoToLogin, tvGoTwo, tvGoldNum, tvHasVipTips,
          tvNameCertify, tvOpenVipTips, tvPhone, tvPullProductNum, tvPushProductNum, tvRecharge,
          tvSignState, tvTodayGoldNum, tvVipEnd, tvVipInfo, tvVipInfoTitle, tvVipIng);
    }
    // Here id still holds the lookup that failed, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException rather than a dedicated exception type, so code that
    // wants to handle a missing view must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
