/*
 * Wraps the item_homemessagesystem layout so callers reach its three text views and one image view
 * as typed, non-null fields instead of repeated lookups. Both inflate overloads end in bind, and
 * bind is the only caller of the private constructor. So every instance holds views that were all
 * found under the one root it returns from getRoot. Callers that already hold an inflated view can
 * skip inflation and call bind directly.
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

import com.sylelio.ruzuo.R;

public final class ItemHomemessagesystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemMsgnameTv;

  @NonNull
  public final TextView itemMsgtimeTv;

  @NonNull
  public final TextView itemMsgtypeTv;

  @NonNull
  public final ImageView itemMsguserIv;

  /**
   * Private, so a binding exists only after bind has found every view and none of the public
   * fields can be null.
   */
  private ItemHomemessagesystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemMsgnameTv, @NonNull TextView itemMsgtimeTv,
      @NonNull TextView itemMsgtypeTv, @NonNull ImageView itemMsguserIv) {
    this.rootView = rootView;
    this.itemMsgnameTv = itemMsgnameTv;
    this.itemMsgtimeTv = itemMsgtimeTv;
    this.itemMsgtypeTv = itemMsgtypeTv;
    this.itemMsguserIv = itemMsguserIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomemessagesystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomemessagesystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Passing parent still lets it build layout params that
    // suit the parent, and the next step does any attaching.
    View root = inflater.inflate(R.layout.item_homemessagesystem, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomemessagesystemBinding bind(@NonNull View rootView) {
    // The first missing view aborts binding and is reported by its field name.
    String missingName;
    missingId: {
      // missingName is set before each lookup, so a break leaves it naming the view just not
      // found. For example, a layout lacking item_msgtime_tv ends with itemMsgtimeTv in the
      // message.
      missingName = "itemMsgnameTv";
      TextView itemMsgnameTv = rootView.findViewById(R.id.item_msgname_tv);
      if (itemMsgnameTv == null) {
        break missingId;
      }

      missingName = "itemMsgtimeTv";
      TextView itemMsgtimeTv = rootView.findViewById(R.id.item_msgtime_tv);
      if (itemMsgtimeTv == null) {
        break missingId;
      }

      missingName = "itemMsgtypeTv";
      TextView itemMsgtypeTv = rootView.findViewById(R.id.item_msgtype_tv);
      if (itemMsgtypeTv == null) {
        break missingId;
      }

      missingName = "itemMsguserIv";
      ImageView itemMsguserIv = rootView.findViewById(R.id.item_msguser_iv);
      if (itemMsguserIv == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException instead of the missing-view error.
      return new ItemHomemessagesystemBinding((ConstraintLayout) rootView, itemMsgnameTv,
          itemMsgtimeTv, itemMsgtypeTv, itemMsguserIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
