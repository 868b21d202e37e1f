/*
 * Binds the activity_person_info layout's six required views, a SimpleDraweeView among them, to
 * final fields and keeps its GmmInsetLinearLayout root for getRoot. Instances come from inflate,
 * which inflates and then calls bind, or from bind on an existing root; bind checks each ID in
 * order and throws on the first one missing.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityPersonInfoBinding implements ViewBinding {
  @NonNull
  private final GmmInsetLinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The view with ID iv_content must be a SimpleDraweeView or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivContent;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llNickInfo;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvNick;

  /**
   * Private so instances come only through bind, which has checked every argument for null first.
   */
  private ActivityPersonInfoBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull SimpleDraweeView ivContent, @NonNull LinearLayout llHead,
      @NonNull LinearLayout llNickInfo, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivContent = ivContent;
    this.llHead = llHead;
    this.llNickInfo = llNickInfo;
    this.rlHeader = rlHeader;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached, with its layout attributes not resolved against any parent.
   */
  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root, not parent; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_person_info, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id naming the missing view; a layout lacking both
    // ll_head and tv_nick would report ll_head, the earlier check.
    missingId: {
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

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_nick_info;
      LinearLayout llNickInfo = ViewBindings.findChildViewById(rootView, id);
      if (llNickInfo == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // All six lookups succeeded; the root cast assumes a GmmInsetLinearLayout at the top of the
      // layout.
      return new ActivityPersonInfoBinding((GmmInsetLinearLayout) rootView, ivBack, ivContent,
          llHead, llNickInfo, rlHeader, tvNick);
    }
    // getResourceName gives the ID's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
