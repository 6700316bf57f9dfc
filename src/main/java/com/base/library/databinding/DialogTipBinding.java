/*
 * Wraps an inflated dialog_tip layout: a RelativeLayout root, three TextViews and one MyTextView.
 * inflate builds the tree and hands it to bind, which finds each view by ID and throws
 * NullPointerException naming the first one absent.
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
import com.base.library.view.MyTextView;

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView exitCancel;

  @NonNull
  public final TextView joinNewRoom;

  /**
   * Typed as MyTextView, so bind needs the view with ID title to be that class, not just any
   * TextView.
   */
  @NonNull
  public final MyTextView title;

  private DialogTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView exitCancel, @NonNull TextView joinNewRoom, @NonNull MyTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.exitCancel = exitCancel;
    this.joinNewRoom = joinNewRoom;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root keeps no layout_* attributes and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the attach step below is the only place the root joins parent.
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so the first missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.content;
      missingId = "content";
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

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

      id = R.id.title;
      missingId = "title";
      // A plain TextView under this ID fails with ClassCastException at this assignment, before
      // the null check runs.
      MyTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogTipBinding((RelativeLayout) rootView, content, exitCancel, joinNewRoom,
          title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
