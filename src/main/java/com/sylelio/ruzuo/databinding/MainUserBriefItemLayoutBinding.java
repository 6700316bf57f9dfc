/*
 * Holds typed references to a brief user item: a ConstraintLayout root with a TextView and an
 * ImageView. inflate builds the views from the layout resource and delegates to bind. bind
 * resolves both children and fails fast with a named NullPointerException if either is absent, so
 * a constructed binding always has both fields set.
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

public final class MainUserBriefItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemImg;

  private MainUserBriefItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemContent, @NonNull ImageView itemImg) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemImg = itemImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainUserBriefItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent no layout parameters are generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainUserBriefItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than through the inflater keeps one code path. It requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_user_brief_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainUserBriefItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the name of the first one missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.itemContent;
      missingId = "itemContent";
      TextView itemContent = rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      // Reached only if itemContent was found. If this lookup fails, the message reads "Missing
      // required view with ID: itemImg".
      id = R.id.itemImg;
      missingId = "itemImg";
      ImageView itemImg = rootView.findViewById(id);
      if (itemImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MainUserBriefItemLayoutBinding((ConstraintLayout) rootView, itemContent, itemImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
