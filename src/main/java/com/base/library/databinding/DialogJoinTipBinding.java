/*
 * Wraps an inflated dialog_join_tip layout, keeping its RelativeLayout root and five child views
 * in final fields. Both inflate overloads inflate the layout and pass it to bind. bind finds each
 * child by ID and calls the private constructor, so callers read views from fields rather than
 * searching the tree.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;

public final class DialogJoinTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView exitCancel;

  @NonNull
  public final TextView joinNewRoom;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewOne;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogJoinTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView exitCancel,
      @NonNull TextView joinNewRoom, @NonNull View line, @NonNull TextView title,
      @NonNull View viewOne) {
    this.rootView = rootView;
    this.exitCancel = exitCancel;
    this.joinNewRoom = joinNewRoom;
    this.line = line;
    this.title = title;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so layout_*
    // attributes on the root are dropped until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attachToParent is true lets the parent supply LayoutParams
    // without attaching. The root is added once below, and bind sees the same tree either way.
    View root = inflater.inflate(R.layout.dialog_join_tip, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinTipBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so the first missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.exitCancel;
      missingId = "exitCancel";
      TextView exitCancel = rootView.findViewById(id);
      if (exitCancel == null) {
        break missingId;
      }

      id = R.id.joinNewRoom;
      missingId = "joinNewRoom";
      TextView joinNewRoom = rootView.findViewById(id);
      if (joinNewRoom == null) {
        break missingId;
      }

      id = R.id.line;
      missingId = "line";
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewOne;
      missingId = "viewOne";
      View viewOne = rootView.findViewById(id);
      if (viewOne == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout; the root's
      // own ID is never checked.
      return new DialogJoinTipBinding((RelativeLayout) rootView, exitCancel, joinNewRoom, line,
          title, viewOne);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
