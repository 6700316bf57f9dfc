/*
 * Binds one code item layout, holding a code text and a copy button as typed fields, for use as a
 * list row. inflate builds the row and passes its root to bind, which looks up both views in
 * order. bind then returns a binding or throws NullPointerException naming the first view it could
 * not find.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.MyTextView;
import com.sylelio.ruzuo.R;

public final class MainMineLegalizeCodeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView copyButton;

  @NonNull
  public final MyTextView itemCode;

  /**
   * Private, so each instance comes from bind with both views already found.
   */
  private MainMineLegalizeCodeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView copyButton, @NonNull MyTextView itemCode) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.itemCode = itemCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineLegalizeCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the row gets no layout params from a list container. Inside a
    // RecyclerView, the three-argument overload with the parent and false keeps those params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineLegalizeCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflate; attachToParent only triggers the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.main_mine_legalize_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineLegalizeCodeItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block and report its field name.
    int id;
    String missingId;
    missingId: {
      // copyButton is checked before itemCode, so when both are missing the exception names
      // "copyButton".
      id = R.id.copyButton;
      missingId = "copyButton";
      MyTextView copyButton = rootView.findViewById(id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.itemCode;
      missingId = "itemCode";
      MyTextView itemCode = rootView.findViewById(id);
      if (itemCode == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new MainMineLegalizeCodeItemBinding((ConstraintLayout) rootView, copyButton, itemCode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
