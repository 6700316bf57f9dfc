/*
 * Binds the fragment_messageassistant layout: an included setting bar and a RecyclerView under a
 * ConstraintLayout root. bind first finds the include's root and wraps it through
 * LayoutSettingBarBinding.bind, then finds the list. It throws a NullPointerException naming the
 * first view that is missing.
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

public final class FragmentMessageassistantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included layout, giving typed access to the bar's own children.
   */
  @NonNull
  public final LayoutSettingBarBinding layoutSettingBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMessageassistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSettingBarBinding layoutSettingBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutSettingBar = layoutSettingBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageassistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageassistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_messageassistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageassistantBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.layout_setting_bar;
      missingId = "layoutSettingBar";
      View layoutSettingBar = rootView.findViewById(id);
      if (layoutSettingBar == null) {
        break missingId;
      }
      // The include is wrapped before recyclerView is searched. Any exception from
      // LayoutSettingBarBinding.bind is therefore raised even when recyclerView is also missing.
      LayoutSettingBarBinding binding_layoutSettingBar = LayoutSettingBarBinding.bind(layoutSettingBar);

      id = R.id.recyclerView;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMessageassistantBinding((ConstraintLayout) rootView,
          binding_layoutSettingBar, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
