/*
 * Gathers the twelve child views of the share_my_img layout into one object whose final fields let
 * callers set text and images for a personal share image. The inflate overloads inflate that
 * layout and pass its root to bind, and bind also accepts a root inflated elsewhere. bind looks up
 * each view in a fixed order and stops at the first absent one, throwing with its name. It
 * constructs the binding only when all twelve are present.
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
import androidx.viewbinding.ViewBinding;

import com.base.library.R;
import com.base.library.view.UserImageView;

public final class ShareMyImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView invite;

  /**
   * Looked up without a cast, so any view type under this ID is accepted.
   */
  @NonNull
  public final View lineOne;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView posterBottom;

  @NonNull
  public final ImageView qrCodeImg;

  /**
   * Resolved from R.id.share_my, while the missing-view message calls it shareMy.
   */
  @NonNull
  public final ImageView shareMy;

  @NonNull
  public final TextView tipJoinRoom;

  @NonNull
  public final UserImageView userIv;

  /**
   * Reached only from bind after every argument was checked for null, so each public field is set
   * exactly once and never holds null.
   */
  private ShareMyImgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView info,
      @NonNull TextView info2, @NonNull TextView invite, @NonNull View lineOne,
      @NonNull ImageView logo, @NonNull ImageView logoTitle, @NonNull TextView name,
      @NonNull ImageView posterBottom, @NonNull ImageView qrCodeImg, @NonNull ImageView shareMy,
      @NonNull TextView tipJoinRoom, @NonNull UserImageView userIv) {
    this.rootView = rootView;
    this.info = info;
    this.info2 = info2;
    this.invite = invite;
    this.lineOne = lineOne;
    this.logo = logo;
    this.logoTitle = logoTitle;
    this.name = name;
    this.posterBottom = posterBottom;
    this.qrCodeImg = qrCodeImg;
    this.shareMy = shareMy;
    this.tipJoinRoom = tipJoinRoom;
    this.userIv = userIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMyImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container and nothing is attached. The
    // caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMyImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params, and attachment is left to addView below, so bind
    // receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.share_my_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMyImgBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingName;
    // For example, if invite is missing, info and info2 resolve, missingName becomes "invite", the
    // lookup returns null, and the break leads to the throw with that name.
    missingId: {
      missingName = "info";
      TextView info = (TextView) rootView.findViewById(R.id.info);
      if (info == null) {
        break missingId;
      }

      missingName = "info2";
      TextView info2 = (TextView) rootView.findViewById(R.id.info2);
      if (info2 == null) {
        break missingId;
      }

      missingName = "invite";
      TextView invite = (TextView) rootView.findViewById(R.id.invite);
      if (invite == null) {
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

      missingName = "name";
      TextView name = (TextView) rootView.findViewById(R.id.name);
      if (name == null) {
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

      missingName = "shareMy";
      // A view under share_my of a type other than ImageView throws ClassCastException here
      // instead of the missing-view exception.
      ImageView shareMy = (ImageView) rootView.findViewById(R.id.share_my);
      if (shareMy == null) {
        break missingId;
      }

      missingName = "tipJoinRoom";
      TextView tipJoinRoom = (TextView) rootView.findViewById(R.id.tipJoinRoom);
      if (tipJoinRoom == null) {
        break missingId;
      }

      missingName = "userIv";
      UserImageView userIv = (UserImageView) rootView.findViewById(R.id.user_iv);
      if (userIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all twelve lookups
      // succeeded.
      return new ShareMyImgBinding((ConstraintLayout) rootView, info, info2, invite, lineOne, logo,
          logoTitle, name, posterBottom, qrCodeImg, shareMy, tipJoinRoom, userIv);
    }
    // The message carries the field-style name, such as userIv for the user_iv resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
