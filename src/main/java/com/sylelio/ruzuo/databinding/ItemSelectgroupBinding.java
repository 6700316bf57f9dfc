/*
 * Wraps the views of the item_selectgroup layout: a content line, two follow buttons, an info
 * line, a title and a user image. Some are typed as the library's MyTextView and UserImageView
 * rather than platform views. inflate produces the tree and passes its root to bind. bind checks
 * each of the six IDs in field order and either builds the wrapper or throws naming the first
 * absent view.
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

public final class ItemSelectgroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemContentTv;

  /**
   * itemFollowButton and itemFollowButton2 come from two distinct IDs. Both must be present in the
   * layout, even though a caller may show only one of them.
   */
  @NonNull
  public final MyTextView itemFollowButton;

  @NonNull
  public final MyTextView itemFollowButton2;

  @NonNull
  public final TextView itemInfoTv;

  @NonNull
  public final MyTextView itemTitleTv;

  @NonNull
  public final UserImageView itemUserIv;

  private ItemSelectgroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemContentTv, @NonNull MyTextView itemFollowButton,
      @NonNull MyTextView itemFollowButton2, @NonNull TextView itemInfoTv,
      @NonNull MyTextView itemTitleTv, @NonNull UserImageView itemUserIv) {
    this.rootView = rootView;
    this.itemContentTv = itemContentTv;
    this.itemFollowButton = itemFollowButton;
    this.itemFollowButton2 = itemFollowButton2;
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
  public static ItemSelectgroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container. The root is neither parented nor attached
    // until the caller adds getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater derive layout params from parent
    // while leaving the view unattached. A true attachToParent then attaches it through addView.
    View root = inflater.inflate(R.layout.item_selectgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectgroupBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      // The declared type of each local sets the cast applied to the findViewById result. A view
      // with this ID but of an incompatible class fails with ClassCastException instead of a null.
      TextView itemContentTv = rootView.findViewById(R.id.item_content_tv);
      if (itemContentTv == null) {
        missingId = "itemContentTv";
        break missingId;
      }

      MyTextView itemFollowButton = rootView.findViewById(R.id.itemFollowButton);
      if (itemFollowButton == null) {
        missingId = "itemFollowButton";
        break missingId;
      }

      MyTextView itemFollowButton2 = rootView.findViewById(R.id.itemFollowButton2);
      if (itemFollowButton2 == null) {
        missingId = "itemFollowButton2";
        break missingId;
      }

      TextView itemInfoTv = rootView.findViewById(R.id.item_info_tv);
      if (itemInfoTv == null) {
        missingId = "itemInfoTv";
        break missingId;
      }

      MyTextView itemTitleTv = rootView.findViewById(R.id.item_title_tv);
      if (itemTitleTv == null) {
        missingId = "itemTitleTv";
        break missingId;
      }

      UserImageView itemUserIv = rootView.findViewById(R.id.item_user_iv);
      if (itemUserIv == null) {
        missingId = "itemUserIv";
        break missingId;
      }

      // All six children are known here. The root is cast to ConstraintLayout, matching the type
      // getRoot declares.
      return new ItemSelectgroupBinding((ConstraintLayout) rootView, itemContentTv,
          itemFollowButton, itemFollowButton2, itemInfoTv, itemTitleTv, itemUserIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
