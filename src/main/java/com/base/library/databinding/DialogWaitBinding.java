/*
 * Wraps an inflated dialog_wait layout, holding its RelativeLayout root, four nested
 * RelativeLayouts, an ImageView and a TextView. inflate creates the tree and passes it to bind,
 * which resolves the six views by ID in a fixed order. bind throws NullPointerException for the
 * first one absent, and otherwise returns an instance whose final fields never change.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;

public final class DialogWaitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each box field is typed RelativeLayout, so bind rejects a layout where any of these IDs
   * belongs to another ViewGroup.
   */
  @NonNull
  public final RelativeLayout boxBlur;

  @NonNull
  public final RelativeLayout boxBody;

  @NonNull
  public final RelativeLayout boxProgress;

  @NonNull
  public final RelativeLayout boxTip;

  @NonNull
  public final ImageView progress;

  @NonNull
  public final TextView txtInfo;

  private DialogWaitBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout boxBlur,
      @NonNull RelativeLayout boxBody, @NonNull RelativeLayout boxProgress,
      @NonNull RelativeLayout boxTip, @NonNull ImageView progress, @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.boxBlur = boxBlur;
    this.boxBody = boxBody;
    this.boxProgress = boxProgress;
    this.boxTip = boxTip;
    this.progress = progress;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for LayoutParams only; whether to attach is decided on the next
    // lines.
    View root = inflater.inflate(R.layout.dialog_wait, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so the first missing one can be reported.
    int id;
    String missingId;
    missingId: {
      // The checks run in this order: boxBlur, boxBody, boxProgress, boxTip, progress, txtInfo. A
      // layout missing both box_tip and txt_info reports boxTip.
      id = R.id.box_blur;
      missingId = "boxBlur";
      RelativeLayout boxBlur = rootView.findViewById(id);
      if (boxBlur == null) {
        break missingId;
      }

      id = R.id.box_body;
      missingId = "boxBody";
      RelativeLayout boxBody = rootView.findViewById(id);
      if (boxBody == null) {
        break missingId;
      }

      id = R.id.box_progress;
      missingId = "boxProgress";
      RelativeLayout boxProgress = rootView.findViewById(id);
      if (boxProgress == null) {
        break missingId;
      }

      id = R.id.box_tip;
      missingId = "boxTip";
      RelativeLayout boxTip = rootView.findViewById(id);
      if (boxTip == null) {
        break missingId;
      }

      id = R.id.progress;
      missingId = "progress";
      // A non-ImageView with this ID throws ClassCastException at the assignment.
      ImageView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_info;
      missingId = "txtInfo";
      TextView txtInfo = rootView.findViewById(id);
      if (txtInfo == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new DialogWaitBinding((RelativeLayout) rootView, boxBlur, boxBody, boxProgress, boxTip,
          progress, txtInfo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
