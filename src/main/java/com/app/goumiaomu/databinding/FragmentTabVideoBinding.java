/*
 * Binds the fragment_tab_video layout: a search icon, a container, and a sliding tab strip next to
 * a ViewPager2. inflate builds the view tree and passes its root to bind. bind looks up each child
 * id in a fixed order and throws a NullPointerException naming the first one it cannot find. The
 * returned holder exposes the views as final fields and the GmmInsetLinearLayout root through
 * getRoot.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.goumiaomu.R;
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;
import com.flyco.tablayout.SlidingTabLayout2;

public final class FragmentTabVideoBinding implements ViewBinding {
  @NonNull
  private final GmmInsetLinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final SlidingTabLayout2 stlVideo;

  @NonNull
  public final ViewPager2 vpVideo;

  /**
   * Private: only bind constructs instances, after confirming each view exists.
   */
  private FragmentTabVideoBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llVideo,
      @NonNull SlidingTabLayout2 stlVideo, @NonNull ViewPager2 vpVideo) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llVideo = llVideo;
    this.stlVideo = stlVideo;
    this.vpVideo = vpVideo;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root rather than the parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_tab_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // This order decides which id is reported: with iv_search present but ll_video and vp_video
    // missing, the exception names ll_video.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.stl_video;
      SlidingTabLayout2 stlVideo = ViewBindings.findChildViewById(rootView, id);
      if (stlVideo == null) {
        break missingId;
      }

      id = R.id.vp_video;
      ViewPager2 vpVideo = ViewBindings.findChildViewById(rootView, id);
      if (vpVideo == null) {
        break missingId;
      }

      // The cast needs a GmmInsetLinearLayout root; any other type throws ClassCastException even
      // though every child was found.
      return new FragmentTabVideoBinding((GmmInsetLinearLayout) rootView, ivSearch, llVideo,
          stlVideo, vpVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
