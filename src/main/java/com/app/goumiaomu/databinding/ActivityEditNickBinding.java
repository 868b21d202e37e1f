/*
 * Gives typed access to the nickname-editing layout: a clearable text input, back button, header
 * and confirm button. Inflation ends in bind, which finds each of the four children by id. bind
 * returns an instance only when all of them exist and otherwise throws with the missing id's
 * resource name.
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
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;
import com.app.goumiaomu.view.ClearEditText;

public final class ActivityEditNickBinding implements ViewBinding {
  @NonNull
  private final GmmInsetLinearLayout rootView;

  @NonNull
  public final ClearEditText etNick;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvConfirm;

  private ActivityEditNickBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull ClearEditText etNick, @NonNull ImageView ivBack, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etNick = etNick;
    this.ivBack = ivBack;
    this.rlHeader = rlHeader;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the separate addView below keeps the returned root the
    // layout's own top view.
    View root = inflater.inflate(R.layout.activity_edit_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNickBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order et_nick, iv_back, rl_header, tv_confirm, and the first null ends
    // the search.
    missingId: {
      id = R.id.et_nick;
      ClearEditText etNick = ViewBindings.findChildViewById(rootView, id);
      if (etNick == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must be a GmmInsetLinearLayout, or this cast throws ClassCastException.
      return new ActivityEditNickBinding((GmmInsetLinearLayout) rootView, etNick, ivBack, rlHeader,
          tvConfirm);
    }
    // getResourceName turns id into its full resource name, so the error says which of the four
    // views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
