/*
 * Binds the layout_mm_home_promotion layout, whose LinearLayout root contains the iv_vip ImageView
 * and the ll_promotion_title LinearLayout. Both inflate overloads inflate the layout and then call
 * bind. bind checks iv_vip first and ll_promotion_title second, and throws on the first one
 * missing.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;

public final class LayoutMmHomePromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llPromotionTitle;

  /**
   * Private and called only from bind once both views are found, so both fields are non-null in
   * every instance.
   */
  private LayoutMmHomePromotionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVip,
      @NonNull LinearLayout llPromotionTitle) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.llPromotionTitle = llPromotionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMmHomePromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMmHomePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false lets the parent shape the LayoutParams without
    // attaching the view. The explicit addView does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mm_home_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMmHomePromotionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If iv_vip is missing, the break leaves id as R.id.iv_vip, and ll_promotion_title is not
    // looked up at all.
    missingId: {
      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_promotion_title;
      LinearLayout llPromotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPromotionTitle == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutMmHomePromotionBinding((LinearLayout) rootView, ivVip, llPromotionTitle);
    }
    // Resolves the failing id to its entry name, such as one ending in id/ll_promotion_title, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
