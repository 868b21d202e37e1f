/*
 * Binds the item_collect_company layout, whose root is a CardView, to ten typed view references:
 * one Fresco SimpleDraweeView, one plain View, three LinearLayouts and five TextViews. Inflation
 * and binding run in sequence. inflate builds the tree from the layout resource and passes its
 * root to bind, which looks up each child by ID. bind returns a binding only if all ten are found.
 * Once construction finishes, every public field is final and non-null, so callers can read the
 * views without null checks.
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

public final class ItemCollectCompanyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SimpleDraweeView ivContent;

  /**
   * Declared as a plain View, so only base View methods can be reached through this field without
   * a cast.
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
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvMainProjects;

  private ItemCollectCompanyBinding(@NonNull CardView rootView,
      @NonNull SimpleDraweeView ivContent, @NonNull View line, @NonNull LinearLayout llAuth,
      @NonNull LinearLayout llCompanyAuth, @NonNull LinearLayout llTips, @NonNull TextView tvArea,
      @NonNull TextView tvCompany, @NonNull TextView tvLevel, @NonNull TextView tvLoc,
      @NonNull TextView tvMainProjects) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.line = line;
    this.llAuth = llAuth;
    this.llCompanyAuth = llCompanyAuth;
    this.llTips = llTips;
    this.tvArea = tvArea;
    this.tvCompany = tvCompany;
    this.tvLevel = tvLevel;
    this.tvLoc = tvLoc;
    this.tvMainProjects = tvMainProjects;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are dropped because LayoutInflater has no
    // parent to build layout parameters from; use the three-argument overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the CardView root, not parent.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_collect_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectCompanyBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the throw below, and id still holds the ID that failed. The
    // lookups run in field order, so if ll_tips and tv_loc are both missing, the message names
    // ll_tips.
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

      // The cast throws ClassCastException if the layout root is not a CardView, even when every
      // child was found.
      return new ItemCollectCompanyBinding((CardView) rootView, ivContent, line, llAuth,
          llCompanyAuth, llTips, tvArea, tvCompany, tvLevel, tvLoc, tvMainProjects);
    }
    // getResourceName turns the integer ID into a readable name of the form package:id/entry for
    // the message. It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
