/*
 * Gives typed access to the views of the fragment_homelist_layout layout. Both inflate overloads
 * build the tree and pass its root to bind. bind looks up each required child by ID, then either
 * returns an instance holding them or throws a NullPointerException naming the first one missing.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylelio.ruzuo.R;
import com.sylelio.ruzuo.home.view.MyRecyclerView;

public final class FragmentHomelistLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout homelistFl;

  @NonNull
  public final MyRecyclerView homelistRv;

  @NonNull
  public final View homelistView;

  private FragmentHomelistLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout homelistFl, @NonNull MyRecyclerView homelistRv,
      @NonNull View homelistView) {
    this.rootView = rootView;
    this.homelistFl = homelistFl;
    this.homelistRv = homelistRv;
    this.homelistView = homelistView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomelistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomelistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater derive layout params from it,
    // while the addView below does the attaching. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_homelist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomelistLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step records the ID and field name before searching, so a break leaves missingId naming
    // the first absent view. For example, if homelist_rv is missing, the message ends in
    // homelistRv and homelist_view is never searched.
    missingId: {
      id = R.id.homelist_fl;
      missingId = "homelistFl";
      FrameLayout homelistFl = rootView.findViewById(id);
      if (homelistFl == null) {
        break missingId;
      }

      id = R.id.homelist_rv;
      missingId = "homelistRv";
      MyRecyclerView homelistRv = rootView.findViewById(id);
      if (homelistRv == null) {
        break missingId;
      }

      id = R.id.homelist_view;
      missingId = "homelistView";
      View homelistView = rootView.findViewById(id);
      if (homelistView == null) {
        break missingId;
      }

      return new FragmentHomelistLayoutBinding((ConstraintLayout) rootView, homelistFl, homelistRv,
          homelistView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
