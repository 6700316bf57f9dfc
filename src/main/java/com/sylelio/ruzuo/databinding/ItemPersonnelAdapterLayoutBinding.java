/*
 * Wraps the item_personnel_adapter_layout, whose RelativeLayout root holds a single required
 * UserImageView. The inflate methods create the tree and hand it to bind. bind either wraps the
 * root and that one child or throws when the child's id is absent.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.UserImageView;
import com.sylelio.ruzuo.R;

public final class ItemPersonnelAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child exposed. Its capitalised name matches the UserImageView_iv id and is kept as
   * is.
   */
  @NonNull
  public final UserImageView UserImageViewIv;

  private ItemPersonnelAdapterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull UserImageView UserImageViewIv) {
    this.rootView = rootView;
    this.UserImageViewIv = UserImageViewIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonnelAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonnelAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used for layout params only. Attachment, when
    // requested, follows as a separate addView call.
    View root = inflater.inflate(R.layout.item_personnel_adapter_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonnelAdapterLayoutBinding bind(@NonNull View rootView) {
    // With only one lookup, a failure can only report UserImageViewIv.
    String missingName;
    missingId: {
      missingName = "UserImageViewIv";
      UserImageView UserImageViewIv = rootView.findViewById(R.id.UserImageView_iv);
      if (UserImageViewIv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout unchecked. A layout with a different root type fails
      // with ClassCastException.
      return new ItemPersonnelAdapterLayoutBinding((RelativeLayout) rootView, UserImageViewIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
