/*
 * Wraps the search-school item row, a ConstraintLayout root holding a single TextView, so callers
 * get a typed reference instead of looking the view up each time. Both inflate overloads funnel
 * into bind, which checks the view tree and builds the instance. getRoot returns the same root
 * that bind received.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylelio.ruzuo.R;

public final class MainMineSearchSchoolItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemContent;

  /**
   * Private, so an instance can only come from bind, which has already confirmed that itemContent
   * exists.
   */
  private MainMineSearchSchoolItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemContent) {
    this.rootView = rootView;
    this.itemContent = itemContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineSearchSchoolItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineSearchSchoolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout
    // parameters. Attaching happens separately below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_mine_search_school_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineSearchSchoolItemBinding bind(@NonNull View rootView) {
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MainMineSearchSchoolItemBinding((ConstraintLayout) rootView, itemContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
