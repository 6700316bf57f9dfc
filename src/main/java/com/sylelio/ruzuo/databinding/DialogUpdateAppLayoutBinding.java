/*
 * Binds the dialog_update_app_layout layout, whose root is a RelativeLayout, to thirteen typed
 * child views, among them a ProgressBar and three nested ConstraintLayouts. Both inflate overloads
 * inflate the layout and pass its root to bind. bind finds each child by id in a fixed order and
 * either returns an immutable instance holding all of them or throws a NullPointerException naming
 * the first field it could not fill. Unlike the other bindings here, getRoot and the root cast use
 * RelativeLayout, so the layout's root must be of that type.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylelio.ruzuo.R;

public final class DialogUpdateAppLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout; getRoot returns it with that type, and bind's cast throws
   * ClassCastException for any other root class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonUpdate;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dialogVersion;

  @NonNull
  public final TextView downloadDes;

  @NonNull
  public final ConstraintLayout downloadLayout;

  /**
   * Read from the id download_progress; the field name is the camel-cased id, and that field name
   * is what appears in the error message.
   */
  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView downloadTitle;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ConstraintLayout updateLayout;

  @NonNull
  public final ConstraintLayout updateLayoutContent;

  /**
   * Private, so bind is the only caller; it stores the fourteen references without checking them
   * again.
   */
  private DialogUpdateAppLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonUpdate, @NonNull TextView contentTitle,
      @NonNull ImageView dialogCancel, @NonNull TextView dialogContent,
      @NonNull TextView dialogTitle, @NonNull TextView dialogVersion, @NonNull TextView downloadDes,
      @NonNull ConstraintLayout downloadLayout, @NonNull ProgressBar downloadProgress,
      @NonNull TextView downloadTitle, @NonNull ImageView topImage,
      @NonNull ConstraintLayout updateLayout, @NonNull ConstraintLayout updateLayoutContent) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.contentTitle = contentTitle;
    this.dialogCancel = dialogCancel;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.dialogVersion = dialogVersion;
    this.downloadDes = downloadDes;
    this.downloadLayout = downloadLayout;
    this.downloadProgress = downloadProgress;
    this.downloadTitle = downloadTitle;
    this.topImage = topImage;
    this.updateLayout = updateLayout;
    this.updateLayoutContent = updateLayoutContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout attributes are not turned into layout params, and the
   * root stays detached.
   */
  @NonNull
  public static DialogUpdateAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then calls addView when asked, so the result wraps
   * the layout root and not the parent. Passing attachToParent true with a null parent throws at
   * addView.
   */
  @NonNull
  public static DialogUpdateAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets missingId before its lookup, so a break carries out the name of the view that
   * failed; views found earlier are simply discarded.
   */
  @NonNull
  public static DialogUpdateAppLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "buttonUpdate";
      TextView buttonUpdate = rootView.findViewById(R.id.buttonUpdate);
      if (buttonUpdate == null) {
        break missingId;
      }

      missingId = "contentTitle";
      TextView contentTitle = rootView.findViewById(R.id.contentTitle);
      if (contentTitle == null) {
        break missingId;
      }

      missingId = "dialogCancel";
      ImageView dialogCancel = rootView.findViewById(R.id.dialogCancel);
      if (dialogCancel == null) {
        break missingId;
      }

      missingId = "dialogContent";
      TextView dialogContent = rootView.findViewById(R.id.dialogContent);
      if (dialogContent == null) {
        break missingId;
      }

      missingId = "dialogTitle";
      TextView dialogTitle = rootView.findViewById(R.id.dialogTitle);
      if (dialogTitle == null) {
        break missingId;
      }

      missingId = "dialogVersion";
      TextView dialogVersion = rootView.findViewById(R.id.dialogVersion);
      if (dialogVersion == null) {
        break missingId;
      }

      missingId = "downloadDes";
      TextView downloadDes = rootView.findViewById(R.id.downloadDes);
      if (downloadDes == null) {
        break missingId;
      }

      missingId = "downloadLayout";
      ConstraintLayout downloadLayout = rootView.findViewById(R.id.downloadLayout);
      if (downloadLayout == null) {
        break missingId;
      }

      missingId = "downloadProgress";
      ProgressBar downloadProgress = rootView.findViewById(R.id.download_progress);
      if (downloadProgress == null) {
        break missingId;
      }

      missingId = "downloadTitle";
      TextView downloadTitle = rootView.findViewById(R.id.downloadTitle);
      if (downloadTitle == null) {
        break missingId;
      }

      missingId = "topImage";
      ImageView topImage = rootView.findViewById(R.id.topImage);
      if (topImage == null) {
        break missingId;
      }

      missingId = "updateLayout";
      ConstraintLayout updateLayout = rootView.findViewById(R.id.updateLayout);
      if (updateLayout == null) {
        break missingId;
      }

      missingId = "updateLayoutContent";
      // The id updateLayout_content mixes cases, yet the field and the reported name are both
      // updateLayoutContent, so a missing view is reported as "Missing required view with ID:
      // updateLayoutContent".
      ConstraintLayout updateLayoutContent = rootView.findViewById(R.id.updateLayout_content);
      if (updateLayoutContent == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found; the cast to RelativeLayout is the last
      // check that can fail.
      return new DialogUpdateAppLayoutBinding((RelativeLayout) rootView, buttonUpdate, contentTitle,
          dialogCancel, dialogContent, dialogTitle, dialogVersion, downloadDes, downloadLayout,
          downloadProgress, downloadTitle, topImage, updateLayout, updateLayoutContent);
    }
    // Reached only by a break, so the message names only the earliest missing view in lookup
    // order, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
