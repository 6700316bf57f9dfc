/*
 * Binds the dialog_vote layout to seven child views: two MyTextView actions, two EditText inputs
 * and three TextViews. Both inflate overloads end in bind, which looks up each view by id in a
 * fixed order. It returns an instance only when all seven are present and throws a
 * NullPointerException naming the first missing field otherwise.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.MyTextView;
import com.sylelio.ruzuo.R;

/**
 * A view binding class for the layout {@code R.layout.dialog_vote}.
 */
public final class DialogVoteBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot as a ConstraintLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView voteClose;

  @NonNull
  public final EditText voteEt1;

  @NonNull
  public final EditText voteEt2;

  @NonNull
  public final MyTextView voteSave;

  @NonNull
  public final TextView voteTv;

  @NonNull
  public final TextView voteTv1;

  @NonNull
  public final TextView voteTv2;

  /**
   * Private, so instances come only from bind, after each of the seven lookups has returned a
   * non-null view.
   */
  private DialogVoteBinding(@NonNull ConstraintLayout rootView, @NonNull MyTextView voteClose,
      @NonNull EditText voteEt1, @NonNull EditText voteEt2, @NonNull MyTextView voteSave,
      @NonNull TextView voteTv, @NonNull TextView voteTv1, @NonNull TextView voteTv2) {
    this.rootView = rootView;
    this.voteClose = voteClose;
    this.voteEt1 = voteEt1;
    this.voteEt2 = voteEt2;
    this.voteSave = voteSave;
    this.voteTv = voteTv;
    this.voteTv1 = voteTv1;
    this.voteTv2 = voteTv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's XML layout params are not applied until
   * a container adds it.
   */
  @NonNull
  public static DialogVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by addView, so the binding always wraps the
   * layout root; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If vote_et1 is absent, missingId is "voteEt1" when the break happens, and the thrown message
   * is "Missing required view with ID: voteEt1".
   */
  @NonNull
  public static DialogVoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "voteClose";
      MyTextView voteClose = rootView.findViewById(R.id.vote_close);
      if (voteClose == null) {
        break missingId;
      }

      missingId = "voteEt1";
      EditText voteEt1 = rootView.findViewById(R.id.vote_et1);
      if (voteEt1 == null) {
        break missingId;
      }

      missingId = "voteEt2";
      EditText voteEt2 = rootView.findViewById(R.id.vote_et2);
      if (voteEt2 == null) {
        break missingId;
      }

      missingId = "voteSave";
      MyTextView voteSave = rootView.findViewById(R.id.vote_save);
      if (voteSave == null) {
        break missingId;
      }

      missingId = "voteTv";
      TextView voteTv = rootView.findViewById(R.id.vote_tv);
      if (voteTv == null) {
        break missingId;
      }

      missingId = "voteTv1";
      TextView voteTv1 = rootView.findViewById(R.id.vote_tv1);
      if (voteTv1 == null) {
        break missingId;
      }

      missingId = "voteTv2";
      TextView voteTv2 = rootView.findViewById(R.id.vote_tv2);
      if (voteTv2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for any other root type, even though
      // all seven children were found.
      return new DialogVoteBinding((ConstraintLayout) rootView, voteClose, voteEt1, voteEt2,
          voteSave, voteTv, voteTv1, voteTv2);
    }
    // Reached only by a break, so missingId always holds the field name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
