/*
 * Binds the item_collect_product layout, whose root is a ConstraintLayout, to eleven typed views:
 * two ImageViews, a Fresco SimpleDraweeView and eight TextViews. Either inflate overload builds
 * the view tree from the layout resource and forwards its root to bind. bind resolves every view
 * by ID in a fixed order and builds the binding only when all eleven exist. Otherwise it throws
 * and names the first absent one. The fields are final and assigned once, so a binding always
 * refers to the same views as the tree it was built from.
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

public final class ItemCollectProductBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns the ConstraintLayout the eleven views were
   * found under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivCompanyAuth;

  /**
   * Typed as Fresco's SimpleDraweeView rather than ImageView, so it offers that library's
   * image-loading methods.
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

  private ItemCollectProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAuth,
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
  public static ItemCollectProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_* attributes are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to LayoutInflater so that it returns the layout root. attachToParent then
    // decides whether to add that root to parent, and parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.item_collect_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectProductBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block makes every failed lookup jump past the constructor call to the throw.
    // Because id is assigned before each lookup, a missing tv_price with tv_stock present yields a
    // message naming tv_price, and none of the later views are checked.
    missingId: {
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

      // Runs only after all eleven lookups succeed; the cast throws ClassCastException if the root
      // is some other view type.
      return new ItemCollectProductBinding((ConstraintLayout) rootView, ivAuth, ivCompanyAuth,
          ivContent, tvAttribute, tvCompany, tvLoc, tvName, tvPrice, tvStock, tvType, tvUnit);
    }
    // The resource name, of the form package:id/entry, replaces the raw integer in the message.
    // The exception is a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
