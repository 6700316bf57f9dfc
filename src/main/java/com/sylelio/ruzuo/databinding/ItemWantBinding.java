/*
 * Wraps the item_want layout, which needs a single user image view with ID user_iv, created by
 * inflate or attached to an existing root by bind.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.UserImageView;
import com.sylelio.ruzuo.R;

public final class ItemWantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserImageView userIv;

  private ItemWantBinding(@NonNull ConstraintLayout rootView, @NonNull UserImageView userIv) {
    this.rootView = rootView;
    this.userIv = userIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_want, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWantBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      UserImageView userIv = rootView.findViewById(R.id.user_iv);
      if (userIv == null) {
        missingId = "userIv";
        break missingId;
      }

      // With one required view, the only failure is a missing user_iv. The root cast also requires
      // a ConstraintLayout.
      return new ItemWantBinding((ConstraintLayout) rootView, userIv);
    }
    // Message is "Missing required view with ID: userIv", using the field name rather than the
    // resource name user_iv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
