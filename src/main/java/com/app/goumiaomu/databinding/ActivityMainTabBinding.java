/*
 * Binds activity_main_tab to typed fields. inflate creates the view tree detached and optionally
 * attaches it. bind then checks that both required children exist before it builds the object. A
 * failed lookup ends the chain and becomes a NullPointerException that names the missing id.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds activity_main_tab: flMain is the container the tab fragments are shown in, and tlMain
 * the bottom tab bar. The root is a plain LinearLayout, since each tab fragment handles the
 * status bar itself.
 */
public final class ActivityMainTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final CommonTabLayout tlMain;

  /**
   * Called only from bind, after both lookups have returned non-null views.
   */
  private ActivityMainTabBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMain,
      @NonNull CommonTabLayout tlMain) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.tlMain = tlMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller must add getRoot to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.tl_main;
      // tlMain has the com.flyco.tablayout CommonTabLayout type. A view of another class under
      // tl_main fails this assignment with ClassCastException rather than the missing-view error.
      CommonTabLayout tlMain = ViewBindings.findChildViewById(rootView, id);
      if (tlMain == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMainTabBinding((LinearLayout) rootView, flMain, tlMain);
    }
    // Reached only through a break. id is fl_main when the container is missing, and tl_main when
    // only the tab bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
