/*
 * Binds the dialog_audition_tip layout: a RelativeLayout root with three TextViews (exitCancel,
 * exitRoomAudition and title) and two plain Views (line and viewOne). Either inflate overload
 * creates the tree and forwards it to bind. bind resolves all five children or throws naming the
 * first missing one. The private constructor is reached only after every check passes, so every
 * field of a returned binding is non-null.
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

public final class DialogAuditionTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView exitCancel;

  @NonNull
  public final TextView exitRoomAudition;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewOne;

  private DialogAuditionTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView exitCancel,
      @NonNull TextView exitRoomAudition, @NonNull View line, @NonNull TextView title,
      @NonNull View viewOne) {
    this.rootView = rootView;
    this.exitCancel = exitCancel;
    this.exitRoomAudition = exitRoomAudition;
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
  public static DialogAuditionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuditionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false regardless of the flag. With attachToParent true the root is added
    // by addView, and a null parent there throws.
    View root = inflater.inflate(R.layout.dialog_audition_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuditionTipBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "exitCancel";
      TextView exitCancel = rootView.findViewById(R.id.exitCancel);
      if (exitCancel == null) {
        break missingId;
      }

      missingId = "exitRoomAudition";
      TextView exitRoomAudition = rootView.findViewById(R.id.exitRoomAudition);
      if (exitRoomAudition == null) {
        break missingId;
      }

      missingId = "line";
      // line and viewOne are typed as View, so any widget class with those ids passes; only their
      // existence is checked.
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

      // The cast requires a RelativeLayout root; a root of another type throws ClassCastException
      // even after all lookups have succeeded.
      return new DialogAuditionTipBinding((RelativeLayout) rootView, exitCancel, exitRoomAudition,
          line, title, viewOne);
    }
    // Example: a root lacking only viewOne passes four lookups and throws a message ending with
    // viewOne.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
