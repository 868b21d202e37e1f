/*
 * Binds a home item layout whose twelve children match another home item binding's ids, but with
 * both images typed as SimpleDraweeView. inflate turns the item_home_video_new layout into a tree
 * and sends it to bind. bind finds each child under the root in a fixed order and hands the found
 * views to the private constructor. Callers receive one immutable object whose fields stay valid
 * for as long as the view tree lives, which lets a recycled item view be rebound without new
 * searches.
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

public final class ItemHomeVideoNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as SimpleDraweeView, so the view found under iv_content in this layout must be that
   * type or a subclass, or the lookup fails with a ClassCastException at run time.
   */
  @NonNull
  public final SimpleDraweeView ivContent;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvAttributeOne;

  @NonNull
  public final TextView tvAttributeTwo;

  @NonNull
  public final TextView tvFace;

  @NonNull
  public final TextView tvGridStock;

  @NonNull
  public final TextView tvLove;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  private ItemHomeVideoNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivContent, @NonNull SimpleDraweeView ivHead,
      @NonNull LinearLayout llPrice, @NonNull TextView tvAttributeOne,
      @NonNull TextView tvAttributeTwo, @NonNull TextView tvFace, @NonNull TextView tvGridStock,
      @NonNull TextView tvLove, @NonNull TextView tvName, @NonNull TextView tvNick,
      @NonNull TextView tvPrice, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivHead = ivHead;
    this.llPrice = llPrice;
    this.tvAttributeOne = tvAttributeOne;
    this.tvAttributeTwo = tvAttributeTwo;
    this.tvFace = tvFace;
    this.tvGridStock = tvGridStock;
    this.tvLove = tvLove;
    this.tvName = tvName;
    this.tvNick = tvNick;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent is used for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from item_home_video_new. The parent only supplies layout params here, and
    // attaching happens below only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_video_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVideoNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters only for the error: with iv_head and tv_nick both missing, the search stops at
    // iv_head and that is the id reported.
    missingId: {
      id = R.id.iv_content;
      SimpleDraweeView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_attribute_one;
      TextView tvAttributeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvAttributeOne == null) {
        break missingId;
      }

      id = R.id.tv_attribute_two;
      TextView tvAttributeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvAttributeTwo == null) {
        break missingId;
      }

      id = R.id.tv_face;
      TextView tvFace = ViewBindings.findChildViewById(rootView, id);
      if (tvFace == null) {
        break missingId;
      }

      id = R.id.tv_grid_stock;
      TextView tvGridStock = ViewBindings.findChildViewById(rootView, id);
      if (tvGridStock == null) {
        break missingId;
      }

      id = R.id.tv_love;
      TextView tvLove = ViewBindings.findChildViewById(rootView, id);
      if (tvLove == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type fails with ClassCastException only
      // after all twelve children have been found.
      return new ItemHomeVideoNewBinding((ConstraintLayout) rootView, ivContent, ivHead, llPrice,
          tvAttributeOne, tvAttributeTwo, tvFace, tvGridStock, tvLove, tvName, tvNick, tvPrice,
          tvUnit);
    }
    // The id that caused the break is turned into its resource name, giving a message that ends in
    // a name such as id/tv_unit rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
