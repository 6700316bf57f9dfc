/*
 * Binds the main_double_follow_fragment layout: a RecyclerView, a MySmartRefreshLayout and an
 * included setting bar. The bar is wrapped in its own LayoutSettingBarBinding rather than exposed
 * as a plain view. inflate creates the view tree and hands it to bind, which resolves the children
 * in order and fails on the first absent ID.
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

import com.scwang.smart.refresh.layout.MySmartRefreshLayout;
import com.sylelio.ruzuo.R;

public final class MainDoubleFollowFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commonList;

  /**
   * This is a nested binding for the included bar. Its views are reached as layoutSettingBar.title
   * and so on, not as fields of this class.
   */
  @NonNull
  public final LayoutSettingBarBinding layoutSettingBar;

  @NonNull
  public final MySmartRefreshLayout refreshView;

  private MainDoubleFollowFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commonList, @NonNull LayoutSettingBarBinding layoutSettingBar,
      @NonNull MySmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.commonList = commonList;
    this.layoutSettingBar = layoutSettingBar;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDoubleFollowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDoubleFollowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps root as the layout's own view; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.main_double_follow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDoubleFollowFragmentBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      missingId = "commonList";
      RecyclerView commonList = (RecyclerView) rootView.findViewById(R.id.commonList);
      if (commonList == null) {
        break missingId;
      }

      missingId = "layoutSettingBar";
      View layoutSettingBar = rootView.findViewById(R.id.layout_setting_bar);
      if (layoutSettingBar == null) {
        break missingId;
      }
      // The bar is bound before refreshView is checked. So a child missing inside the bar throws
      // from LayoutSettingBarBinding.bind with the inner field name, for example title, before a
      // missing refreshView could be reported.
      LayoutSettingBarBinding binding_layoutSettingBar = LayoutSettingBarBinding.bind(layoutSettingBar);

      missingId = "refreshView";
      MySmartRefreshLayout refreshView = (MySmartRefreshLayout) rootView.findViewById(R.id.refreshView);
      if (refreshView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new MainDoubleFollowFragmentBinding((ConstraintLayout) rootView, commonList,
          binding_layoutSettingBar, refreshView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
