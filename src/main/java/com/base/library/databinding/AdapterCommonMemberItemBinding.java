/*
 * Wraps the adapter_common_member_item layout: a ConstraintLayout root and one FollowsItemView
 * child. Callers inflate through either inflate overload, or call bind on an existing root, and
 * read followsItemView from the returned binding. getRoot hands back the root so it can be added
 * to a hierarchy.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;
import com.base.library.view.FollowsItemView;

public final class AdapterCommonMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FollowsItemView followsItemView;

  private AdapterCommonMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FollowsItemView followsItemView) {
    this.rootView = rootView;
    this.followsItemView = followsItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommonMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached view: with no parent, the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommonMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_common_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommonMemberItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "followsItemView";
      FollowsItemView followsItemView = rootView.findViewById(R.id.followsItemView);
      if (followsItemView == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so reaching here means the child
      // exists somewhere in the tree. The root itself must be a ConstraintLayout for the cast to
      // succeed.
      return new AdapterCommonMemberItemBinding((ConstraintLayout) rootView, followsItemView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
