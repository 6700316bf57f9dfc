/*
 * Maps the item_logoff layout to three typed fields, two TextViews and a MyTextView, under a
 * ConstraintLayout root. Callers either inflate a fresh tree through one of the two inflate
 * methods or wrap an existing one with bind. Both paths construct the binding only through bind,
 * which looks up each child once and fails as soon as one is absent.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.MyTextView;
import com.sylelio.ruzuo.R;

public final class ItemLogoffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemNum;

  @NonNull
  public final MyTextView itemTitle;

  /**
   * Reached only from bind, after every lookup has succeeded, so the fields never hold null.
   */
  private ItemLogoffBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemContent,
      @NonNull TextView itemNum, @NonNull MyTextView itemTitle) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemNum = itemNum;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call. Giving the parent still yields matching layout params,
    // and the explicit addView below handles attaching.
    View root = inflater.inflate(R.layout.item_logoff, parent, false);
    if (attachToParent) {
      // The caller must supply a parent whenever this flag is true. Otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogoffBinding bind(@NonNull View rootView) {
    // The first missing view aborts binding and is reported by its field name.
    String missingName;
    missingId: {
      // Lookups follow the field order content, num, title. A layout missing both item_num and
      // item_title reports itemNum, since the first break stops the search.
      missingName = "itemContent";
      TextView itemContent = rootView.findViewById(R.id.item_content);
      if (itemContent == null) {
        break missingId;
      }

      missingName = "itemNum";
      TextView itemNum = rootView.findViewById(R.id.item_num);
      if (itemNum == null) {
        break missingId;
      }

      missingName = "itemTitle";
      MyTextView itemTitle = rootView.findViewById(R.id.item_title);
      if (itemTitle == null) {
        break missingId;
      }

      // An unchecked cast, so rootView must be a ConstraintLayout or a ClassCastException is
      // thrown.
      return new ItemLogoffBinding((ConstraintLayout) rootView, itemContent, itemNum, itemTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
