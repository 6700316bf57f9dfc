/*
 * Wraps R.layout.item_createroom, a ConstraintLayout root holding a single UserImageView. inflate
 * builds the tree and calls bind, which finds the view at user_iv and returns the binding, or
 * throws a NullPointerException naming userIv when it is absent.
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

public final class ItemCreateroomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference; it is non-null once bind returns. It has the library's UserImageView
   * type, so the layout must declare that class at user_iv.
   */
  @NonNull
  public final UserImageView userIv;

  private ItemCreateroomBinding(@NonNull ConstraintLayout rootView, @NonNull UserImageView userIv) {
    this.rootView = rootView;
    this.userIv = userIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_createroom, parent, false);
    // A null parent with attachToParent true fails here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateroomBinding bind(@NonNull View rootView) {
    // The required view is looked up; if it is missing it is reported by name.
    String missingId;
    missingId: {
      missingId = "userIv";
      UserImageView userIv = rootView.findViewById(R.id.user_iv);
      if (userIv == null) {
        break missingId;
      }

      return new ItemCreateroomBinding((ConstraintLayout) rootView, userIv);
    }
    // The message becomes "Missing required view with ID: userIv", the only name this method can
    // report.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
