/*
 * Wraps the layout_item_lable layout, an image and a text view under a ConstraintLayout root.
 * inflate builds the tree and calls bind. bind looks up the image first and the text second,
 * returning the wrapper only when both exist.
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

public final class LayoutItemLableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lableIv;

  @NonNull
  public final TextView lableTv;

  private LayoutItemLableBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView lableIv,
      @NonNull TextView lableTv) {
    this.rootView = rootView;
    this.lableIv = lableIv;
    this.lableTv = lableTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root even when a parent is
    // supplied. That is what bind and the later root cast expect.
    View root = inflater.inflate(R.layout.layout_item_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLableBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      ImageView lableIv = rootView.findViewById(R.id.lable_iv);
      if (lableIv == null) {
        missingId = "lableIv";
        break missingId;
      }

      TextView lableTv = rootView.findViewById(R.id.lable_tv);
      if (lableTv == null) {
        missingId = "lableTv";
        break missingId;
      }

      // Both children are non-null at this point, so the final fields hold real views for the
      // object's lifetime.
      return new LayoutItemLableBinding((ConstraintLayout) rootView, lableIv, lableTv);
    }
    // A layout missing both children reports only "lableIv", the one looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
