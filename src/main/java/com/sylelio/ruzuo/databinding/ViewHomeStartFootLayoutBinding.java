/*
 * Binds the home start footer: a ConstraintLayout root with a left TextView, a LinearLayout, a
 * NoScrollRecyclerView and a load-end TextView. Both inflate overloads end in bind. bind resolves
 * the four views in a fixed order and throws a NullPointerException naming the first one absent.
 * An instance therefore only exists once every footer view has been found.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.NoScrollRecyclerView;
import com.sylelio.ruzuo.R;

public final class ViewHomeStartFootLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView footLeftTv;

  @NonNull
  public final LinearLayout footLl;

  @NonNull
  public final NoScrollRecyclerView footRecyclerView;

  @NonNull
  public final TextView loadMoreLoadEndTextView;

  private ViewHomeStartFootLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView footLeftTv, @NonNull LinearLayout footLl,
      @NonNull NoScrollRecyclerView footRecyclerView, @NonNull TextView loadMoreLoadEndTextView) {
    this.rootView = rootView;
    this.footLeftTv = footLeftTv;
    this.footLl = footLl;
    this.footRecyclerView = footRecyclerView;
    this.loadMoreLoadEndTextView = loadMoreLoadEndTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeStartFootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so the footer receives no parent layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeStartFootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape layout parameters without attaching. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_home_start_foot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeStartFootLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the name of the first one missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.foot_left_tv;
      missingId = "footLeftTv";
      TextView footLeftTv = rootView.findViewById(id);
      if (footLeftTv == null) {
        break missingId;
      }

      id = R.id.foot_ll;
      missingId = "footLl";
      LinearLayout footLl = rootView.findViewById(id);
      if (footLl == null) {
        break missingId;
      }

      // The resource id mixes underscore and camel case, but the exception reports the field name.
      // A missing foot_recyclerView shows up as "footRecyclerView".
      id = R.id.foot_recyclerView;
      missingId = "footRecyclerView";
      NoScrollRecyclerView footRecyclerView = rootView.findViewById(id);
      if (footRecyclerView == null) {
        break missingId;
      }

      // Here the resource id and the reported name are the same string, unlike the snake_case ids
      // above.
      id = R.id.loadMoreLoadEndTextView;
      missingId = "loadMoreLoadEndTextView";
      TextView loadMoreLoadEndTextView = rootView.findViewById(id);
      if (loadMoreLoadEndTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ViewHomeStartFootLayoutBinding((ConstraintLayout) rootView, footLeftTv, footLl,
          footRecyclerView, loadMoreLoadEndTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
