/*
 * Binds item_foot_print_company_header, a layout whose root is itself a TextView, so the binding
 * holds a single view and needs no child lookup by ID.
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

public final class ItemFootPrintCompanyHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemFootPrintCompanyHeaderBinding(@NonNull TextView rootView,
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
  public static ItemFootPrintCompanyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootPrintCompanyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the TextView root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_foot_print_company_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootPrintCompanyHeaderBinding bind(@NonNull View rootView) {
    // bind checks for a null rootView up front, since it does not look up any children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTitle is the root itself, so getRoot() and tvTitle return the same object. A root that is
    // not a TextView throws ClassCastException here.
    TextView tvTitle = (TextView) rootView;

    return new ItemFootPrintCompanyHeaderBinding((TextView) rootView, tvTitle);
  }
}
