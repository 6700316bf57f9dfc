/*
 * Binds the view_room layout, whose root is a ConstraintLayout, to ten typed child references. The
 * inflate overloads create the tree and hand it to bind. bind looks up each child by id in a fixed
 * order and throws at the first absent one; otherwise it calls the private constructor with every
 * reference, so a built binding never holds a null field.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;
import com.base.library.view.GroupView;
import com.base.library.view.MyTextView;
import com.base.library.view.UserImageView;

public final class ViewRoomBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView homelistAllTv;

  @NonNull
  public final LinearLayout homelistSpeakLl;

  @NonNull
  public final MyTextView homelistSpeakTv;

  @NonNull
  public final MyTextView homelistTitle;

  @NonNull
  public final MyTextView homelistTitleTv;

  @NonNull
  public final FrameLayout userFl;

  @NonNull
  public final GroupView userGroup;

  @NonNull
  public final UserImageView userIv1;

  @NonNull
  public final UserImageView userIv2;

  /**
   * A ConstraintLayout found by R.id.view_room; if the root itself carries that id, findViewById
   * returns the root and this field is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout viewRoom;

  /**
   * Only bind calls this, after every reference has been found.
   */
  private ViewRoomBinding(@NonNull ConstraintLayout rootView, @NonNull MyTextView homelistAllTv,
      @NonNull LinearLayout homelistSpeakLl, @NonNull MyTextView homelistSpeakTv,
      @NonNull MyTextView homelistTitle, @NonNull MyTextView homelistTitleTv,
      @NonNull FrameLayout userFl, @NonNull GroupView userGroup, @NonNull UserImageView userIv1,
      @NonNull UserImageView userIv2, @NonNull ConstraintLayout viewRoom) {
    this.rootView = rootView;
    this.homelistAllTv = homelistAllTv;
    this.homelistSpeakLl = homelistSpeakLl;
    this.homelistSpeakTv = homelistSpeakTv;
    this.homelistTitle = homelistTitle;
    this.homelistTitleTv = homelistTitleTv;
    this.userFl = userFl;
    this.userGroup = userGroup;
    this.userIv1 = userIv1;
    this.userIv2 = userIv2;
    this.viewRoom = viewRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not applied as layout parameters; the
    // caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that addView below is the only attaching step and the
    // layout's own root is returned for binding either way.
    View root = inflater.inflate(R.layout.view_room, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block lets each failed lookup jump to the single throw below with missingId
    // already naming that view.
    missingId: {
      id = R.id.homelist_all_tv;
      missingId = "homelistAllTv";
      MyTextView homelistAllTv = rootView.findViewById(id);
      if (homelistAllTv == null) {
        break missingId;
      }

      id = R.id.homelist_speak_ll;
      missingId = "homelistSpeakLl";
      LinearLayout homelistSpeakLl = rootView.findViewById(id);
      if (homelistSpeakLl == null) {
        break missingId;
      }

      id = R.id.homelist_speak_tv;
      missingId = "homelistSpeakTv";
      MyTextView homelistSpeakTv = rootView.findViewById(id);
      if (homelistSpeakTv == null) {
        break missingId;
      }

      id = R.id.homelist_title;
      missingId = "homelistTitle";
      MyTextView homelistTitle = rootView.findViewById(id);
      if (homelistTitle == null) {
        break missingId;
      }

      id = R.id.homelist_title_tv;
      missingId = "homelistTitleTv";
      MyTextView homelistTitleTv = rootView.findViewById(id);
      if (homelistTitleTv == null) {
        break missingId;
      }

      id = R.id.user_fl;
      missingId = "userFl";
      FrameLayout userFl = rootView.findViewById(id);
      if (userFl == null) {
        break missingId;
      }

      id = R.id.user_group;
      missingId = "userGroup";
      // Assigning the result to GroupView requires the found view to be of that type; a view of
      // another class under the same id makes this assignment fail with ClassCastException.
      GroupView userGroup = rootView.findViewById(id);
      if (userGroup == null) {
        break missingId;
      }

      id = R.id.user_iv1;
      missingId = "userIv1";
      UserImageView userIv1 = rootView.findViewById(id);
      if (userIv1 == null) {
        break missingId;
      }

      id = R.id.user_iv2;
      missingId = "userIv2";
      UserImageView userIv2 = rootView.findViewById(id);
      if (userIv2 == null) {
        break missingId;
      }

      id = R.id.view_room;
      missingId = "viewRoom";
      ConstraintLayout viewRoom = rootView.findViewById(id);
      if (viewRoom == null) {
        break missingId;
      }

      // The root is cast here, so a root of another type fails only after all ten lookups have
      // succeeded.
      return new ViewRoomBinding((ConstraintLayout) rootView, homelistAllTv, homelistSpeakLl,
          homelistSpeakTv, homelistTitle, homelistTitleTv, userFl, userGroup, userIv1, userIv2,
          viewRoom);
    }
    // For example, a tree without user_iv2 ends here with the message "Missing required view with
    // ID: userIv2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
