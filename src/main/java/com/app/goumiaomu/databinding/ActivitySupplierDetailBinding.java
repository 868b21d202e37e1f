/*
 * Binds the supplier detail layout's views to typed final fields so that calling code can reach
 * them without looking them up. An instance comes from one of the two inflate methods or from
 * bind. inflate builds the view tree from R.layout.activity_supplier_detail, optionally adds it to
 * a parent, and then hands it to bind. bind looks up 29 required child views in a fixed order and
 * stops at the first one it cannot find. When every view is found, they go through the private
 * constructor, and getRoot returns the root layout that bind was given.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;
import com.app.goumiaomu.view.bar.AndRatingBar;
import com.app.goumiaomu.widget.EmptyLayout;
import com.app.goumiaomu.widget.recyclerview.MVRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds the root and 29 child views. Every field is final and is set once in the constructor, so
 * an instance stays tied to the single view tree it was bound from.
 */
public final class ActivitySupplierDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given view to GmmInsetLinearLayout after every
   * child is found, so a layout whose root is another class fails at that point with a
   * ClassCastException.
   */
  @NonNull
  private final GmmInsetLinearLayout rootView;

  /**
   * Each public field holds the child view whose layout id matches its name, for example
   * appBarTopic comes from R.id.app_bar_topic. None of these fields is null once bind returns.
   */
  @NonNull
  public final AppBarLayout appBarTopic;

  @NonNull
  public final CoordinatorLayout crlMain;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final CardView cvNursery;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChangeList;

  @NonNull
  public final SimpleDraweeView ivContent;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final SimpleDraweeView ivNursery;

  @NonNull
  public final LinearLayout llChangeNursery;

  @NonNull
  public final LinearLayout llCompanyAuthed;

  @NonNull
  public final LinearLayout llNursery;

  @NonNull
  public final AndRatingBar rbGrade;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final MVRecyclerView rvContent;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayoutTopic;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final TextView tvCompanyDesc;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCrownGrade;

  @NonNull
  public final TextView tvFavoriteNum;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvNurseryName;

  @NonNull
  public final TextView tvNurseryNum;

  @NonNull
  public final TextView tvTitle;

  private ActivitySupplierDetailBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull AppBarLayout appBarTopic, @NonNull CoordinatorLayout crlMain,
      @NonNull CardView cvBanner, @NonNull CardView cvNursery, @NonNull EmptyLayout emptyLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivChangeList,
      @NonNull SimpleDraweeView ivContent, @NonNull ImageView ivFavorite,
      @NonNull SimpleDraweeView ivNursery, @NonNull LinearLayout llChangeNursery,
      @NonNull LinearLayout llCompanyAuthed, @NonNull LinearLayout llNursery,
      @NonNull AndRatingBar rbGrade, @NonNull RelativeLayout rlTop, @NonNull MVRecyclerView rvContent,
      @NonNull RecyclerView rvType, @NonNull CollapsingToolbarLayout toolbarLayoutTopic,
      @NonNull TextView tvCallPhone, @NonNull TextView tvCompanyDesc,
      @NonNull TextView tvCompanyName, @NonNull TextView tvContact, @NonNull TextView tvCrownGrade,
      @NonNull TextView tvFavoriteNum, @NonNull TextView tvGrade, @NonNull TextView tvLoc,
      @NonNull TextView tvNurseryName, @NonNull TextView tvNurseryNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarTopic = appBarTopic;
    this.crlMain = crlMain;
    this.cvBanner = cvBanner;
    this.cvNursery = cvNursery;
    this.emptyLayout = emptyLayout;
    this.ivBack = ivBack;
    this.ivChangeList = ivChangeList;
    this.ivContent = ivContent;
    this.ivFavorite = ivFavorite;
    this.ivNursery = ivNursery;
    this.llChangeNursery = llChangeNursery;
    this.llCompanyAuthed = llCompanyAuthed;
    this.llNursery = llNursery;
    this.rbGrade = rbGrade;
    this.rlTop = rlTop;
    this.rvContent = rvContent;
    this.rvType = rvType;
    this.toolbarLayoutTopic = toolbarLayoutTopic;
    this.tvCallPhone = tvCallPhone;
    this.tvCompanyDesc = tvCompanyDesc;
    this.tvCompanyName = tvCompanyName;
    this.tvContact = tvContact;
    this.tvCrownGrade = tvCrownGrade;
    this.tvFavoriteNum = tvFavoriteNum;
    this.tvGrade = tvGrade;
    this.tvLoc = tvLoc;
    this.tvNurseryName = tvNurseryName;
    this.tvNurseryNum = tvNurseryNum;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to GmmInsetLinearLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The caller must place the returned root itself, for
   * example by passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivitySupplierDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplierDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. The parent is still passed so that the root gets layout params built for that
    // parent.
    View root = inflater.inflate(R.layout.activity_supplier_detail, parent, false);
    // Attaching is done by hand after inflation, so a caller passing true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind lets both inflate overloads, and callers that already hold an inflated
    // view, share one lookup path.
    return bind(root);
  }

  @NonNull
  public static ActivitySupplierDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported when several views are absent. For example, if
    // both cv_banner and tv_title are missing, cv_banner is the id that is named.
    missingId: {
      id = R.id.app_bar_topic;
      // findChildViewById searches the views under the root, not the root itself, so each child
      // may sit at any depth in the tree.
      AppBarLayout appBarTopic = ViewBindings.findChildViewById(rootView, id);
      if (appBarTopic == null) {
        break missingId;
      }

      id = R.id.crl_main;
      CoordinatorLayout crlMain = ViewBindings.findChildViewById(rootView, id);
      if (crlMain == null) {
        break missingId;
      }

      id = R.id.cv_banner;
      CardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.cv_nursery;
      CardView cvNursery = ViewBindings.findChildViewById(rootView, id);
      if (cvNursery == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_change_list;
      ImageView ivChangeList = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeList == null) {
        break missingId;
      }

      id = R.id.iv_content;
      SimpleDraweeView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_nursery;
      SimpleDraweeView ivNursery = ViewBindings.findChildViewById(rootView, id);
      if (ivNursery == null) {
        break missingId;
      }

      id = R.id.ll_change_nursery;
      LinearLayout llChangeNursery = ViewBindings.findChildViewById(rootView, id);
      if (llChangeNursery == null) {
        break missingId;
      }

      id = R.id.ll_company_authed;
      LinearLayout llCompanyAuthed = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyAuthed == null) {
        break missingId;
      }

      id = R.id.ll_nursery;
      LinearLayout llNursery = ViewBindings.findChildViewById(rootView, id);
      if (llNursery == null) {
        break missingId;
      }

      id = R.id.rb_grade;
      AndRatingBar rbGrade = ViewBindings.findChildViewById(rootView, id);
      if (rbGrade == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // The generic result is cast on assignment, so a view with this id that is not an
      // MVRecyclerView throws a ClassCastException here instead of being reported as missing.
      MVRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.toolbar_layout_topic;
      CollapsingToolbarLayout toolbarLayoutTopic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutTopic == null) {
        break missingId;
      }

      id = R.id.tv_call_phone;
      TextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
        break missingId;
      }

      id = R.id.tv_company_desc;
      TextView tvCompanyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyDesc == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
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

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_nursery_name;
      TextView tvNurseryName = ViewBindings.findChildViewById(rootView, id);
      if (tvNurseryName == null) {
        break missingId;
      }

      id = R.id.tv_nursery_num;
      TextView tvNurseryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNurseryNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all 29 lookups succeed, so a missing child is reported
      // before any mismatch in the root's type.
      return new ActivitySupplierDetailBinding((GmmInsetLinearLayout) rootView, appBarTopic,
          crlMain, cvBanner, cvNursery, emptyLayout, ivBack, ivChangeList, ivContent, ivFavorite,
          ivNursery, llChangeNursery, llCompanyAuthed, llNursery, rbGrade, rlTop, rvContent,
          rvType, toolbarLayoutTopic, tvCallPhone, tvCompanyDesc, tvCompanyName, tvContact,
          tvCrownGrade, tvFavoriteNum, tvGrade, tvLoc, tvNurseryName, tvNurseryNum, tvTitle);
    }
    // getResourceName turns the int id into a readable package:type/entry name, ending in
    // id/tv_title when tv_title is the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means no field can be left null for later code to trip over, and the
    // message names exactly one id: the first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
