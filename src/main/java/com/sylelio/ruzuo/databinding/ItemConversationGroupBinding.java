/*
 * Binds R.layout.item_conversation_group to three typed child views: a UserImageView, an ImageView
 * and a TextView. Either inflate overload inflates the layout and passes it to bind. bind looks
 * the three up in order and returns a binding holding all of them, or throws a
 * NullPointerException naming the first one it could not find.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.UserImageView;
import com.sylelio.ruzuo.R;

public final class ItemConversationGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library's UserImageView; the view at group_head_iv must be that class or a
   * subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UserImageView groupHeadIv;

  @NonNull
  public final ImageView groupSelectIv;

  @NonNull
  public final TextView groupTv;

  private ItemConversationGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserImageView groupHeadIv, @NonNull ImageView groupSelectIv,
      @NonNull TextView groupTv) {
    this.rootView = rootView;
    this.groupHeadIv = groupHeadIv;
    this.groupSelectIv = groupSelectIv;
    this.groupTv = groupTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new item rather than the parent. The
    // parent, when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_conversation_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationGroupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "groupHeadIv";
      UserImageView groupHeadIv = rootView.findViewById(R.id.group_head_iv);
      if (groupHeadIv == null) {
        break missingId;
      }

      missingId = "groupSelectIv";
      ImageView groupSelectIv = rootView.findViewById(R.id.group_select_iv);
      if (groupSelectIv == null) {
        break missingId;
      }

      missingId = "groupTv";
      TextView groupTv = rootView.findViewById(R.id.group_tv);
      if (groupTv == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null views, so callers can use the fields
      // without null checks.
      return new ItemConversationGroupBinding((ConstraintLayout) rootView, groupHeadIv,
          groupSelectIv, groupTv);
    }
    // Example: a tree that has group_head_iv but lacks group_select_iv stops at the second lookup
    // and throws "Missing required view with ID: groupSelectIv", without checking group_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
