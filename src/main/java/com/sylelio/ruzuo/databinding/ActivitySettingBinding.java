/*
 * Binds the activity_setting layout. inflate creates the tree with an optional parent, and bind
 * resolves four required descendants by ID in a fixed order, throwing NullPointerException that
 * names the first one it cannot find. The view under R.id.layout_setting_bar is wrapped by
 * LayoutSettingBarBinding.bind, so this binding holds a nested binding there rather than a raw
 * view.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylelio.ruzuo.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view found under R.id.layout_setting_bar, giving typed access to
   * that included layout's own children.
   */
  @NonNull
  public final LayoutSettingBarBinding layoutSettingBar;

  @NonNull
  public final FrameLayout settingContainer;

  @NonNull
  public final RecyclerView settingList;

  @NonNull
  public final TextView settingLogout;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSettingBarBinding layoutSettingBar,
      @NonNull FrameLayout settingContainer, @NonNull RecyclerView settingList,
      @NonNull TextView settingLogout) {
    this.rootView = rootView;
    this.layoutSettingBar = layoutSettingBar;
    this.settingContainer = settingContainer;
    this.settingList = settingList;
    this.settingLogout = settingLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each view's field name is recorded before lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.layout_setting_bar;
      missingId = "layoutSettingBar";
      View layoutSettingBar = rootView.findViewById(id);
      if (layoutSettingBar == null) {
        break missingId;
      }
      // The included root is bound as soon as it is found, before the other three lookups. Any
      // exception from LayoutSettingBarBinding.bind therefore propagates before settingContainer,
      // settingList or settingLogout are checked.
      LayoutSettingBarBinding binding_layoutSettingBar = LayoutSettingBarBinding.bind(layoutSettingBar);

      id = R.id.setting_container;
      missingId = "settingContainer";
      FrameLayout settingContainer = rootView.findViewById(id);
      if (settingContainer == null) {
        break missingId;
      }

      id = R.id.setting_list;
      missingId = "settingList";
      RecyclerView settingList = rootView.findViewById(id);
      if (settingList == null) {
        break missingId;
      }

      id = R.id.setting_logout;
      missingId = "settingLogout";
      TextView settingLogout = rootView.findViewById(id);
      if (settingLogout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, binding_layoutSettingBar,
          settingContainer, settingList, settingLogout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
