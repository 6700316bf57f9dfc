/*
 * Gives typed access to the two required child views of the fragment_group_follows_list layout,
 * one of which is wrapped in its own nested binding. inflate creates the tree and calls bind. bind
 * looks up each ID in order, throws NullPointerException naming the first one that is absent, and
 * otherwise stores the views with a root that must be a LinearLayout.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylelio.ruzuo.R;
import com.sylelio.ruzuo.home.view.MyRecyclerView;

public final class FragmentGroupFollowsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView groupFollowsList;

  /**
   * Holds a nested binding rather than a View. bind finds the included layout's top view by ID and
   * builds this binding from it.
   */
  @NonNull
  public final LayoutSettingBarBinding layoutSettingBar;

  private FragmentGroupFollowsListBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView groupFollowsList, @NonNull LayoutSettingBarBinding layoutSettingBar) {
    this.rootView = rootView;
    this.groupFollowsList = groupFollowsList;
    this.layoutSettingBar = layoutSettingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupFollowsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. Attaching is done separately, so the
   * value passed to bind is the layout's own root.
   */
  @NonNull
  public static FragmentGroupFollowsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_follows_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupFollowsListBinding bind(@NonNull View rootView) {
    // Name of the field whose view is being looked up, reported if it is missing.
    String missingView;
    missingId: {
      missingView = "groupFollowsList";
      MyRecyclerView groupFollowsList = rootView.findViewById(R.id.group_follows_list);
      if (groupFollowsList == null) {
        break missingId;
      }

      missingView = "layoutSettingBar";
      // Looked up as a plain View because only the nested binding is stored. The null check comes
      // before LayoutSettingBarBinding.bind, so an absent view under this ID is reported here as
      // "layoutSettingBar".
      View layoutSettingBar = rootView.findViewById(R.id.layout_setting_bar);
      if (layoutSettingBar == null) {
        break missingId;
      }
      LayoutSettingBarBinding binding_layoutSettingBar = LayoutSettingBarBinding.bind(layoutSettingBar);

      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentGroupFollowsListBinding((LinearLayout) rootView, groupFollowsList,
          binding_layoutSettingBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
