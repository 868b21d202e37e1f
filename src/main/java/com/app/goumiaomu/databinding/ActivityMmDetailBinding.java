/*
 * Binds the detail layout, rooted in a FrameLayout, to four views: a card, a back image, a Fresco
 * drawee and a banner. inflate creates the root and hands it to bind. bind finds each view by id
 * and throws, naming the first one that is absent.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;

public final class ActivityMmDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SimpleDraweeView ivContent;

  /**
   * Banner type from the com.youth.banner library; the view with id mm_banner must be that class.
   */
  @NonNull
  public final Banner mmBanner;

  private ActivityMmDetailBinding(@NonNull FrameLayout rootView, @NonNull CardView cvBanner,
      @NonNull ImageView ivBack, @NonNull SimpleDraweeView ivContent, @NonNull Banner mmBanner) {
    this.rootView = rootView;
    this.cvBanner = cvBanner;
    this.ivBack = ivBack;
    this.ivContent = ivContent;
    this.mmBanner = mmBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends layout params only; attaching waits for addView so the inflater
    // returns this layout's root.
    View root = inflater.inflate(R.layout.activity_mm_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMmDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookup order is cv_banner, iv_back, iv_content, mm_banner. If only mm_banner is absent, all
    // three earlier lookups succeed and id ends as R.id.mm_banner.
    missingId: {
      id = R.id.cv_banner;
      CardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_content;
      SimpleDraweeView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.mm_banner;
      Banner mmBanner = ViewBindings.findChildViewById(rootView, id);
      if (mmBanner == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's root element must be one.
      return new ActivityMmDetailBinding((FrameLayout) rootView, cvBanner, ivBack, ivContent,
          mmBanner);
    }
    // Reached only after a break, so id always names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
