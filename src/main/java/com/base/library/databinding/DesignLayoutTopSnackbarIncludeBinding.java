/*
 * Gives typed access to the design_layout_top_snackbar_include layout. Its root is a
 * SnackbarContentLayout holding two action TextViews, a ConstraintLayout, a UserImageView and a
 * message TextView. The inflate overloads create the tree and pass the root to bind. bind resolves
 * the five children in a fixed order and builds the binding only when all are found. It casts the
 * root to SnackbarContentLayout, so it accepts only that root type.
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
import com.base.library.sanckbar.SnackbarContentLayout;
import com.base.library.view.UserImageView;

public final class DesignLayoutTopSnackbarIncludeBinding implements ViewBinding {
  @NonNull
  private final SnackbarContentLayout rootView;

  @NonNull
  public final TextView snackbarAction1;

  @NonNull
  public final TextView snackbarAction2;

  @NonNull
  public final ConstraintLayout snackbarCl;

  @NonNull
  public final UserImageView snackbarIv;

  @NonNull
  public final TextView snackbarText;

  private DesignLayoutTopSnackbarIncludeBinding(@NonNull SnackbarContentLayout rootView,
      @NonNull TextView snackbarAction1, @NonNull TextView snackbarAction2,
      @NonNull ConstraintLayout snackbarCl, @NonNull UserImageView snackbarIv,
      @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.snackbarAction1 = snackbarAction1;
    this.snackbarAction2 = snackbarAction2;
    this.snackbarCl = snackbarCl;
    this.snackbarIv = snackbarIv;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public SnackbarContentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignLayoutTopSnackbarIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignLayoutTopSnackbarIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only. Attaching is left to the addView
    // branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.design_layout_top_snackbar_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignLayoutTopSnackbarIncludeBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      // The five lookups run in declaration order: action1, action2, cl, iv, text. The first null
      // stops the chain, so if snackbar_action2 and snackbar_text are both absent, only
      // snackbarAction2 is named.
      missingId = "snackbarAction1";
      TextView snackbarAction1 = rootView.findViewById(R.id.snackbar_action1);
      if (snackbarAction1 == null) {
        break missingId;
      }

      missingId = "snackbarAction2";
      TextView snackbarAction2 = rootView.findViewById(R.id.snackbar_action2);
      if (snackbarAction2 == null) {
        break missingId;
      }

      missingId = "snackbarCl";
      ConstraintLayout snackbarCl = rootView.findViewById(R.id.snackbar_cl);
      if (snackbarCl == null) {
        break missingId;
      }

      missingId = "snackbarIv";
      UserImageView snackbarIv = rootView.findViewById(R.id.snackbar_iv);
      if (snackbarIv == null) {
        break missingId;
      }

      missingId = "snackbarText";
      TextView snackbarText = rootView.findViewById(R.id.snackbar_text);
      if (snackbarText == null) {
        break missingId;
      }

      // findViewById also matches views nested deeper in the tree, so these children need not be
      // direct children of the root for binding to succeed.
      return new DesignLayoutTopSnackbarIncludeBinding((SnackbarContentLayout) rootView,
          snackbarAction1, snackbarAction2, snackbarCl, snackbarIv, snackbarText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
