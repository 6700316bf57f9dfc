/*
 * Holds the views of the dialog_create_tip layout: a RelativeLayout root with TextViews
 * exitCancel, joinNewRoom and title, and two Views, line and viewOne. The inflate overloads create
 * the tree and hand it to bind. bind checks the five children in order. It either builds the
 * binding through the private constructor or throws a NullPointerException naming the first child
 * not found.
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

public final class DialogCreateTipBinding implements ViewBinding {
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

  private DialogCreateTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView exitCancel,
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
  public static DialogCreateTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The root then has no container layout parameters,
    // and the caller adds getRoot to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateTipBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      // Order matters only for the error: a root lacking both joinNewRoom and title reports
      // joinNewRoom, because it is checked second.
      missingId = "exitCancel";
      TextView exitCancel = rootView.findViewById(R.id.exitCancel);
      if (exitCancel == null) {
        break missingId;
      }

      missingId = "joinNewRoom";
      TextView joinNewRoom = rootView.findViewById(R.id.joinNewRoom);
      if (joinNewRoom == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "viewOne";
      View viewOne = rootView.findViewById(R.id.viewOne);
      if (viewOne == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException for any other root type, and only
      // after all five lookups have run.
      return new DialogCreateTipBinding((RelativeLayout) rootView, exitCancel, joinNewRoom, line,
          title, viewOne);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
