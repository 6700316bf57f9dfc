/*
 * Binds the item_room_personnel1_adapter_layout, whose LinearLayout root holds an avatar, a vote
 * image, a name TextView and a nested LinearLayout. The inflate overloads create the tree and
 * defer to bind. bind finds the four children in field order and builds the binding only when all
 * are present. It uses the same ids head_iv, item_vote and name_tv as the personnel adapter layout
 * binding, but each class searches only its own layout's tree.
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

import com.base.library.view.UserImageView;
import com.sylelio.ruzuo.R;

public final class ItemRoomPersonnel1AdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserImageView headIv;

  @NonNull
  public final ImageView itemVote;

  @NonNull
  public final TextView nameTv;

  /**
   * Separate from rootView unless the root element itself carries root_layout. findViewById
   * matches the view it is called on, so both fields would then hold the same object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ItemRoomPersonnel1AdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull UserImageView headIv, @NonNull ImageView itemVote, @NonNull TextView nameTv,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.headIv = headIv;
    this.itemVote = itemVote;
    this.nameTv = nameTv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomPersonnel1AdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomPersonnel1AdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. parent supplies layout params, and attachment is the explicit addView
    // step when requested.
    View root = inflater.inflate(R.layout.item_room_personnel1_adapter_layout, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomPersonnel1AdapterLayoutBinding bind(@NonNull View rootView) {
    // The first missing view aborts binding and is reported by its field name.
    String missingName;
    missingId: {
      // Names are stored before each lookup. A layout lacking item_vote reports itemVote even if
      // name_tv is also absent, because the search stops at the first gap.
      missingName = "headIv";
      UserImageView headIv = rootView.findViewById(R.id.head_iv);
      if (headIv == null) {
        break missingId;
      }

      missingName = "itemVote";
      ImageView itemVote = rootView.findViewById(R.id.item_vote);
      if (itemVote == null) {
        break missingId;
      }

      missingName = "nameTv";
      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        break missingId;
      }

      missingName = "rootLayout";
      LinearLayout rootLayout = rootView.findViewById(R.id.root_layout);
      if (rootLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The unchecked cast throws ClassCastException otherwise.
      return new ItemRoomPersonnel1AdapterLayoutBinding((LinearLayout) rootView, headIv, itemVote,
          nameTv, rootLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
