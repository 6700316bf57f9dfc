/*
 * Binds the fragment_label_fragment layout, whose LinearLayout root must contain a TagLinkView
 * with the ID label_list. The inflate overloads build the tree and pass its root to bind, which
 * returns the pair or throws when that view is absent.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.TagLinkView;
import com.sylelio.ruzuo.R;

public final class FragmentLabelFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagLinkView labelList;

  private FragmentLabelFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TagLinkView labelList) {
    this.rootView = rootView;
    this.labelList = labelList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are derived from a container, and the root is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_label_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelFragmentBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.label_list;
      missingId = "labelList";
      TagLinkView labelList = rootView.findViewById(id);
      if (labelList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Binding any other root type fails here
      // with a ClassCastException even though the lookup succeeded.
      return new FragmentLabelFragmentBinding((LinearLayout) rootView, labelList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
