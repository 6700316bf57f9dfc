/*
 * Holds direct references to the twelve views of the view_queuemike layout, which has a
 * LinearLayout root, so callers avoid repeated lookups. Either inflate overload builds the view
 * tree from R.layout.view_queuemike and passes it to bind. bind finds every required child by id
 * and only then calls the private constructor; bind can also be called on a tree inflated
 * elsewhere. Every field is final and set once, and bind throws before construction if any view is
 * absent, so no field of a built instance is null.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;
import com.base.library.view.MyTextView;
import com.base.library.view.UserImageView;

public final class ViewQueuemikeBinding implements ViewBinding {
  /**
   * Top-level view of the layout; it is private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewAllowBtn;

  @NonNull
  public final TextView viewBeginBtn;

  @NonNull
  public final TextView viewContentTv;

  @NonNull
  public final TextView viewContinueBtn;

  @NonNull
  public final LinearLayout viewContinueLl;

  @NonNull
  public final TextView viewEndBtn;

  @NonNull
  public final TextView viewFreeBtn;

  @NonNull
  public final MyTextView viewSpeakTimeTv;

  @NonNull
  public final MyTextView viewSpeakTv;

  @NonNull
  public final TextView viewTitleTv;

  @NonNull
  public final UserImageView viewUiv;

  @NonNull
  public final LinearLayout viewUivLl;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found.
   */
  private ViewQueuemikeBinding(@NonNull LinearLayout rootView, @NonNull TextView viewAllowBtn,
      @NonNull TextView viewBeginBtn, @NonNull TextView viewContentTv,
      @NonNull TextView viewContinueBtn, @NonNull LinearLayout viewContinueLl,
      @NonNull TextView viewEndBtn, @NonNull TextView viewFreeBtn,
      @NonNull MyTextView viewSpeakTimeTv, @NonNull MyTextView viewSpeakTv,
      @NonNull TextView viewTitleTv, @NonNull UserImageView viewUiv,
      @NonNull LinearLayout viewUivLl) {
    this.rootView = rootView;
    this.viewAllowBtn = viewAllowBtn;
    this.viewBeginBtn = viewBeginBtn;
    this.viewContentTv = viewContentTv;
    this.viewContinueBtn = viewContinueBtn;
    this.viewContinueLl = viewContinueLl;
    this.viewEndBtn = viewEndBtn;
    this.viewFreeBtn = viewFreeBtn;
    this.viewSpeakTimeTv = viewSpeakTimeTv;
    this.viewSpeakTv = viewSpeakTv;
    this.viewTitleTv = viewTitleTv;
    this.viewUiv = viewUiv;
    this.viewUivLl = viewUivLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind, so a binding built with attachToParent true
    // returns a view that already has a parent.
    return rootView;
  }

  @NonNull
  public static ViewQueuemikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is inflated without a parent to resolve its
    // layout attributes against; the caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQueuemikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters; attaching is
    // done by the explicit addView below.
    View root = inflater.inflate(R.layout.view_queuemike, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQueuemikeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup sets missingId before calling findViewById, so a break out of this block leaves
    // missingId naming the view that was not found; if several are absent, the one earliest in
    // this order is reported.
    missingId: {
      id = R.id.view_allow_btn;
      missingId = "viewAllowBtn";
      // findViewById checks rootView itself and then its descendants.
      TextView viewAllowBtn = rootView.findViewById(id);
      if (viewAllowBtn == null) {
        break missingId;
      }

      id = R.id.view_begin_btn;
      missingId = "viewBeginBtn";
      TextView viewBeginBtn = rootView.findViewById(id);
      if (viewBeginBtn == null) {
        break missingId;
      }

      id = R.id.view_content_tv;
      missingId = "viewContentTv";
      TextView viewContentTv = rootView.findViewById(id);
      if (viewContentTv == null) {
        break missingId;
      }

      id = R.id.view_continue_btn;
      missingId = "viewContinueBtn";
      TextView viewContinueBtn = rootView.findViewById(id);
      if (viewContinueBtn == null) {
        break missingId;
      }

      id = R.id.view_continue_ll;
      missingId = "viewContinueLl";
      LinearLayout viewContinueLl = rootView.findViewById(id);
      if (viewContinueLl == null) {
        break missingId;
      }

      id = R.id.view_end_btn;
      missingId = "viewEndBtn";
      TextView viewEndBtn = rootView.findViewById(id);
      if (viewEndBtn == null) {
        break missingId;
      }

      id = R.id.view_free_btn;
      missingId = "viewFreeBtn";
      TextView viewFreeBtn = rootView.findViewById(id);
      if (viewFreeBtn == null) {
        break missingId;
      }

      id = R.id.view_speak_time_tv;
      missingId = "viewSpeakTimeTv";
      MyTextView viewSpeakTimeTv = rootView.findViewById(id);
      if (viewSpeakTimeTv == null) {
        break missingId;
      }

      id = R.id.view_speak_tv;
      missingId = "viewSpeakTv";
      MyTextView viewSpeakTv = rootView.findViewById(id);
      if (viewSpeakTv == null) {
        break missingId;
      }

      id = R.id.view_title_tv;
      missingId = "viewTitleTv";
      TextView viewTitleTv = rootView.findViewById(id);
      if (viewTitleTv == null) {
        break missingId;
      }

      id = R.id.view_uiv;
      missingId = "viewUiv";
      UserImageView viewUiv = rootView.findViewById(id);
      if (viewUiv == null) {
        break missingId;
      }

      id = R.id.view_uiv_ll;
      missingId = "viewUivLl";
      LinearLayout viewUivLl = rootView.findViewById(id);
      if (viewUivLl == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new ViewQueuemikeBinding((LinearLayout) rootView, viewAllowBtn, viewBeginBtn,
          viewContentTv, viewContinueBtn, viewContinueLl, viewEndBtn, viewFreeBtn, viewSpeakTimeTv,
          viewSpeakTv, viewTitleTv, viewUiv, viewUivLl);
    }
    // Reached only by a break; for example, a tree that has view_allow_btn but lacks
    // view_begin_btn gives "Missing required view with ID: viewBeginBtn".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
