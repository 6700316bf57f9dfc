/*
 * Gives typed final references to the root ConstraintLayout and six child views of the
 * login_invite_code_fragment layout, so callers need no findViewById calls or casts of their own.
 * Both inflate overloads end in bind, the only path to the private constructor. bind searches the
 * views in a fixed order and either returns a complete binding or throws, so a returned instance
 * never holds a null field.
 */
package com.cydalor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydalor.login.R;

public final class LoginInviteCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeButton;

  @NonNull
  public final EditText inviteCode;

  @NonNull
  public final TextView inviteCodeSubtitle;

  @NonNull
  public final TextView inviteTitle;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private, so every instance comes from bind after all six lookups succeeded; the constructor
   * only stores the references.
   */
  private LoginInviteCodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeButton, @NonNull EditText inviteCode,
      @NonNull TextView inviteCodeSubtitle, @NonNull TextView inviteTitle,
      @NonNull TextView skipButton, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.codeButton = codeButton;
    this.inviteCode = inviteCode;
    this.inviteCodeSubtitle = inviteCodeSubtitle;
    this.inviteTitle = inviteTitle;
    this.skipButton = skipButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginInviteCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container to build layout params from and is left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginInviteCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the return value
    // is the layout's own root; attachToParent true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.login_invite_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginInviteCodeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String name;
    missingId: {
      name = "codeButton";
      TextView codeButton = (TextView) rootView.findViewById(R.id.codeButton);
      if (codeButton == null) {
        break missingId;
      }

      name = "inviteCode";
      EditText inviteCode = (EditText) rootView.findViewById(R.id.inviteCode);
      if (inviteCode == null) {
        break missingId;
      }

      name = "inviteCodeSubtitle";
      TextView inviteCodeSubtitle = (TextView) rootView.findViewById(R.id.inviteCodeSubtitle);
      if (inviteCodeSubtitle == null) {
        break missingId;
      }

      name = "inviteTitle";
      TextView inviteTitle = (TextView) rootView.findViewById(R.id.inviteTitle);
      if (inviteTitle == null) {
        break missingId;
      }

      name = "skipButton";
      TextView skipButton = (TextView) rootView.findViewById(R.id.skipButton);
      if (skipButton == null) {
        break missingId;
      }

      name = "toolbar";
      ConstraintLayout toolbar = (ConstraintLayout) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires rootView itself to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown instead of the message below.
      return new LoginInviteCodeFragmentBinding((ConstraintLayout) rootView, codeButton, inviteCode,
          inviteCodeSubtitle, inviteTitle, skipButton, toolbar);
    }
    // Reached only through a break, with name set to the first view not found: a missing
    // inviteCode gives "Missing required view with ID: inviteCode", and the later lookups never
    // run.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
