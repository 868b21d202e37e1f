/*
 * Ties the map-address layout to typed view references. inflate loads the layout and passes its
 * root to bind. bind looks up twelve child views by id in a fixed order and either builds one
 * holder for all of them or throws at the first absent view. Every field is final, so the
 * references set by bind stay fixed for the holder's life, and getRoot hands back the same root
 * that was bound.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.app.goumiaomu.R;
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;

public final class ActivityMapAddressBinding implements ViewBinding {
  @NonNull
  private final GmmInsetLinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView etAddressName;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvNear;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvPoi;

  /**
   * Private, so instances come only from bind, which null-checks each view before passing it in.
   */
  private ActivityMapAddressBinding(@NonNull GmmInsetLinearLayout rootView,
      @NonNull AutoCompleteTextView etAddressName, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBack, @NonNull LinearLayout llCity, @NonNull MapView mapView,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvNear, @NonNull TextView tvAddress,
      @NonNull TextView tvConfirm, @NonNull TextView tvDistance, @NonNull TextView tvLoc,
      @NonNull TextView tvPoi) {
    this.rootView = rootView;
    this.etAddressName = etAddressName;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.llCity = llCity;
    this.mapView = mapView;
    this.rlHeader = rlHeader;
    this.rvNear = rvNear;
    this.tvAddress = tvAddress;
    this.tvConfirm = tvConfirm;
    this.tvDistance = tvDistance;
    this.tvLoc = tvLoc;
    this.tvPoi = tvPoi;
  }

  @Override
  @NonNull
  public GmmInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root's own
    // layout params are dropped and the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach: a non-null parent still supplies layout params for the
    // root, but attaching inside inflate would make it return the parent. bind must receive the
    // layout's own root, so attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_map_address, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, after the inflater has already set its layout
      // params from that parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup so that a break leaves id naming the failed view. For
    // example, if et_address_name and iv_arrow are found but iv_back is not, the block exits with
    // id equal to R.id.iv_back, and the nine later ids are never looked up.
    missingId: {
      id = R.id.et_address_name;
      AutoCompleteTextView etAddressName = ViewBindings.findChildViewById(rootView, id);
      if (etAddressName == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_near;
      RecyclerView rvNear = ViewBindings.findChildViewById(rootView, id);
      if (rvNear == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_poi;
      TextView tvPoi = ViewBindings.findChildViewById(rootView, id);
      if (tvPoi == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the cast assumes the layout's root
      // element is a GmmInsetLinearLayout.
      return new ActivityMapAddressBinding((GmmInsetLinearLayout) rootView, etAddressName, ivArrow,
          ivBack, llCity, mapView, rlHeader, rvNear, tvAddress, tvConfirm, tvDistance, tvLoc,
          tvPoi);
    }
    // Converts the numeric id to its full resource name, in the form package:id/entry, so the
    // message names the view, such as one ending in id/tv_poi.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails right away at bind time instead of handing back a holder with a null field that would
    // only break at a later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
