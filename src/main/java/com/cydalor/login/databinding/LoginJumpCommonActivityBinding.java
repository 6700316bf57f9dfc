/*
 * Binds the login_jump_common_activity layout: its FrameLayout root plus a
 * FitSystemWindowFrameLayout and a FrameLayout child, held in final fields. inflate creates the
 * views and hands the root to bind, which checks both lookups before calling the private
 * constructor.
 */
package com.cydalor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.FitSystemWindowFrameLayout;
import com.cydalor.login.R;

public final class LoginJumpCommonActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FitSystemWindowFrameLayout loginJumpContent;

  @NonNull
  public final FrameLayout rootContent;

  private LoginJumpCommonActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FitSystemWindowFrameLayout loginJumpContent, @NonNull FrameLayout rootContent) {
    this.rootView = rootView;
    this.loginJumpContent = loginJumpContent;
    this.rootContent = rootContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginJumpCommonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginJumpCommonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from that
    // parent without adding the root; addView below does the attaching, so a null parent is only
    // allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.login_jump_common_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginJumpCommonActivityBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String name;
    missingId: {
      name = "loginJumpContent";
      FitSystemWindowFrameLayout loginJumpContent =
          (FitSystemWindowFrameLayout) rootView.findViewById(R.id.login_jump_content);
      if (loginJumpContent == null) {
        break missingId;
      }

      name = "rootContent";
      FrameLayout rootContent = (FrameLayout) rootView.findViewById(R.id.root_content);
      if (rootContent == null) {
        break missingId;
      }

      return new LoginJumpCommonActivityBinding((FrameLayout) rootView, loginJumpContent,
          rootContent);
    }
    // The message uses the field name, not the resource name: a missing R.id.login_jump_content
    // reports loginJumpContent, and rootContent is then never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
