/*
 * Binds the dialog_realname layout to three typed views under a ConstraintLayout root: a TextView,
 * an ImageView and a MyTextView. Either inflate overload ends in bind, which checks the ids in
 * declaration order. It throws NullPointerException naming the first missing one, or else builds
 * the binding through the private constructor.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.MyTextView;
import com.sylelio.ruzuo.R;

public final class DialogRealnameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogBtn;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final MyTextView dialogTitleTv;

  private DialogRealnameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogBtn,
      @NonNull ImageView dialogCancel, @NonNull MyTextView dialogTitleTv) {
    this.rootView = rootView;
    this.dialogBtn = dialogBtn;
    this.dialogCancel = dialogCancel;
    this.dialogTitleTv = dialogTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only feeds layout-param creation during inflation. Attachment happens through
   * addView when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static DialogRealnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_realname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Typed locals make each lookup a type check as well: a dialog_title_tv view that is not a
   * MyTextView throws ClassCastException instead of the missing-view exception. If dialog_btn is
   * absent, no other id is searched and the message ends with dialogBtn.
   */
  @NonNull
  public static DialogRealnameBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.dialog_btn;
      TextView dialogBtn = rootView.findViewById(id);
      if (dialogBtn == null) {
        missingId = "dialogBtn";
        break missingId;
      }

      id = R.id.dialog_cancel;
      ImageView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        missingId = "dialogCancel";
        break missingId;
      }

      id = R.id.dialog_title_tv;
      MyTextView dialogTitleTv = rootView.findViewById(id);
      if (dialogTitleTv == null) {
        missingId = "dialogTitleTv";
        break missingId;
      }

      return new DialogRealnameBinding((ConstraintLayout) rootView, dialogBtn, dialogCancel,
          dialogTitleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
