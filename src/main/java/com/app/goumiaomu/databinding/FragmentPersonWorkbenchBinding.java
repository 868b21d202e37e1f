/*
 * Wraps the fragment_person_workbench layout. No child views are read from it, so only the root is
 * kept: inflate builds the tree, and bind checks and casts the root.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.goumiaomu.R;

public final class FragmentPersonWorkbenchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentPersonWorkbenchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_person_workbench, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonWorkbenchBinding bind(@NonNull View rootView) {
    // The explicit null check is the only validation here, since no child ids are looked up; a
    // root that is not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPersonWorkbenchBinding((LinearLayout) rootView);
  }
}
