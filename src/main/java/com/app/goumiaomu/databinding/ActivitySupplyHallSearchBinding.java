/*
 * Binds the supply hall search layout's seven required child views to final fields. inflate builds
 * the tree from R.layout.activity_supply_hall_search and passes it to bind. bind finds each view
 * by id in declaration order and throws a NullPointerException naming the first absent id. When
 * all are found, it builds the binding through the private constructor with the root cast to
 * GmmInsetLinearLayout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;
import com.app.goumiaomu.widget.recyclerview.MVRecyclerView;

/**
 * Every field is final and is assigned once, so an instance always refers to the single tree it
 * was bound from.
 */
public final class ActivitySupplyHallSearchBinding implements ViewBinding {
  @NonNull
  private final GmmInsetLinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOptionMore;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final MVRecyclerView rvOrder;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvSearchName;

  /**
   * Called only by bind after every lookup has succeeded, so none of the stored views is null.
   */
  private ActivitySupplyHallSearchBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivOptionMore, @NonNull ImageView ivVoice,
      @NonNull LinearLayout llSearch, @NonNull MVRecyclerView rvOrder,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvSearchName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivOptionMore = ivOptionMore;
    this.ivVoice = ivVoice;
    this.llSearch = llSearch;
    this.rvOrder = rvOrder;
    this.swipeRefresh = swipeRefresh;
    this.tvSearchName = tvSearchName;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplyHallSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the returned root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplyHallSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, comes back. Any attaching
    // happens on the next lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_supply_hall_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplyHallSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both iv_voice and tv_search_name are missing, iv_voice is reported because it is looked
    // up first.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_option_more;
      ImageView ivOptionMore = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionMore == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_order;
      // The found view is cast to MVRecyclerView on assignment, so a view of another class with
      // this id throws a ClassCastException rather than being reported as missing.
      MVRecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_search_name;
      TextView tvSearchName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchName == null) {
        break missingId;
      }

      // The root is cast only once all seven children are found, so a missing child is always
      // reported before any mismatch in the root's type.
      return new ActivitySupplyHallSearchBinding((GmmInsetLinearLayout) rootView, ivBack,
          ivOptionMore, ivVoice, llSearch, rvOrder, swipeRefresh, tvSearchName);
    }
    // Converts the int id into its readable resource name so the exception message shows which id
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
