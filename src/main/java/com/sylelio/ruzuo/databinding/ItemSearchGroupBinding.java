/*
 * Wraps the views of the item_search_group layout in one object. Either inflate overload builds
 * the view tree and passes its root to bind, which looks up four child views by ID and keeps them
 * in final public fields. bind can also be called directly on a view already inflated from this
 * layout, provided its root is a ConstraintLayout.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylelio.ruzuo.R;

public final class ItemSearchGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final RecyclerView userList;

  @NonNull
  public final TextView userMore;

  @NonNull
  public final TextView userTitle;

  private ItemSearchGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull RecyclerView userList,
      @NonNull TextView userMore, @NonNull TextView userTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.userList = userList;
    this.userMore = userMore;
    this.userTitle = userTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params suited to that
    // container. Attaching is left to the next step, so with attachToParent the root is added
    // exactly once, through addView.
    View root = inflater.inflate(R.layout.item_search_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      ConstraintLayout itemLayout = rootView.findViewById(R.id.itemLayout);
      if (itemLayout == null) {
        missingId = "itemLayout";
        break missingId;
      }

      RecyclerView userList = rootView.findViewById(R.id.userList);
      if (userList == null) {
        missingId = "userList";
        break missingId;
      }

      TextView userMore = rootView.findViewById(R.id.userMore);
      if (userMore == null) {
        missingId = "userMore";
        break missingId;
      }

      TextView userTitle = rootView.findViewById(R.id.userTitle);
      if (userTitle == null) {
        missingId = "userTitle";
        break missingId;
      }

      return new ItemSearchGroupBinding((ConstraintLayout) rootView, itemLayout, userList,
          userMore, userTitle);
    }
    // Reached only through a break, because the block otherwise ends in a return, so missingId is
    // always set here. Lookups run in field order: a layout lacking both userList and userTitle
    // reports "Missing required view with ID: userList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
