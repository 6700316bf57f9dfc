/*
 * Wraps the layout_myrecyclerview layout: a LoadingView, a RecyclerView and a MySmartRefreshLayout
 * under a ConstraintLayout root. inflate creates the tree, optionally adds it to a parent and
 * passes it to bind. bind looks up the three children in the order loading, list, refresh, and
 * returns the wrapper only when all are found. The object holds references only, so any link
 * between loading, list and refresh is left to its caller.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.LoadingView;
import com.scwang.smart.refresh.layout.MySmartRefreshLayout;
import com.sylelio.ruzuo.R;

public final class LayoutMyrecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID at bind time. Its position relative to the list and refresh views is set by the
   * layout, not by this class.
   */
  @NonNull
  public final LoadingView loading;

  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final MySmartRefreshLayout refresh;

  private LayoutMyrecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loading, @NonNull RecyclerView myRecyclerView,
      @NonNull MySmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.loading = loading;
    this.myRecyclerView = myRecyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyrecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyrecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the root take layout params that match that container even when
    // the caller adds it later, provided attachToParent is false.
    View root = inflater.inflate(R.layout.layout_myrecyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyrecyclerviewBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      LoadingView loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        missingId = "loading";
        break missingId;
      }

      RecyclerView myRecyclerView = rootView.findViewById(R.id.my_recyclerView);
      if (myRecyclerView == null) {
        missingId = "myRecyclerView";
        break missingId;
      }

      // Declared as MySmartRefreshLayout, so a refresh view of a different class with this ID
      // fails the cast instead of returning null.
      MySmartRefreshLayout refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        missingId = "refresh";
        break missingId;
      }

      // Only reached after all three lookups succeed. The root cast requires the layout's outer
      // element to be a ConstraintLayout.
      return new LayoutMyrecyclerviewBinding((ConstraintLayout) rootView, loading, myRecyclerView,
          refresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
