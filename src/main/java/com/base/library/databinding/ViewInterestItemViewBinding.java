/*
 * Binds the view_interest_item_view layout: a ConstraintLayout root and ten required children. Two
 * of those children are Guideline helpers, and the rest are text, image and layout views. inflate
 * creates the tree and defers to bind. bind resolves the children in the order the fields are
 * declared, and stops at the first id that is not found. A returned binding therefore has all ten
 * references set. Callers holding an existing tree can call bind without inflating.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;
import com.base.library.view.MyTextView;
import com.base.library.view.UserImageView;

public final class ViewInterestItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions sibling views, yet bind treats it like any other child. Removing it
   * from the layout makes bind throw even if nothing reads this field.
   */
  @NonNull
  public final Guideline horizontalL1;

  @NonNull
  public final UserImageView interestAvatar;

  @NonNull
  public final TextView interestDescription;

  @NonNull
  public final TextView interestMineTitle;

  @NonNull
  public final TextView interestSubtitle;

  /**
   * The field name follows the resource id R.id.interestTalbel exactly as spelled. A layout id
   * with any other spelling makes bind fail and report interestTalbel.
   */
  @NonNull
  public final MyTextView interestTalbel;

  @NonNull
  public final TextView interestTitle;

  @NonNull
  public final ConstraintLayout itemClick;

  /**
   * Same id name as in ViewFollowsitemVerticalBinding. Each lookup searches only the rootView
   * given to bind, so the two bindings never resolve to each other's views.
   */
  @NonNull
  public final MyTextView itemFollowButton;

  @NonNull
  public final Guideline verticalL1;

  private ViewInterestItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline horizontalL1, @NonNull UserImageView interestAvatar,
      @NonNull TextView interestDescription, @NonNull TextView interestMineTitle,
      @NonNull TextView interestSubtitle, @NonNull MyTextView interestTalbel,
      @NonNull TextView interestTitle, @NonNull ConstraintLayout itemClick,
      @NonNull MyTextView itemFollowButton, @NonNull Guideline verticalL1) {
    this.rootView = rootView;
    this.horizontalL1 = horizontalL1;
    this.interestAvatar = interestAvatar;
    this.interestDescription = interestDescription;
    this.interestMineTitle = interestMineTitle;
    this.interestSubtitle = interestSubtitle;
    this.interestTalbel = interestTalbel;
    this.interestTitle = interestTitle;
    this.itemClick = itemClick;
    this.itemFollowButton = itemFollowButton;
    this.verticalL1 = verticalL1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInterestItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInterestItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. It uses parent, if any, only for layout params, so
    // the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.view_interest_item_view, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInterestItemViewBinding bind(@NonNull View rootView) {
    // Tracks the field being looked up. If horizontalL1 resolves but interestAvatar does not, the
    // break leaves it at "interestAvatar" and the later lookups never run.
    String missingId;
    missingId: {
      missingId = "horizontalL1";
      Guideline horizontalL1 = rootView.findViewById(R.id.horizontalL1);
      if (horizontalL1 == null) {
        break missingId;
      }

      missingId = "interestAvatar";
      UserImageView interestAvatar = rootView.findViewById(R.id.interestAvatar);
      if (interestAvatar == null) {
        break missingId;
      }

      missingId = "interestDescription";
      TextView interestDescription = rootView.findViewById(R.id.interestDescription);
      if (interestDescription == null) {
        break missingId;
      }

      missingId = "interestMineTitle";
      TextView interestMineTitle = rootView.findViewById(R.id.interestMineTitle);
      if (interestMineTitle == null) {
        break missingId;
      }

      missingId = "interestSubtitle";
      TextView interestSubtitle = rootView.findViewById(R.id.interestSubtitle);
      if (interestSubtitle == null) {
        break missingId;
      }

      missingId = "interestTalbel";
      MyTextView interestTalbel = rootView.findViewById(R.id.interestTalbel);
      if (interestTalbel == null) {
        break missingId;
      }

      missingId = "interestTitle";
      TextView interestTitle = rootView.findViewById(R.id.interestTitle);
      if (interestTitle == null) {
        break missingId;
      }

      missingId = "itemClick";
      ConstraintLayout itemClick = rootView.findViewById(R.id.itemClick);
      if (itemClick == null) {
        break missingId;
      }

      missingId = "itemFollowButton";
      MyTextView itemFollowButton = rootView.findViewById(R.id.itemFollowButton);
      if (itemFollowButton == null) {
        break missingId;
      }

      missingId = "verticalL1";
      Guideline verticalL1 = rootView.findViewById(R.id.verticalL1);
      if (verticalL1 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast then requires rootView to be
      // a ConstraintLayout.
      return new ViewInterestItemViewBinding((ConstraintLayout) rootView, horizontalL1,
          interestAvatar, interestDescription, interestMineTitle, interestSubtitle, interestTalbel,
          interestTitle, itemClick, itemFollowButton, verticalL1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
