/*
 * Holds the views of the adapter_share_start_poster_view layout: a ConstraintLayout root, a
 * UserImageView memberAvatar and two TextViews, userDescription and userName. Either inflate
 * overload creates a fresh tree, or bind may be called on a root that already exists. Both paths
 * end in bind, which checks all three children in declaration order before constructing the
 * binding.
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
import com.base.library.view.UserImageView;

public final class AdapterShareStartPosterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserImageView memberAvatar;

  @NonNull
  public final TextView userDescription;

  @NonNull
  public final TextView userName;

  private AdapterShareStartPosterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserImageView memberAvatar, @NonNull TextView userDescription,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.memberAvatar = memberAvatar;
    this.userDescription = userDescription;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShareStartPosterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShareStartPosterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so the parent only contributes layout
    // parameters. The root stays detached unless attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_share_start_poster_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShareStartPosterViewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "memberAvatar";
      UserImageView memberAvatar = rootView.findViewById(R.id.memberAvatar);
      if (memberAvatar == null) {
        break missingId;
      }

      missingId = "userDescription";
      TextView userDescription = rootView.findViewById(R.id.userDescription);
      if (userDescription == null) {
        break missingId;
      }

      // userName is checked last. With memberAvatar and userDescription present and userName
      // absent, the third break leaves the block and the exception message ends with userName.
      missingId = "userName";
      TextView userName = rootView.findViewById(R.id.userName);
      if (userName == null) {
        break missingId;
      }

      // Constructor arguments follow the field order of the class, so adding a view means updating
      // the fields, the lookups and this call together.
      return new AdapterShareStartPosterViewBinding((ConstraintLayout) rootView, memberAvatar,
          userDescription, userName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
