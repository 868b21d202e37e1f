/*
 * Holds typed references to the views of the fragment_home_find_news layout. inflate builds the
 * tree from that layout and passes the root to bind. bind looks up ten required descendants by id
 * in a fixed order and hands them, with the root, to the private constructor. The first lookup
 * that finds nothing stops bind with an exception naming that resource, so no partly filled
 * instance is returned. The view with id include_home_promotion is exposed through its own binding
 * object.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.app.goumiaomu.widget.SuperSwipeRefreshLayout;
import com.app.goumiaomu.widget.recyclerview.MVRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentHomeFindNewsBinding implements ViewBinding {
  /**
   * Root of the layout; bind requires it to be a LinearLayout and casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarTopic;

  @NonNull
  public final CoordinatorLayout crlMain;

  /**
   * A binding rather than a view: bind wraps the found include_home_promotion view with the
   * included layout's binding class.
   */
  @NonNull
  public final LayoutMmHomePromotionBinding includeHomePromotion;

  @NonNull
  public final LinearLayout llPromotion;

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

  /**
   * Only bind calls this, once all ten lookups have returned non-null views.
   */
  private FragmentHomeFindNewsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarTopic, @NonNull CoordinatorLayout crlMain,
      @NonNull LayoutMmHomePromotionBinding includeHomePromotion,
      @NonNull LinearLayout llPromotion, @NonNull LinearLayout llSearch,
      @NonNull MVRecyclerView rvRecommend, @NonNull SuperSwipeRefreshLayout srlMain,
      @NonNull CollapsingToolbarLayout toolbarLayoutTopic, @NonNull TextView tvSearch,
      @NonNull TextView tvSearchName) {
    this.rootView = rootView;
    this.appBarTopic = appBarTopic;
    this.crlMain = crlMain;
    this.includeHomePromotion = includeHomePromotion;
    this.llPromotion = llPromotion;
    this.llSearch = llSearch;
    this.rvRecommend = rvRecommend;
    this.srlMain = srlMain;
    this.toolbarLayoutTopic = toolbarLayoutTopic;
    this.tvSearch = tvSearch;
    this.tvSearchName = tvSearchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFindNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root receives no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFindNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; the parent, if given, only shapes layout parameters, and
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_home_find_news, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFindNewsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the code after the labeled block can name the missing
    // view.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the exception;
    // for example, if only tv_search is absent, id is R.id.tv_search when the break happens.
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

      id = R.id.include_home_promotion;
      View includeHomePromotion = ViewBindings.findChildViewById(rootView, id);
      if (includeHomePromotion == null) {
        break missingId;
      }
      LayoutMmHomePromotionBinding binding_includeHomePromotion = LayoutMmHomePromotionBinding.bind(includeHomePromotion);

      id = R.id.ll_promotion;
      LinearLayout llPromotion = ViewBindings.findChildViewById(rootView, id);
      if (llPromotion == null) {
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

      // Reached only when all lookups succeeded; the cast fails with ClassCastException if the
      // root view is some other type.
      return new FragmentHomeFindNewsBinding((LinearLayout) rootView, appBarTopic, crlMain,
          binding_includeHomePromotion, llPromotion, llSearch, rvRecommend, srlMain,
          toolbarLayoutTopic, tvSearch, tvSearchName);
    }
    // getResourceName converts the numeric id into its resource name, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
