/*
 * Binds the fragment_account_manager_layout layout, exposing its ConstraintLayout root and a
 * single RecyclerView. inflate creates the view tree and hands it to bind, which checks that the
 * list exists before building the object.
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

public final class FragmentAccountManagerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountManagerList;

  private FragmentAccountManagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountManagerList) {
    this.rootView = rootView;
    this.accountManagerList = accountManagerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching afterwards means bind receives the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_account_manager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountManagerLayoutBinding bind(@NonNull View rootView) {
    // With only one lookup, this holds "accountManagerList" whenever the block is left by break.
    String missingId;
    missingId: {
      missingId = "accountManagerList";
      RecyclerView accountManagerList = rootView.findViewById(R.id.accountManagerList);
      if (accountManagerList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentAccountManagerLayoutBinding((ConstraintLayout) rootView, accountManagerList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
