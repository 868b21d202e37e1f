/*
 * Binds the fragment_purchaser_create layout: three text inputs, a back image, a top bar, a title
 * and a next label. inflate builds the tree from the layout and passes it to bind. bind looks up
 * seven required views by id and gives them, with the root, to the private constructor. The first
 * missing view stops bind with an exception naming its resource. The root is a
 * GmmInsetLinearLayout, and getRoot returns that type.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;

public final class FragmentPurchaserCreateBinding implements ViewBinding {
  /**
   * Outermost view; bind casts it to GmmInsetLinearLayout, so the layout root must be of that
   * class.
   */
  @NonNull
  private final GmmInsetLinearLayout rootView;

  @NonNull
  public final EditText etContactPersonName;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final EditText etEnterpriseName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind creates instances, and only after all seven views were found.
   */
  private FragmentPurchaserCreateBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull EditText etContactPersonName, @NonNull EditText etContactPhone,
      @NonNull EditText etEnterpriseName, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContactPersonName = etContactPersonName;
    this.etContactPhone = etContactPhone;
    this.etEnterpriseName = etEnterpriseName;
    this.ivBack = ivBack;
    this.rlTop = rlTop;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaserCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaserCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the optional parent only sets layout parameters;
    // addView below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_purchaser_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaserCreateBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order written; for example, with et_contact_phone and tv_next both
    // absent, the break happens at et_contact_phone and that id is reported.
    missingId: {
      id = R.id.et_contact_person_name;
      EditText etContactPersonName = ViewBindings.findChildViewById(rootView, id);
      if (etContactPersonName == null) {
        break missingId;
      }

      id = R.id.et_contact_phone;
      EditText etContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (etContactPhone == null) {
        break missingId;
      }

      id = R.id.et_enterprise_name;
      EditText etEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (etEnterpriseName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded to get here; a root of another class fails this cast with
      // ClassCastException.
      return new FragmentPurchaserCreateBinding((GmmInsetLinearLayout) rootView,
          etContactPersonName, etContactPhone, etEnterpriseName, ivBack, rlTop, tvNext, tvTitle);
    }
    // getResourceName maps the int held in id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
