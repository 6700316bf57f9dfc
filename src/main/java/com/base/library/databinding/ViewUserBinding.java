/*
 * Binds the view_user layout, a FrameLayout root with two ImageView children, image and imageType.
 * bind finds both by id and throws a NullPointerException naming the first one that is absent;
 * only then does it construct the binding. The inflate overloads feed bind a freshly inflated
 * tree.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;

public final class ViewUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageType;

  private ViewUserBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageType) {
    this.rootView = rootView;
    this.image = image;
    this.imageType = imageType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run image first, then imageType, so if both are absent the message names image.
    missingId: {
      id = R.id.image;
      missingId = "image";
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_type;
      missingId = "imageType";
      ImageView imageType = rootView.findViewById(id);
      if (imageType == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewUserBinding((FrameLayout) rootView, image, imageType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
