/*
 * Binds the small dialog_roompublic layout to a ConstraintLayout root and three child views: a
 * button, a content text and a MyTextView title. Both inflate overloads end in bind, which looks
 * up the three views in order and returns an instance only when all of them exist. Otherwise it
 * throws a NullPointerException naming the first missing field.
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

import com.base.library.view.MyTextView;
import com.sylelio.ruzuo.R;

public final class DialogRoompublicBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with the ConstraintLayout type that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogBtn;

  @NonNull
  public final TextView dialogContentTv;

  @NonNull
  public final MyTextView dialogTitleTv;

  private DialogRoompublicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogBtn,
      @NonNull TextView dialogContentTv, @NonNull MyTextView dialogTitleTv) {
    this.rootView = rootView;
    this.dialogBtn = dialogBtn;
    this.dialogContentTv = dialogContentTv;
    this.dialogTitleTv = dialogTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoompublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by addView, so the return value wraps the layout
   * root; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogRoompublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_roompublic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order dialogBtn, dialogContentTv, dialogTitleTv; if both of the last two
   * are absent, the message names only dialogContentTv.
   */
  @NonNull
  public static DialogRoompublicBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "dialogBtn";
      TextView dialogBtn = rootView.findViewById(R.id.dialog_btn);
      if (dialogBtn == null) {
        break missingId;
      }

      missingId = "dialogContentTv";
      TextView dialogContentTv = rootView.findViewById(R.id.dialog_content_tv);
      if (dialogContentTv == null) {
        break missingId;
      }

      missingId = "dialogTitleTv";
      MyTextView dialogTitleTv = rootView.findViewById(R.id.dialog_title_tv);
      if (dialogTitleTv == null) {
        break missingId;
      }

      // The cast happens only after all three views are found and throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogRoompublicBinding((ConstraintLayout) rootView, dialogBtn, dialogContentTv,
          dialogTitleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
