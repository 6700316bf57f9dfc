/*
 * Wraps the dialog_weblink2 layout, whose root must be a RelativeLayout, and keeps typed
 * references to its four views. Both inflate overloads build the view tree and pass it to bind.
 * Callers that already hold a root can call bind directly. Each view is looked up once and the
 * fields never change afterwards.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.MyTextView;
import com.base.library.view.WebLinkView;
import com.sylelio.ruzuo.R;

public final class DialogWeblink2Binding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebLinkView content;

  @NonNull
  public final TextView exitCancel;

  @NonNull
  public final TextView joinNewRoom;

  @NonNull
  public final MyTextView title;

  private DialogWeblink2Binding(@NonNull RelativeLayout rootView, @NonNull WebLinkView content,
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
  public static DialogWeblink2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeblink2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_weblink2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeblink2Binding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Views are looked up in field order, and the first one not found ends the block; if
    // exitCancel is absent, the message reads "Missing required view with ID: exitCancel".
    missingId: {
      missingId = "content";
      WebLinkView content = rootView.findViewById(R.id.content);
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

      missingId = "title";
      MyTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new DialogWeblink2Binding((RelativeLayout) rootView, content, exitCancel,
          joinNewRoom, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
