/*
 * Wraps the views of the item_speak_list layout: a CheckedTextView, two text lines and a user
 * image. inflate turns the layout into a view tree, optionally adds it to a parent, and delegates
 * to bind. bind finds the four children by ID and builds the wrapper, or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.UserImageView;
import com.sylelio.ruzuo.R;

public final class ItemSpeakListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the platform CheckedTextView, so callers can read and set its checked state directly
   * through isChecked and setChecked.
   */
  @NonNull
  public final CheckedTextView agreeBt;

  @NonNull
  public final TextView itemMsgnameTv;

  @NonNull
  public final TextView itemMsgtypeTv;

  @NonNull
  public final UserImageView itemMsguserIv;

  private ItemSpeakListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView agreeBt, @NonNull TextView itemMsgnameTv,
      @NonNull TextView itemMsgtypeTv, @NonNull UserImageView itemMsguserIv) {
    this.rootView = rootView;
    this.agreeBt = agreeBt;
    this.itemMsgnameTv = itemMsgnameTv;
    this.itemMsgtypeTv = itemMsgtypeTv;
    this.itemMsguserIv = itemMsguserIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeakListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation rather than by the inflater, so the view given to
    // bind is this layout's root and not the parent container.
    View root = inflater.inflate(R.layout.item_speak_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakListBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      CheckedTextView agreeBt = rootView.findViewById(R.id.agreeBt);
      if (agreeBt == null) {
        missingId = "agreeBt";
        break missingId;
      }

      TextView itemMsgnameTv = rootView.findViewById(R.id.item_msgname_tv);
      if (itemMsgnameTv == null) {
        missingId = "itemMsgnameTv";
        break missingId;
      }

      TextView itemMsgtypeTv = rootView.findViewById(R.id.item_msgtype_tv);
      if (itemMsgtypeTv == null) {
        missingId = "itemMsgtypeTv";
        break missingId;
      }

      UserImageView itemMsguserIv = rootView.findViewById(R.id.item_msguser_iv);
      if (itemMsguserIv == null) {
        missingId = "itemMsguserIv";
        break missingId;
      }

      // Reached once all four lookups succeed. The root must be a ConstraintLayout, or the cast
      // throws.
      return new ItemSpeakListBinding((ConstraintLayout) rootView, agreeBt, itemMsgnameTv,
          itemMsgtypeTv, itemMsguserIv);
    }
    // Only the first missing ID is reported, e.g. "agreeBt" when it and every later view are
    // absent, since agreeBt is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
