/*
 * Gives typed access to the item_my_rights layout, a LinearLayout root with a Fresco
 * SimpleDraweeView and a TextView. inflate builds the tree and passes its root to bind, which
 * finds iv_content and then tv_name. Both views must be present before the private constructor
 * runs; otherwise bind throws.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemMyRightsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivContent;

  @NonNull
  public final TextView tvName;

  private ItemMyRightsBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyRightsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container's layout params are applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the item's own LinearLayout; addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyRightsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // If iv_content is missing, tv_name is not looked up and the message names iv_content.
      id = R.id.iv_content;
      // Typed as SimpleDraweeView; a view of another class under this ID fails with
      // ClassCastException at the assignment.
      SimpleDraweeView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new ItemMyRightsBinding((LinearLayout) rootView, ivContent, tvName);
    }
    // id still holds the failed ID, written as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
