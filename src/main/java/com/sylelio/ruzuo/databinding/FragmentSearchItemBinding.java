/*
 * Binds the fragment_search_item layout, which holds two lists, to typed fields. Both inflate
 * overloads inflate the layout and pass the root to bind. bind finds searchRV1, then searchRV2,
 * and throws a NullPointerException naming the first one it cannot find; otherwise it builds the
 * instance through the private constructor.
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
import com.sylelio.ruzuo.home.view.MyRecyclerView;

public final class FragmentSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyRecyclerView searchRV1;

  @NonNull
  public final RecyclerView searchRV2;

  /**
   * Reached only from bind once both lists are found, so neither field is null.
   */
  private FragmentSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyRecyclerView searchRV1, @NonNull RecyclerView searchRV2) {
    this.rootView = rootView;
    this.searchRV1 = searchRV1;
    this.searchRV2 = searchRV2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so a true flag with a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.fragment_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchItemBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first; a missing view breaks out to the throw below.
    String missingId;
    missingId: {
      missingId = "searchRV1";
      // searchRV1 must be a MyRecyclerView and searchRV2 only a RecyclerView; a wrong class in the
      // layout throws a ClassCastException.
      MyRecyclerView searchRV1 = (MyRecyclerView) rootView.findViewById(R.id.searchRV1);
      if (searchRV1 == null) {
        break missingId;
      }

      missingId = "searchRV2";
      RecyclerView searchRV2 = (RecyclerView) rootView.findViewById(R.id.searchRV2);
      if (searchRV2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentSearchItemBinding((ConstraintLayout) rootView, searchRV1, searchRV2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
