/*
 * Holds typed references to the views of the share_group_img_view layout, so callers can fill in a
 * group share image without repeated lookups. A caller either inflates the layout through an
 * inflate overload, which ends in bind, or passes an already inflated root straight to bind. bind
 * resolves every child by its resource ID and builds the binding only when all of them resolve;
 * otherwise it throws. Once built, the binding holds no other state, and getRoot returns the same
 * root the views were found under.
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

/**
 * Every field is final and set once in the private constructor. Only bind calls that constructor,
 * and only after each lookup returned non-null.
 */
public final class ShareGroupImgViewBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns, typed as ConstraintLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserImageView createAvatar;

  @NonNull
  public final TextView createDescription;

  @NonNull
  public final TextView createName;

  @NonNull
  public final TextView createTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView followMember;

  /**
   * Held as a plain View because bind looks it up without a cast, so a view of any type under this
   * ID is accepted.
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
   * findViewById also matches the view it is called on, so this lookup succeeds whether the ID
   * sits on the root itself or on a descendant.
   */
  @NonNull
  public final ConstraintLayout shareGroupImgRootView;

  @NonNull
  public final TextView tipJoinRoom;

  /**
   * Resolved from R.id.user_iv, but bind reports it as userIv in the missing-view message.
   */
  @NonNull
  public final UserImageView userIv;

  private ShareGroupImgViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserImageView createAvatar, @NonNull TextView createDescription,
      @NonNull TextView createName, @NonNull TextView createTitle, @NonNull TextView description,
      @NonNull TextView followMember, @NonNull View lineOne, @NonNull ImageView logo,
      @NonNull ImageView logoTitle, @NonNull TextView name, @NonNull ImageView posterBottom,
      @NonNull ImageView qrCodeImg, @NonNull ConstraintLayout shareGroupImgRootView,
      @NonNull TextView tipJoinRoom, @NonNull UserImageView userIv) {
    this.rootView = rootView;
    this.createAvatar = createAvatar;
    this.createDescription = createDescription;
    this.createName = createName;
    this.createTitle = createTitle;
    this.description = description;
    this.followMember = followMember;
    this.lineOne = lineOne;
    this.logo = logo;
    this.logoTitle = logoTitle;
    this.name = name;
    this.posterBottom = posterBottom;
    this.qrCodeImg = qrCodeImg;
    this.shareGroupImgRootView = shareGroupImgRootView;
    this.tipJoinRoom = tipJoinRoom;
    this.userIv = userIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params from a container and the root is left
   * unattached. The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ShareGroupImgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareGroupImgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without attaching. It also makes inflate return the layout root rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.share_group_img_view, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // root is added exactly once, here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareGroupImgViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingName;
    // A break out of this labeled block skips the constructor and falls through to the throw, with
    // missingName holding the name set just before the failed lookup. For example, if description
    // is absent, the four lookups before it succeed, missingName is "description", and the message
    // ends in description.
    missingId: {
      missingName = "createAvatar";
      // A view under this ID that is not a UserImageView fails here with ClassCastException, not
      // with the missing-view exception.
      UserImageView createAvatar = (UserImageView) rootView.findViewById(R.id.createAvatar);
      if (createAvatar == null) {
        break missingId;
      }

      missingName = "createDescription";
      TextView createDescription = (TextView) rootView.findViewById(R.id.createDescription);
      if (createDescription == null) {
        break missingId;
      }

      missingName = "createName";
      TextView createName = (TextView) rootView.findViewById(R.id.createName);
      if (createName == null) {
        break missingId;
      }

      missingName = "createTitle";
      TextView createTitle = (TextView) rootView.findViewById(R.id.createTitle);
      if (createTitle == null) {
        break missingId;
      }

      missingName = "description";
      TextView description = (TextView) rootView.findViewById(R.id.description);
      if (description == null) {
        break missingId;
      }

      missingName = "followMember";
      TextView followMember = (TextView) rootView.findViewById(R.id.followMember);
      if (followMember == null) {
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

      missingName = "shareGroupImgRootView";
      ConstraintLayout shareGroupImgRootView =
          (ConstraintLayout) rootView.findViewById(R.id.shareGroupImgRootView);
      if (shareGroupImgRootView == null) {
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

      // The root is cast to ConstraintLayout only after all fifteen lookups succeed, so a root of
      // another type passes every check and then fails here.
      return new ShareGroupImgViewBinding((ConstraintLayout) rootView, createAvatar,
          createDescription, createName, createTitle, description, followMember, lineOne, logo,
          logoTitle, name, posterBottom, qrCodeImg, shareGroupImgRootView, tipJoinRoom, userIv);
    }
    // This is reached only through a break. concat appends the field-style name, so the message
    // names the binding field even where the resource ID differs, such as userIv for user_iv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
