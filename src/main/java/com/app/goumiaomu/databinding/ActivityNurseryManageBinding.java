/*
 * Binds the activity_nursery_manage layout's five required views to final fields and keeps its
 * GmmInsetLinearLayout root for getRoot. inflate inflates the layout and passes the root to bind;
 * bind looks each ID up beneath the root in turn and builds the binding, or throws naming the
 * first ID it did not find.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;

public final class ActivityNurseryManageBinding implements ViewBinding {
  @NonNull
  private final GmmInsetLinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvAdd;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivityNurseryManageBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llToday, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvMain, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llToday = llToday;
    this.rlHeader = rlHeader;
    this.rvMain = rvMain;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNurseryManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNurseryManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind needs, rather than
    // parent; parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_nursery_manage, parent, false);
    // Throws NullPointerException when attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNurseryManageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the error path can name
    // it; ll_today, for example, is checked only once iv_back was found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_today;
      LinearLayout llToday = ViewBindings.findChildViewById(rootView, id);
      if (llToday == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a GmmInsetLinearLayout.
      return new ActivityNurseryManageBinding((GmmInsetLinearLayout) rootView, ivBack, llToday,
          rlHeader, rvMain, tvAdd);
    }
    // Maps the numeric ID back to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
