/*
 * Binds main_follows_fragment_layout: a ViewPager2, a TabLayout2 and an included setting bar
 * exposed through its own LayoutSettingBarBinding. inflate produces the view tree and bind
 * resolves followFragmentPager, then the bar, then mainFollowTable. It stops at the first absent
 * ID with a NullPointerException that carries that field's name.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.base.library.view.TabLayout2;
import com.sylelio.ruzuo.R;

public final class MainFollowsFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 followFragmentPager;

  @NonNull
  public final LayoutSettingBarBinding layoutSettingBar;

  /**
   * bind casts the view to TabLayout2, so the layout must declare that class or a subclass under
   * this ID; any other type throws ClassCastException.
   */
  @NonNull
  public final TabLayout2 mainFollowTable;

  private MainFollowsFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 followFragmentPager,
      @NonNull LayoutSettingBarBinding layoutSettingBar, @NonNull TabLayout2 mainFollowTable) {
    this.rootView = rootView;
    this.followFragmentPager = followFragmentPager;
    this.layoutSettingBar = layoutSettingBar;
    this.mainFollowTable = mainFollowTable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFollowsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFollowsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params. Because attaching happens separately, the returned
    // binding's root is the layout's own view.
    View root = inflater.inflate(R.layout.main_follows_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFollowsFragmentLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      missingId = "followFragmentPager";
      ViewPager2 followFragmentPager = (ViewPager2) rootView.findViewById(R.id.followFragmentPager);
      if (followFragmentPager == null) {
        break missingId;
      }

      missingId = "layoutSettingBar";
      View layoutSettingBar = rootView.findViewById(R.id.layout_setting_bar);
      if (layoutSettingBar == null) {
        break missingId;
      }
      // The bar is bound before mainFollowTable is looked up, so a fault inside the bar is
      // reported ahead of a missing mainFollowTable.
      LayoutSettingBarBinding binding_layoutSettingBar = LayoutSettingBarBinding.bind(layoutSettingBar);

      missingId = "mainFollowTable";
      TabLayout2 mainFollowTable = (TabLayout2) rootView.findViewById(R.id.mainFollowTable);
      if (mainFollowTable == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root type other than ConstraintLayout.
      return new MainFollowsFragmentLayoutBinding((ConstraintLayout) rootView, followFragmentPager,
          binding_layoutSettingBar, mainFollowTable);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
