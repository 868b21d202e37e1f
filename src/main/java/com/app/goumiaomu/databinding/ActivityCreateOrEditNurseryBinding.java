/*
 * Gives typed access to the form views of the create-or-edit nursery layout. It covers four text
 * inputs for contact name, contact phone, area and nursery name, the location row with its two
 * labels, and the header, title, delete and submit controls. Both inflate overloads inflate the
 * layout and call bind. bind resolves all twelve children by id in alphabetical id order and
 * builds the instance only if every lookup succeeds. If any is missing it throws a
 * NullPointerException naming the first absent id, and no partial binding is ever returned. The
 * fields are final, so one instance always refers to the same view tree.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityCreateOrEditNurseryBinding implements ViewBinding {
  @NonNull
  private final GmmInsetLinearLayout rootView;

  @NonNull
  public final EditText etContactName;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final EditText etNurseryArea;

  @NonNull
  public final EditText etNurseryName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLoc;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvLocDetail;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private ActivityCreateOrEditNurseryBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull EditText etContactName, @NonNull EditText etContactPhone,
      @NonNull EditText etNurseryArea, @NonNull EditText etNurseryName, @NonNull ImageView ivBack,
      @NonNull LinearLayout llLoc, @NonNull RelativeLayout rlHeader, @NonNull TextView tvDelete,
      @NonNull TextView tvLoc, @NonNull TextView tvLocDetail, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContactName = etContactName;
    this.etContactPhone = etContactPhone;
    this.etNurseryArea = etNurseryArea;
    this.etNurseryName = etNurseryName;
    this.ivBack = ivBack;
    this.llLoc = llLoc;
    this.rlHeader = rlHeader;
    this.tvDelete = tvDelete;
    this.tvLoc = tvLoc;
    this.tvLocDetail = tvLocDetail;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateOrEditNurseryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateOrEditNurseryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater returns the layout root; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_create_or_edit_nursery, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateOrEditNurseryBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the child that was missing.
    int id;
    // Breaking out of this labeled block is the only way to reach the failure path; a full pass
    // returns from inside it.
    missingId: {
      id = R.id.et_contact_name;
      EditText etContactName = ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.et_contact_phone;
      EditText etContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (etContactPhone == null) {
        break missingId;
      }

      id = R.id.et_nursery_area;
      EditText etNurseryArea = ViewBindings.findChildViewById(rootView, id);
      if (etNurseryArea == null) {
        break missingId;
      }

      id = R.id.et_nursery_name;
      EditText etNurseryName = ViewBindings.findChildViewById(rootView, id);
      if (etNurseryName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_loc;
      LinearLayout llLoc = ViewBindings.findChildViewById(rootView, id);
      if (llLoc == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_loc_detail;
      TextView tvLocDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLocDetail == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The twelve views are passed in constructor order, which matches the lookup order above.
      return new ActivityCreateOrEditNurseryBinding((GmmInsetLinearLayout) rootView, etContactName,
          etContactPhone, etNurseryArea, etNurseryName, ivBack, llLoc, rlHeader, tvDelete, tvLoc,
          tvLocDetail, tvSubmit, tvTitle);
    }
    // For example, if tv_delete is absent, the eight earlier lookups succeed, id is
    // R.id.tv_delete, and tv_loc through tv_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
