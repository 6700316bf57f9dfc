/*
 * Binds the user label row: a ConstraintLayout root with a CheckedTextView follow toggle, an
 * ImageView icon and three TextViews. The static inflate overloads build the view tree and hand it
 * to bind. bind looks up all five children in a fixed order and only then constructs the binding.
 * Callers then read the public final fields or getRoot, and the instance holds nothing beyond
 * these view references.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylelio.ruzuo.R;

public final class MainMineUserLabelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView itemFollowButton;

  @NonNull
  public final TextView labelFollows;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView labelTopic;

  /**
   * Private, so instances come only from bind, which has found every one of the five views before
   * calling it.
   */
  private MainMineUserLabelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView itemFollowButton, @NonNull TextView labelFollows,
      @NonNull ImageView labelIcon, @NonNull TextView labelTitle, @NonNull TextView labelTopic) {
    this.rootView = rootView;
    this.itemFollowButton = itemFollowButton;
    this.labelFollows = labelFollows;
    this.labelIcon = labelIcon;
    this.labelTitle = labelTitle;
    this.labelTopic = labelTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineUserLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a row with no parent and no parent layout parameters; the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineUserLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.main_mine_user_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineUserLabelItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the name of the first one missing.
    int id;
    String missingId;
    missingId: {
      // Checks run in declaration order. If both itemFollowButton and labelTitle are absent, the
      // exception names only itemFollowButton, because the first failure breaks out before
      // labelTitle is looked up.
      id = R.id.itemFollowButton;
      missingId = "itemFollowButton";
      CheckedTextView itemFollowButton = rootView.findViewById(id);
      if (itemFollowButton == null) {
        break missingId;
      }

      id = R.id.labelFollows;
      missingId = "labelFollows";
      TextView labelFollows = rootView.findViewById(id);
      if (labelFollows == null) {
        break missingId;
      }

      id = R.id.labelIcon;
      missingId = "labelIcon";
      ImageView labelIcon = rootView.findViewById(id);
      if (labelIcon == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      missingId = "labelTitle";
      TextView labelTitle = rootView.findViewById(id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.labelTopic;
      missingId = "labelTopic";
      TextView labelTopic = rootView.findViewById(id);
      if (labelTopic == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown after all five lookups succeed.
      return new MainMineUserLabelItemBinding((ConstraintLayout) rootView, itemFollowButton,
          labelFollows, labelIcon, labelTitle, labelTopic);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
