/*
 * Gives typed access to the eleven views of the share_wx_img2 layout. Either inflate() overload
 * inflates R.layout.share_wx_img2, adds the root to a parent only when asked, and hands that root
 * to bind(). bind() looks up each required view by id and only then calls the private constructor,
 * so a ShareWxImg2Binding exists only when every view was found. The fields are final and public,
 * and getRoot() returns the ConstraintLayout root under which the lookups were made.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;
import com.base.library.view.UserImageView;

/**
 * The constructor is private, so bind() is the only way to get an instance. inflate() also goes
 * through bind(), so the missing-view check runs on every path.
 */
public final class ShareWxImg2Binding implements ViewBinding {
  /**
   * Held privately and returned by getRoot(), whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homelistNumTv;

  @NonNull
  public final ImageView homelistUsertitleIv2;

  @NonNull
  public final LinearLayout homelistUsertitleLl;

  @NonNull
  public final TextView homelistUsertitleTv;

  @NonNull
  public final ImageView imgIv;

  /**
   * userIv1 to userIv6 are filled from ids user_iv1 to user_iv6 in that order, and each must be a
   * UserImageView.
   */
  @NonNull
  public final UserImageView userIv1;

  @NonNull
  public final UserImageView userIv2;

  @NonNull
  public final UserImageView userIv3;

  @NonNull
  public final UserImageView userIv4;

  @NonNull
  public final UserImageView userIv5;

  @NonNull
  public final UserImageView userIv6;

  /**
   * Only stores what bind() has already found and makes no checks of its own, so the non-null
   * promise on each field rests on bind().
   */
  private ShareWxImg2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView homelistNumTv,
      @NonNull ImageView homelistUsertitleIv2, @NonNull LinearLayout homelistUsertitleLl,
      @NonNull TextView homelistUsertitleTv, @NonNull ImageView imgIv,
      @NonNull UserImageView userIv1, @NonNull UserImageView userIv2,
      @NonNull UserImageView userIv3, @NonNull UserImageView userIv4,
      @NonNull UserImageView userIv5, @NonNull UserImageView userIv6) {
    this.rootView = rootView;
    this.homelistNumTv = homelistNumTv;
    this.homelistUsertitleIv2 = homelistUsertitleIv2;
    this.homelistUsertitleLl = homelistUsertitleLl;
    this.homelistUsertitleTv = homelistUsertitleTv;
    this.imgIv = imgIv;
    this.userIv1 = userIv1;
    this.userIv2 = userIv2;
    this.userIv3 = userIv3;
    this.userIv4 = userIv4;
    this.userIv5 = userIv5;
    this.userIv6 = userIv6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareWxImg2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and gets no layout params from a container, so
    // layout attributes on the root tag of share_wx_img2 are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareWxImg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root rather than the
    // parent. The parent only supplies layout params, and bind() receives the same view whether or
    // not it is attached.
    View root = inflater.inflate(R.layout.share_wx_img2, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView would throw
    // NullPointerException on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareWxImg2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    int id;
    String missingName;
    // A break skips the return and goes to the throw, with missingName still naming the view just
    // searched. Passing every check reaches the return inside the block.
    missingId: {
      id = R.id.homelist_num_tv;
      missingName = "homelistNumTv";
      // findViewById searches rootView and all its descendants. If a view with this id has another
      // class, the assignment throws ClassCastException instead of taking the missing path.
      TextView homelistNumTv = rootView.findViewById(id);
      if (homelistNumTv == null) {
        break missingId;
      }

      id = R.id.homelist_usertitle_iv2;
      missingName = "homelistUsertitleIv2";
      ImageView homelistUsertitleIv2 = rootView.findViewById(id);
      if (homelistUsertitleIv2 == null) {
        break missingId;
      }

      id = R.id.homelist_usertitle_ll;
      missingName = "homelistUsertitleLl";
      LinearLayout homelistUsertitleLl = rootView.findViewById(id);
      if (homelistUsertitleLl == null) {
        break missingId;
      }

      id = R.id.homelist_usertitle_tv;
      missingName = "homelistUsertitleTv";
      TextView homelistUsertitleTv = rootView.findViewById(id);
      if (homelistUsertitleTv == null) {
        break missingId;
      }

      id = R.id.img_iv;
      missingName = "imgIv";
      ImageView imgIv = rootView.findViewById(id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.user_iv1;
      missingName = "userIv1";
      UserImageView userIv1 = rootView.findViewById(id);
      if (userIv1 == null) {
        break missingId;
      }

      id = R.id.user_iv2;
      missingName = "userIv2";
      UserImageView userIv2 = rootView.findViewById(id);
      if (userIv2 == null) {
        break missingId;
      }

      id = R.id.user_iv3;
      missingName = "userIv3";
      UserImageView userIv3 = rootView.findViewById(id);
      if (userIv3 == null) {
        break missingId;
      }

      id = R.id.user_iv4;
      missingName = "userIv4";
      UserImageView userIv4 = rootView.findViewById(id);
      if (userIv4 == null) {
        break missingId;
      }

      id = R.id.user_iv5;
      missingName = "userIv5";
      UserImageView userIv5 = rootView.findViewById(id);
      if (userIv5 == null) {
        break missingId;
      }

      id = R.id.user_iv6;
      missingName = "userIv6";
      UserImageView userIv6 = rootView.findViewById(id);
      if (userIv6 == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. Otherwise ClassCastException is thrown
      // here, even though every lookup succeeded.
      return new ShareWxImg2Binding((ConstraintLayout) rootView, homelistNumTv,
          homelistUsertitleIv2, homelistUsertitleLl, homelistUsertitleTv, imgIv, userIv1, userIv2,
          userIv3, userIv4, userIv5, userIv6);
    }
    // The message uses the field name, not the numeric id. For example, a layout without user_iv4
    // fails with "Missing required view with ID: userIv4".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
