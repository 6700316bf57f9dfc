/*
 * Binds an inflated dialog_share_action_layout to an object holding its ConstraintLayout root and
 * eight descendant views: three LinearLayouts, an IOSScrollView, an ImageView, a plain View and
 * two TextViews. inflate produces the tree and bind validates it. bind looks up each view in a
 * fixed order, then either builds the instance through the private constructor or throws on the
 * first view it cannot find. Fields are final, so the binding keeps pointing at the same views for
 * its whole life.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;
import com.base.library.view.dialog.util.view.IOSScrollView;

public final class DialogShareActionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout boxItem;

  @NonNull
  public final LinearLayout boxItemTwo;

  @NonNull
  public final IOSScrollView boxItemTwoGroup;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final ImageView sharePosterImg;

  @NonNull
  public final TextView shareTitle;

  private DialogShareActionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull LinearLayout boxItem,
      @NonNull LinearLayout boxItemTwo, @NonNull IOSScrollView boxItemTwoGroup,
      @NonNull TextView btnCancel, @NonNull View lineTwo, @NonNull ImageView sharePosterImg,
      @NonNull TextView shareTitle) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.boxItem = boxItem;
    this.boxItemTwo = boxItemTwo;
    this.boxItemTwoGroup = boxItemTwoGroup;
    this.btnCancel = btnCancel;
    this.lineTwo = lineTwo;
    this.sharePosterImg = sharePosterImg;
    this.shareTitle = shareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is detached and has no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below, so the flag is handled
    // in one place.
    View root = inflater.inflate(R.layout.dialog_share_action_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareActionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so the first missing one can be reported.
    int id;
    String missingId;
    missingId: {
      // Lookups run in declaration order, so if several views are missing the message names the
      // earliest, e.g. actionLayout before shareTitle.
      id = R.id.actionLayout;
      missingId = "actionLayout";
      LinearLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.box_item;
      missingId = "boxItem";
      LinearLayout boxItem = rootView.findViewById(id);
      if (boxItem == null) {
        break missingId;
      }

      id = R.id.box_item_two;
      missingId = "boxItemTwo";
      LinearLayout boxItemTwo = rootView.findViewById(id);
      if (boxItemTwo == null) {
        break missingId;
      }

      id = R.id.boxItemTwoGroup;
      missingId = "boxItemTwoGroup";
      // findViewById returns whatever type is assigned to. A view with this ID that is not an
      // IOSScrollView therefore throws ClassCastException rather than reaching the null check.
      IOSScrollView boxItemTwoGroup = rootView.findViewById(id);
      if (boxItemTwoGroup == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      missingId = "btnCancel";
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.lineTwo;
      missingId = "lineTwo";
      View lineTwo = rootView.findViewById(id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.sharePosterImg;
      missingId = "sharePosterImg";
      ImageView sharePosterImg = rootView.findViewById(id);
      if (sharePosterImg == null) {
        break missingId;
      }

      id = R.id.shareTitle;
      missingId = "shareTitle";
      TextView shareTitle = rootView.findViewById(id);
      if (shareTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast fails.
      return new DialogShareActionLayoutBinding((ConstraintLayout) rootView, actionLayout, boxItem,
          boxItemTwo, boxItemTwoGroup, btnCancel, lineTwo, sharePosterImg, shareTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
