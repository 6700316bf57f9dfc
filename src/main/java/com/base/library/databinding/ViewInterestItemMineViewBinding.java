/*
 * Binds the view_interest_item_mine_view layout, whose ConstraintLayout root must contain one
 * required child, itemInterestView. inflate builds the tree and hands its root to bind. bind
 * returns a binding holding both views, or throws a NullPointerException whose message ends in
 * itemInterestView.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;
import com.base.library.view.InterestItemView;

public final class ViewInterestItemMineViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InterestItemView itemInterestView;

  private ViewInterestItemMineViewBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewInterestItemMineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInterestItemMineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.view_interest_item_mine_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInterestItemMineViewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "itemInterestView";
      InterestItemView itemInterestView = rootView.findViewById(R.id.itemInterestView);
      if (itemInterestView == null) {
        break missingId;
      }

      // With one child, the labeled block has a single exit. Besides the lookup, the only other
      // requirement is that rootView be a ConstraintLayout.
      return new ViewInterestItemMineViewBinding((ConstraintLayout) rootView, itemInterestView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
