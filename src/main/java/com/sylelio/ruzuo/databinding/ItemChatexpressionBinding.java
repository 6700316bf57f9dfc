/*
 * Wraps R.layout.item_chatexpression, whose ConstraintLayout root must contain one ImageView with
 * id chat_expression. inflate builds the tree and passes it to bind, which returns the binding or
 * throws a NullPointerException naming chatExpression when that view is absent.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylelio.ruzuo.R;

public final class ItemChatexpressionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once bind returns. If the root itself carries the chat_expression id, findViewById
   * returns the root, and the assignment to ImageView throws ClassCastException because the root
   * is a ConstraintLayout.
   */
  @NonNull
  public final ImageView chatExpression;

  private ItemChatexpressionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatExpression) {
    this.rootView = rootView;
    this.chatExpression = chatExpression;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatexpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatexpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chatexpression, parent, false);
    // Requires a non-null parent; with attachToParent false the view stays detached and the caller
    // adds it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatexpressionBinding bind(@NonNull View rootView) {
    // The required view is looked up; if it is missing it is reported by name.
    String missingId;
    missingId: {
      missingId = "chatExpression";
      ImageView chatExpression = rootView.findViewById(R.id.chat_expression);
      if (chatExpression == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type, so bind
      // works only with this layout's root shape.
      return new ItemChatexpressionBinding((ConstraintLayout) rootView, chatExpression);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
