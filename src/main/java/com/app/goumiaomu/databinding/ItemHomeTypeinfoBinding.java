/*
 * Wraps the home category-item layout: a LinearLayout root with an ImageView and a TextView,
 * exposed as typed fields together with the root. The inflate overloads inflate the layout and
 * pass it to bind. bind looks up only the two children, because the llMain field is the root
 * itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;

public final class ItemHomeTypeinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeType;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvHomeType;

  /**
   * Receives the root twice, as rootView and as llMain, so both fields point to the same
   * LinearLayout.
   */
  private ItemHomeTypeinfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHomeType,
      @NonNull LinearLayout llMain, @NonNull TextView tvHomeType) {
    this.rootView = rootView;
    this.ivHomeType = ivHomeType;
    this.llMain = llMain;
    this.tvHomeType = tvHomeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTypeinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, since the inflater is told not to attach. A true
   * attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static ItemHomeTypeinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_typeinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only iv_home_type and tv_home_type can fail, because llMain is taken directly from the root.
   * If both are missing, id is still iv_home_type when the block is left, so that is the name
   * reported.
   */
  @NonNull
  public static ItemHomeTypeinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_home_type;
      ImageView ivHomeType = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeType == null) {
        break missingId;
      }

      // No lookup happens here; the root is cast, which throws ClassCastException if it is not a
      // LinearLayout, before tv_home_type is even checked.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tv_home_type;
      TextView tvHomeType = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeType == null) {
        break missingId;
      }

      return new ItemHomeTypeinfoBinding((LinearLayout) rootView, ivHomeType, llMain, tvHomeType);
    }
    // Reached only from a break. The name lookup turns the failing id into readable text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
