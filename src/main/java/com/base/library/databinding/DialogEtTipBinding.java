/*
 * Binds the dialog_et_tip layout: a RelativeLayout root holding TextViews content, exitCancel and
 * joinNewRoom, an EditText opinionEt and a MyTextView title. Either inflate overload creates the
 * tree and passes the root to bind. bind resolves the five children in declaration order and stops
 * at the first missing one. Only a full set reaches the private constructor.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;
import com.base.library.view.MyTextView;

public final class DialogEtTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView exitCancel;

  @NonNull
  public final TextView joinNewRoom;

  @NonNull
  public final EditText opinionEt;

  @NonNull
  public final MyTextView title;

  private DialogEtTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView exitCancel, @NonNull TextView joinNewRoom, @NonNull EditText opinionEt,
      @NonNull MyTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.exitCancel = exitCancel;
    this.joinNewRoom = joinNewRoom;
    this.opinionEt = opinionEt;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEtTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEtTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. The parent, if given, supplies layout parameters, and the
    // addView below attaches the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_et_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEtTipBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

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

      missingId = "opinionEt";
      // The resource id is opinion_et while a failure here reports opinionEt. The two spellings
      // differ, so a message must be mapped back to its id through this method.
      EditText opinionEt = rootView.findViewById(R.id.opinion_et);
      if (opinionEt == null) {
        break missingId;
      }

      missingId = "title";
      // title is typed MyTextView here, so a view with that id of another type fails with
      // ClassCastException at this assignment rather than at the null check.
      MyTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new DialogEtTipBinding((RelativeLayout) rootView, content, exitCancel, joinNewRoom,
          opinionEt, title);
    }
    // Example: a root with content, exitCancel and joinNewRoom but no opinion_et leaves at the
    // fourth break, and the message ends with opinionEt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
