/*
 * Binds the item_route_inputs layout, whose whole content is one TextView that serves as the root
 * and is exposed again as onlineUserListItemTextview. getRoot() and that field return the same
 * object. bind has no children to look up, so it checks the view for null and casts it.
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

public final class ItemRouteInputsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView onlineUserListItemTextview;

  private ItemRouteInputsBinding(@NonNull TextView rootView,
      @NonNull TextView onlineUserListItemTextview) {
    this.rootView = rootView;
    this.onlineUserListItemTextview = onlineUserListItemTextview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteInputsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteInputsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_route_inputs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteInputsBinding bind(@NonNull View rootView) {
    // The explicit check throws with the message rootView before the cast, because casting null
    // would succeed and produce a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView onlineUserListItemTextview = (TextView) rootView;

    return new ItemRouteInputsBinding((TextView) rootView, onlineUserListItemTextview);
  }
}
