/*
 * Binds the views of R.layout.activity_address_edit to typed final fields: a default-address
 * checkbox, three text inputs, an area row and label, and delete and save labels. inflate inflates
 * the layout unattached, adds it to the parent when attachToParent is true, and always finishes
 * through bind. bind requires all ten ids and throws a NullPointerException naming the first
 * missing one. Once every lookup succeeds, it builds the binding with the root cast to
 * GmmInsetLinearLayout. Every field is final and set once in the private constructor, so a
 * binding, once made, always holds the same view objects.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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

public final class ActivityAddressEditBinding implements ViewBinding {
  @NonNull
  private final GmmInsetLinearLayout rootView;

  @NonNull
  public final CheckBox ckDefaultAddress;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etReceiveMobile;

  @NonNull
  public final EditText etReceiveName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSave;

  private ActivityAddressEditBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull CheckBox ckDefaultAddress, @NonNull EditText etAddressDetail,
      @NonNull EditText etReceiveMobile, @NonNull EditText etReceiveName, @NonNull ImageView ivBack,
      @NonNull LinearLayout llArea, @NonNull RelativeLayout rlHeader, @NonNull TextView tvArea,
      @NonNull TextView tvDelete, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ckDefaultAddress = ckDefaultAddress;
    this.etAddressDetail = etAddressDetail;
    this.etReceiveMobile = etReceiveMobile;
    this.etReceiveName = etReceiveName;
    this.ivBack = ivBack;
    this.llArea = llArea;
    this.rlHeader = rlHeader;
    this.tvArea = tvArea;
    this.tvDelete = tvDelete;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only shapes layout params; a true flag with
    // a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing any required id fails at inflate time
    // rather than on later use.
    return bind(root);
  }

  @NonNull
  public static ActivityAddressEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before every lookup so that breaking out carries the missing view's id past the
    // block; falling out of the block only happens on a miss.
    missingId: {
      // Lookups follow the field order, so ck_default_address is checked first and tv_save last.
      id = R.id.ck_default_address;
      CheckBox ckDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (ckDefaultAddress == null) {
        break missingId;
      }

      id = R.id.et_address_detail;
      EditText etAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_receive_mobile;
      EditText etReceiveMobile = ViewBindings.findChildViewById(rootView, id);
      if (etReceiveMobile == null) {
        break missingId;
      }

      id = R.id.et_receive_name;
      EditText etReceiveName = ViewBindings.findChildViewById(rootView, id);
      if (etReceiveName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the root view must be a GmmInsetLinearLayout
      // or the cast throws ClassCastException.
      return new ActivityAddressEditBinding((GmmInsetLinearLayout) rootView, ckDefaultAddress,
          etAddressDetail, etReceiveMobile, etReceiveName, ivBack, llArea, rlHeader, tvArea,
          tvDelete, tvSave);
    }
    // The resource name of the missing id makes the exception point at the view that the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
