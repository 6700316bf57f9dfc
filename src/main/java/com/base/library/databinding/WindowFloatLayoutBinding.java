/*
 * Binds the window_float_layout layout, which has a ConstraintLayout root, to its four children: a
 * plain View, a nested ConstraintLayout, a TextView and an ImageView. The inflate overloads build
 * the tree and delegate to bind. bind finds each child by id, throws on the first missing one, and
 * then builds the binding through the private constructor; all fields are final and non-null once
 * built.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;

public final class WindowFloatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class found under chat_float_bg is accepted.
   */
  @NonNull
  public final View chatFloatBg;

  /**
   * Distinct from rootView unless the root itself has id chat_float_layout, in which case
   * findViewById returns the root.
   */
  @NonNull
  public final ConstraintLayout chatFloatLayout;

  @NonNull
  public final TextView chatFloatName;

  @NonNull
  public final ImageView chatGif;

  private WindowFloatLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View chatFloatBg,
      @NonNull ConstraintLayout chatFloatLayout, @NonNull TextView chatFloatName,
      @NonNull ImageView chatGif) {
    this.rootView = rootView;
    this.chatFloatBg = chatFloatBg;
    this.chatFloatLayout = chatFloatLayout;
    this.chatFloatName = chatFloatName;
    this.chatGif = chatGif;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowFloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowFloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not parent; attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.window_float_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowFloatLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // At each break, missingId names the lookup that just failed, so the throw reports, for
    // example, chatGif when the other three are present but chat_gif is not.
    missingId: {
      id = R.id.chat_float_bg;
      missingId = "chatFloatBg";
      View chatFloatBg = rootView.findViewById(id);
      if (chatFloatBg == null) {
        break missingId;
      }

      id = R.id.chat_float_layout;
      missingId = "chatFloatLayout";
      ConstraintLayout chatFloatLayout = rootView.findViewById(id);
      if (chatFloatLayout == null) {
        break missingId;
      }

      id = R.id.chat_float_name;
      missingId = "chatFloatName";
      TextView chatFloatName = rootView.findViewById(id);
      if (chatFloatName == null) {
        break missingId;
      }

      id = R.id.chat_gif;
      missingId = "chatGif";
      ImageView chatGif = rootView.findViewById(id);
      if (chatGif == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new WindowFloatLayoutBinding((ConstraintLayout) rootView, chatFloatBg,
          chatFloatLayout, chatFloatName, chatGif);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
