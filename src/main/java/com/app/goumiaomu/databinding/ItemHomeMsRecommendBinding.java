/*
 * Wraps the recommended-company card layout, whose root is a CardView, in typed fields. Those are
 * one SimpleDraweeView, a plain View named line, three LinearLayouts and six TextViews. The
 * inflate overloads inflate the layout and hand it to bind, which looks up all eleven children by
 * id. The private constructor runs only after every lookup succeeds, so no field of a built
 * instance is null.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemHomeMsRecommendBinding implements ViewBinding {
  /**
   * The CardView returned by getRoot; it is the view to add to a hierarchy.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SimpleDraweeView ivContent;

  /**
   * Typed only as View, so bind accepts any view with this id here without a narrower type
   * requirement.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAuth;

  @NonNull
  public final LinearLayout llCompanyAuth;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvMainProjects;

  /**
   * Private, so instances come only from bind, which passes the eleven children in lookup order.
   */
  private ItemHomeMsRecommendBinding(@NonNull CardView rootView,
      @NonNull SimpleDraweeView ivContent, @NonNull View line, @NonNull LinearLayout llAuth,
      @NonNull LinearLayout llCompanyAuth, @NonNull LinearLayout llTips, @NonNull TextView tvArea,
      @NonNull TextView tvCompany, @NonNull TextView tvContact, @NonNull TextView tvLevel,
      @NonNull TextView tvLoc, @NonNull TextView tvMainProjects) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.line = line;
    this.llAuth = llAuth;
    this.llCompanyAuth = llCompanyAuth;
    this.llTips = llTips;
    this.tvArea = tvArea;
    this.tvCompany = tvCompany;
    this.tvContact = tvContact;
    this.tvLevel = tvLevel;
    this.tvLoc = tvLoc;
    this.tvMainProjects = tvMainProjects;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as a null parent with no attaching, so the CardView comes back detached and without
   * container LayoutParams.
   */
  @NonNull
  public static ItemHomeMsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself because false is passed; the later addView does, so
   * attachToParent true requires a non-null parent. bind is called on the root in both cases.
   */
  @NonNull
  public static ItemHomeMsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_ms_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches iv_content, line, ll_auth, ll_company_auth, ll_tips and then the six text views in
   * that order, stopping at the first one not found. For example, with line and tv_level both
   * absent, id stops at line and the message names line. The root must be a CardView or the final
   * cast throws.
   */
  @NonNull
  public static ItemHomeMsRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_content;
      SimpleDraweeView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_auth;
      LinearLayout llAuth = ViewBindings.findChildViewById(rootView, id);
      if (llAuth == null) {
        break missingId;
      }

      id = R.id.ll_company_auth;
      LinearLayout llCompanyAuth = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyAuth == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_main_projects;
      TextView tvMainProjects = ViewBindings.findChildViewById(rootView, id);
      if (tvMainProjects == null) {
        break missingId;
      }

      return new ItemHomeMsRecommendBinding((CardView) rootView, ivContent, line, llAuth,
          llCompanyAuth, llTips, tvArea, tvCompany, tvContact, tvLevel, tvLoc, tvMainProjects);
    }
    // Only reached after a break. The int id is converted to its resource name so the error says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
