/*
 * Gives typed access to the item_ms_collect layout: a CardView root with a SimpleDraweeView, a
 * divider View, three LinearLayouts and five TextViews. Both inflate overloads build the view tree
 * and pass its root to bind. bind resolves all ten children by ID in a fixed order and passes them
 * to the private constructor only if none is missing. Fields are final, so the references set at
 * creation never change.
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

public final class ItemMsCollectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SimpleDraweeView ivContent;

  @NonNull
  public final View line;

  /**
   * The three LinearLayout fields are typed as containers, so a caller can change their visibility
   * or children.
   */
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

  /**
   * Only bind calls this, and only after each lookup has produced a non-null view; nothing is
   * checked here.
   */
  private ItemMsCollectBinding(@NonNull CardView rootView, @NonNull SimpleDraweeView ivContent,
      @NonNull View line, @NonNull LinearLayout llAuth, @NonNull LinearLayout llCompanyAuth,
      @NonNull LinearLayout llTips, @NonNull TextView tvArea, @NonNull TextView tvCompany,
      @NonNull TextView tvLevel, @NonNull TextView tvLoc, @NonNull TextView tvMainProjects) {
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
  public static ItemMsCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: no container's layout params are applied to the root, and
    // placing getRoot is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the CardView itself and parent only shapes its
    // layout params. addView below runs only for attachToParent true and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_ms_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsCollectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // Checked in field order; if ll_auth and tv_level were both absent, the message would name
      // ll_auth, since iv_content and line come before it and are found.
      id = R.id.iv_content;
      // The search runs over the views below rootView, so the root's own ID is not a match.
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

      // The cast requires a CardView root; any other root class throws ClassCastException here,
      // after all lookups have passed.
      return new ItemMsCollectBinding((CardView) rootView, ivContent, line, llAuth, llCompanyAuth,
          llTips, tvArea, tvCompany, tvLevel, tvLoc, tvMainProjects);
    }
    // id is left at the first failed lookup; getResourceName renders it as package:type/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
