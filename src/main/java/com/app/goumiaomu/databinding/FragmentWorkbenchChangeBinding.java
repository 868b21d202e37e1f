/*
 * Binds the fragment_workbench_change layout, which has parallel purchaser and supplier sections,
 * each with a ConstraintLayout, a LinearLayout and a title text. inflate inflates the tree and
 * hands its root to bind. bind checks the six child ids one after another and either returns a
 * holder with every field filled or throws naming the first id not found. The holder keeps the
 * GmmInsetLinearLayout root for getRoot.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;

public final class FragmentWorkbenchChangeBinding implements ViewBinding {
  @NonNull
  private final GmmInsetLinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGoPurchaser;

  @NonNull
  public final ConstraintLayout clGoSupplier;

  @NonNull
  public final LinearLayout llGoToPurchaser;

  @NonNull
  public final LinearLayout llGoToSupplier;

  @NonNull
  public final TextView tvPurchaserTitle;

  @NonNull
  public final TextView tvSupplierTitle;

  /**
   * Private so the only path to an instance is bind, which has non-null views for all six
   * arguments.
   */
  private FragmentWorkbenchChangeBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull ConstraintLayout clGoPurchaser, @NonNull ConstraintLayout clGoSupplier,
      @NonNull LinearLayout llGoToPurchaser, @NonNull LinearLayout llGoToSupplier,
      @NonNull TextView tvPurchaserTitle, @NonNull TextView tvSupplierTitle) {
    this.rootView = rootView;
    this.clGoPurchaser = clGoPurchaser;
    this.clGoSupplier = clGoSupplier;
    this.llGoToPurchaser = llGoToPurchaser;
    this.llGoToSupplier = llGoToSupplier;
    this.tvPurchaserTitle = tvPurchaserTitle;
    this.tvSupplierTitle = tvSupplierTitle;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkbenchChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkbenchChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root that bind needs, not the parent, while
    // parent still provides layout params. Attaching is done by hand, so a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_workbench_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkbenchChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is updated before each lookup and bind stops at the first null, a missing
    // ll_go_to_purchaser is the one reported even if tv_supplier_title is also missing.
    missingId: {
      id = R.id.cl_go_purchaser;
      // findChildViewById looks only through the root's descendants and returns null when no view
      // carries the id.
      ConstraintLayout clGoPurchaser = ViewBindings.findChildViewById(rootView, id);
      if (clGoPurchaser == null) {
        break missingId;
      }

      id = R.id.cl_go_supplier;
      ConstraintLayout clGoSupplier = ViewBindings.findChildViewById(rootView, id);
      if (clGoSupplier == null) {
        break missingId;
      }

      id = R.id.ll_go_to_purchaser;
      LinearLayout llGoToPurchaser = ViewBindings.findChildViewById(rootView, id);
      if (llGoToPurchaser == null) {
        break missingId;
      }

      id = R.id.ll_go_to_supplier;
      LinearLayout llGoToSupplier = ViewBindings.findChildViewById(rootView, id);
      if (llGoToSupplier == null) {
        break missingId;
      }

      id = R.id.tv_purchaser_title;
      TextView tvPurchaserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaserTitle == null) {
        break missingId;
      }

      id = R.id.tv_supplier_title;
      TextView tvSupplierTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierTitle == null) {
        break missingId;
      }

      // The cast requires a GmmInsetLinearLayout root; any other root type throws
      // ClassCastException after all six lookups succeeded.
      return new FragmentWorkbenchChangeBinding((GmmInsetLinearLayout) rootView, clGoPurchaser,
          clGoSupplier, llGoToPurchaser, llGoToSupplier, tvPurchaserTitle, tvSupplierTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
