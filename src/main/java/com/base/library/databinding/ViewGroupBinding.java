/*
 * Binds the view_group layout: a ConstraintLayout root with five required children, stored as
 * typed final fields. inflate creates the tree and defers to bind. bind looks each child up by id
 * in a fixed order, so callers that already hold the tree can call bind directly. bind either
 * returns a fully populated binding or throws a NullPointerException naming the first absent
 * child.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;
import com.base.library.view.MyTextView;
import com.base.library.view.UserImageView;
import com.flyco.tablayout.widget.MsgView;

public final class ViewGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MsgView redDot;

  @NonNull
  public final MyTextView viewGroupDownTv;

  @NonNull
  public final TextView viewGroupFollowTv;

  @NonNull
  public final MyTextView viewGroupNameTv;

  @NonNull
  public final UserImageView viewGroupUiv;

  private ViewGroupBinding(@NonNull ConstraintLayout rootView, @NonNull MsgView redDot,
      @NonNull MyTextView viewGroupDownTv, @NonNull TextView viewGroupFollowTv,
      @NonNull MyTextView viewGroupNameTv, @NonNull UserImageView viewGroupUiv) {
    this.rootView = rootView;
    this.redDot = redDot;
    this.viewGroupDownTv = viewGroupDownTv;
    this.viewGroupFollowTv = viewGroupFollowTv;
    this.viewGroupNameTv = viewGroupNameTv;
    this.viewGroupUiv = viewGroupUiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when requested, happens once below
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupBinding bind(@NonNull View rootView) {
    // The message carries the field name, not the resource id. A missing view_group_down_tv is
    // reported as "Missing required view with ID: viewGroupDownTv", so map the name back to its
    // snake_case id when searching the layout.
    String missingId;
    missingId: {
      missingId = "redDot";
      // Checked first, so a layout lacking both redDot and view_group_uiv reports redDot.
      MsgView redDot = rootView.findViewById(R.id.redDot);
      if (redDot == null) {
        break missingId;
      }

      missingId = "viewGroupDownTv";
      MyTextView viewGroupDownTv = rootView.findViewById(R.id.view_group_down_tv);
      if (viewGroupDownTv == null) {
        break missingId;
      }

      missingId = "viewGroupFollowTv";
      TextView viewGroupFollowTv = rootView.findViewById(R.id.view_group_follow_tv);
      if (viewGroupFollowTv == null) {
        break missingId;
      }

      missingId = "viewGroupNameTv";
      MyTextView viewGroupNameTv = rootView.findViewById(R.id.view_group_name_tv);
      if (viewGroupNameTv == null) {
        break missingId;
      }

      missingId = "viewGroupUiv";
      UserImageView viewGroupUiv = rootView.findViewById(R.id.view_group_uiv);
      if (viewGroupUiv == null) {
        break missingId;
      }

      // The passed view must itself be a ConstraintLayout for this cast to succeed.
      return new ViewGroupBinding((ConstraintLayout) rootView, redDot, viewGroupDownTv,
          viewGroupFollowTv, viewGroupNameTv, viewGroupUiv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
