/*
 * Gives typed access to the item_label_adapter_layout view tree, an icon ImageView and an
 * AppCompatTextView title under a ConstraintLayout root. The inflate overloads build the tree and
 * pass it to bind. bind looks up both children and either returns a binding holding them or throws
 * naming the first one it could not find.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylelio.ruzuo.R;

public final class ItemLabelAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final AppCompatTextView titleTv;

  private ItemLabelAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconIv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so layout params come from parent but
    // the add is done explicitly afterwards.
    View root = inflater.inflate(R.layout.item_label_adapter_layout, parent, false);
    if (attachToParent) {
      // This requires a non-null parent. The one-argument overload passes null with false, so it
      // never reaches here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelAdapterLayoutBinding bind(@NonNull View rootView) {
    // The first missing view aborts binding and is reported by its field name.
    String missingName;
    missingId: {
      // The name is recorded before the lookup. If icon_iv is missing, the message reads with
      // iconIv and title_tv is not searched.
      missingName = "iconIv";
      ImageView iconIv = rootView.findViewById(R.id.icon_iv);
      if (iconIv == null) {
        break missingId;
      }

      missingName = "titleTv";
      AppCompatTextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. The unchecked cast throws ClassCastException
      // for any other root type.
      return new ItemLabelAdapterLayoutBinding((ConstraintLayout) rootView, iconIv, titleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
