/*
 * Binds the fragment_tab_home layout, including an included section that gets its own nested
 * binding. inflate produces the view tree and passes its root to bind. bind resolves every id in a
 * fixed order and either returns a holder with all fields set or throws a NullPointerException
 * naming the first id it could not find. The holder gives direct field access to the views and
 * returns the LinearLayout root from getRoot.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.app.goumiaomu.immersive.GmmInsetToolbar;
import com.app.goumiaomu.view.viewpager.TwoLineViewPager;
import com.app.goumiaomu.widget.SuperSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.banner.Banner;

public final class FragmentTabHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarTopic;

  @NonNull
  public final CoordinatorLayout crlMain;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final Banner homeBanner;

  /**
   * A nested binding rather than a raw view; bind creates it from the view found under
   * include_home_hot.
   */
  @NonNull
  public final LayoutHotRecommendBinding includeHomeHot;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final SuperSwipeRefreshLayout srlMain;

  @NonNull
  public final GmmInsetToolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayoutTopic;

  @NonNull
  public final TwoLineViewPager vpHomeType;

  /**
   * Private so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentTabHomeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarTopic,
      @NonNull CoordinatorLayout crlMain, @NonNull CardView cvBanner, @NonNull Banner homeBanner,
      @NonNull LayoutHotRecommendBinding includeHomeHot, @NonNull View lineTop,
      @NonNull LinearLayout llPoints, @NonNull LinearLayout llSearch, @NonNull LinearLayout llToday,
      @NonNull LinearLayout llWeather, @NonNull SuperSwipeRefreshLayout srlMain,
      @NonNull GmmInsetToolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayoutTopic,
      @NonNull TwoLineViewPager vpHomeType) {
    this.rootView = rootView;
    this.appBarTopic = appBarTopic;
    this.crlMain = crlMain;
    this.cvBanner = cvBanner;
    this.homeBanner = homeBanner;
    this.includeHomeHot = includeHomeHot;
    this.lineTop = lineTop;
    this.llPoints = llPoints;
    this.llSearch = llSearch;
    this.llToday = llToday;
    this.llWeather = llWeather;
    this.srlMain = srlMain;
    this.toolbar = toolbar;
    this.toolbarLayoutTopic = toolbarLayoutTopic;
    this.vpHomeType = vpHomeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root rather than the parent, which bind
    // needs; parent still supplies layout params, and attaching is done by hand. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_tab_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the failing id.
    // Lookups run in field order, so if both ll_search and ll_weather are absent the error names
    // ll_search.
    missingId: {
      id = R.id.app_bar_topic;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id.
      AppBarLayout appBarTopic = ViewBindings.findChildViewById(rootView, id);
      if (appBarTopic == null) {
        break missingId;
      }

      id = R.id.crl_main;
      CoordinatorLayout crlMain = ViewBindings.findChildViewById(rootView, id);
      if (crlMain == null) {
        break missingId;
      }

      id = R.id.cv_banner;
      CardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.home_banner;
      Banner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.include_home_hot;
      // Looked up as a plain View; typed access to its contents comes from the nested binding made
      // on the next step.
      View includeHomeHot = ViewBindings.findChildViewById(rootView, id);
      if (includeHomeHot == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it throws ends bind before line_top and the
      // later ids are checked.
      LayoutHotRecommendBinding binding_includeHomeHot = LayoutHotRecommendBinding.bind(includeHomeHot);

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ll_points;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_today;
      LinearLayout llToday = ViewBindings.findChildViewById(rootView, id);
      if (llToday == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SuperSwipeRefreshLayout srlMain = ViewBindings.findChildViewById(rootView, id);
      if (srlMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GmmInsetToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout_topic;
      CollapsingToolbarLayout toolbarLayoutTopic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutTopic == null) {
        break missingId;
      }

      id = R.id.vp_home_type;
      TwoLineViewPager vpHomeType = ViewBindings.findChildViewById(rootView, id);
      if (vpHomeType == null) {
        break missingId;
      }

      // The cast requires the inflated layout's top view to be a LinearLayout; any other root type
      // throws ClassCastException here even when every child was found.
      return new FragmentTabHomeBinding((LinearLayout) rootView, appBarTopic, crlMain, cvBanner,
          homeBanner, binding_includeHomeHot, lineTop, llPoints, llSearch, llToday, llWeather,
          srlMain, toolbar, toolbarLayoutTopic, vpHomeType);
    }
    // getResourceName turns the numeric id into a package:type/entry name such as
    // com.app.goumiaomu:id/srl_main, so the message names the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
