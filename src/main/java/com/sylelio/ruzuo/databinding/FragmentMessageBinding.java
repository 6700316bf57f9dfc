/*
 * Binds the fragment_message layout, a ConstraintLayout holding a MyRecyclerView and two
 * TextViews. Inflation ends in bind, which resolves recyclerView, roomName and roomRead in that
 * order. bind throws a NullPointerException naming the first one absent, otherwise it returns the
 * assembled binding.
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

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView roomRead;

  private FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyRecyclerView recyclerView, @NonNull TextView roomName, @NonNull TextView roomRead) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.roomName = roomName;
    this.roomRead = roomRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // parent must be non-null here. The inflater was told not to attach, so this is the only
    // attach step.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Setting missingId before each search makes the throw below name the failed view. For
    // example, the message names roomRead when only roomRead is absent.
    missingId: {
      id = R.id.recyclerView;
      missingId = "recyclerView";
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

      id = R.id.roomRead;
      missingId = "roomRead";
      TextView roomRead = rootView.findViewById(id);
      if (roomRead == null) {
        break missingId;
      }

      return new FragmentMessageBinding((ConstraintLayout) rootView, recyclerView, roomName,
          roomRead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
