/*
 * Binds the view_load_more2 layout. Unlike the other bindings shown, its root is a FrameLayout.
 * The layout must contain eight required children: container views for loading, end, fail and
 * complete, plus a ProgressBar and three TextViews. inflate creates the tree and passes it to
 * bind, which resolves every child by id or throws on the first one missing. The binding only
 * exposes these references; it changes no visibility. Showing one container over another is left
 * to whoever holds the binding.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;

public final class ViewLoadMore2Binding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout and bind casts to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadMoreLoadCompleteView;

  @NonNull
  public final TextView loadMoreLoadEndTextView;

  @NonNull
  public final LinearLayout loadMoreLoadEndView;

  @NonNull
  public final FrameLayout loadMoreLoadFailView;

  @NonNull
  public final ConstraintLayout loadMoreLoadingView;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPrompt;

  private ViewLoadMore2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadMoreLoadCompleteView, @NonNull TextView loadMoreLoadEndTextView,
      @NonNull LinearLayout loadMoreLoadEndView, @NonNull FrameLayout loadMoreLoadFailView,
      @NonNull ConstraintLayout loadMoreLoadingView, @NonNull TextView loadingTv,
      @NonNull ProgressBar progressBar, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.loadMoreLoadCompleteView = loadMoreLoadCompleteView;
    this.loadMoreLoadEndTextView = loadMoreLoadEndTextView;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.loadingTv = loadingTv;
    this.progressBar = progressBar;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadMore2Binding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadMore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params. The view is attached below, so the value
    // passed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.view_load_more2, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadMore2Binding bind(@NonNull View rootView) {
    // Holds the name of the child currently being resolved, so the exception reports exactly which
    // lookup failed. If loading_tv and tv_prompt are both absent, the message ends in loadingTv
    // because that lookup comes first.
    String missingId;
    missingId: {
      missingId = "loadMoreLoadCompleteView";
      // Ids here mix styles: container ids match their field names, while loading_tv and tv_prompt
      // are snake_case ids stored under camelCase fields.
      FrameLayout loadMoreLoadCompleteView = rootView.findViewById(R.id.loadMoreLoadCompleteView);
      if (loadMoreLoadCompleteView == null) {
        break missingId;
      }

      missingId = "loadMoreLoadEndTextView";
      TextView loadMoreLoadEndTextView = rootView.findViewById(R.id.loadMoreLoadEndTextView);
      if (loadMoreLoadEndTextView == null) {
        break missingId;
      }

      missingId = "loadMoreLoadEndView";
      LinearLayout loadMoreLoadEndView = rootView.findViewById(R.id.loadMoreLoadEndView);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      missingId = "loadMoreLoadFailView";
      FrameLayout loadMoreLoadFailView = rootView.findViewById(R.id.loadMoreLoadFailView);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      missingId = "loadMoreLoadingView";
      ConstraintLayout loadMoreLoadingView = rootView.findViewById(R.id.loadMoreLoadingView);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      missingId = "loadingTv";
      TextView loadingTv = rootView.findViewById(R.id.loading_tv);
      if (loadingTv == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "tvPrompt";
      TextView tvPrompt = rootView.findViewById(R.id.tv_prompt);
      if (tvPrompt == null) {
        break missingId;
      }

      // All eight children were found. The cast needs rootView to be a FrameLayout, so passing a
      // view from a layout with another root type throws ClassCastException.
      return new ViewLoadMore2Binding((FrameLayout) rootView, loadMoreLoadCompleteView,
          loadMoreLoadEndTextView, loadMoreLoadEndView, loadMoreLoadFailView, loadMoreLoadingView,
          loadingTv, progressBar, tvPrompt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
