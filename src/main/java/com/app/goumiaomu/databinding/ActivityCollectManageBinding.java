/*
 * Gives typed access to the back button, header, sliding tab strip and view pager of the
 * collect-manage layout. Inflating through either overload always ends in bind, which finds each
 * child by id. bind returns a filled instance only when all four children exist; otherwise it
 * throws with the missing id's resource name.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.goumiaomu.R;
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;
import com.flyco.tablayout.SlidingTabLayout2;

public final class ActivityCollectManageBinding implements ViewBinding {
  @NonNull
  private final GmmInsetLinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final SlidingTabLayout2 stlMain;

  @NonNull
  public final ViewPager2 vpMain;

  private ActivityCollectManageBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlHeader, @NonNull SlidingTabLayout2 stlMain,
      @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlHeader = rlHeader;
    this.stlMain = stlMain;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately below, so the value
    // handed to bind is always the layout root.
    View root = inflater.inflate(R.layout.activity_collect_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectManageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order iv_back, rl_header, stl_main, vp_main. The first null result
    // skips every later lookup.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.stl_main;
      SlidingTabLayout2 stlMain = ViewBindings.findChildViewById(rootView, id);
      if (stlMain == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a GmmInsetLinearLayout.
      return new ActivityCollectManageBinding((GmmInsetLinearLayout) rootView, ivBack, rlHeader,
          stlMain, vpMain);
    }
    // id still holds the failed lookup's id, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
