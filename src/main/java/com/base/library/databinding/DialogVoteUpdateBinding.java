/*
 * Binds an inflated dialog_vote_update layout, exposing its ConstraintLayout root and four
 * MyTextView children as final fields. Callers either inflate, which ends in bind, or call bind on
 * an existing tree. bind looks up the four views in order and stops at the first missing one.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;
import com.base.library.view.MyTextView;

public final class DialogVoteUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four children are MyTextView; a layout change that swaps any of them to another view class
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final MyTextView voteUpdateClose;

  @NonNull
  public final MyTextView voteUpdateTitle;

  @NonNull
  public final MyTextView voteUpdateTv1;

  @NonNull
  public final MyTextView voteUpdateTv2;

  private DialogVoteUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView voteUpdateClose, @NonNull MyTextView voteUpdateTitle,
      @NonNull MyTextView voteUpdateTv1, @NonNull MyTextView voteUpdateTv2) {
    this.rootView = rootView;
    this.voteUpdateClose = voteUpdateClose;
    this.voteUpdateTitle = voteUpdateTitle;
    this.voteUpdateTv1 = voteUpdateTv1;
    this.voteUpdateTv2 = voteUpdateTv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoteUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoteUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added below, then bind runs on
    // the same tree.
    View root = inflater.inflate(R.layout.dialog_vote_update, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoteUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so the first missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.vote_update_close;
      // The message uses this camelCase name, so a missing vote_update_close is reported as
      // voteUpdateClose.
      missingId = "voteUpdateClose";
      MyTextView voteUpdateClose = rootView.findViewById(id);
      if (voteUpdateClose == null) {
        break missingId;
      }

      id = R.id.vote_update_title;
      missingId = "voteUpdateTitle";
      MyTextView voteUpdateTitle = rootView.findViewById(id);
      if (voteUpdateTitle == null) {
        break missingId;
      }

      id = R.id.vote_update_tv1;
      missingId = "voteUpdateTv1";
      MyTextView voteUpdateTv1 = rootView.findViewById(id);
      if (voteUpdateTv1 == null) {
        break missingId;
      }

      id = R.id.vote_update_tv2;
      missingId = "voteUpdateTv2";
      MyTextView voteUpdateTv2 = rootView.findViewById(id);
      if (voteUpdateTv2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new DialogVoteUpdateBinding((ConstraintLayout) rootView, voteUpdateClose,
          voteUpdateTitle, voteUpdateTv1, voteUpdateTv2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
