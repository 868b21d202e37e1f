/*
 * Holds direct references to the news collect list's recycler view and swipe-refresh layout along
 * with the LinearLayout root. Inflation goes through inflate, which hands the inflated root to
 * bind. bind resolves each child id in turn and stops at the first absent one, turning its id into
 * a resource name for the NullPointerException message.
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
import com.app.goumiaomu.widget.SuperSwipeRefreshLayout;
import com.app.goumiaomu.widget.recyclerview.MVRecyclerView;

public final class FragmentCollectNewsCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MVRecyclerView rvMain;

  @NonNull
  public final SuperSwipeRefreshLayout srlMain;

  private FragmentCollectNewsCommonBinding(@NonNull LinearLayout rootView,
      @NonNull MVRecyclerView rvMain, @NonNull SuperSwipeRefreshLayout srlMain) {
    this.rootView = rootView;
    this.rvMain = rvMain;
    this.srlMain = srlMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectNewsCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectNewsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching it gives the root the parent's layout parameters;
    // the explicit addView that follows runs only on request and then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_collect_news_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectNewsCommonBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      // Reached only when both lookups succeeded; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new FragmentCollectNewsCommonBinding((LinearLayout) rootView, rvMain, srlMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
