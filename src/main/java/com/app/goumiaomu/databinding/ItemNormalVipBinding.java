/*
 * Wraps the item_normal_vip layout, whose root is itself a SimpleDraweeView, so getRoot() and
 * ivVip return the same object. inflate builds the view tree and hands it to bind, which only
 * checks for null and casts; a root of any other view type fails with a ClassCastException.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.goumiaomu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemNormalVipBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView ivVip;

  private ItemNormalVipBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView ivVip) {
    this.rootView = rootView;
    this.ivVip = ivVip;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_normal_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalVipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SimpleDraweeView ivVip = (SimpleDraweeView) rootView;

    return new ItemNormalVipBinding((SimpleDraweeView) rootView, ivVip);
  }
}
