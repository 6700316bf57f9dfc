/*
 * Keeps typed references to the twelve named views of the dialog_weblink layout, whose root must
 * be a ConstraintLayout. Both inflate overloads create the view tree and pass it to bind. bind
 * finds each view by its resource ID and builds the object in one step, so every field is set once
 * and holds a non-null view. Callers that already own an inflated root can call bind directly
 * instead.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.MyTextView;
import com.base.library.view.WebLinkView;
import com.sylelio.ruzuo.R;

public final class DialogWeblinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are the camel-case form of the resource IDs, for example vote_close becomes
   * voteClose, and that camel-case name is what bind reports when a view is missing.
   */
  @NonNull
  public final MyTextView voteClose;

  @NonNull
  public final MyTextView voteSave;

  @NonNull
  public final TextView weblinkBtn;

  @NonNull
  public final TextView weblinkBtn2;

  @NonNull
  public final EditText weblinkEt;

  @NonNull
  public final ImageView weblinkEtDelete;

  @NonNull
  public final TextView weblinkInfoTv;

  @NonNull
  public final ImageView weblinkIv;

  @NonNull
  public final ImageView weblinkLoadingIv;

  @NonNull
  public final TextView weblinkLoadingTv;

  @NonNull
  public final MyTextView weblinkTitleTv;

  @NonNull
  public final WebLinkView weblinkWv;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private DialogWeblinkBinding(@NonNull ConstraintLayout rootView, @NonNull MyTextView voteClose,
      @NonNull MyTextView voteSave, @NonNull TextView weblinkBtn, @NonNull TextView weblinkBtn2,
      @NonNull EditText weblinkEt, @NonNull ImageView weblinkEtDelete,
      @NonNull TextView weblinkInfoTv, @NonNull ImageView weblinkIv,
      @NonNull ImageView weblinkLoadingIv, @NonNull TextView weblinkLoadingTv,
      @NonNull MyTextView weblinkTitleTv, @NonNull WebLinkView weblinkWv) {
    this.rootView = rootView;
    this.voteClose = voteClose;
    this.voteSave = voteSave;
    this.weblinkBtn = weblinkBtn;
    this.weblinkBtn2 = weblinkBtn2;
    this.weblinkEt = weblinkEt;
    this.weblinkEtDelete = weblinkEtDelete;
    this.weblinkInfoTv = weblinkInfoTv;
    this.weblinkIv = weblinkIv;
    this.weblinkLoadingIv = weblinkLoadingIv;
    this.weblinkLoadingTv = weblinkLoadingTv;
    this.weblinkTitleTv = weblinkTitleTv;
    this.weblinkWv = weblinkWv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeblinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeblinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; passing true instead would make the inflater
    // return the parent rather than the layout's own root.
    View root = inflater.inflate(R.layout.dialog_weblink, parent, false);
    if (attachToParent) {
      // Attaching separately means bind always receives the layout root, so the lookups and the
      // ConstraintLayout cast below apply to the right view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeblinkBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in field order, and a null ends the block at once; if weblinkBtn2 is missing,
    // the message names "weblinkBtn2", not "weblink_btn2", and later views are never searched.
    missingId: {
      missingId = "voteClose";
      MyTextView voteClose = rootView.findViewById(R.id.vote_close);
      if (voteClose == null) {
        break missingId;
      }

      missingId = "voteSave";
      MyTextView voteSave = rootView.findViewById(R.id.vote_save);
      if (voteSave == null) {
        break missingId;
      }

      missingId = "weblinkBtn";
      TextView weblinkBtn = rootView.findViewById(R.id.weblink_btn);
      if (weblinkBtn == null) {
        break missingId;
      }

      missingId = "weblinkBtn2";
      TextView weblinkBtn2 = rootView.findViewById(R.id.weblink_btn2);
      if (weblinkBtn2 == null) {
        break missingId;
      }

      missingId = "weblinkEt";
      EditText weblinkEt = rootView.findViewById(R.id.weblink_et);
      if (weblinkEt == null) {
        break missingId;
      }

      missingId = "weblinkEtDelete";
      ImageView weblinkEtDelete = rootView.findViewById(R.id.weblink_et_delete);
      if (weblinkEtDelete == null) {
        break missingId;
      }

      missingId = "weblinkInfoTv";
      TextView weblinkInfoTv = rootView.findViewById(R.id.weblink_info_tv);
      if (weblinkInfoTv == null) {
        break missingId;
      }

      missingId = "weblinkIv";
      ImageView weblinkIv = rootView.findViewById(R.id.weblink_iv);
      if (weblinkIv == null) {
        break missingId;
      }

      missingId = "weblinkLoadingIv";
      ImageView weblinkLoadingIv = rootView.findViewById(R.id.weblink_loading_iv);
      if (weblinkLoadingIv == null) {
        break missingId;
      }

      missingId = "weblinkLoadingTv";
      TextView weblinkLoadingTv = rootView.findViewById(R.id.weblink_loading_tv);
      if (weblinkLoadingTv == null) {
        break missingId;
      }

      missingId = "weblinkTitleTv";
      MyTextView weblinkTitleTv = rootView.findViewById(R.id.weblink_title_tv);
      if (weblinkTitleTv == null) {
        break missingId;
      }

      missingId = "weblinkWv";
      WebLinkView weblinkWv = rootView.findViewById(R.id.weblink_wv);
      if (weblinkWv == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another type throws
      // ClassCastException here even after every child was found.
      return new DialogWeblinkBinding((ConstraintLayout) rootView, voteClose, voteSave, weblinkBtn,
          weblinkBtn2, weblinkEt, weblinkEtDelete, weblinkInfoTv, weblinkIv, weblinkLoadingIv,
          weblinkLoadingTv, weblinkTitleTv, weblinkWv);
    }
    // Reached only through a break, so missingId holds the name set just before the lookup that
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
