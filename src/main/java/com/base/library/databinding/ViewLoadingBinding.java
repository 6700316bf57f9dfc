/*
 * Binds the view_loading layout: a ConstraintLayout root with ten required children. These include
 * two ConstraintLayout Group helpers, three ImageViews and five TextViews. inflate builds the tree
 * and hands its root to bind. bind resolves each child in field order and returns a binding only
 * when every lookup succeeds, otherwise it throws a NullPointerException naming the first absent
 * child. The class holds references only; it sets no visibility, text or images itself.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView errorBtn;

  @NonNull
  public final TextView errorContent;

  /**
   * A Group sets the visibility of the views it references. bind fetches it like an ordinary child
   * view, so the layout must contain it even if this field is never read.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final ImageView loadingIv;

  @NonNull
  public final TextView loadingTips;

  @NonNull
  public final ImageView msgEmpty;

  @NonNull
  public final ImageView msgError;

  private ViewLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyContent,
      @NonNull TextView emptyTitle, @NonNull TextView errorBtn, @NonNull TextView errorContent,
      @NonNull Group errorGroup, @NonNull Group loadingGroup, @NonNull ImageView loadingIv,
      @NonNull TextView loadingTips, @NonNull ImageView msgEmpty, @NonNull ImageView msgError) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.emptyTitle = emptyTitle;
    this.errorBtn = errorBtn;
    this.errorContent = errorContent;
    this.errorGroup = errorGroup;
    this.loadingGroup = loadingGroup;
    this.loadingIv = loadingIv;
    this.loadingTips = loadingTips;
    this.msgEmpty = msgEmpty;
    this.msgError = msgError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root. Any attaching happens
    // below.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup. If msg_error alone is missing, all nine earlier lookups
    // succeed and the message ends in msgError.
    String missingId;
    missingId: {
      missingId = "emptyContent";
      TextView emptyContent = rootView.findViewById(R.id.empty_content);
      if (emptyContent == null) {
        break missingId;
      }

      missingId = "emptyTitle";
      TextView emptyTitle = rootView.findViewById(R.id.empty_title);
      if (emptyTitle == null) {
        break missingId;
      }

      missingId = "errorBtn";
      TextView errorBtn = rootView.findViewById(R.id.error_btn);
      if (errorBtn == null) {
        break missingId;
      }

      missingId = "errorContent";
      TextView errorContent = rootView.findViewById(R.id.error_content);
      if (errorContent == null) {
        break missingId;
      }

      missingId = "errorGroup";
      Group errorGroup = rootView.findViewById(R.id.errorGroup);
      if (errorGroup == null) {
        break missingId;
      }

      missingId = "loadingGroup";
      Group loadingGroup = rootView.findViewById(R.id.loadingGroup);
      if (loadingGroup == null) {
        break missingId;
      }

      missingId = "loadingIv";
      // The id is loading_iv, but a failure reports the field name loadingIv. The same applies to
      // every snake_case id in this method.
      ImageView loadingIv = rootView.findViewById(R.id.loading_iv);
      if (loadingIv == null) {
        break missingId;
      }

      missingId = "loadingTips";
      TextView loadingTips = rootView.findViewById(R.id.loadingTips);
      if (loadingTips == null) {
        break missingId;
      }

      missingId = "msgEmpty";
      ImageView msgEmpty = rootView.findViewById(R.id.msg_empty);
      if (msgEmpty == null) {
        break missingId;
      }

      missingId = "msgError";
      ImageView msgError = rootView.findViewById(R.id.msg_error);
      if (msgError == null) {
        break missingId;
      }

      // Reached only with all ten children resolved. rootView must be a ConstraintLayout or this
      // cast throws.
      return new ViewLoadingBinding((ConstraintLayout) rootView, emptyContent, emptyTitle, errorBtn,
          errorContent, errorGroup, loadingGroup, loadingIv, loadingTips, msgEmpty, msgError);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
