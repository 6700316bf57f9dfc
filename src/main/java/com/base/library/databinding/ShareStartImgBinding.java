/*
 * Binds six numbered avatar views and six numbered text views from the share_start_img layout, so
 * callers can fill each slot without searching the hierarchy. Both inflate overloads pass the
 * inflated root to bind, which can also be used on its own. bind resolves all six image views
 * before any of the six text views and throws at the first one it cannot find. For example, if
 * both user_iv3 and user_tv1 are absent, the reported name is userIv3.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;
import com.base.library.view.UserImageView;

public final class ShareStartImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The image and text fields share numbering suffixes, but bind resolves each one independently
   * by its own resource ID.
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

  @NonNull
  public final TextView userTv1;

  @NonNull
  public final TextView userTv2;

  @NonNull
  public final TextView userTv3;

  @NonNull
  public final TextView userTv4;

  @NonNull
  public final TextView userTv5;

  @NonNull
  public final TextView userTv6;

  /**
   * Only bind calls this constructor, once all twelve lookups have returned non-null views.
   */
  private ShareStartImgBinding(@NonNull ConstraintLayout rootView, @NonNull UserImageView userIv1,
      @NonNull UserImageView userIv2, @NonNull UserImageView userIv3,
      @NonNull UserImageView userIv4, @NonNull UserImageView userIv5,
      @NonNull UserImageView userIv6, @NonNull TextView userTv1, @NonNull TextView userTv2,
      @NonNull TextView userTv3, @NonNull TextView userTv4, @NonNull TextView userTv5,
      @NonNull TextView userTv6) {
    this.rootView = rootView;
    this.userIv1 = userIv1;
    this.userIv2 = userIv2;
    this.userIv3 = userIv3;
    this.userIv4 = userIv4;
    this.userIv5 = userIv5;
    this.userIv6 = userIv6;
    this.userTv1 = userTv1;
    this.userTv2 = userTv2;
    this.userTv3 = userTv3;
    this.userTv4 = userTv4;
    this.userTv5 = userTv5;
    this.userTv6 = userTv6;
  }

  /**
   * Returns the root that bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareStartImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareStartImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToRoot is false so inflate returns the layout
    // root, which bind needs.
    View root = inflater.inflate(R.layout.share_start_img, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareStartImgBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingName;
    // For example, if user_iv5 is absent, userIv1 to userIv4 resolve, missingName is "userIv5",
    // and the break skips straight to the throw.
    missingId: {
      missingName = "userIv1";
      // The resource ID is user_iv1, but the missing-view message uses the field-style name
      // userIv1.
      UserImageView userIv1 = (UserImageView) rootView.findViewById(R.id.user_iv1);
      if (userIv1 == null) {
        break missingId;
      }

      missingName = "userIv2";
      UserImageView userIv2 = (UserImageView) rootView.findViewById(R.id.user_iv2);
      if (userIv2 == null) {
        break missingId;
      }

      missingName = "userIv3";
      UserImageView userIv3 = (UserImageView) rootView.findViewById(R.id.user_iv3);
      if (userIv3 == null) {
        break missingId;
      }

      missingName = "userIv4";
      UserImageView userIv4 = (UserImageView) rootView.findViewById(R.id.user_iv4);
      if (userIv4 == null) {
        break missingId;
      }

      missingName = "userIv5";
      UserImageView userIv5 = (UserImageView) rootView.findViewById(R.id.user_iv5);
      if (userIv5 == null) {
        break missingId;
      }

      missingName = "userIv6";
      UserImageView userIv6 = (UserImageView) rootView.findViewById(R.id.user_iv6);
      if (userIv6 == null) {
        break missingId;
      }

      // The text lookups start only after all six image views were found.
      missingName = "userTv1";
      TextView userTv1 = (TextView) rootView.findViewById(R.id.user_tv1);
      if (userTv1 == null) {
        break missingId;
      }

      missingName = "userTv2";
      TextView userTv2 = (TextView) rootView.findViewById(R.id.user_tv2);
      if (userTv2 == null) {
        break missingId;
      }

      missingName = "userTv3";
      TextView userTv3 = (TextView) rootView.findViewById(R.id.user_tv3);
      if (userTv3 == null) {
        break missingId;
      }

      missingName = "userTv4";
      TextView userTv4 = (TextView) rootView.findViewById(R.id.user_tv4);
      if (userTv4 == null) {
        break missingId;
      }

      missingName = "userTv5";
      TextView userTv5 = (TextView) rootView.findViewById(R.id.user_tv5);
      if (userTv5 == null) {
        break missingId;
      }

      missingName = "userTv6";
      TextView userTv6 = (TextView) rootView.findViewById(R.id.user_tv6);
      if (userTv6 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeded.
      return new ShareStartImgBinding((ConstraintLayout) rootView, userIv1, userIv2, userIv3,
          userIv4, userIv5, userIv6, userTv1, userTv2, userTv3, userTv4, userTv5, userTv6);
    }
    // The name in the message is the field name, not the underscored resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
