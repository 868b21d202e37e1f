/*
 * Wraps the recommended-product card layout in typed fields. Its ConstraintLayout root holds two
 * ImageView badges, a SimpleDraweeView image, a LinearLayout price group and nine TextViews. The
 * inflate overloads inflate the layout and pass the result to bind. bind resolves all thirteen
 * children by id and builds the instance only when every one was found, so fields never hold null.
 * An instance does nothing after construction beyond returning these references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemHomeMmRecommendBinding implements ViewBinding {
  /**
   * The view getRoot returns; only it, not the child fields, is the top of the inflated tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Child fields are assigned once in the constructor and never change, so a binding stays tied to
   * the views it was built from.
   */
  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivCompanyAuth;

  @NonNull
  public final SimpleDraweeView ivContent;

  /**
   * A LinearLayout found by id like the others. TextViews such as tvPrice are separate fields,
   * even if they sit inside it in the layout.
   */
  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvAttribute;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFace;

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

  /**
   * Private, so bind is the only source of instances. It takes the thirteen children in the same
   * order bind finds them and performs no checks.
   */
  private ItemHomeMmRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAuth, @NonNull ImageView ivCompanyAuth,
      @NonNull SimpleDraweeView ivContent, @NonNull LinearLayout llPrice,
      @NonNull TextView tvAttribute, @NonNull TextView tvCompany, @NonNull TextView tvFace,
      @NonNull TextView tvLoc, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvStock, @NonNull TextView tvType, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivAuth = ivAuth;
    this.ivCompanyAuth = ivCompanyAuth;
    this.ivContent = ivContent;
    this.llPrice = llPrice;
    this.tvAttribute = tvAttribute;
    this.tvCompany = tvCompany;
    this.tvFace = tvFace;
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

  /**
   * Delegates with a null parent and false, giving a detached root whose layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static ItemHomeMmRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only lets the inflater build LayoutParams, since attach is passed as
   * false. The explicit addView then attaches when asked, which makes a non-null parent a
   * precondition of attachToParent being true.
   */
  @NonNull
  public static ItemHomeMmRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_mm_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order iv_auth, iv_company_auth, iv_content, ll_price, then the nine text
   * views. The first null leaves the block with id on that view. For instance, if ll_price and
   * tv_face are both missing, the exception names ll_price. A root that is not a ConstraintLayout
   * fails at the cast even when all children are present.
   */
  @NonNull
  public static ItemHomeMmRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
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

      id = R.id.tv_face;
      TextView tvFace = ViewBindings.findChildViewById(rootView, id);
      if (tvFace == null) {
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

      return new ItemHomeMmRecommendBinding((ConstraintLayout) rootView, ivAuth, ivCompanyAuth,
          ivContent, llPrice, tvAttribute, tvCompany, tvFace, tvLoc, tvName, tvPrice, tvStock,
          tvType, tvUnit);
    }
    // Reached only via a break. The name lookup turns the int id into a readable resource name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
