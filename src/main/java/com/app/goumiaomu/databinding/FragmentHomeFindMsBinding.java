/*
 * Holds typed references to the views of the fragment_home_find_ms layout. Either inflate overload
 * builds the tree from that layout and hands its root to bind. bind looks up fourteen required
 * descendants by id and passes them, with the root, to the private constructor. Every field is
 * final and set only there, so an instance exists only after every lookup succeeded; the first
 * missing view ends bind with an exception naming its resource. The included promotion layout is
 * kept as its own binding object, built from the included view, instead of a plain view.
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

public final class FragmentHomeFindMsBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the view it is given to LinearLayout, so the layout
   * root must be one.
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
   * Not a view but the binding made from the view with id include_home_promotion, so that layout's
   * contents are reached through it.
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

  /**
   * Private so that instances come only from bind, after all fourteen lookups have returned
   * non-null views.
   */
  private FragmentHomeFindMsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarTopic, @NonNull CoordinatorLayout crlMain,
      @NonNull CardView cvBanner, @NonNull Banner homeBanner,
      @NonNull EmptyLayout homePageEmptyLayout,
      @NonNull LayoutMmHomePromotionBinding includeHomePromotion, @NonNull LinearLayout llPoints,
      @NonNull LinearLayout llSearch, @NonNull MVRecyclerView rvRecommend,
      @NonNull SuperSwipeRefreshLayout srlMain,
      @NonNull CollapsingToolbarLayout toolbarLayoutTopic, @NonNull TextView tvSearch,
      @NonNull TextView tvSearchName, @NonNull TwoLineViewPager vpHomeType) {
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

  /**
   * Inflates without a parent, so the root is not attached anywhere and gets no layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentHomeFindMsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFindMsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout parameters; attaching
    // is done separately below, after inflation is complete.
    View root = inflater.inflate(R.layout.fragment_home_find_ms, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFindMsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the code after the block turns into the message.
    int id;
    // Each step sets id, looks the view up and breaks out on null, so the order here decides which
    // id is reported: if both home_banner and ll_search are missing, home_banner is checked first
    // and is the one named.
    missingId: {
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
      View includeHomePromotion = ViewBindings.findChildViewById(rootView, id);
      if (includeHomePromotion == null) {
        break missingId;
      }
      // The found view is passed to the included layout's own binding class, and that binding, not
      // the view, is what the constructor receives.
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

      // Reached only when every lookup returned a view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentHomeFindMsBinding((LinearLayout) rootView, appBarTopic, crlMain, cvBanner,
          homeBanner, homePageEmptyLayout, binding_includeHomePromotion, llPoints, llSearch,
          rvRecommend, srlMain, toolbarLayoutTopic, tvSearch, tvSearchName, vpHomeType);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
