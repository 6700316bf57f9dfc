/*
 * Binds the fragment_noticeedit layout, a ConstraintLayout holding four TextViews, a FrameLayout
 * and an EditText. The inflate overloads create the tree and pass its root to bind, which searches
 * for the six children one by one. bind stops at the first missing view with a
 * NullPointerException carrying that field's name, and otherwise returns a binding with every
 * field set.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylelio.ruzuo.R;

public final class FragmentNoticeeditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView editLen;

  @NonNull
  public final FrameLayout notFl;

  @NonNull
  public final EditText saveEt;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView titleTv;

  private FragmentNoticeeditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView editLen, @NonNull FrameLayout notFl,
      @NonNull EditText saveEt, @NonNull TextView saveTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.editLen = editLen;
    this.notFl = notFl;
    this.saveEt = saveEt;
    this.saveTv = saveTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeeditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root has no container layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_noticeedit, parent, false);
    // With attachToParent true, parent must be non-null. The inflater itself never attaches, so
    // this is the single place where the root joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeeditBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in field order. If save_et is absent, the message names saveEt, and save_tv and
    // title_tv are never searched.
    missingId: {
      id = R.id.cancel_tv;
      missingId = "cancelTv";
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.edit_len;
      missingId = "editLen";
      TextView editLen = rootView.findViewById(id);
      if (editLen == null) {
        break missingId;
      }

      id = R.id.not_fl;
      missingId = "notFl";
      FrameLayout notFl = rootView.findViewById(id);
      if (notFl == null) {
        break missingId;
      }

      id = R.id.save_et;
      missingId = "saveEt";
      EditText saveEt = rootView.findViewById(id);
      if (saveEt == null) {
        break missingId;
      }

      id = R.id.save_tv;
      missingId = "saveTv";
      TextView saveTv = rootView.findViewById(id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentNoticeeditBinding((ConstraintLayout) rootView, cancelTv, editLen, notFl,
          saveEt, saveTv, titleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
