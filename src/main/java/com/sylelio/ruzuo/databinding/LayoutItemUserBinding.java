/*
 * Wraps the layout_item_user layout, a user image and a name text under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind. bind resolves the two children by ID and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.UserImageView;
import com.sylelio.ruzuo.R;

public final class LayoutItemUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserImageView userIv;

  @NonNull
  public final TextView userNameTv;

  private LayoutItemUserBinding(@NonNull ConstraintLayout rootView, @NonNull UserImageView userIv,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.userIv = userIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false. The caller attaches getRoot() later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemUserBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      // The search covers only the descendants of rootView and rootView itself. A view with the
      // same ID elsewhere in the window is not found.
      UserImageView userIv = rootView.findViewById(R.id.user_iv);
      if (userIv == null) {
        missingId = "userIv";
        break missingId;
      }

      TextView userNameTv = rootView.findViewById(R.id.user_name_tv);
      if (userNameTv == null) {
        missingId = "userNameTv";
        break missingId;
      }

      return new LayoutItemUserBinding((ConstraintLayout) rootView, userIv, userNameTv);
    }
    // If user_iv is absent, the message names userIv even when user_name_tv is also missing, since
    // the name view is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
