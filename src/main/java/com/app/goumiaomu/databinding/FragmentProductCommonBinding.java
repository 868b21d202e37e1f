/*
 * Binds the fragment_product_common layout, exposing a recycler view and an AndroidX
 * SwipeRefreshLayout as typed fields. inflate builds the tree and hands it to bind. bind finds
 * rv_order and then swipe_refresh by id, and builds the instance only when both exist.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.app.goumiaomu.widget.recyclerview.MVRecyclerView;

public final class FragmentProductCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MVRecyclerView rvOrder;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentProductCommonBinding(@NonNull LinearLayout rootView,
      @NonNull MVRecyclerView rvOrder, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.rvOrder = rvOrder;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the parent, which must then
    // be non-null, receives the root through addView.
    View root = inflater.inflate(R.layout.fragment_product_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductCommonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and the first null breaks out with id still set, so a missing rv_order
    // is reported even if swipe_refresh is missing too.
    missingId: {
      id = R.id.rv_order;
      MVRecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type makes this throw ClassCastException.
      return new FragmentProductCommonBinding((LinearLayout) rootView, rvOrder, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
