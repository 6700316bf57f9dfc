/*
 * Binds the three child views of the fragment_explore layout, whose root is a ConstraintLayout, to
 * typed fields. inflate creates the view tree and calls bind, which finds each view by id and
 * either builds the binding or throws NullPointerException naming the first absent field.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylelio.ruzuo.R;
import com.sylelio.ruzuo.home.view.MyRecyclerView;

public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inputContent;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final TextView roomName;

  /**
   * Private, so instances come only from bind once all three lookups succeeded.
   */
  private FragmentExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inputContent, @NonNull MyRecyclerView recyclerView,
      @NonNull TextView roomName) {
    this.rootView = rootView;
    this.inputContent = inputContent;
    this.recyclerView = recyclerView;
    this.roomName = roomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches; addView below does so only when attachToRoot is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.inputContent;
      missingId = "inputContent";
      TextView inputContent = rootView.findViewById(id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingId = "recyclerView";
      // Typed MyRecyclerView, so the view with id recyclerView must be that class or a subclass,
      // otherwise the assignment throws ClassCastException.
      MyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.roomName;
      missingId = "roomName";
      TextView roomName = rootView.findViewById(id);
      if (roomName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentExploreBinding((ConstraintLayout) rootView, inputContent, recyclerView,
          roomName);
    }
    // If both inputContent and roomName are absent, the message names inputContent, since it is
    // looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
