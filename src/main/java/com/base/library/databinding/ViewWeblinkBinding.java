/*
 * Binds the view_weblink layout, a ConstraintLayout root with a TextView, an ImageView and a
 * MyTextView. bind looks the three up in order, throws an exception naming the first one not
 * found, and otherwise hands all three to the private constructor. The inflate overloads inflate
 * the layout and call bind.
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
import androidx.viewbinding.ViewBinding;

import com.base.library.R;
import com.base.library.view.MyTextView;

public final class ViewWeblinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView; bind assigns the view with id item_content_iv to this type, so a view there
   * that is not a TextView fails at that assignment.
   */
  @NonNull
  public final TextView itemContentIv;

  @NonNull
  public final ImageView itemTitleIv;

  @NonNull
  public final MyTextView itemTitleTv;

  private ViewWeblinkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemContentIv,
      @NonNull ImageView itemTitleIv, @NonNull MyTextView itemTitleTv) {
    this.rootView = rootView;
    this.itemContentIv = itemContentIv;
    this.itemTitleIv = itemTitleIv;
    this.itemTitleTv = itemTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeblinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeblinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching, when requested, is done by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_weblink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeblinkBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // If item_title_iv is absent, the block breaks after the first lookup succeeded, and the
    // message names itemTitleIv.
    missingId: {
      id = R.id.item_content_iv;
      missingId = "itemContentIv";
      TextView itemContentIv = rootView.findViewById(id);
      if (itemContentIv == null) {
        break missingId;
      }

      id = R.id.item_title_iv;
      missingId = "itemTitleIv";
      ImageView itemTitleIv = rootView.findViewById(id);
      if (itemTitleIv == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      missingId = "itemTitleTv";
      MyTextView itemTitleTv = rootView.findViewById(id);
      if (itemTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewWeblinkBinding((ConstraintLayout) rootView, itemContentIv, itemTitleIv,
          itemTitleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
