/*
 * Gives typed access to the rv_order MVRecyclerView inside the layout_mm_home_recommend layout,
 * which has a LinearLayout root. The inflate overloads inflate the layout and pass its root to
 * bind. bind either finds rv_order among the root's descendants and returns a binding, or throws
 * with the id's resource name.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.app.goumiaomu.widget.recyclerview.MVRecyclerView;

public final class LayoutMmHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MVRecyclerView rvOrder;

  /**
   * Only bind reaches this constructor, after rv_order has been found, so rvOrder is never null.
   */
  private LayoutMmHomeRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull MVRecyclerView rvOrder) {
    this.rootView = rootView;
    this.rvOrder = rvOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMmHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unapplied until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMmHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the addView below does, and only when asked, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mm_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMmHomeRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_order;
      // Searches the children of rootView and their descendants, so an id set on rootView itself
      // would not be found.
      MVRecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the root has a different type.
      return new LayoutMmHomeRecommendBinding((LinearLayout) rootView, rvOrder);
    }
    // Produces a name ending in id/rv_order, which is the only id this method can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
