/*
 * Binds the activity_chatroom layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up the two required children by ID and returns the holder, or throws
 * NullPointerException naming the first child it cannot find.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.FitSystemWindowFrameLayout;
import com.sylelio.ruzuo.R;

public final class ActivityChatroomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootContent;

  @NonNull
  public final FitSystemWindowFrameLayout shuoMainContent;

  private ActivityChatroomBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootContent,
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
  public static ActivityChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for root. Attaching is done
    // separately by addView, so root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_chatroom, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatroomBinding bind(@NonNull View rootView) {
    // Each view's field name is recorded before lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.root_content;
      missingId = "rootContent";
      FrameLayout rootContent = rootView.findViewById(id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.shuo_main_content;
      missingId = "shuoMainContent";
      FitSystemWindowFrameLayout shuoMainContent = rootView.findViewById(id);
      if (shuoMainContent == null) {
        break missingId;
      }

      return new ActivityChatroomBinding((FrameLayout) rootView, rootContent, shuoMainContent);
    }
    // Reached only through a break. For example, if root_content exists but shuo_main_content does
    // not, the message ends with "shuoMainContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
