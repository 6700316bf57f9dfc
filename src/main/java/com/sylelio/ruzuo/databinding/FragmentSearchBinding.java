/*
 * Binds the fragment_search layout, with its clear button, input field, tab strip, pager and
 * cancel text, to typed fields. Both inflate overloads build the tree and pass it to bind. bind
 * finds the five children in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException with that child's name. When all five are present, it passes them to the
 * private constructor, which is the only place the fields are set.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.base.library.view.TabLayout2;
import com.sylelio.ruzuo.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearContent;

  @NonNull
  public final EditText inputContent;

  @NonNull
  public final TabLayout2 mainHomeTable;

  @NonNull
  public final ViewPager2 searchFragmentPager;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so bind is the only way to get an instance; each argument has already been checked
   * for null.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearContent, @NonNull EditText inputContent,
      @NonNull TabLayout2 mainHomeTable, @NonNull ViewPager2 searchFragmentPager,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.clearContent = clearContent;
    this.inputContent = inputContent;
    this.mainHomeTable = mainHomeTable;
    this.searchFragmentPager = searchFragmentPager;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters; the root is attached
    // by the explicit addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first; a missing view breaks out to the throw below.
    String missingId;
    missingId: {
      missingId = "clearContent";
      // Each cast trusts the view class declared in the layout; a view with this id but another
      // class throws a ClassCastException instead of the missing-view error.
      ImageView clearContent = (ImageView) rootView.findViewById(R.id.clearContent);
      if (clearContent == null) {
        break missingId;
      }

      missingId = "inputContent";
      EditText inputContent = (EditText) rootView.findViewById(R.id.inputContent);
      if (inputContent == null) {
        break missingId;
      }

      missingId = "mainHomeTable";
      TabLayout2 mainHomeTable = (TabLayout2) rootView.findViewById(R.id.mainHomeTable);
      if (mainHomeTable == null) {
        break missingId;
      }

      missingId = "searchFragmentPager";
      ViewPager2 searchFragmentPager = (ViewPager2) rootView.findViewById(R.id.searchFragmentPager);
      if (searchFragmentPager == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = (TextView) rootView.findViewById(R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with a ClassCastException if bind is given a
      // root of another type.
      return new FragmentSearchBinding((ConstraintLayout) rootView, clearContent, inputContent,
          mainHomeTable, searchFragmentPager, tvCancel);
    }
    // Lookups stop at the first break, so only one name is reported; with clearContent and
    // tvCancel both absent, the message names only clearContent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
