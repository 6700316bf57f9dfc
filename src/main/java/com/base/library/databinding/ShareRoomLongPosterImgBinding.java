/*
 * Binds the nine child views of the share_room_long_poster_img layout, including a list view, so
 * callers can fill a long room poster through typed fields. Both inflate overloads inflate the
 * layout and hand its root to bind, which can also be called directly on an existing root. bind
 * resolves the children one by one in a fixed order and throws naming the first absent one. It
 * creates the binding only when all nine are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;

public final class ShareRoomLongPosterImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RecyclerView; this class only holds the reference and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView friendList;

  /**
   * Fetched without a cast, so any view type under lineOne is accepted.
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
  public final TextView roomTitle;

  @NonNull
  public final TextView seeNumber;

  @NonNull
  public final TextView tipJoinRoom;

  /**
   * Only bind calls this constructor, after all nine lookups returned non-null views.
   */
  private ShareRoomLongPosterImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView friendList, @NonNull View lineOne, @NonNull ImageView logo,
      @NonNull ImageView logoTitle, @NonNull ImageView posterBottom, @NonNull ImageView qrCodeImg,
      @NonNull TextView roomTitle, @NonNull TextView seeNumber, @NonNull TextView tipJoinRoom) {
    this.rootView = rootView;
    this.friendList = friendList;
    this.lineOne = lineOne;
    this.logo = logo;
    this.logoTitle = logoTitle;
    this.posterBottom = posterBottom;
    this.qrCodeImg = qrCodeImg;
    this.roomTitle = roomTitle;
    this.seeNumber = seeNumber;
    this.tipJoinRoom = tipJoinRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareRoomLongPosterImgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareRoomLongPosterImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build suitable layout params; attachToRoot stays
    // false so inflate returns the layout root for bind.
    View root = inflater.inflate(R.layout.share_room_long_poster_img, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareRoomLongPosterImgBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingName;
    // For example, if roomTitle is absent, the six earlier lookups succeed, missingName is
    // "roomTitle", and control jumps to the throw.
    missingId: {
      missingName = "friendList";
      // A view under friendList that is not a RecyclerView fails this cast with
      // ClassCastException.
      RecyclerView friendList = (RecyclerView) rootView.findViewById(R.id.friendList);
      if (friendList == null) {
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

      missingName = "roomTitle";
      TextView roomTitle = (TextView) rootView.findViewById(R.id.roomTitle);
      if (roomTitle == null) {
        break missingId;
      }

      missingName = "seeNumber";
      TextView seeNumber = (TextView) rootView.findViewById(R.id.seeNumber);
      if (seeNumber == null) {
        break missingId;
      }

      missingName = "tipJoinRoom";
      TextView tipJoinRoom = (TextView) rootView.findViewById(R.id.tipJoinRoom);
      if (tipJoinRoom == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeded, so a root of
      // another type fails here.
      return new ShareRoomLongPosterImgBinding((ConstraintLayout) rootView, friendList, lineOne,
          logo, logoTitle, posterBottom, qrCodeImg, roomTitle, seeNumber, tipJoinRoom);
    }
    // This is reached only by a break, and the message holds the name recorded just before the
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
