/*
 * Binds a layout whose root is a ConstraintLayout to four ImageView fields. Both inflate overloads
 * reach bind. bind looks up each ImageView by id in field order and builds the binding only when
 * all four exist; otherwise it throws with the name of the first one missing.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylelio.ruzuo.R;

public final class ViewToolTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView mimeButton;

  @NonNull
  public final ImageView notifyButton;

  @NonNull
  public final ImageView searchButton;

  private ViewToolTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addButton,
      @NonNull ImageView mimeButton, @NonNull ImageView notifyButton,
      @NonNull ImageView searchButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.mimeButton = mimeButton;
    this.notifyButton = notifyButton;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so nothing is attached and root layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root itself. addView then attaches it only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tool_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolTitleBarBinding bind(@NonNull View rootView) {
    // For example, if addButton and mimeButton are found but R.id.notifyButton is absent, the
    // break leaves missingName as "notifyButton", and searchButton is never looked up.
    String missingName;
    missingId: {
      missingName = "addButton";
      ImageView addButton = (ImageView) rootView.findViewById(R.id.addButton);
      if (addButton == null) {
        break missingId;
      }

      missingName = "mimeButton";
      ImageView mimeButton = (ImageView) rootView.findViewById(R.id.mimeButton);
      if (mimeButton == null) {
        break missingId;
      }

      missingName = "notifyButton";
      ImageView notifyButton = (ImageView) rootView.findViewById(R.id.notifyButton);
      if (notifyButton == null) {
        break missingId;
      }

      missingName = "searchButton";
      ImageView searchButton = (ImageView) rootView.findViewById(R.id.searchButton);
      if (searchButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout, or a matching id on a non-ImageView, fails with
      // ClassCastException instead.
      return new ViewToolTitleBarBinding((ConstraintLayout) rootView, addButton, mimeButton,
          notifyButton, searchButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
