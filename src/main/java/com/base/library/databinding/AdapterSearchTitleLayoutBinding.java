/*
 * Binds the adapter_search_title_layout layout, a ConstraintLayout root with two TextViews, clear
 * and title. The inflate overloads produce the tree and call bind. bind looks up clear before
 * title and throws at the first one missing; when both are found it builds the binding through the
 * private constructor.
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

public final class AdapterSearchTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView title;

  private AdapterSearchTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clear, @NonNull TextView title) {
    this.rootView = rootView;
    this.clear = clear;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no container layout
    // parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_search_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchTitleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "clear";
      TextView clear = rootView.findViewById(R.id.clear);
      if (clear == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Both lookups succeeded; the root is cast to ConstraintLayout, which throws
      // ClassCastException for a root of any other type.
      return new AdapterSearchTitleLayoutBinding((ConstraintLayout) rootView, clear, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
