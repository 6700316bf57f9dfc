/*
 * Holds typed references to three views of the dialog_group_invitation_guide layout: an ImageView
 * and two TextViews under a ConstraintLayout root. The inflate overloads create the tree and pass
 * it to bind, which looks up each id in turn. It either returns a binding built by the private
 * constructor or throws NullPointerException naming the first absent view.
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

import com.sylelio.ruzuo.R;

public final class DialogGroupInvitationGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogCloeIv;

  @NonNull
  public final TextView dialogContentTv;

  @NonNull
  public final TextView dialogTitleTv;

  /**
   * The constructor is private, so every instance comes from bind, with all three views already
   * checked for null.
   */
  private DialogGroupInvitationGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogCloeIv, @NonNull TextView dialogContentTv,
      @NonNull TextView dialogTitleTv) {
    this.rootView = rootView;
    this.dialogCloeIv = dialogCloeIv;
    this.dialogContentTv = dialogContentTv;
    this.dialogTitleTv = dialogTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupInvitationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout params, and the view is added to it with
   * addView when attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static DialogGroupInvitationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_group_invitation_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with dialog_cloe_iv present but dialog_content_tv absent, the second lookup fails and
   * dialog_title_tv is never searched. The message then ends with dialogContentTv.
   */
  @NonNull
  public static DialogGroupInvitationGuideBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.dialog_cloe_iv;
      ImageView dialogCloeIv = rootView.findViewById(id);
      if (dialogCloeIv == null) {
        missingId = "dialogCloeIv";
        break missingId;
      }

      id = R.id.dialog_content_tv;
      TextView dialogContentTv = rootView.findViewById(id);
      if (dialogContentTv == null) {
        missingId = "dialogContentTv";
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = rootView.findViewById(id);
      if (dialogTitleTv == null) {
        missingId = "dialogTitleTv";
        break missingId;
      }

      return new DialogGroupInvitationGuideBinding((ConstraintLayout) rootView, dialogCloeIv,
          dialogContentTv, dialogTitleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
