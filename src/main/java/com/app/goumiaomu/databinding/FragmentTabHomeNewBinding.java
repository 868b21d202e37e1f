/*
 * Binds the fragment_tab_home_new layout, whose root is itself the llToday container and whose
 * children include a sliding tab strip and a ViewPager2. inflate builds the tree and delegates to
 * bind. bind resolves the two child ids in order and throws a NullPointerException with the name
 * of the first missing one.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.goumiaomu.R;
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;
import com.flyco.tablayout.SlidingTabLayout2;

public final class FragmentTabHomeNewBinding implements ViewBinding {
  @NonNull
  private final GmmInsetLinearLayout rootView;

  @NonNull
  public final GmmInsetLinearLayout llToday;

  @NonNull
  public final SlidingTabLayout2 stlMain;

  @NonNull
  public final ViewPager2 vpMain;

  private FragmentTabHomeNewBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull GmmInsetLinearLayout llToday, @NonNull SlidingTabLayout2 stlMain,
      @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.llToday = llToday;
    this.stlMain = stlMain;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root rather than the parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_tab_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabHomeNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is taken as llToday without a lookup, because findChildViewById searches only the
      // root's descendants. llToday and getRoot therefore return the same object, and a root of
      // any other type throws ClassCastException here.
      GmmInsetLinearLayout llToday = (GmmInsetLinearLayout) rootView;

      id = R.id.stl_main;
      SlidingTabLayout2 stlMain = ViewBindings.findChildViewById(rootView, id);
      if (stlMain == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      return new FragmentTabHomeNewBinding((GmmInsetLinearLayout) rootView, llToday, stlMain,
          vpMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
