/*
 * Gives typed access to the views of the all-product screen layout. Both inflate overloads inflate
 * the layout and pass the result to bind, and a caller can also pass an already inflated root
 * straight to bind. bind looks up each required child by id in a fixed order. It then either
 * builds an instance that holds every view or throws, naming the first id it could not find. All
 * fields are final references into that one view tree.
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
import androidx.viewpager2.widget.ViewPager2;

import com.app.goumiaomu.R;
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;

public final class ActivityAllProductBinding implements ViewBinding {
  @NonNull
  private final GmmInsetLinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llChangeNursery;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvNurseryName;

  @NonNull
  public final TextView tvNurseryNum;

  @NonNull
  public final ViewPager2 vpMain;

  private ActivityAllProductBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llChangeNursery,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvType, @NonNull TextView tvAdd,
      @NonNull TextView tvNurseryName, @NonNull TextView tvNurseryNum,
      @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llChangeNursery = llChangeNursery;
    this.rlHeader = rlHeader;
    this.rvType = rvType;
    this.tvAdd = tvAdd;
    this.tvNurseryName = tvNurseryName;
    this.tvNurseryNum = tvNurseryNum;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no parent layout params and the caller must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the result is the layout root itself; a non-null parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_all_product, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllProductBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Any null lookup breaks out of this block; reaching its end means all eight children were
    // found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_change_nursery;
      LinearLayout llChangeNursery = ViewBindings.findChildViewById(rootView, id);
      if (llChangeNursery == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_nursery_name;
      TextView tvNurseryName = ViewBindings.findChildViewById(rootView, id);
      if (tvNurseryName == null) {
        break missingId;
      }

      id = R.id.tv_nursery_num;
      TextView tvNurseryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNurseryNum == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      return new ActivityAllProductBinding((GmmInsetLinearLayout) rootView, ivBack, llChangeNursery,
          rlHeader, rvType, tvAdd, tvNurseryName, tvNurseryNum, vpMain);
    }
    // For example, if rv_type is absent, the search stops with id equal to R.id.rv_type, the views
    // after it are never tried, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
