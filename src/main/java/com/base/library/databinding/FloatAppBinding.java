/*
 * Wraps an inflated float_app layout: a RelativeLayout root holding an ImageView, a UserImageView,
 * a nested RelativeLayout and a MsgView from the FlycoTabLayout library. inflate creates the tree,
 * attaches it if asked, then calls bind. bind looks up each view and throws on the first missing
 * one.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;
import com.base.library.view.UserImageView;
import com.flyco.tablayout.widget.MsgView;

public final class FloatAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatGif;

  @NonNull
  public final UserImageView headIv;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * bind requires this ID to resolve to a MsgView; any other class throws ClassCastException at
   * lookup.
   */
  @NonNull
  public final MsgView subscriptSumTv;

  private FloatAppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chatGif,
      @NonNull UserImageView headIv, @NonNull RelativeLayout rlContent,
      @NonNull MsgView subscriptSumTv) {
    this.rootView = rootView;
    this.chatGif = chatGif;
    this.headIv = headIv;
    this.rlContent = rlContent;
    this.subscriptSumTv = subscriptSumTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; the attach below is the only one.
    View root = inflater.inflate(R.layout.float_app, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatAppBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so the first missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.chat_gif;
      missingId = "chatGif";
      ImageView chatGif = rootView.findViewById(id);
      if (chatGif == null) {
        break missingId;
      }

      id = R.id.head_iv;
      missingId = "headIv";
      // A view with ID head_iv that is not a UserImageView fails here with ClassCastException
      // instead of reaching the null check.
      UserImageView headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.rlContent;
      missingId = "rlContent";
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.subscript_sum_tv;
      missingId = "subscriptSumTv";
      MsgView subscriptSumTv = rootView.findViewById(id);
      if (subscriptSumTv == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new FloatAppBinding((RelativeLayout) rootView, chatGif, headIv, rlContent,
          subscriptSumTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
