/*
 * Binds the adapter_account_manager_title_type layout, whose root must be a ConstraintLayout. bind
 * looks up one required TextView by ID. If it is absent, bind throws NullPointerException naming
 * it; otherwise it returns the holder.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylelio.ruzuo.R;

public final class AdapterAccountManagerTitleTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTypeView;

  private AdapterAccountManagerTitleTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleTypeView) {
    this.rootView = rootView;
    this.titleTypeView = titleTypeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAccountManagerTitleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAccountManagerTitleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_account_manager_title_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAccountManagerTitleTypeBinding bind(@NonNull View rootView) {
    // Same labelled-block pattern as the multi-view bindings. With a single lookup, missingId can
    // only be "titleTypeView" when the throw is reached.
    int id;
    String missingId;
    missingId: {
      id = R.id.titleTypeView;
      missingId = "titleTypeView";
      TextView titleTypeView = rootView.findViewById(id);
      if (titleTypeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new AdapterAccountManagerTitleTypeBinding((ConstraintLayout) rootView, titleTypeView);
    }
    // Reached only when the titleTypeView lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
