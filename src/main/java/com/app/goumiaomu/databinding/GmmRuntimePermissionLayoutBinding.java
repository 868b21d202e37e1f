/*
 * Holds typed references to the views of the gmm_runtime_permission_layout layout, whose root is a
 * RelativeLayout. A caller either uses an inflate overload, which builds the view tree and hands
 * its root to bind, or passes an already inflated tree straight to bind. bind looks up the four
 * child views by ID and stops at the first one that is absent. All fields are final and set once
 * in the private constructor, so a binding never changes after it is built.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;

public final class GmmRuntimePermissionLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is how ViewBinding callers reach the
   * whole tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout gmmPermissionReasonLayout;

  @NonNull
  public final TextView gmmReasonTipsExplain;

  @NonNull
  public final ImageView gmmReasonTipsImg;

  @NonNull
  public final TextView gmmReasonTipsTitle;

  private GmmRuntimePermissionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gmmPermissionReasonLayout, @NonNull TextView gmmReasonTipsExplain,
      @NonNull ImageView gmmReasonTipsImg, @NonNull TextView gmmReasonTipsTitle) {
    this.rootView = rootView;
    this.gmmPermissionReasonLayout = gmmPermissionReasonLayout;
    this.gmmReasonTipsExplain = gmmReasonTipsExplain;
    this.gmmReasonTipsImg = gmmReasonTipsImg;
    this.gmmReasonTipsTitle = gmmReasonTipsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GmmRuntimePermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes have no parent to build layout parameters
    // from, so LayoutInflater drops them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GmmRuntimePermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to LayoutInflater makes it return the layout root itself, with parent used
    // only for layout parameters. Attaching is then done by hand, so attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.gmm_runtime_permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GmmRuntimePermissionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores the ID before its lookup, so a break leaves id holding the
    // first missing view's ID. Lookups run in field order, so if both the explain and title views
    // are missing, the error names the explain view.
    missingId: {
      id = R.id.gmm_permission_reason_layout;
      RelativeLayout gmmPermissionReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (gmmPermissionReasonLayout == null) {
        break missingId;
      }

      id = R.id.gmm_reason_tips_explain;
      TextView gmmReasonTipsExplain = ViewBindings.findChildViewById(rootView, id);
      if (gmmReasonTipsExplain == null) {
        break missingId;
      }

      id = R.id.gmm_reason_tips_img;
      ImageView gmmReasonTipsImg = ViewBindings.findChildViewById(rootView, id);
      if (gmmReasonTipsImg == null) {
        break missingId;
      }

      id = R.id.gmm_reason_tips_title;
      TextView gmmReasonTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (gmmReasonTipsTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new GmmRuntimePermissionLayoutBinding((RelativeLayout) rootView,
          gmmPermissionReasonLayout, gmmReasonTipsExplain, gmmReasonTipsImg, gmmReasonTipsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
