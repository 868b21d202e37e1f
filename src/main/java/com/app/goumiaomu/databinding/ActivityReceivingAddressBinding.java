/*
 * Wraps activity_receiving_address in typed fields. inflate produces the tree and optionally
 * attaches it to a parent. bind looks up the three children in order and fails on the first one it
 * cannot find. Either way, the caller gets a complete binding or an exception, never a partial
 * one.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;

/**
 * Typed references to the views of R.layout.activity_receiving_address: the back arrow, the list
 * of saved addresses and the add-address button. All three must exist for bind to succeed.
 */
public final class ActivityReceivingAddressBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot. Its type is fixed by the cast in bind.
   */
  @NonNull
  private final GmmInsetLinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView tvAddAddress;

  /**
   * Only bind constructs instances, and it does so once every argument has passed its null check.
   */
  private ActivityReceivingAddressBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvAddress, @NonNull TextView tvAddAddress) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvAddress = rvAddress;
    this.tvAddAddress = tvAddAddress;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root is inflated without layout params from a container
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_receiving_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivingAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_address;
      // rvAddress is returned as found. No adapter or layout manager is set here, so the caller
      // must supply both before the list shows any rows.
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a GmmInsetLinearLayout.
      return new ActivityReceivingAddressBinding((GmmInsetLinearLayout) rootView, ivBack, rvAddress,
          tvAddAddress);
    }
    // Example: if rv_address is missing, the block breaks there, so tv_add_address is never looked
    // up, and the message names rv_address even if tv_add_address is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
