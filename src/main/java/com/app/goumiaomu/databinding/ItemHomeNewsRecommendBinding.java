/*
 * Wraps the recommended-news item layout in typed fields: a ConstraintLayout root holding a
 * SimpleDraweeView image, a LinearLayout and two TextViews. The inflate overloads inflate the
 * layout and call bind. bind finds the four children by id before the private constructor stores
 * them, so a binding exists only for a complete layout.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemHomeNewsRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivContent;

  @NonNull
  public final LinearLayout llMask;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after all four lookups returned non-null views.
   */
  private ItemHomeNewsRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivContent, @NonNull LinearLayout llMask, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.llMask = llMask;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the returned root is detached.
   */
  @NonNull
  public static ItemHomeNewsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs LayoutParams during inflation; attaching is done by addView. A true
   * attachToParent with a null parent cannot work, so callers pass a parent whenever they ask to
   * attach.
   */
  @NonNull
  public static ItemHomeNewsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_news_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_content, ll_mask, tv_time and tv_title in that order. If ll_mask and tv_title are
   * both missing, the block is left at ll_mask and that name alone is reported. The cast requires
   * a ConstraintLayout root.
   */
  @NonNull
  public static ItemHomeNewsRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_content;
      SimpleDraweeView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ll_mask;
      LinearLayout llMask = ViewBindings.findChildViewById(rootView, id);
      if (llMask == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeNewsRecommendBinding((ConstraintLayout) rootView, ivContent, llMask,
          tvTime, tvTitle);
    }
    // Runs only after a break. It resolves the stored int id to a resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
