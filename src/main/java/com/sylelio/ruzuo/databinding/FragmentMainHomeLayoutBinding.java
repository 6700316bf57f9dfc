/*
 * Binds the fragment_main_home_layout layout: a ViewPager2, a TabLayout2, a MsgView and a plain
 * View, all under a ConstraintLayout root. The inflate overloads produce that tree and delegate to
 * bind, which looks each child up by ID in field order. bind throws a NullPointerException naming
 * the first absent child, or else returns a binding holding them all.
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
import com.flyco.tablayout.widget.MsgView;
import com.sylelio.ruzuo.R;

public final class FragmentMainHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 mainFragmentPager;

  @NonNull
  public final TabLayout2 mainHomeTable;

  @NonNull
  public final MsgView redDot;

  @NonNull
  public final View toolView;

  private FragmentMainHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 mainFragmentPager, @NonNull TabLayout2 mainHomeTable,
      @NonNull MsgView redDot, @NonNull View toolView) {
    this.rootView = rootView;
    this.mainFragmentPager = mainFragmentPager;
    this.mainHomeTable = mainHomeTable;
    this.redDot = redDot;
    this.toolView = toolView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params. The caller adds getRoot()
    // wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_home_layout, parent, false);
    // When attaching, parent must be non-null, otherwise this call throws NullPointerException
    // before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.mainFragmentPager;
      missingId = "mainFragmentPager";
      ViewPager2 mainFragmentPager = rootView.findViewById(id);
      if (mainFragmentPager == null) {
        break missingId;
      }

      id = R.id.mainHomeTable;
      missingId = "mainHomeTable";
      TabLayout2 mainHomeTable = rootView.findViewById(id);
      if (mainHomeTable == null) {
        break missingId;
      }

      id = R.id.redDot;
      missingId = "redDot";
      MsgView redDot = rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.toolView;
      missingId = "toolView";
      View toolView = rootView.findViewById(id);
      if (toolView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentMainHomeLayoutBinding((ConstraintLayout) rootView, mainFragmentPager,
          mainHomeTable, redDot, toolView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
