/*
 * Wraps the views of the item_user_label_layout layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. inflate creates the tree and passes it to bind. bind fetches an image, a
 * nested LinearLayout and a text view by ID, and fails with a NullPointerException naming the
 * first absent one.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylelio.ruzuo.R;

public final class ItemUserLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView labelIv;

  /**
   * Declared with the same class as the root. Because findViewById also matches the view it is
   * called on, this may be the root object itself if the root carries the personas_item ID.
   */
  @NonNull
  public final LinearLayout personasItem;

  @NonNull
  public final TextView text;

  private ItemUserLabelLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView labelIv,
      @NonNull LinearLayout personasItem, @NonNull TextView text) {
    this.rootView = rootView;
    this.labelIv = labelIv;
    this.personasItem = personasItem;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. The view joins the parent through
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserLabelLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      ImageView labelIv = rootView.findViewById(R.id.label_iv);
      if (labelIv == null) {
        missingId = "labelIv";
        break missingId;
      }

      LinearLayout personasItem = rootView.findViewById(R.id.personas_item);
      if (personasItem == null) {
        missingId = "personasItem";
        break missingId;
      }

      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        missingId = "text";
        break missingId;
      }

      // Casting to LinearLayout ties bind to this layout's root type. Any other root fails here
      // with ClassCastException.
      return new ItemUserLabelLayoutBinding((LinearLayout) rootView, labelIv, personasItem, text);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
