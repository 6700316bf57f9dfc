/*
 * Gives typed access to the adapter_poster_room_member_view layout, whose ConstraintLayout root
 * holds a UserImageView avatar and a TextView name. inflate creates the tree and forwards it to
 * bind. bind checks shareUserAvatar, then shareUserName, and either builds the binding or throws
 * naming the first absent view.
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

public final class AdapterPosterRoomMemberViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserImageView shareUserAvatar;

  @NonNull
  public final TextView shareUserName;

  private AdapterPosterRoomMemberViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserImageView shareUserAvatar, @NonNull TextView shareUserName) {
    this.rootView = rootView;
    this.shareUserAvatar = shareUserAvatar;
    this.shareUserName = shareUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout object that was passed to bind, so adding it to a parent
    // places the bound views themselves into that parent.
    return rootView;
  }

  @NonNull
  public static AdapterPosterRoomMemberViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPosterRoomMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added with
    // addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.adapter_poster_room_member_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPosterRoomMemberViewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "shareUserAvatar";
      UserImageView shareUserAvatar = rootView.findViewById(R.id.shareUserAvatar);
      if (shareUserAvatar == null) {
        break missingId;
      }

      missingId = "shareUserName";
      TextView shareUserName = rootView.findViewById(R.id.shareUserName);
      if (shareUserName == null) {
        break missingId;
      }

      return new AdapterPosterRoomMemberViewBinding((ConstraintLayout) rootView, shareUserAvatar,
          shareUserName);
    }
    // Example: a root that contains the avatar but not the name view leaves the block at the
    // second break and throws a message ending with shareUserName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
