/*
 * Binds the item_room_personnel_adapter_layout, a RelativeLayout root with seven required
 * children. These are an avatar UserImageView, two text views, three ImageViews and a WaveView
 * from the chat view package. inflate creates the tree and passes it to bind. bind looks up each
 * child in field order and throws at the first absent id. On success it hands all seven to the
 * private constructor, so every field of a returned binding is non-null. The layout shares
 * head_iv, item_vote and name_tv ids with the personnel1 layout, but lookups stay within this
 * binding's own root.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.UserImageView;
import com.sylelio.ruzuo.R;
import com.sylelio.ruzuo.chat.view.WaveView;

public final class ItemRoomPersonnelAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserImageView headIv;

  @NonNull
  public final TextView headTv;

  @NonNull
  public final ImageView homeownerIv;

  @NonNull
  public final ImageView itemVote;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView sayIv;

  /**
   * Exposed only as a reference. Any animation or drawing it does is driven by the caller through
   * this field.
   */
  @NonNull
  public final WaveView wave;

  /**
   * Argument order matches the order bind finds the views. Only bind calls this.
   */
  private ItemRoomPersonnelAdapterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull UserImageView headIv, @NonNull TextView headTv, @NonNull ImageView homeownerIv,
      @NonNull ImageView itemVote, @NonNull TextView nameTv, @NonNull ImageView sayIv,
      @NonNull WaveView wave) {
    this.rootView = rootView;
    this.headIv = headIv;
    this.headTv = headTv;
    this.homeownerIv = homeownerIv;
    this.itemVote = itemVote;
    this.nameTv = nameTv;
    this.sayIv = sayIv;
    this.wave = wave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomPersonnelAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomPersonnelAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater. parent only shapes layout params, and the addView below
    // attaches on request.
    View root = inflater.inflate(R.layout.item_room_personnel_adapter_layout, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomPersonnelAdapterLayoutBinding bind(@NonNull View rootView) {
    // The first missing view aborts binding and is reported by its field name.
    String missingName;
    missingId: {
      // Seven lookups run in sequence. If both say_iv and wave are missing, the error names sayIv,
      // since the first null breaks out before wave is searched.
      missingName = "headIv";
      UserImageView headIv = rootView.findViewById(R.id.head_iv);
      if (headIv == null) {
        break missingId;
      }

      missingName = "headTv";
      TextView headTv = rootView.findViewById(R.id.head_tv);
      if (headTv == null) {
        break missingId;
      }

      missingName = "homeownerIv";
      ImageView homeownerIv = rootView.findViewById(R.id.homeowner_iv);
      if (homeownerIv == null) {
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

      missingName = "sayIv";
      ImageView sayIv = rootView.findViewById(R.id.say_iv);
      if (sayIv == null) {
        break missingId;
      }

      // Last lookup. A layout using another view class under the wave id would fail the assignment
      // with ClassCastException, not the missing-view error.
      missingName = "wave";
      WaveView wave = rootView.findViewById(R.id.wave);
      if (wave == null) {
        break missingId;
      }

      // The unchecked cast requires a RelativeLayout root, or it throws ClassCastException.
      return new ItemRoomPersonnelAdapterLayoutBinding((RelativeLayout) rootView, headIv, headTv,
          homeownerIv, itemVote, nameTv, sayIv, wave);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
