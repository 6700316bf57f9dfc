/*
 * Binds R.layout.head_selectgroup to three typed fields: a TextView, a MyTextView and a plain
 * View. The inflate overloads create the view tree and hand it to bind. bind looks up each child
 * by id and either returns a fully populated binding or throws, naming the first absent view.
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

public final class HeadSelectgroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemHeadEmpty;

  /**
   * Declared with the library's MyTextView type, so the layout must use that class at
   * item_head_tv; a plain TextView there would fail the assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final MyTextView itemHeadTv;

  /**
   * Kept as a bare View, so only View methods are available without a cast.
   */
  @NonNull
  public final View itemHeadView;

  private HeadSelectgroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemHeadEmpty, @NonNull MyTextView itemHeadTv,
      @NonNull View itemHeadView) {
    this.rootView = rootView;
    this.itemHeadEmpty = itemHeadEmpty;
    this.itemHeadTv = itemHeadTv;
    this.itemHeadView = itemHeadView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadSelectgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadSelectgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params, while attachToRoot false keeps the inflated view as the
    // return value. Attaching, if requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.head_selectgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadSelectgroupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "itemHeadEmpty";
      TextView itemHeadEmpty = rootView.findViewById(R.id.item_head_empty);
      if (itemHeadEmpty == null) {
        break missingId;
      }

      missingId = "itemHeadTv";
      MyTextView itemHeadTv = rootView.findViewById(R.id.item_head_tv);
      if (itemHeadTv == null) {
        break missingId;
      }

      missingId = "itemHeadView";
      View itemHeadView = rootView.findViewById(R.id.item_head_view);
      if (itemHeadView == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new HeadSelectgroupBinding((ConstraintLayout) rootView, itemHeadEmpty, itemHeadTv,
          itemHeadView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
