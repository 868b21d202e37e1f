/*
 * Gives typed access to the single MarqueeView inside the layout_hot_recommend layout, which has a
 * LinearLayout root. inflate builds the root and forwards it to bind. bind returns a binding only
 * when mv_goods is found among the root's descendants; otherwise it throws with that id's name.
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
import com.app.goumiaomu.view.marqueeview.MarqueeView;

public final class LayoutHotRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarqueeView mvGoods;

  /**
   * Only bind calls this, after mv_goods has been found, so mvGoods is never null.
   */
  private LayoutHotRecommendBinding(@NonNull LinearLayout rootView, @NonNull MarqueeView mvGoods) {
    this.rootView = rootView;
    this.mvGoods = mvGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout_ attributes on the root element are not turned into
    // LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The addView below does it, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_hot_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mv_goods;
      // With one required child, the block can exit only through this break, which leaves id as
      // R.id.mv_goods.
      MarqueeView mvGoods = ViewBindings.findChildViewById(rootView, id);
      if (mvGoods == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new LayoutHotRecommendBinding((LinearLayout) rootView, mvGoods);
    }
    // The resource name, ending in id/mv_goods, makes the exception name the missing view instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
