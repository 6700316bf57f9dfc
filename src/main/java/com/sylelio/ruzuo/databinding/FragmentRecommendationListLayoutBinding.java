/*
 * Wraps the fragment_recommendation_list_layout view tree in an object whose fields point at its
 * settings bar and list, so callers need no repeated findViewById calls. Both inflate overloads
 * create the tree and hand it to bind. bind looks up each required child and, when all are found,
 * calls the private constructor; otherwise it throws a NullPointerException naming the first
 * absent view. bind can also be called alone on a root that was already inflated.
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

public final class FragmentRecommendationListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutSettingBarBinding layoutSettingBar;

  @NonNull
  public final MyRecyclerView recyclerView;

  /**
   * Only bind calls this, and only after every child was found, so none of the fields is ever
   * null.
   */
  private FragmentRecommendationListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSettingBarBinding layoutSettingBar, @NonNull MyRecyclerView recyclerView) {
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
  public static FragmentRecommendationListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendationListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout parameters for the root; the
    // root is added below on request, and a true flag with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_recommendation_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendationListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first; a missing view breaks out to the throw below.
    String missingId;
    missingId: {
      missingId = "layoutSettingBar";
      View layoutSettingBar = rootView.findViewById(R.id.layout_setting_bar);
      if (layoutSettingBar == null) {
        break missingId;
      }
      LayoutSettingBarBinding binding_layoutSettingBar = LayoutSettingBarBinding.bind(layoutSettingBar);

      missingId = "recyclerView";
      MyRecyclerView recyclerView = (MyRecyclerView) rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new FragmentRecommendationListLayoutBinding((ConstraintLayout) rootView,
          binding_layoutSettingBar, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
