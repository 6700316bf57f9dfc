/*
 * Binds the dialog_circle_del_msg layout, whose root is a LinearLayout, to three typed TextView
 * references. Either inflate overload creates the tree and passes it to bind, which finds each
 * view by id and stops at the first one that is absent, throwing NullPointerException that names
 * it. When all three are found, bind hands the views to the private constructor.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylelio.ruzuo.R;

public final class DialogCircleDelMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delMsg;

  @NonNull
  public final TextView reportMsg;

  @NonNull
  public final TextView top;

  private DialogCircleDelMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView delMsg,
      @NonNull TextView reportMsg, @NonNull TextView top) {
    this.rootView = rootView;
    this.delMsg = delMsg;
    this.reportMsg = reportMsg;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCircleDelMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the layout params during inflation. The view joins the parent only
   * through addView when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static DialogCircleDelMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_circle_del_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree that was already inflated. A root that is not a LinearLayout passes all
   * three lookups but throws ClassCastException at the cast.
   */
  @NonNull
  public static DialogCircleDelMsgBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.del_msg;
      TextView delMsg = rootView.findViewById(id);
      if (delMsg == null) {
        missingId = "delMsg";
        break missingId;
      }

      id = R.id.report_msg;
      TextView reportMsg = rootView.findViewById(id);
      if (reportMsg == null) {
        missingId = "reportMsg";
        break missingId;
      }

      id = R.id.top;
      TextView top = rootView.findViewById(id);
      if (top == null) {
        missingId = "top";
        break missingId;
      }

      return new DialogCircleDelMsgBinding((LinearLayout) rootView, delMsg, reportMsg, top);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
