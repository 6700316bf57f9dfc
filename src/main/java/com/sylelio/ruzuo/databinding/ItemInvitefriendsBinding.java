/*
 * Binds the item_invitefriends layout to typed fields: a button and a title of type MyTextView, a
 * plain TextView and a UserImageView. Inflation and binding are split. The inflate overloads
 * create the view tree and hand it to bind, while bind alone looks up the four children and builds
 * the instance. The lookups run in field order and stop at the first absent id.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.MyTextView;
import com.base.library.view.UserImageView;
import com.sylelio.ruzuo.R;

public final class ItemInvitefriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView itemBtn;

  @NonNull
  public final TextView itemInfoTv;

  @NonNull
  public final MyTextView itemTitleTv;

  @NonNull
  public final UserImageView itemUserIv;

  /**
   * Only bind calls this, after checking each argument, which is why all four fields can be
   * declared non-null.
   */
  private ItemInvitefriendsBinding(@NonNull ConstraintLayout rootView, @NonNull MyTextView itemBtn,
      @NonNull TextView itemInfoTv, @NonNull MyTextView itemTitleTv,
      @NonNull UserImageView itemUserIv) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
    this.itemInfoTv = itemInfoTv;
    this.itemTitleTv = itemTitleTv;
    this.itemUserIv = itemUserIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitefriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitefriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false on purpose. The parent only shapes the root's layout
    // params here, and attaching happens below only when the caller asked for it.
    View root = inflater.inflate(R.layout.item_invitefriends, parent, false);
    if (attachToParent) {
      // A true flag with a null parent makes addView throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitefriendsBinding bind(@NonNull View rootView) {
    // The first missing view aborts binding and is reported by its field name.
    String missingName;
    missingId: {
      // Each name is stored just before its lookup. If item_btn is absent, the thrown message ends
      // with itemBtn, and later views are never searched.
      missingName = "itemBtn";
      MyTextView itemBtn = rootView.findViewById(R.id.item_btn);
      if (itemBtn == null) {
        break missingId;
      }

      missingName = "itemInfoTv";
      TextView itemInfoTv = rootView.findViewById(R.id.item_info_tv);
      if (itemInfoTv == null) {
        break missingId;
      }

      missingName = "itemTitleTv";
      MyTextView itemTitleTv = rootView.findViewById(R.id.item_title_tv);
      if (itemTitleTv == null) {
        break missingId;
      }

      missingName = "itemUserIv";
      UserImageView itemUserIv = rootView.findViewById(R.id.item_user_iv);
      if (itemUserIv == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a ConstraintLayout. Binding a view of another type
      // throws ClassCastException here.
      return new ItemInvitefriendsBinding((ConstraintLayout) rootView, itemBtn, itemInfoTv,
          itemTitleTv, itemUserIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
