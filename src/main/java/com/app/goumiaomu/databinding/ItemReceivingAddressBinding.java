/*
 * Binds the item_receiving_address layout, a ConstraintLayout holding three TextViews: tvAddress,
 * tvDefault and tvNameAndPhone. inflate builds the view tree and delegates to bind, which finds
 * each child by id beneath the root. The binding is built only after all three are found, so every
 * public field is non-null once construction succeeds.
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

public final class ItemReceivingAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvNameAndPhone;

  private ItemReceivingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvDefault, @NonNull TextView tvNameAndPhone) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvDefault = tvDefault;
    this.tvNameAndPhone = tvNameAndPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceivingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_receiving_address, parent, false);
    // attachToParent true needs a non-null parent; with false the caller adds getRoot() itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceivingAddressBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps out of the labeled block to the shared error path, with id still
    // naming the missing view. If tv_address is present but tv_default is not, the thrown message
    // carries tv_default's resource name.
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_name_and_phone;
      TextView tvNameAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndPhone == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new ItemReceivingAddressBinding((ConstraintLayout) rootView, tvAddress, tvDefault,
          tvNameAndPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
