/*
 * Binds the adapter_room_info_dialog_item_view layout to a UserImageView and two TextViews under a
 * ConstraintLayout root. inflate creates the tree, attaching it only on request, then calls bind.
 * bind fetches the three children in field order, returns the holder when all exist, and otherwise
 * throws NullPointerException naming the first absent one.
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

public final class AdapterRoomInfoDialogItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserImageView memberAvatar;

  @NonNull
  public final TextView userDescription;

  @NonNull
  public final TextView userName;

  private AdapterRoomInfoDialogItemViewBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterRoomInfoDialogItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRoomInfoDialogItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive the root's layout params. The optional attach below requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_room_info_dialog_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRoomInfoDialogItemViewBinding bind(@NonNull View rootView) {
    // Each view's field name is recorded before lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.memberAvatar;
      missingId = "memberAvatar";
      // Assigned directly to UserImageView, so a view of another class under R.id.memberAvatar
      // fails with ClassCastException instead of the missing-view message.
      UserImageView memberAvatar = rootView.findViewById(id);
      if (memberAvatar == null) {
        break missingId;
      }

      id = R.id.userDescription;
      missingId = "userDescription";
      TextView userDescription = rootView.findViewById(id);
      if (userDescription == null) {
        break missingId;
      }

      id = R.id.userName;
      missingId = "userName";
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new AdapterRoomInfoDialogItemViewBinding((ConstraintLayout) rootView, memberAvatar,
          userDescription, userName);
    }
    // Reached only through a break. If memberAvatar and userDescription exist but userName does
    // not, the third lookup breaks out and the message ends with "userName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
