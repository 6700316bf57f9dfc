/*
 * Provides typed handles to the item_mine_child_view_adapter layout: a title and a close TextView
 * plus a RecyclerView, all under a ConstraintLayout root. inflate creates the tree and delegates
 * to bind, which finds each child by id in a fixed order. bind returns the binding only when all
 * three exist and otherwise throws naming the first gap. The RecyclerView is handed over as found,
 * without an adapter or layout manager set here.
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

public final class ItemMineChildViewAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closedButton;

  /**
   * A nested list inside this item. Whatever fills it must be set up by the caller on this field.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView itemTitle;

  private ItemMineChildViewAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closedButton, @NonNull RecyclerView itemList, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.closedButton = closedButton;
    this.itemList = itemList;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineChildViewAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineChildViewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params. Attaching, if
    // wanted, is the separate addView step.
    View root = inflater.inflate(R.layout.item_mine_child_view_adapter, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineChildViewAdapterBinding bind(@NonNull View rootView) {
    // The first missing view aborts binding and is reported by its field name.
    String missingName;
    missingId: {
      // These ids are camelCase, unlike the other layouts, but lookup works the same: the name is
      // stored first so a break reports closedButton if that view is absent.
      missingName = "closedButton";
      TextView closedButton = rootView.findViewById(R.id.closedButton);
      if (closedButton == null) {
        break missingId;
      }

      missingName = "itemList";
      RecyclerView itemList = rootView.findViewById(R.id.itemList);
      if (itemList == null) {
        break missingId;
      }

      missingName = "itemTitle";
      TextView itemTitle = rootView.findViewById(R.id.itemTitle);
      if (itemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout, because the cast is
      // unchecked.
      return new ItemMineChildViewAdapterBinding((ConstraintLayout) rootView, closedButton,
          itemList, itemTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
