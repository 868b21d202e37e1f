/*
 * Gives typed access to the views of the item_mine_nursery layout: a ConstraintLayout root holding
 * one divider View and nine TextViews. Both inflate overloads build the view tree and pass its
 * root to bind, which finds every required child by ID and hands them to the private constructor.
 * A binding therefore exists only when all ten children were found. The fields are final and set
 * once, so a caller never sees a partly filled binding.
 */
package com.app.goumiaomu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.goumiaomu.R;

public final class ItemMineNurseryBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as the
   * layout's ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAuditingNum;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNurseryName;

  @NonNull
  public final TextView tvNurseryNum;

  @NonNull
  public final TextView tvOpenNum;

  @NonNull
  public final TextView tvRejectNum;

  @NonNull
  public final TextView tvUnOpenNum;

  /**
   * Private so that bind is the only way to create a binding; it stores the references as given
   * and checks nothing, relying on bind to have rejected any null lookup.
   */
  private ItemMineNurseryBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvAddress, @NonNull TextView tvArea, @NonNull TextView tvAuditingNum,
      @NonNull TextView tvEdit, @NonNull TextView tvNurseryName, @NonNull TextView tvNurseryNum,
      @NonNull TextView tvOpenNum, @NonNull TextView tvRejectNum, @NonNull TextView tvUnOpenNum) {
    this.rootView = rootView;
    this.line = line;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvAuditingNum = tvAuditingNum;
    this.tvEdit = tvEdit;
    this.tvNurseryName = tvNurseryName;
    this.tvNurseryNum = tvNurseryNum;
    this.tvOpenNum = tvOpenNum;
    this.tvRejectNum = tvRejectNum;
    this.tvUnOpenNum = tvUnOpenNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineNurseryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so no container's layout params are applied to the root;
    // the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineNurseryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the returned View is the layout's own root and not
    // parent; parent, when given, only supplies layout params. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_mine_nursery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineNurseryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // IDs are checked in this fixed order; if tv_area and tv_edit were both absent, only tv_area
      // would be named in the exception, because it is reached first.
      id = R.id.line;
      // findChildViewById searches below rootView, so an ID carried by the root itself does not
      // count as a match.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_auditing_num;
      TextView tvAuditingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditingNum == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_nursery_name;
      TextView tvNurseryName = ViewBindings.findChildViewById(rootView, id);
      if (tvNurseryName == null) {
        break missingId;
      }

      id = R.id.tv_nursery_num;
      TextView tvNurseryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNurseryNum == null) {
        break missingId;
      }

      id = R.id.tv_open_num;
      TextView tvOpenNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNum == null) {
        break missingId;
      }

      id = R.id.tv_reject_num;
      TextView tvRejectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectNum == null) {
        break missingId;
      }

      id = R.id.tv_un_open_num;
      TextView tvUnOpenNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnOpenNum == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another class fails here
      // with ClassCastException, not with the missing-view error.
      return new ItemMineNurseryBinding((ConstraintLayout) rootView, line, tvAddress, tvArea,
          tvAuditingNum, tvEdit, tvNurseryName, tvNurseryNum, tvOpenNum, tvRejectNum, tvUnOpenNum);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
