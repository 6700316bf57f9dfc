/*
 * Binds the view_load_empty layout: a ConstraintLayout root holding three TextViews, an ImageView
 * and a nested ConstraintLayout. inflate builds the tree and hands its root to bind. bind looks up
 * the five children and either returns the binding or throws a NullPointerException naming the
 * first one not found. The class only stores references; it sets no text, images or visibility.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;

public final class ViewLoadEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorBtn;

  @NonNull
  public final TextView errorContent;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ImageView msgEmpty;

  @NonNull
  public final ConstraintLayout viewLoadEmpty;

  private ViewLoadEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorBtn,
      @NonNull TextView errorContent, @NonNull TextView errorTitle, @NonNull ImageView msgEmpty,
      @NonNull ConstraintLayout viewLoadEmpty) {
    this.rootView = rootView;
    this.errorBtn = errorBtn;
    this.errorContent = errorContent;
    this.errorTitle = errorTitle;
    this.msgEmpty = msgEmpty;
    this.viewLoadEmpty = viewLoadEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_load_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadEmptyBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "errorBtn";
      // error_btn, error_content and msg_empty are also looked up by ViewLoadingBinding. Lookups
      // here search only this rootView, so each binding gets the views of its own tree.
      TextView errorBtn = rootView.findViewById(R.id.error_btn);
      if (errorBtn == null) {
        break missingId;
      }

      missingId = "errorContent";
      TextView errorContent = rootView.findViewById(R.id.error_content);
      if (errorContent == null) {
        break missingId;
      }

      missingId = "errorTitle";
      TextView errorTitle = rootView.findViewById(R.id.error_title);
      if (errorTitle == null) {
        break missingId;
      }

      missingId = "msgEmpty";
      ImageView msgEmpty = rootView.findViewById(R.id.msg_empty);
      if (msgEmpty == null) {
        break missingId;
      }

      missingId = "viewLoadEmpty";
      // findViewById also tests rootView itself. If the root carries the view_load_empty id, this
      // field is the same object that getRoot returns; otherwise it is a nested layout.
      ConstraintLayout viewLoadEmpty = rootView.findViewById(R.id.view_load_empty);
      if (viewLoadEmpty == null) {
        break missingId;
      }

      return new ViewLoadEmptyBinding((ConstraintLayout) rootView, errorBtn, errorContent,
          errorTitle, msgEmpty, viewLoadEmpty);
    }
    // The name reported is the camelCase field, e.g. a missing msg_empty yields "Missing required
    // view with ID: msgEmpty".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
