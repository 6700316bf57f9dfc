/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout: an edit
 * field, an ImageView, a RecyclerView and three TextViews. Callers either inflate the layout here
 * or pass an existing root to bind. Both paths go through bind, which looks up every child by id
 * in field order. It returns a binding only when all six are present and otherwise throws.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylelio.ruzuo.R;

public final class ViewInviteBuddyListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogConfirm;

  @NonNull
  public final AppCompatEditText inputContentEt;

  @NonNull
  public final ImageView inviteCancel;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final TextView textView1;

  /**
   * Reached only from bind, with every argument already checked, so the public final fields are
   * never null and never change.
   */
  private ViewInviteBuddyListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView dialogConfirm,
      @NonNull AppCompatEditText inputContentEt, @NonNull ImageView inviteCancel,
      @NonNull RecyclerView listRv, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.inputContentEt = inputContentEt;
    this.inviteCancel = inviteCancel;
    this.listRv = listRv;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInviteBuddyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInviteBuddyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the return value the new root rather than
    // parent. addView then appends it after parent's existing children; a true attachToParent with
    // a null parent cannot reach addView safely.
    View root = inflater.inflate(R.layout.view_invite_buddy_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInviteBuddyListLayoutBinding bind(@NonNull View rootView) {
    // If dialogCancel and dialogConfirm are found but R.id.input_Content_et is not, missingName
    // holds "inputContentEt" at the break, and the remaining three lookups are skipped.
    String missingName;
    missingId: {
      missingName = "dialogCancel";
      TextView dialogCancel = (TextView) rootView.findViewById(R.id.dialogCancel);
      if (dialogCancel == null) {
        break missingId;
      }

      missingName = "dialogConfirm";
      TextView dialogConfirm = (TextView) rootView.findViewById(R.id.dialogConfirm);
      if (dialogConfirm == null) {
        break missingId;
      }

      missingName = "inputContentEt";
      // Each cast relies on the layout. A view with the expected id but another class raises
      // ClassCastException, not the missing-view message.
      AppCompatEditText inputContentEt = (AppCompatEditText) rootView.findViewById(R.id.input_Content_et);
      if (inputContentEt == null) {
        break missingId;
      }

      missingName = "inviteCancel";
      ImageView inviteCancel = (ImageView) rootView.findViewById(R.id.inviteCancel);
      if (inviteCancel == null) {
        break missingId;
      }

      missingName = "listRv";
      RecyclerView listRv = (RecyclerView) rootView.findViewById(R.id.list_rv);
      if (listRv == null) {
        break missingId;
      }

      missingName = "textView1";
      TextView textView1 = (TextView) rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewInviteBuddyListLayoutBinding((LinearLayout) rootView, dialogCancel,
          dialogConfirm, inputContentEt, inviteCancel, listRv, textView1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
