/*
 * Binds the login_web_fragment layout, exposing its ConstraintLayout root and nine child views in
 * final fields, among them a LollipopFixedWebView and a ProgressView. Callers either inflate a new
 * view tree or pass an existing one to bind. Both routes reach the private constructor only after
 * every view has been found and cast. getRoot returns the same view that was handed to bind.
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

import com.base.library.view.LollipopFixedWebView;
import com.base.library.view.dialog.util.view.ProgressView;
import com.cydalor.login.R;

public final class LoginWebFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView errorNet;

  @NonNull
  public final TextView errorRetry;

  @NonNull
  public final TextView errorSummary;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ConstraintLayout layoutErrorNet;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final LollipopFixedWebView webView;

  /**
   * Takes the views in the same order as the lookups in bind; swapping two arguments of the same
   * type, such as errorSummary and errorTitle, would compile but bind each field to the wrong
   * view.
   */
  private LoginWebFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView errorNet, @NonNull TextView errorRetry,
      @NonNull TextView errorSummary, @NonNull TextView errorTitle,
      @NonNull ConstraintLayout layoutErrorNet, @NonNull ProgressView progress,
      @NonNull TextView title, @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.errorNet = errorNet;
    this.errorRetry = errorRetry;
    this.errorSummary = errorSummary;
    this.errorTitle = errorTitle;
    this.layoutErrorNet = layoutErrorNet;
    this.progress = progress;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params; the root must be added to a parent elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says, so inflate returns the layout's
    // own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.login_web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginWebFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String name;
    missingId: {
      name = "backButton";
      ImageView backButton = (ImageView) rootView.findViewById(R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      name = "errorNet";
      ImageView errorNet = (ImageView) rootView.findViewById(R.id.errorNet);
      if (errorNet == null) {
        break missingId;
      }

      name = "errorRetry";
      TextView errorRetry = (TextView) rootView.findViewById(R.id.errorRetry);
      if (errorRetry == null) {
        break missingId;
      }

      name = "errorSummary";
      TextView errorSummary = (TextView) rootView.findViewById(R.id.errorSummary);
      if (errorSummary == null) {
        break missingId;
      }

      name = "errorTitle";
      TextView errorTitle = (TextView) rootView.findViewById(R.id.errorTitle);
      if (errorTitle == null) {
        break missingId;
      }

      name = "layoutErrorNet";
      ConstraintLayout layoutErrorNet = (ConstraintLayout) rootView.findViewById(R.id.layoutErrorNet);
      if (layoutErrorNet == null) {
        break missingId;
      }

      name = "progress";
      ProgressView progress = (ProgressView) rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      name = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      name = "webView";
      // Looked up by R.id.web_view but reported as webView if absent.
      LollipopFixedWebView webView = (LollipopFixedWebView) rootView.findViewById(R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; a rootView that is not a
      // ConstraintLayout still fails here with a ClassCastException.
      return new LoginWebFragmentBinding((ConstraintLayout) rootView, backButton, errorNet,
          errorRetry, errorSummary, errorTitle, layoutErrorNet, progress, title, webView);
    }
    // Example: a tree with backButton and errorNet but no errorRetry ends with "Missing required
    // view with ID: errorRetry"; the six views after it are not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
