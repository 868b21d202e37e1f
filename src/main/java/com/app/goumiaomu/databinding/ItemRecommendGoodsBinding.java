/*
 * Binds the item_recommend_goods layout: a ConstraintLayout root with a SimpleDraweeView ivContent
 * and the TextViews tvGoodsName and tvLoc. inflate creates the tree, and bind resolves the three
 * children in the order iv_content, tv_goods_name, tv_loc. It returns a binding only when all
 * three exist.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemRecommendGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivContent;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvLoc;

  private ItemRecommendGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivContent, @NonNull TextView tvGoodsName, @NonNull TextView tvLoc) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvGoodsName = tvGoodsName;
    this.tvLoc = tvLoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the root take layout params from
    // that parent. Whether to attach is left to the flag below.
    View root = inflater.inflate(R.layout.item_recommend_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out with id naming the view just searched, so the message
    // identifies the first absent child. If only tv_loc is missing, the first two lookups pass and
    // tv_loc is reported.
    missingId: {
      id = R.id.iv_content;
      SimpleDraweeView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      return new ItemRecommendGoodsBinding((ConstraintLayout) rootView, ivContent, tvGoodsName,
          tvLoc);
    }
    // This line is reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
