/*
 * Binds the fragment_account layout, a ConstraintLayout root with an included setting bar and a
 * RecyclerView list. bind finds both by ID, wraps the bar in its own LayoutSettingBarBinding and
 * passes both to the private constructor. The inflate overloads produce the tree and end in bind.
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

import com.sylelio.ruzuo.R;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutSettingBarBinding layoutSettingBar;

  @NonNull
  public final RecyclerView settingList;

  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSettingBarBinding layoutSettingBar, @NonNull RecyclerView settingList) {
    this.rootView = rootView;
    this.layoutSettingBar = layoutSettingBar;
    this.settingList = settingList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching afterwards keeps bind working on the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "layoutSettingBar";
      View layoutSettingBar = rootView.findViewById(R.id.layout_setting_bar);
      if (layoutSettingBar == null) {
        break missingId;
      }
      // The bar's binding is built before settingList is looked up, so its lookups run even when
      // settingList turns out to be missing.
      LayoutSettingBarBinding binding_layoutSettingBar = LayoutSettingBarBinding.bind(layoutSettingBar);

      missingId = "settingList";
      RecyclerView settingList = rootView.findViewById(R.id.setting_list);
      if (settingList == null) {
        break missingId;
      }

      return new FragmentAccountBinding((ConstraintLayout) rootView, binding_layoutSettingBar,
          settingList);
    }
    // missingId names whichever view was null: "layoutSettingBar" if the bar was absent, otherwise
    // "settingList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
