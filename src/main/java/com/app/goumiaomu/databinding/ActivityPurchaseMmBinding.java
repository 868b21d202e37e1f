/*
 * Builds a typed handle on activity_purchase_mm, either from a fresh inflate or from an existing
 * view. Every path ends in bind. bind returns a binding only if iv_back is found under the root
 * and the root has the expected class.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;

/**
 * View binding for activity_purchase_mm, whose only bound view is the back arrow. The root is a
 * GmmInsetLinearLayout, so getRoot returns that type.
 */
public final class ActivityPurchaseMmBinding implements ViewBinding {
  @NonNull
  private final GmmInsetLinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Called only from bind once ivBack is known to be non-null, so the object never holds a null
   * view.
   */
  private ActivityPurchaseMmBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseMmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so attachToParent is false and addView
    // is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseMmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the view detached while still letting parent give it layout params.
    // Attaching happens below.
    View root = inflater.inflate(R.layout.activity_purchase_mm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseMmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the back arrow if it is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a GmmInsetLinearLayout.
      return new ActivityPurchaseMmBinding((GmmInsetLinearLayout) rootView, ivBack);
    }
    // With a single lookup, the only id that can reach here is iv_back, and the message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
