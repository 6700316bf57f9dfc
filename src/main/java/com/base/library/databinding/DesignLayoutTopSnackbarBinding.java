/*
 * Wraps the design_layout_top_snackbar layout, whose root is a TopSnackBar.SnackBarLayout with no
 * child views bound. inflate creates the layout, and bind only null-checks the root and casts it.
 * The binding therefore exposes nothing beyond getRoot.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;
import com.base.library.sanckbar.TopSnackBar;

public final class DesignLayoutTopSnackbarBinding implements ViewBinding {
  @NonNull
  private final TopSnackBar.SnackBarLayout rootView;

  private DesignLayoutTopSnackbarBinding(@NonNull TopSnackBar.SnackBarLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TopSnackBar.SnackBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignLayoutTopSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignLayoutTopSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.design_layout_top_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignLayoutTopSnackbarBinding bind(@NonNull View rootView) {
    // With no child lookups, bind can fail in only two ways: a null root, reported here, or a root
    // that is not a SnackBarLayout, which fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DesignLayoutTopSnackbarBinding((TopSnackBar.SnackBarLayout) rootView);
  }
}
