/*
 * Binds the adapter_common_member_horizontal_item layout, a LinearLayout root holding a
 * FollowsHorizontalItemView and a TextView, to typed fields. The inflate overloads create the view
 * tree and pass its root to bind. bind resolves both children and is the only caller of the
 * private constructor.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;
import com.base.library.view.FollowsHorizontalItemView;

public final class AdapterCommonMemberHorizontalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FollowsHorizontalItemView followsItemView;

  @NonNull
  public final TextView tempTv;

  private AdapterCommonMemberHorizontalItemBinding(@NonNull LinearLayout rootView,
      @NonNull FollowsHorizontalItemView followsItemView, @NonNull TextView tempTv) {
    this.rootView = rootView;
    this.followsItemView = followsItemView;
    this.tempTv = tempTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommonMemberHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommonMemberHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply its layout parameters to the root, while false keeps
    // the root detached; the addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.adapter_common_member_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommonMemberHorizontalItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "followsItemView";
      // Lookups run in field order, so when both views are absent the exception names
      // followsItemView, the first one checked.
      FollowsHorizontalItemView followsItemView = rootView.findViewById(R.id.followsItemView);
      if (followsItemView == null) {
        break missingId;
      }

      missingId = "tempTv";
      TextView tempTv = rootView.findViewById(R.id.temp_tv);
      if (tempTv == null) {
        break missingId;
      }

      // The cast assumes the root of this layout is a LinearLayout; any other root View passed to
      // bind fails here with ClassCastException.
      return new AdapterCommonMemberHorizontalItemBinding((LinearLayout) rootView, followsItemView,
          tempTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
