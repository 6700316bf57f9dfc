/*
 * Binds the item_room layout, a ConstraintLayout root around one required RoomView. The inflate
 * overloads build the tree and pass it to bind. bind looks up the RoomView and either returns the
 * binding or throws naming the missing field.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.RoomView;
import com.sylelio.ruzuo.R;

public final class ItemRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoomView itemRoom;

  private ItemRoomBinding(@NonNull ConstraintLayout rootView, @NonNull RoomView itemRoom) {
    this.rootView = rootView;
    this.itemRoom = itemRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The parent only informs layout params, and the explicit
    // addView below attaches on request.
    View root = inflater.inflate(R.layout.item_room, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomBinding bind(@NonNull View rootView) {
    // Only one view is required, so a failure always reports itemRoom.
    String missingName;
    missingId: {
      missingName = "itemRoom";
      RoomView itemRoom = rootView.findViewById(R.id.item_room);
      if (itemRoom == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemRoomBinding((ConstraintLayout) rootView, itemRoom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
