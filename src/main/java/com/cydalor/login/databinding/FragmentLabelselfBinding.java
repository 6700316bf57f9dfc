/*
 * Turns an inflated fragment_labelself view tree into typed fields. inflate() builds the tree and
 * passes it to bind(). bind() looks up the five required ids in a fixed order and returns a
 * binding only when all of them are present. Otherwise it throws a NullPointerException that names
 * the first one missing, so callers never see a half-filled binding.
 */
package com.cydalor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydalor.login.R;

/**
 * Binding for R.layout.fragment_labelself, whose root is a ConstraintLayout. All five child fields
 * are non-null whenever bind() returns.
 */
public final class FragmentLabelselfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView loginLabelFinish;

  @NonNull
  public final RecyclerView loginLabelList;

  @NonNull
  public final TextView loginLabelTitle;

  @NonNull
  public final TextView skipButton;

  private FragmentLabelselfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView loginLabelFinish,
      @NonNull RecyclerView loginLabelList, @NonNull TextView loginLabelTitle,
      @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.loginLabelFinish = loginLabelFinish;
    this.loginLabelList = loginLabelList;
    this.loginLabelTitle = loginLabelTitle;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabelselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies its layout params, while attachToParent false leaves the add to the
    // next lines. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_labelself, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelselfBinding bind(@NonNull View rootView) {
    // missingName always holds the name of the lookup in progress, so the throw after the block
    // reports that view.
    String missingName;
    missingId: {
      // Lookups run in this order and stop at the first failure. Example: if both login_label_list
      // and skipButton are absent, the message is "Missing required view with ID: loginLabelList".
      missingName = "backButton";
      ImageView backButton = rootView.findViewById(R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      missingName = "loginLabelFinish";
      TextView loginLabelFinish = rootView.findViewById(R.id.login_label_finish);
      if (loginLabelFinish == null) {
        break missingId;
      }

      missingName = "loginLabelList";
      // The list is only found here. Its layout manager and adapter are left to the caller.
      RecyclerView loginLabelList = rootView.findViewById(R.id.login_label_list);
      if (loginLabelList == null) {
        break missingId;
      }

      missingName = "loginLabelTitle";
      TextView loginLabelTitle = rootView.findViewById(R.id.login_label_title);
      if (loginLabelTitle == null) {
        break missingId;
      }

      missingName = "skipButton";
      TextView skipButton = rootView.findViewById(R.id.skipButton);
      if (skipButton == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentLabelselfBinding((ConstraintLayout) rootView, backButton,
          loginLabelFinish, loginLabelList, loginLabelTitle, skipButton);
    }
    // Reached only through a break, never after a successful return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
