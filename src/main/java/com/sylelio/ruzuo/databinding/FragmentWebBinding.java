/*
 * Binds the fragment_web layout to typed fields: a WebView, a progress view, an included settings
 * bar, and an error panel with icon, title, summary and retry text. Both inflate overloads inflate
 * the tree and hand the root to bind. bind finds the children in a fixed order and throws a
 * NullPointerException naming the first absent one. The settings bar is wrapped in its own
 * LayoutSettingBarBinding before all parts go to the private constructor.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.dialog.util.view.ProgressView;
import com.sylelio.ruzuo.R;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView errorNet;

  @NonNull
  public final TextView errorRetry;

  @NonNull
  public final TextView errorSummary;

  @NonNull
  public final TextView errorTitle;

  /**
   * The container of the error panel; the error icon and texts are found separately by their own
   * ids.
   */
  @NonNull
  public final ConstraintLayout layoutErrorNet;

  /**
   * A nested binding for the included bar, so its child views are reached through this object
   * rather than through this class.
   */
  @NonNull
  public final LayoutSettingBarBinding layoutSettingBar;

  /**
   * A ProgressView from the base library; the cast in bind requires that exact class or a subclass
   * in the layout.
   */
  @NonNull
  public final ProgressView progress;

  @NonNull
  public final WebView webView;

  private FragmentWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView errorNet,
      @NonNull TextView errorRetry, @NonNull TextView errorSummary, @NonNull TextView errorTitle,
      @NonNull ConstraintLayout layoutErrorNet, @NonNull LayoutSettingBarBinding layoutSettingBar,
      @NonNull ProgressView progress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.errorNet = errorNet;
    this.errorRetry = errorRetry;
    this.errorSummary = errorSummary;
    this.errorTitle = errorTitle;
    this.layoutErrorNet = layoutErrorNet;
    this.layoutSettingBar = layoutSettingBar;
    this.progress = progress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to the parent only when attachToParent is
    // true; a true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first; a missing view breaks out to the throw below.
    String missingId;
    missingId: {
      missingId = "errorNet";
      ImageView errorNet = (ImageView) rootView.findViewById(R.id.errorNet);
      if (errorNet == null) {
        break missingId;
      }

      missingId = "errorRetry";
      TextView errorRetry = (TextView) rootView.findViewById(R.id.errorRetry);
      if (errorRetry == null) {
        break missingId;
      }

      missingId = "errorSummary";
      TextView errorSummary = (TextView) rootView.findViewById(R.id.errorSummary);
      if (errorSummary == null) {
        break missingId;
      }

      missingId = "errorTitle";
      TextView errorTitle = (TextView) rootView.findViewById(R.id.errorTitle);
      if (errorTitle == null) {
        break missingId;
      }

      missingId = "layoutErrorNet";
      ConstraintLayout layoutErrorNet = (ConstraintLayout) rootView.findViewById(R.id.layoutErrorNet);
      if (layoutErrorNet == null) {
        break missingId;
      }

      missingId = "layoutSettingBar";
      // Found as a plain View, so only absence, not class, can stop this step; the error would
      // report layoutSettingBar, not the layout id layout_setting_bar.
      View layoutSettingBar = rootView.findViewById(R.id.layout_setting_bar);
      if (layoutSettingBar == null) {
        break missingId;
      }
      // The bar is wrapped before progress and webView are checked, so if either of those is
      // missing, this nested binding is discarded with the thrown exception.
      LayoutSettingBarBinding binding_layoutSettingBar = LayoutSettingBarBinding.bind(layoutSettingBar);

      missingId = "progress";
      ProgressView progress = (ProgressView) rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "webView";
      // The WebView is the last lookup, so any earlier absent view is reported before it.
      WebView webView = (WebView) rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // All eight children were found; the root cast to ConstraintLayout is the remaining step
      // that can throw, as a ClassCastException.
      return new FragmentWebBinding((ConstraintLayout) rootView, errorNet, errorRetry, errorSummary,
          errorTitle, layoutErrorNet, binding_layoutSettingBar, progress, webView);
    }
    // Example: if progress and webView are both absent, the message ends in progress, the earlier
    // of the two lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
