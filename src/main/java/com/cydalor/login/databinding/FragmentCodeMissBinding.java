/*
 * Turns an inflated fragment_code_miss view tree into typed fields. inflate() builds the tree and
 * passes it to bind(). bind() looks up each id once and then either returns a binding or throws,
 * naming the first required view it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.cydalor.login.R;

/**
 * Binding for R.layout.fragment_code_miss, whose root is a ConstraintLayout. back is optional and
 * null when the layout has no view with that id; the two texts are required.
 */
public final class FragmentCodeMissBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final ImageView back;

  @NonNull
  public final TextView codeMissTips;

  @NonNull
  public final TextView codeMissTitle;

  private FragmentCodeMissBinding(@NonNull ConstraintLayout rootView, @Nullable ImageView back,
      @NonNull TextView codeMissTips, @NonNull TextView codeMissTitle) {
    this.rootView = rootView;
    this.back = back;
    this.codeMissTips = codeMissTips;
    this.codeMissTitle = codeMissTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeMissBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeMissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies its layout params, while attachToParent false leaves the add to the
    // next lines. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_code_miss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeMissBinding bind(@NonNull View rootView) {
    // missingName is set before each required lookup, so a break names the view that was not
    // found. Example: an absent code_miss_title gives "Missing required view with ID:
    // codeMissTitle".
    String missingName;
    missingId: {
      // back gets no null check, so a missing view is stored as null.
      ImageView back = rootView.findViewById(R.id.back);

      missingName = "codeMissTips";
      TextView codeMissTips = rootView.findViewById(R.id.code_miss_tips);
      if (codeMissTips == null) {
        break missingId;
      }

      missingName = "codeMissTitle";
      TextView codeMissTitle = rootView.findViewById(R.id.code_miss_title);
      if (codeMissTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCodeMissBinding((ConstraintLayout) rootView, back, codeMissTips,
          codeMissTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
