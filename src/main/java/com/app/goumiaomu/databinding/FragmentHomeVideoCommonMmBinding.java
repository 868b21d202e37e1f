/*
 * Binds the fragment_home_video_common_mm layout, exposing its recycler view and swipe-refresh
 * container as typed fields. inflate builds the tree and calls bind. bind looks up rv_video, then
 * srl_main, and throws an exception naming the missing id if either is absent.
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

public final class FragmentHomeVideoCommonMmBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so the layout's outermost view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MVRecyclerView rvVideo;

  @NonNull
  public final SuperSwipeRefreshLayout srlMain;

  private FragmentHomeVideoCommonMmBinding(@NonNull LinearLayout rootView,
      @NonNull MVRecyclerView rvVideo, @NonNull SuperSwipeRefreshLayout srlMain) {
    this.rootView = rootView;
    this.rvVideo = rvVideo;
    this.srlMain = srlMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeVideoCommonMmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeVideoCommonMmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so addView below is the only attach; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_home_video_common_mm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeVideoCommonMmBinding bind(@NonNull View rootView) {
    int id;
    // id still holds the failed lookup after a break; if rv_video is missing, srl_main is never
    // searched and rv_video is the one reported.
    missingId: {
      id = R.id.rv_video;
      MVRecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SuperSwipeRefreshLayout srlMain = ViewBindings.findChildViewById(rootView, id);
      if (srlMain == null) {
        break missingId;
      }

      return new FragmentHomeVideoCommonMmBinding((LinearLayout) rootView, rvVideo, srlMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
