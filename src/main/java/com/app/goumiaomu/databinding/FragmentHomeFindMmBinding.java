/*
 * Binds the home find screen layout, giving typed access to fourteen children of its LinearLayout
 * root, including an AppBarLayout, a CollapsingToolbarLayout, a CoordinatorLayout, a Banner, an
 * EmptyLayout, an MVRecyclerView and a TwoLineViewPager. Both inflate overloads finish in bind,
 * which looks the ids up one after another and only builds the binding when every one is found.
 * One child, the included promotion layout, is stored as its own LayoutMmHomePromotionBinding
 * rather than as a View, so its inner views are reached through that nested binding.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.app.goumiaomu.view.viewpager.TwoLineViewPager;
import com.app.goumiaomu.widget.EmptyLayout;
import com.app.goumiaomu.widget.SuperSwipeRefreshLayout;
import com.app.goumiaomu.widget.recyclerview.MVRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.banner.Banner;

public final class FragmentHomeFindMmBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts the passed root to LinearLayout to fill it.
   */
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

  @NonNull
  public final EmptyLayout homePageEmptyLayout;

  /**
   * Not a view: a nested binding built from the included layout's root, so callers go through its
   * fields for the views inside.
   */
  @NonNull
  public final LayoutMmHomePromotionBinding includeHomePromotion;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final MVRecyclerView rvRecommend;

  @NonNull
  public final SuperSwipeRefreshLayout srlMain;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayoutTopic;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchName;

  @NonNull
  public final TwoLineViewPager vpHomeType;

  private FragmentHomeFindMmBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarTopic, @NonNull CoordinatorLayout crlMain,
      @NonNull CardView cvBanner, @NonNull Banner homeBanner,
      @NonNull EmptyLayout homePageEmptyLayout,
      @NonNull LayoutMmHomePromotionBinding includeHomePromotion, @NonNull LinearLayout llPoints,
      @NonNull LinearLayout llSearch, @NonNull MVRecyclerView rvRecommend,
      @NonNull SuperSwipeRefreshLayout srlMain,
      @NonNull CollapsingToolbarLayout toolbarLayoutTopic, @NonNull TextView tvSearch,
      @NonNull TextView tvSearchName, @NonNull TwoLineViewPager vpHomeType) {
    // Stores each reference unchanged; the constructor is private, so instances only come from
    // bind, where every argument has been checked non-null.
    this.rootView = rootView;
    this.appBarTopic = appBarTopic;
    this.crlMain = crlMain;
    this.cvBanner = cvBanner;
    this.homeBanner = homeBanner;
    this.homePageEmptyLayout = homePageEmptyLayout;
    this.includeHomePromotion = includeHomePromotion;
    this.llPoints = llPoints;
    this.llSearch = llSearch;
    this.rvRecommend = rvRecommend;
    this.srlMain = srlMain;
    this.toolbarLayoutTopic = toolbarLayoutTopic;
    this.tvSearch = tvSearch;
    this.tvSearchName = tvSearchName;
    this.vpHomeType = vpHomeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFindMmBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFindMmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters; attaching happens separately below so
    // the binding's root is always this layout's top view, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_find_mm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFindMmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow alphabetical id order, so if several views are absent the exception names
      // the earliest, e.g. app_bar_topic before crl_main.
      id = R.id.app_bar_topic;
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

      id = R.id.home_page_empty_layout;
      EmptyLayout homePageEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (homePageEmptyLayout == null) {
        break missingId;
      }

      id = R.id.include_home_promotion;
      // Looked up as a plain View; only its presence is checked here, and the typed wrapper is
      // made on the next line.
      View includeHomePromotion = ViewBindings.findChildViewById(rootView, id);
      if (includeHomePromotion == null) {
        break missingId;
      }
      // Wrapping happens mid-sequence, so the promotion binding is created before the remaining
      // eight ids are checked; if one of those is missing, this nested binding is dropped along
      // with the thrown exception.
      LayoutMmHomePromotionBinding binding_includeHomePromotion = LayoutMmHomePromotionBinding.bind(includeHomePromotion);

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

      id = R.id.rv_recommend;
      MVRecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SuperSwipeRefreshLayout srlMain = ViewBindings.findChildViewById(rootView, id);
      if (srlMain == null) {
        break missingId;
      }

      id = R.id.toolbar_layout_topic;
      CollapsingToolbarLayout toolbarLayoutTopic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutTopic == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_name;
      TextView tvSearchName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchName == null) {
        break missingId;
      }

      id = R.id.vp_home_type;
      TwoLineViewPager vpHomeType = ViewBindings.findChildViewById(rootView, id);
      if (vpHomeType == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the root must be a LinearLayout for this cast to
      // succeed.
      return new FragmentHomeFindMmBinding((LinearLayout) rootView, appBarTopic, crlMain, cvBanner,
          homeBanner, homePageEmptyLayout, binding_includeHomePromotion, llPoints, llSearch,
          rvRecommend, srlMain, toolbarLayoutTopic, tvSearch, tvSearchName, vpHomeType);
    }
    // id still holds whichever lookup broke out, e.g. R.id.tv_search_name if the first twelve
    // succeeded, and is shown here by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
