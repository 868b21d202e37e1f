/*
 * Gives the company footprint list screen typed access to an EmptyLayout, an MVRecyclerView and a
 * SuperSwipeRefreshLayout under a LinearLayout root. Callers inflate through either inflate
 * overload or wrap an existing view with bind. In each case bind looks up the three children by id
 * in declaration order and refuses to build the binding unless all are present, reporting the
 * first absent id by resource name.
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
import com.app.goumiaomu.widget.EmptyLayout;
import com.app.goumiaomu.widget.SuperSwipeRefreshLayout;
import com.app.goumiaomu.widget.recyclerview.MVRecyclerView;

public final class FragmentFootPrintCompanyCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final MVRecyclerView rvMain;

  @NonNull
  public final SuperSwipeRefreshLayout srlMain;

  private FragmentFootPrintCompanyCommonBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull MVRecyclerView rvMain,
      @NonNull SuperSwipeRefreshLayout srlMain) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rvMain = rvMain;
    this.srlMain = srlMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFootPrintCompanyCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFootPrintCompanyCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is attached below just when
    // attachToParent is set, and that path expects a non-null parent.
    View root = inflater.inflate(R.layout.fragment_foot_print_company_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFootPrintCompanyCommonBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // empty_layout is searched first, so a layout missing both it and rv_main reports
      // empty_layout.
      id = R.id.empty_layout;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_main;
      MVRecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SuperSwipeRefreshLayout srlMain = ViewBindings.findChildViewById(rootView, id);
      if (srlMain == null) {
        break missingId;
      }

      // All three lookups passed at this point; casting the root requires it to be a LinearLayout.
      return new FragmentFootPrintCompanyCommonBinding((LinearLayout) rootView, emptyLayout, rvMain,
          srlMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
