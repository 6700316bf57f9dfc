/*
 * Binds main_home_mine_scheduled_room_layout, which pairs a MyRecyclerView with an included
 * setting bar wrapped in LayoutSettingBarBinding. inflate builds the tree and hands it to bind.
 * bind checks homelistRv, then the bar's outer view, then lets LayoutSettingBarBinding.bind check
 * the bar's children, throwing NullPointerException at the first absent view.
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

public final class MainHomeMineScheduledRoomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ID for this view is R.id.homelist_rv; a failed lookup is reported with the field name
   * homelistRv.
   */
  @NonNull
  public final MyRecyclerView homelistRv;

  @NonNull
  public final LayoutSettingBarBinding layoutSettingBar;

  private MainHomeMineScheduledRoomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyRecyclerView homelistRv, @NonNull LayoutSettingBarBinding layoutSettingBar) {
    this.rootView = rootView;
    this.homelistRv = homelistRv;
    this.layoutSettingBar = layoutSettingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeMineScheduledRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeMineScheduledRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching, if requested, happens below, so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.main_home_mine_scheduled_room_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeMineScheduledRoomLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      missingId = "homelistRv";
      MyRecyclerView homelistRv = (MyRecyclerView) rootView.findViewById(R.id.homelist_rv);
      if (homelistRv == null) {
        break missingId;
      }

      missingId = "layoutSettingBar";
      View layoutSettingBar = rootView.findViewById(R.id.layout_setting_bar);
      if (layoutSettingBar == null) {
        break missingId;
      }
      // A fault inside the bar throws from the nested bind with the inner field's name, so the
      // message does not mention layoutSettingBar.
      LayoutSettingBarBinding binding_layoutSettingBar = LayoutSettingBarBinding.bind(layoutSettingBar);

      // The root cast throws ClassCastException unless the top view is a ConstraintLayout.
      return new MainHomeMineScheduledRoomLayoutBinding((ConstraintLayout) rootView, homelistRv,
          binding_layoutSettingBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
