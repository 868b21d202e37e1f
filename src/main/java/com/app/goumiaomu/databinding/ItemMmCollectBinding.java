/*
 * Gives typed access to the item_mm_collect layout: a ConstraintLayout root with two ImageViews,
 * one Fresco SimpleDraweeView and eight TextViews. Both inflate overloads build the view tree and
 * pass its root to bind, which resolves all eleven children by ID before the private constructor
 * stores them. The result is all or nothing: either every field is set or bind throws. Each field
 * is final, so a binding's references stay fixed for its whole life.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemMmCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivCompanyAuth;

  /**
   * Typed as SimpleDraweeView; if the view under iv_content in the layout were of another class,
   * bind would fail with ClassCastException when assigning the lookup result.
   */
  @NonNull
  public final SimpleDraweeView ivContent;

  @NonNull
  public final TextView tvAttribute;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  private ItemMmCollectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAuth,
      @NonNull ImageView ivCompanyAuth, @NonNull SimpleDraweeView ivContent,
      @NonNull TextView tvAttribute, @NonNull TextView tvCompany, @NonNull TextView tvLoc,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvStock,
      @NonNull TextView tvType, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivAuth = ivAuth;
    this.ivCompanyAuth = ivCompanyAuth;
    this.ivContent = ivContent;
    this.tvAttribute = tvAttribute;
    this.tvCompany = tvCompany;
    this.tvLoc = tvLoc;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvStock = tvStock;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMmCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so no container's layout params are
    // applied to the root; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMmCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the View returned is the item root and parent is used
    // only to build its layout params. Attaching happens through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mm_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is also the path for a root inflated elsewhere, so its checks apply to both entries.
    return bind(root);
  }

  @NonNull
  public static ItemMmCollectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // Lookups run in field order; with iv_content and tv_price both absent, the message names
      // iv_content, since the earlier iv_auth and iv_company_auth were found.
      id = R.id.iv_auth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.iv_company_auth;
      ImageView ivCompanyAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyAuth == null) {
        break missingId;
      }

      id = R.id.iv_content;
      // The search covers the views below rootView, not rootView itself.
      SimpleDraweeView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_attribute;
      TextView tvAttribute = ViewBindings.findChildViewById(rootView, id);
      if (tvAttribute == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ItemMmCollectBinding((ConstraintLayout) rootView, ivAuth, ivCompanyAuth, ivContent,
          tvAttribute, tvCompany, tvLoc, tvName, tvPrice, tvStock, tvType, tvUnit);
    }
    // id is the ID of the first failed lookup; getResourceName gives its package:type/name form
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
