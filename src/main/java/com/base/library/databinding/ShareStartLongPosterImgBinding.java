/*
 * Binds the sixteen child views of the share_start_long_poster_img layout, including a list and a
 * ConstraintLayout Group, so callers can fill a long poster through typed fields. Both inflate
 * overloads inflate the layout and pass its root to bind, which can also be called on an existing
 * root. bind resolves each child in a fixed order and throws naming the first one that is absent.
 * It builds the binding only when all sixteen are present, and it casts the root to
 * ConstraintLayout last.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;
import com.base.library.view.NoScrollRecyclerView;
import com.base.library.view.UserImageView;

public final class ShareStartLongPosterImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as NoScrollRecyclerView, so bind casts the lookup to that type, and a view of another
   * type under friendList fails the cast.
   */
  @NonNull
  public final NoScrollRecyclerView friendList;

  @NonNull
  public final TextView inviteFriend;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing the
   * visibility of inviteGroup changes all of them together.
   */
  @NonNull
  public final Group inviteGroup;

  /**
   * Looked up without a cast, so any view type under lineOne is accepted.
   */
  @NonNull
  public final View lineOne;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoTitle;

  @NonNull
  public final ImageView posterBottom;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final TextView roomDescription;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final TextView sponsor;

  @NonNull
  public final TextView timeContent;

  @NonNull
  public final TextView tipJoinRoom;

  @NonNull
  public final UserImageView userAvatar;

  @NonNull
  public final TextView userDescription;

  @NonNull
  public final TextView userName;

  /**
   * Only bind calls this constructor, and only after all sixteen lookups returned non-null views,
   * so every public field is set once and holds a view.
   */
  private ShareStartLongPosterImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoScrollRecyclerView friendList, @NonNull TextView inviteFriend,
      @NonNull Group inviteGroup, @NonNull View lineOne, @NonNull ImageView logo,
      @NonNull ImageView logoTitle, @NonNull ImageView posterBottom, @NonNull ImageView qrCodeImg,
      @NonNull TextView roomDescription, @NonNull TextView roomTitle, @NonNull TextView sponsor,
      @NonNull TextView timeContent, @NonNull TextView tipJoinRoom,
      @NonNull UserImageView userAvatar, @NonNull TextView userDescription,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.friendList = friendList;
    this.inviteFriend = inviteFriend;
    this.inviteGroup = inviteGroup;
    this.lineOne = lineOne;
    this.logo = logo;
    this.logoTitle = logoTitle;
    this.posterBottom = posterBottom;
    this.qrCodeImg = qrCodeImg;
    this.roomDescription = roomDescription;
    this.roomTitle = roomTitle;
    this.sponsor = sponsor;
    this.timeContent = timeContent;
    this.tipJoinRoom = tipJoinRoom;
    this.userAvatar = userAvatar;
    this.userDescription = userDescription;
    this.userName = userName;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareStartLongPosterImgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareStartLongPosterImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; attachToRoot is false so
    // inflate returns the layout root for bind, not parent.
    View root = inflater.inflate(R.layout.share_start_long_poster_img, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareStartLongPosterImgBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingName;
    // For example, if sponsor is absent, the ten lookups before it succeed, missingName is
    // "sponsor", and the break skips the constructor and goes to the throw.
    missingId: {
      missingName = "friendList";
      NoScrollRecyclerView friendList =
          (NoScrollRecyclerView) rootView.findViewById(R.id.friendList);
      if (friendList == null) {
        break missingId;
      }

      missingName = "inviteFriend";
      TextView inviteFriend = (TextView) rootView.findViewById(R.id.inviteFriend);
      if (inviteFriend == null) {
        break missingId;
      }

      missingName = "inviteGroup";
      // The Group is found by ID like any other view, so it must exist in the hierarchy under
      // rootView or bind throws.
      Group inviteGroup = (Group) rootView.findViewById(R.id.inviteGroup);
      if (inviteGroup == null) {
        break missingId;
      }

      missingName = "lineOne";
      View lineOne = rootView.findViewById(R.id.lineOne);
      if (lineOne == null) {
        break missingId;
      }

      missingName = "logo";
      ImageView logo = (ImageView) rootView.findViewById(R.id.logo);
      if (logo == null) {
        break missingId;
      }

      missingName = "logoTitle";
      ImageView logoTitle = (ImageView) rootView.findViewById(R.id.logoTitle);
      if (logoTitle == null) {
        break missingId;
      }

      missingName = "posterBottom";
      ImageView posterBottom = (ImageView) rootView.findViewById(R.id.posterBottom);
      if (posterBottom == null) {
        break missingId;
      }

      missingName = "qrCodeImg";
      ImageView qrCodeImg = (ImageView) rootView.findViewById(R.id.qrCodeImg);
      if (qrCodeImg == null) {
        break missingId;
      }

      missingName = "roomDescription";
      TextView roomDescription = (TextView) rootView.findViewById(R.id.roomDescription);
      if (roomDescription == null) {
        break missingId;
      }

      missingName = "roomTitle";
      TextView roomTitle = (TextView) rootView.findViewById(R.id.roomTitle);
      if (roomTitle == null) {
        break missingId;
      }

      missingName = "sponsor";
      TextView sponsor = (TextView) rootView.findViewById(R.id.sponsor);
      if (sponsor == null) {
        break missingId;
      }

      missingName = "timeContent";
      TextView timeContent = (TextView) rootView.findViewById(R.id.timeContent);
      if (timeContent == null) {
        break missingId;
      }

      missingName = "tipJoinRoom";
      TextView tipJoinRoom = (TextView) rootView.findViewById(R.id.tipJoinRoom);
      if (tipJoinRoom == null) {
        break missingId;
      }

      missingName = "userAvatar";
      // A view under userAvatar that is not a UserImageView throws ClassCastException here rather
      // than the missing-view exception.
      UserImageView userAvatar = (UserImageView) rootView.findViewById(R.id.userAvatar);
      if (userAvatar == null) {
        break missingId;
      }

      missingName = "userDescription";
      TextView userDescription = (TextView) rootView.findViewById(R.id.userDescription);
      if (userDescription == null) {
        break missingId;
      }

      missingName = "userName";
      // This is the last lookup, so reaching the constructor below means all sixteen views were
      // found.
      TextView userName = (TextView) rootView.findViewById(R.id.userName);
      if (userName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of another type passes every lookup and then
      // fails this cast.
      return new ShareStartLongPosterImgBinding((ConstraintLayout) rootView, friendList,
          inviteFriend, inviteGroup, lineOne, logo, logoTitle, posterBottom, qrCodeImg,
          roomDescription, roomTitle, sponsor, timeContent, tipJoinRoom, userAvatar,
          userDescription, userName);
    }
    // This is reached only through a break, and the message names the field whose lookup returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
