/*
 * Binds the four views of the view_attention_related_recommendation_layout layout under a
 * ConstraintLayout root: a nested ConstraintLayout, a RecyclerView and two TextViews. inflate()
 * inflates the layout, optionally attaches it to a parent, and passes its root to bind(). bind()
 * returns a binding only when all four ids resolve and throws at the first one that does not.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;

public final class ViewAttentionRelatedRecommendationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headLayout;

  /**
   * listRv is only located here. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final TextView moreTv;

  /**
   * uselessTv is required like the others, so bind() throws if useless_tv is missing from the
   * layout.
   */
  @NonNull
  public final TextView uselessTv;

  private ViewAttentionRelatedRecommendationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headLayout, @NonNull RecyclerView listRv,
      @NonNull TextView moreTv, @NonNull TextView uselessTv) {
    this.rootView = rootView;
    this.headLayout = headLayout;
    this.listRv = listRv;
    this.moreTv = moreTv;
    this.uselessTv = uselessTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttentionRelatedRecommendationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttentionRelatedRecommendationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned rather than the parent. The parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.view_attention_related_recommendation_layout, parent,
        false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttentionRelatedRecommendationLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    int id;
    String missingName;
    // Each miss breaks to the throw below. If more_tv is absent, headLayout and listRv are found,
    // the third lookup breaks out, and useless_tv is never searched.
    missingId: {
      id = R.id.head_layout;
      missingName = "headLayout";
      ConstraintLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.list_rv;
      missingName = "listRv";
      RecyclerView listRv = rootView.findViewById(id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.more_tv;
      missingName = "moreTv";
      TextView moreTv = rootView.findViewById(id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.useless_tv;
      missingName = "uselessTv";
      TextView uselessTv = rootView.findViewById(id);
      if (uselessTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new ViewAttentionRelatedRecommendationLayoutBinding((ConstraintLayout) rootView,
          headLayout, listRv, moreTv, uselessTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
