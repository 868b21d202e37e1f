/*
 * Binds the views of the item_supplier_mm_recommend layout to typed fields, so callers can reach
 * them without repeated lookups. Callers either inflate the layout through an inflate overload,
 * which hands the new root to bind, or pass an already inflated root to bind directly. bind
 * resolves all twenty-four child views in a fixed order and throws at the first one it cannot
 * find, so an instance exists only with every field filled. Once built, the object holds no
 * changing state, and each field points at the same view for the binding's lifetime.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds a grid set and a list set of views side by side in one layout, and binding succeeds only
 * when both sets are present.
 */
public final class ItemSupplierMmRecommendBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every grid field has a list counterpart with the same role in its name, such as tvGridPrice
   * and tvListPrice. Each set has one container, one image view, a mask row, a price row and eight
   * text views.
   */
  @NonNull
  public final ConstraintLayout clGrid;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final SimpleDraweeView ivGridContent;

  @NonNull
  public final SimpleDraweeView ivListContent;

  @NonNull
  public final LinearLayout llGirdMask;

  @NonNull
  public final LinearLayout llGridPrice;

  @NonNull
  public final LinearLayout llListMask;

  @NonNull
  public final LinearLayout llListPrice;

  @NonNull
  public final TextView tvGridAttributeOne;

  @NonNull
  public final TextView tvGridAttributeTwo;

  @NonNull
  public final TextView tvGridFace;

  @NonNull
  public final TextView tvGridName;

  @NonNull
  public final TextView tvGridPrice;

  @NonNull
  public final TextView tvGridStock;

  @NonNull
  public final TextView tvGridType;

  @NonNull
  public final TextView tvGridUnit;

  @NonNull
  public final TextView tvListAttributeOne;

  @NonNull
  public final TextView tvListAttributeTwo;

  @NonNull
  public final TextView tvListFace;

  @NonNull
  public final TextView tvListName;

  @NonNull
  public final TextView tvListPrice;

  @NonNull
  public final TextView tvListStock;

  @NonNull
  public final TextView tvListType;

  @NonNull
  public final TextView tvListUnit;

  /**
   * Private, so bind is the only way to build an instance, which ensures none of the twenty-four
   * child views is null.
   */
  private ItemSupplierMmRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clGrid, @NonNull ConstraintLayout clList,
      @NonNull SimpleDraweeView ivGridContent, @NonNull SimpleDraweeView ivListContent,
      @NonNull LinearLayout llGirdMask, @NonNull LinearLayout llGridPrice,
      @NonNull LinearLayout llListMask, @NonNull LinearLayout llListPrice,
      @NonNull TextView tvGridAttributeOne, @NonNull TextView tvGridAttributeTwo,
      @NonNull TextView tvGridFace, @NonNull TextView tvGridName, @NonNull TextView tvGridPrice,
      @NonNull TextView tvGridStock, @NonNull TextView tvGridType, @NonNull TextView tvGridUnit,
      @NonNull TextView tvListAttributeOne, @NonNull TextView tvListAttributeTwo,
      @NonNull TextView tvListFace, @NonNull TextView tvListName, @NonNull TextView tvListPrice,
      @NonNull TextView tvListStock, @NonNull TextView tvListType, @NonNull TextView tvListUnit) {
    this.rootView = rootView;
    this.clGrid = clGrid;
    this.clList = clList;
    this.ivGridContent = ivGridContent;
    this.ivListContent = ivListContent;
    this.llGirdMask = llGirdMask;
    this.llGridPrice = llGridPrice;
    this.llListMask = llListMask;
    this.llListPrice = llListPrice;
    this.tvGridAttributeOne = tvGridAttributeOne;
    this.tvGridAttributeTwo = tvGridAttributeTwo;
    this.tvGridFace = tvGridFace;
    this.tvGridName = tvGridName;
    this.tvGridPrice = tvGridPrice;
    this.tvGridStock = tvGridStock;
    this.tvGridType = tvGridType;
    this.tvGridUnit = tvGridUnit;
    this.tvListAttributeOne = tvListAttributeOne;
    this.tvListAttributeTwo = tvListAttributeTwo;
    this.tvListFace = tvListFace;
    this.tvListName = tvListName;
    this.tvListPrice = tvListPrice;
    this.tvListStock = tvListStock;
    this.tvListType = tvListType;
    this.tvListUnit = tvListUnit;
  }

  /**
   * Returns the same view that was passed to bind, not a new inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root element are not applied until the caller
   * adds the view to a container.
   */
  @NonNull
  public static ItemSupplierMmRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupplierMmRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root.
    // Attaching is always left to the explicit addView below, so bind sees the same unattached
    // root in both cases.
    View root = inflater.inflate(R.layout.item_supplier_mm_recommend, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupplierMmRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this labelled block, which skips the return and reaches
    // the throw with id still holding the id that failed. For example, if cl_grid, cl_list and
    // iv_grid_content are found but iv_list_content is not, id equals R.id.iv_list_content at the
    // break, and the remaining twenty views are never looked up.
    missingId: {
      id = R.id.cl_grid;
      // findChildViewById searches only the children of rootView and their descendants, and it
      // returns null if rootView is not a ViewGroup, so an id carried by rootView itself does not
      // count.
      ConstraintLayout clGrid = ViewBindings.findChildViewById(rootView, id);
      if (clGrid == null) {
        break missingId;
      }

      id = R.id.cl_list;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.iv_grid_content;
      SimpleDraweeView ivGridContent = ViewBindings.findChildViewById(rootView, id);
      if (ivGridContent == null) {
        break missingId;
      }

      id = R.id.iv_list_content;
      SimpleDraweeView ivListContent = ViewBindings.findChildViewById(rootView, id);
      if (ivListContent == null) {
        break missingId;
      }

      id = R.id.ll_gird_mask;
      LinearLayout llGirdMask = ViewBindings.findChildViewById(rootView, id);
      if (llGirdMask == null) {
        break missingId;
      }

      id = R.id.ll_grid_price;
      LinearLayout llGridPrice = ViewBindings.findChildViewById(rootView, id);
      if (llGridPrice == null) {
        break missingId;
      }

      id = R.id.ll_list_mask;
      LinearLayout llListMask = ViewBindings.findChildViewById(rootView, id);
      if (llListMask == null) {
        break missingId;
      }

      id = R.id.ll_list_price;
      LinearLayout llListPrice = ViewBindings.findChildViewById(rootView, id);
      if (llListPrice == null) {
        break missingId;
      }

      id = R.id.tv_grid_attribute_one;
      TextView tvGridAttributeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvGridAttributeOne == null) {
        break missingId;
      }

      id = R.id.tv_grid_attribute_two;
      TextView tvGridAttributeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvGridAttributeTwo == null) {
        break missingId;
      }

      id = R.id.tv_grid_face;
      TextView tvGridFace = ViewBindings.findChildViewById(rootView, id);
      if (tvGridFace == null) {
        break missingId;
      }

      id = R.id.tv_grid_name;
      TextView tvGridName = ViewBindings.findChildViewById(rootView, id);
      if (tvGridName == null) {
        break missingId;
      }

      id = R.id.tv_grid_price;
      TextView tvGridPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGridPrice == null) {
        break missingId;
      }

      id = R.id.tv_grid_stock;
      TextView tvGridStock = ViewBindings.findChildViewById(rootView, id);
      if (tvGridStock == null) {
        break missingId;
      }

      id = R.id.tv_grid_type;
      TextView tvGridType = ViewBindings.findChildViewById(rootView, id);
      if (tvGridType == null) {
        break missingId;
      }

      id = R.id.tv_grid_unit;
      TextView tvGridUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGridUnit == null) {
        break missingId;
      }

      id = R.id.tv_list_attribute_one;
      TextView tvListAttributeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvListAttributeOne == null) {
        break missingId;
      }

      id = R.id.tv_list_attribute_two;
      TextView tvListAttributeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvListAttributeTwo == null) {
        break missingId;
      }

      id = R.id.tv_list_face;
      TextView tvListFace = ViewBindings.findChildViewById(rootView, id);
      if (tvListFace == null) {
        break missingId;
      }

      id = R.id.tv_list_name;
      TextView tvListName = ViewBindings.findChildViewById(rootView, id);
      if (tvListName == null) {
        break missingId;
      }

      id = R.id.tv_list_price;
      TextView tvListPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvListPrice == null) {
        break missingId;
      }

      id = R.id.tv_list_stock;
      TextView tvListStock = ViewBindings.findChildViewById(rootView, id);
      if (tvListStock == null) {
        break missingId;
      }

      id = R.id.tv_list_type;
      TextView tvListType = ViewBindings.findChildViewById(rootView, id);
      if (tvListType == null) {
        break missingId;
      }

      id = R.id.tv_list_unit;
      TextView tvListUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvListUnit == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A root of any other type throws
      // ClassCastException here, even after every child was found.
      return new ItemSupplierMmRecommendBinding((LinearLayout) rootView, clGrid, clList,
          ivGridContent, ivListContent, llGirdMask, llGridPrice, llListMask, llListPrice,
          tvGridAttributeOne, tvGridAttributeTwo, tvGridFace, tvGridName, tvGridPrice, tvGridStock,
          tvGridType, tvGridUnit, tvListAttributeOne, tvListAttributeTwo, tvListFace, tvListName,
          tvListPrice, tvListStock, tvListType, tvListUnit);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which ends in
    // id/iv_list_content for the example above, so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract, so callers never receive
    // a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
