/*
 * Wraps the fragment_tab_ai layout, whose root is a ConstraintLayout. No child views are looked
 * up, so inflate builds the tree and bind only null-checks and casts the root.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.goumiaomu.R;

public final class FragmentTabAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentTabAiBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the explicit addView attaches the root when requested and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_tab_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabAiBinding bind(@NonNull View rootView) {
    // With no ids to look up, this null check is the only failure besides the ConstraintLayout
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentTabAiBinding((ConstraintLayout) rootView);
  }
}
