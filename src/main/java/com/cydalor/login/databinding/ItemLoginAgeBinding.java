/*
 * Holds a typed reference to the single CheckedTextView of the item_login_age layout, whose root
 * is a ConstraintLayout; inflate builds the layout and bind checks for the view before
 * constructing the binding.
 */
package com.cydalor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydalor.login.R;

public final class ItemLoginAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CheckedTextView keeps its own checked state, which callers read and set through this field.
   */
  @NonNull
  public final CheckedTextView loginAge;

  private ItemLoginAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView loginAge) {
    this.rootView = rootView;
    this.loginAge = loginAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the item's own root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_login_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginAgeBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out with its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.login_age;
      missingName = "loginAge";
      CheckedTextView loginAge = rootView.findViewById(id);
      if (loginAge == null) {
        break missingId;
      }

      return new ItemLoginAgeBinding((ConstraintLayout) rootView, loginAge);
    }
    // Reached only when login_age is absent, giving a message ending in loginAge.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
