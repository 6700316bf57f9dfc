/*
 * Wraps R.layout.item_conversation_label_adapter_layout, whose root is a LinearLayout rather than
 * a ConstraintLayout, and exposes two ImageViews and a TextView. inflate produces the tree and
 * hands it to bind. bind finds each view by id in order and returns the binding, or throws naming
 * the first absent one.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylelio.ruzuo.R;

public final class ItemConversationLabelAdapterLayoutBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot returns LinearLayout and bind casts to it; a tree with any
   * other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView titleTv;

  private ItemConversationLabelAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteIv, @NonNull ImageView iconIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationLabelAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationLabelAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the LinearLayout itself; adding it to parent
    // is done below, and only when asked.
    View root = inflater.inflate(R.layout.item_conversation_label_adapter_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent is only valid together with attachToParent
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationLabelAdapterLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "deleteIv";
      ImageView deleteIv = rootView.findViewById(R.id.delete_iv);
      if (deleteIv == null) {
        break missingId;
      }

      missingId = "iconIv";
      ImageView iconIv = rootView.findViewById(R.id.icon_iv);
      if (iconIv == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // All three ids were found; the cast narrows rootView so getRoot can return LinearLayout.
      return new ItemConversationLabelAdapterLayoutBinding((LinearLayout) rootView, deleteIv, iconIv,
          titleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
