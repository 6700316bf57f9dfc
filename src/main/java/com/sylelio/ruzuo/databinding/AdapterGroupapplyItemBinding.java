/*
 * Binds the adapter_groupapply_item layout: five TextViews, two UserImageViews and a LinearLayout
 * under a ConstraintLayout root. inflate creates the tree, optionally attaches it, and passes the
 * root to bind. bind resolves all eight children in constructor-argument order. The first lookup
 * that returns null aborts with a NullPointerException naming that field, so a successful result
 * always has every field set.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.UserImageView;
import com.sylelio.ruzuo.R;

public final class AdapterGroupapplyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupBtn;

  @NonNull
  public final TextView groupFromTv;

  @NonNull
  public final TextView groupHeadTv;

  @NonNull
  public final UserImageView groupHeadUiv;

  @NonNull
  public final TextView groupInfoTv;

  @NonNull
  public final TextView groupNameTv;

  @NonNull
  public final UserImageView groupUserUiv;

  @NonNull
  public final LinearLayout loadMoreLoadEndView;

  private AdapterGroupapplyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupBtn, @NonNull TextView groupFromTv, @NonNull TextView groupHeadTv,
      @NonNull UserImageView groupHeadUiv, @NonNull TextView groupInfoTv,
      @NonNull TextView groupNameTv, @NonNull UserImageView groupUserUiv,
      @NonNull LinearLayout loadMoreLoadEndView) {
    this.rootView = rootView;
    this.groupBtn = groupBtn;
    this.groupFromTv = groupFromTv;
    this.groupHeadTv = groupHeadTv;
    this.groupHeadUiv = groupHeadUiv;
    this.groupInfoTv = groupInfoTv;
    this.groupNameTv = groupNameTv;
    this.groupUserUiv = groupUserUiv;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupapplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupapplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params, so the returned root is the item
    // itself even when it is later attached.
    View root = inflater.inflate(R.layout.adapter_groupapply_item, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException; the
    // one-argument inflate never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupapplyItemBinding bind(@NonNull View rootView) {
    // Each view's field name is recorded before lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      // Lookups short-circuit at the first null, so at most one missing view is reported even if
      // several are absent.
      id = R.id.group_btn;
      missingId = "groupBtn";
      TextView groupBtn = rootView.findViewById(id);
      if (groupBtn == null) {
        break missingId;
      }

      id = R.id.group_from_tv;
      missingId = "groupFromTv";
      TextView groupFromTv = rootView.findViewById(id);
      if (groupFromTv == null) {
        break missingId;
      }

      id = R.id.group_head_tv;
      missingId = "groupHeadTv";
      TextView groupHeadTv = rootView.findViewById(id);
      if (groupHeadTv == null) {
        break missingId;
      }

      id = R.id.group_head_uiv;
      missingId = "groupHeadUiv";
      // The lookup's generic return is assigned straight to UserImageView; a different view class
      // under this ID fails with ClassCastException here rather than being reported as missing.
      UserImageView groupHeadUiv = rootView.findViewById(id);
      if (groupHeadUiv == null) {
        break missingId;
      }

      id = R.id.group_info_tv;
      missingId = "groupInfoTv";
      TextView groupInfoTv = rootView.findViewById(id);
      if (groupInfoTv == null) {
        break missingId;
      }

      id = R.id.group_name_tv;
      missingId = "groupNameTv";
      TextView groupNameTv = rootView.findViewById(id);
      if (groupNameTv == null) {
        break missingId;
      }

      id = R.id.group_user_uiv;
      missingId = "groupUserUiv";
      UserImageView groupUserUiv = rootView.findViewById(id);
      if (groupUserUiv == null) {
        break missingId;
      }

      id = R.id.loadMoreLoadEndView;
      missingId = "loadMoreLoadEndView";
      LinearLayout loadMoreLoadEndView = rootView.findViewById(id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast throws ClassCastException for
      // any root that is not a ConstraintLayout.
      return new AdapterGroupapplyItemBinding((ConstraintLayout) rootView, groupBtn, groupFromTv,
          groupHeadTv, groupHeadUiv, groupInfoTv, groupNameTv, groupUserUiv, loadMoreLoadEndView);
    }
    // Reached only through a break. If group_info_tv and group_user_uiv are both absent, the first
    // four lookups succeed and the fifth breaks out, so the message ends with "groupInfoTv" and
    // the later absence goes unreported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
