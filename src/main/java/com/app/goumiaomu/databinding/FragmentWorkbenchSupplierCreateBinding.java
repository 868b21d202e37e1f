/*
 * Binds the fragment_workbench_supplier_create layout: a ConstraintLayout section plus three text
 * views. inflate builds the view tree and passes its root to bind. bind looks up the four child
 * ids in a fixed order and returns a holder with every field set, or throws a NullPointerException
 * carrying the resource name of the first missing id. getRoot returns the GmmInsetLinearLayout
 * root.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;

public final class FragmentWorkbenchSupplierCreateBinding implements ViewBinding {
  @NonNull
  private final GmmInsetLinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGoPurchaser;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvSupplierContent;

  @NonNull
  public final TextView tvSupplierTitle;

  /**
   * Private so instances only come from bind, which has confirmed that all four views exist.
   */
  private FragmentWorkbenchSupplierCreateBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull ConstraintLayout clGoPurchaser, @NonNull TextView tvCreate,
      @NonNull TextView tvSupplierContent, @NonNull TextView tvSupplierTitle) {
    this.rootView = rootView;
    this.clGoPurchaser = clGoPurchaser;
    this.tvCreate = tvCreate;
    this.tvSupplierContent = tvSupplierContent;
    this.tvSupplierTitle = tvSupplierTitle;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkbenchSupplierCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkbenchSupplierCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root rather than the parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_workbench_supplier_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkbenchSupplierCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the current lookup, so with tv_create and tv_supplier_title both absent the
    // exception names tv_create, for example com.app.goumiaomu:id/tv_create.
    missingId: {
      id = R.id.cl_go_purchaser;
      ConstraintLayout clGoPurchaser = ViewBindings.findChildViewById(rootView, id);
      if (clGoPurchaser == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_supplier_content;
      TextView tvSupplierContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierContent == null) {
        break missingId;
      }

      id = R.id.tv_supplier_title;
      TextView tvSupplierTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierTitle == null) {
        break missingId;
      }

      // The cast requires a GmmInsetLinearLayout root; a root of another type throws
      // ClassCastException here even when all four children were found.
      return new FragmentWorkbenchSupplierCreateBinding((GmmInsetLinearLayout) rootView,
          clGoPurchaser, tvCreate, tvSupplierContent, tvSupplierTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
