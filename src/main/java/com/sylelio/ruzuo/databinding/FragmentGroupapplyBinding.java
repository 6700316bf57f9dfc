/*
 * Gives typed access to the two required child views of the fragment_groupapply layout, one of
 * them wrapped in a nested binding. inflate creates the tree and calls bind. bind looks up each ID
 * in order, throws NullPointerException naming the first one that is absent, and otherwise stores
 * them with a root that must be a ConstraintLayout.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylelio.ruzuo.R;
import com.sylelio.ruzuo.home.view.MyRecyclerView;

public final class FragmentGroupapplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyRecyclerView groupList;

  @NonNull
  public final LayoutSettingBarBinding layoutSettingBar;

  private FragmentGroupapplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyRecyclerView groupList, @NonNull LayoutSettingBarBinding layoutSettingBar) {
    this.rootView = rootView;
    this.groupList = groupList;
    this.layoutSettingBar = layoutSettingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupapplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupapplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true, parent must be non-null, or
    // the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_groupapply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupapplyBinding bind(@NonNull View rootView) {
    // Name of the field whose view is being looked up, reported if it is missing.
    String missingView;
    missingId: {
      missingView = "groupList";
      // Looks up R.id.groupList, not the R.id.group_list used by FragmentGroupListBinding,
      // although both fields are named groupList.
      MyRecyclerView groupList = rootView.findViewById(R.id.groupList);
      if (groupList == null) {
        break missingId;
      }

      missingView = "layoutSettingBar";
      // Checked for null before the nested bind, so an absent view under this ID is reported as
      // "layoutSettingBar".
      View layoutSettingBar = rootView.findViewById(R.id.layout_setting_bar);
      if (layoutSettingBar == null) {
        break missingId;
      }
      LayoutSettingBarBinding binding_layoutSettingBar = LayoutSettingBarBinding.bind(layoutSettingBar);

      // The given view must itself be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentGroupapplyBinding((ConstraintLayout) rootView, groupList,
          binding_layoutSettingBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
