/*
 * Binds the eleven views of the share_wx_img layout to public final fields under a
 * ConstraintLayout root. inflate() inflates R.layout.share_wx_img, adds the root to a parent only
 * if attachToParent is true, and passes it to bind(). bind() resolves the ids in field order and
 * builds the binding through the private constructor, throwing at the first id it cannot find.
 * getRoot() hands back that same root, so callers can add the inflated tree to a window or parent
 * themselves.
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
 * No public constructor exists, so every instance comes from bind(), directly or through
 * inflate(), after all eleven lookups have succeeded.
 */
public final class ShareWxImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homelistNumTv;

  /**
   * homelistUsertitleIv comes from id homelist_usertitle_iv and must be an ImageView or a subclass
   * of one.
   */
  @NonNull
  public final ImageView homelistUsertitleIv;

  @NonNull
  public final LinearLayout homelistUsertitleLl;

  @NonNull
  public final TextView homelistUsertitleTv;

  @NonNull
  public final ImageView imgIv;

  /**
   * userIv1 through userIv6 come from ids user_iv1 through user_iv6 in numeric order, each typed
   * as UserImageView.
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
   * Assigns the views that bind() has already verified. Nothing is checked here, so calling it
   * with unchecked views would break the non-null promise on the fields.
   */
  private ShareWxImgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView homelistNumTv,
      @NonNull ImageView homelistUsertitleIv, @NonNull LinearLayout homelistUsertitleLl,
      @NonNull TextView homelistUsertitleTv, @NonNull ImageView imgIv,
      @NonNull UserImageView userIv1, @NonNull UserImageView userIv2,
      @NonNull UserImageView userIv3, @NonNull UserImageView userIv4,
      @NonNull UserImageView userIv5, @NonNull UserImageView userIv6) {
    this.rootView = rootView;
    this.homelistNumTv = homelistNumTv;
    this.homelistUsertitleIv = homelistUsertitleIv;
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
  public static ShareWxImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params, so layout attributes on the
    // root tag have no effect until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareWxImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root, not the parent, while
    // the parent still supplies layout params. That is why the attach is done separately below.
    View root = inflater.inflate(R.layout.share_wx_img, parent, false);
    // When attachToParent is true, parent must not be null, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareWxImgBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    int id;
    String missingName;
    // Every failed lookup breaks to the throw after the block. Only a run through all eleven
    // checks reaches the return inside it.
    missingId: {
      id = R.id.homelist_num_tv;
      missingName = "homelistNumTv";
      // The lookup covers rootView and its descendants. A matching view of the wrong class raises
      // ClassCastException on assignment rather than a missing-view error.
      TextView homelistNumTv = rootView.findViewById(id);
      if (homelistNumTv == null) {
        break missingId;
      }

      id = R.id.homelist_usertitle_iv;
      missingName = "homelistUsertitleIv";
      ImageView homelistUsertitleIv = rootView.findViewById(id);
      if (homelistUsertitleIv == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ShareWxImgBinding((ConstraintLayout) rootView, homelistNumTv, homelistUsertitleIv,
          homelistUsertitleLl, homelistUsertitleTv, imgIv, userIv1, userIv2, userIv3, userIv4,
          userIv5, userIv6);
    }
    // missingName holds the field name, so a layout without img_iv fails with "Missing required
    // view with ID: imgIv". The first four lookups pass before that break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
