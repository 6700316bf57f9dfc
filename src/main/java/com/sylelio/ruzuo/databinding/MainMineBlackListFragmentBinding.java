/*
 * Wraps the black-list fragment layout so that callers reach its views through typed fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required view in a fixed order and either builds the instance or
 * throws. The nested setting-bar view is handed to that layout's own binding class, so this object
 * exposes a binding for it rather than the raw view.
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

public final class MainMineBlackListFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyRecyclerView blackList;

  /**
   * Holds the binding built from the included setting-bar view, not the view itself.
   */
  @NonNull
  public final LayoutSettingBarBinding layoutSettingBar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private MainMineBlackListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyRecyclerView blackList, @NonNull LayoutSettingBarBinding layoutSettingBar) {
    this.rootView = rootView;
    this.blackList = blackList;
    this.layoutSettingBar = layoutSettingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineBlackListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineBlackListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, when given, only supplies layout params.
    // Attaching is done by addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_mine_black_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineBlackListFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block and report its field name.
    int id;
    String missingId;
    // The checks run in field order, so the first absent view is the one named. If blackList and
    // layout_setting_bar are both missing, the message ends in "blackList".
    missingId: {
      id = R.id.blackList;
      missingId = "blackList";
      MyRecyclerView blackList = rootView.findViewById(id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.layout_setting_bar;
      missingId = "layoutSettingBar";
      View layoutSettingBar = rootView.findViewById(id);
      if (layoutSettingBar == null) {
        break missingId;
      }
      // The included view is passed to the setting-bar binding's own bind, which builds its
      // binding from that view.
      LayoutSettingBarBinding binding_layoutSettingBar = LayoutSettingBarBinding.bind(layoutSettingBar);

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MainMineBlackListFragmentBinding((ConstraintLayout) rootView, blackList,
          binding_layoutSettingBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
