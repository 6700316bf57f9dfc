/*
 * Holds typed references into R.layout.item_about: an ImageView, an inner ConstraintLayout, a
 * TextView and the root. Calls flow from inflate to bind, which checks the ids in the order arrow,
 * item, text. It builds the binding only when all are found; otherwise a NullPointerException
 * names the first missing field.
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

public final class ItemAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutArrow;

  /**
   * findViewById also matches the root itself, so if the root carries the about_item id, this
   * field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout aboutItem;

  @NonNull
  public final TextView aboutText;

  private ItemAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aboutArrow,
      @NonNull ConstraintLayout aboutItem, @NonNull TextView aboutText) {
    this.rootView = rootView;
    this.aboutArrow = aboutArrow;
    this.aboutItem = aboutItem;
    this.aboutText = aboutText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item view itself, which is what bind needs.
    // Passing a parent with attachToParent false yields a detached view that still has the
    // parent's layout params.
    View root = inflater.inflate(R.layout.item_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "aboutArrow";
      ImageView aboutArrow = rootView.findViewById(R.id.about_arrow);
      if (aboutArrow == null) {
        break missingId;
      }

      missingId = "aboutItem";
      ConstraintLayout aboutItem = rootView.findViewById(R.id.about_item);
      if (aboutItem == null) {
        break missingId;
      }

      missingId = "aboutText";
      TextView aboutText = rootView.findViewById(R.id.about_text);
      if (aboutText == null) {
        break missingId;
      }

      return new ItemAboutBinding((ConstraintLayout) rootView, aboutArrow, aboutItem, aboutText);
    }
    // For example, a layout that lacks about_text but has the other two ids gives "Missing
    // required view with ID: aboutText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
