/*
 * Binds a layout rooted in a ConstraintLayout to five typed child fields: a GroupView, two
 * MyTextViews, a TextView and a UserImageView. Every inflate call ends in bind, which finds each
 * child by id. It either returns a complete binding or throws an exception naming the first
 * missing view, so callers never see a partly filled instance.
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

import com.base.library.view.GroupView;
import com.base.library.view.MyTextView;
import com.base.library.view.UserImageView;
import com.sylelio.ruzuo.R;

public final class ViewStartHeadViewAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GroupView romeGroup;

  @NonNull
  public final MyTextView roomTime;

  @NonNull
  public final MyTextView roomTitle;

  @NonNull
  public final TextView roomType;

  @NonNull
  public final UserImageView userAvatar;

  /**
   * Only bind calls this, and only with non-null views; the fields are assigned once and stay
   * fixed.
   */
  private ViewStartHeadViewAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull GroupView romeGroup, @NonNull MyTextView roomTime, @NonNull MyTextView roomTitle,
      @NonNull TextView roomType, @NonNull UserImageView userAvatar) {
    this.rootView = rootView;
    this.romeGroup = romeGroup;
    this.roomTime = roomTime;
    this.roomTitle = roomTitle;
    this.roomType = roomType;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStartHeadViewAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so root layout attributes from the layout are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStartHeadViewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned even when a parent is given. The
    // manual addView afterwards requires that parent be non-null.
    View root = inflater.inflate(R.layout.view_start_head_view_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStartHeadViewAdapterBinding bind(@NonNull View rootView) {
    // Lookups run in field order, with missingName updated first. If romeGroup is found but
    // R.id.roomTime is not, the exception reads "Missing required view with ID: roomTime". The
    // message uses the field name, so a missing R.id.room_type is reported as roomType.
    String missingName;
    missingId: {
      missingName = "romeGroup";
      GroupView romeGroup = (GroupView) rootView.findViewById(R.id.romeGroup);
      if (romeGroup == null) {
        break missingId;
      }

      missingName = "roomTime";
      MyTextView roomTime = (MyTextView) rootView.findViewById(R.id.roomTime);
      if (roomTime == null) {
        break missingId;
      }

      missingName = "roomTitle";
      MyTextView roomTitle = (MyTextView) rootView.findViewById(R.id.roomTitle);
      if (roomTitle == null) {
        break missingId;
      }

      missingName = "roomType";
      TextView roomType = (TextView) rootView.findViewById(R.id.room_type);
      if (roomType == null) {
        break missingId;
      }

      missingName = "userAvatar";
      UserImageView userAvatar = (UserImageView) rootView.findViewById(R.id.userAvatar);
      if (userAvatar == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a ConstraintLayout.
      return new ViewStartHeadViewAdapterBinding((ConstraintLayout) rootView, romeGroup, roomTime,
          roomTitle, roomType, userAvatar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
