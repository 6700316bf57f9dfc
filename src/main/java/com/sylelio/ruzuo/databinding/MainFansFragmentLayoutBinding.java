/*
 * Binds main_fans_fragment_layout, which holds a MyRecyclerView list and an included setting bar
 * wrapped in LayoutSettingBarBinding. inflate builds the tree and passes it to bind. bind looks up
 * the list first, then the bar, and throws NullPointerException naming the first one it can't
 * find.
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

public final class MainFansFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyRecyclerView fansList;

  @NonNull
  public final LayoutSettingBarBinding layoutSettingBar;

  private MainFansFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyRecyclerView fansList, @NonNull LayoutSettingBarBinding layoutSettingBar) {
    this.rootView = rootView;
    this.fansList = fansList;
    this.layoutSettingBar = layoutSettingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFansFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from its XML attributes until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFansFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fans_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFansFragmentLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      missingId = "fansList";
      MyRecyclerView fansList = (MyRecyclerView) rootView.findViewById(R.id.fansList);
      if (fansList == null) {
        break missingId;
      }

      missingId = "layoutSettingBar";
      View layoutSettingBar = rootView.findViewById(R.id.layout_setting_bar);
      if (layoutSettingBar == null) {
        break missingId;
      }
      // Only the bar's outer view is checked here. Its inner views are checked by
      // LayoutSettingBarBinding.bind, whose exception names the inner field, for example
      // editButton, rather than layoutSettingBar.
      LayoutSettingBarBinding binding_layoutSettingBar = LayoutSettingBarBinding.bind(layoutSettingBar);

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MainFansFragmentLayoutBinding((ConstraintLayout) rootView, fansList,
          binding_layoutSettingBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
