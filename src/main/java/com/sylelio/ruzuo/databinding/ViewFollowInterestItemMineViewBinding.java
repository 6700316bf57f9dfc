/*
 * Wraps a follow-interest item whose ConstraintLayout root holds a single InterestItemView.
 * inflate builds the view tree and bind confirms that the interest view exists before constructing
 * the binding. Callers work through itemInterestView and getRoot.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.InterestItemView;
import com.sylelio.ruzuo.R;

public final class ViewFollowInterestItemMineViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InterestItemView itemInterestView;

  private ViewFollowInterestItemMineViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull InterestItemView itemInterestView) {
    this.rootView = rootView;
    this.itemInterestView = itemInterestView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFollowInterestItemMineViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item is not attached and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFollowInterestItemMineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.view_follow_interest_item_mine_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFollowInterestItemMineViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the name of the first one missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.itemInterestView;
      missingId = "itemInterestView";
      // The found view is assigned to InterestItemView. A view with this id but of another class
      // throws ClassCastException instead of reaching the null check.
      InterestItemView itemInterestView = rootView.findViewById(id);
      if (itemInterestView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewFollowInterestItemMineViewBinding((ConstraintLayout) rootView, itemInterestView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
