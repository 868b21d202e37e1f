/*
 * Binds an item layout with twelve children: one drawee image, the two linear containers llMask
 * and llPrice, and nine text views. inflate creates the tree from item_mine_mm and passes it to
 * bind. bind looks each id up under the root, casts the root to ConstraintLayout and builds the
 * holder. Only references are collected; showing or hiding llMask, or filling any text, is left to
 * the caller after binding.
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

public final class ItemMineMmBinding implements ViewBinding {
  /**
   * The inflated tree itself. It is reached only through getRoot, and every view below is a
   * descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivContent;

  /**
   * Kept as a LinearLayout reference only; bind leaves its visibility exactly as the layout file
   * sets it.
   */
  @NonNull
  public final LinearLayout llMask;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvAttributeOne;

  @NonNull
  public final TextView tvAttributeTwo;

  @NonNull
  public final TextView tvFace;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  private ItemMineMmBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivContent, @NonNull LinearLayout llMask,
      @NonNull LinearLayout llPrice, @NonNull TextView tvAttributeOne,
      @NonNull TextView tvAttributeTwo, @NonNull TextView tvFace, @NonNull TextView tvPrice,
      @NonNull TextView tvState, @NonNull TextView tvStock, @NonNull TextView tvTitle,
      @NonNull TextView tvType, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.llMask = llMask;
    this.llPrice = llPrice;
    this.tvAttributeOne = tvAttributeOne;
    this.tvAttributeTwo = tvAttributeTwo;
    this.tvFace = tvFace;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvStock = tvStock;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineMmBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent layout params that is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineMmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it, and the addView step
    // runs only when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_mm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineMmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The twelve lookups follow field order, and the first null ends the search. For example, with
    // tv_state and tv_type both absent, only tv_state is reported.
    missingId: {
      id = R.id.iv_content;
      SimpleDraweeView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ll_mask;
      LinearLayout llMask = ViewBindings.findChildViewById(rootView, id);
      if (llMask == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_attribute_one;
      TextView tvAttributeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvAttributeOne == null) {
        break missingId;
      }

      id = R.id.tv_attribute_two;
      TextView tvAttributeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvAttributeTwo == null) {
        break missingId;
      }

      id = R.id.tv_face;
      TextView tvFace = ViewBindings.findChildViewById(rootView, id);
      if (tvFace == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // The root is cast after every lookup has passed, so a mismatched root type surfaces as
      // ClassCastException rather than a missing-view error.
      return new ItemMineMmBinding((ConstraintLayout) rootView, ivContent, llMask, llPrice,
          tvAttributeOne, tvAttributeTwo, tvFace, tvPrice, tvState, tvStock, tvTitle, tvType,
          tvUnit);
    }
    // getResourceName maps the kept id to its full resource name, so the exception text identifies
    // the view by name, for example ending in id/tv_stock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
