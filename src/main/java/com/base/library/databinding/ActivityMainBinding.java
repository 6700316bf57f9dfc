/*
 * Gives typed access to the views of the activity_main layout: its FrameLayout root, a FrameLayout
 * child and a FitSystemWindowFrameLayout child. Both inflate overloads create the tree and pass
 * its root to bind. bind finds the two children and is the only caller of the private constructor,
 * so a returned binding never holds a null view.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;
import com.base.library.view.FitSystemWindowFrameLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootContent;

  @NonNull
  public final FitSystemWindowFrameLayout shuoMainContent;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootContent,
      @NonNull FitSystemWindowFrameLayout shuoMainContent) {
    this.rootView = rootView;
    this.rootContent = rootContent;
    this.shuoMainContent = shuoMainContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is passed, so the parent only supplies layout
    // parameters. Attaching happens in the addView branch, which throws if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "rootContent";
      FrameLayout rootContent = rootView.findViewById(R.id.root_content);
      if (rootContent == null) {
        break missingId;
      }

      missingId = "shuoMainContent";
      FitSystemWindowFrameLayout shuoMainContent = rootView.findViewById(R.id.shuo_main_content);
      if (shuoMainContent == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, rootContent, shuoMainContent);
    }
    // Reached only by a break: with root_content present and shuo_main_content absent, the message
    // ends with shuoMainContent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
