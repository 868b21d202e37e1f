/*
 * Binds a layout whose root is itself a single TextView, so the root and tvTitle are one object
 * and no child lookup is done. The inflate overloads inflate that layout and pass it to bind,
 * which only checks for null and casts.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.goumiaomu.R;

public final class ItemFootPrintProductHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemFootPrintProductHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootPrintProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootPrintProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_foot_print_product_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child search to fail first, the explicit check is the only null guard. A null root
   * throws NullPointerException with the message rootView.
   */
  @NonNull
  public static ItemFootPrintProductHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView. The same reference then fills both
    // constructor arguments.
    TextView tvTitle = (TextView) rootView;

    return new ItemFootPrintProductHeaderBinding((TextView) rootView, tvTitle);
  }
}
