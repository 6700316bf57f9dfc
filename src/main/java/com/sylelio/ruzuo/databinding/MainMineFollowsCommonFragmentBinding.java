/*
 * Wraps the follows fragment layout, holding its text button and its list as typed fields. inflate
 * builds the tree and hands its root to bind. bind looks up both views in order and either returns
 * a binding with both set or throws, naming the first view that is missing. The constructor is
 * private, so every instance comes from bind and neither field can be null.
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

public final class MainMineFollowsCommonFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addLabelButton;

  @NonNull
  public final MyRecyclerView commonList;

  /**
   * Reached only from bind, after both lookups returned non-null views.
   */
  private MainMineFollowsCommonFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addLabelButton, @NonNull MyRecyclerView commonList) {
    this.rootView = rootView;
    this.addLabelButton = addLabelButton;
    this.commonList = commonList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineFollowsCommonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineFollowsCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given. Attaching is done separately by
    // addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_mine_follows_common_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineFollowsCommonFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block and report its field name.
    int id;
    String missingId;
    // addLabelButton is looked up first. If it and commonList are both absent, the exception names
    // "addLabelButton".
    missingId: {
      id = R.id.addLabelButton;
      missingId = "addLabelButton";
      TextView addLabelButton = rootView.findViewById(id);
      if (addLabelButton == null) {
        break missingId;
      }

      id = R.id.commonList;
      missingId = "commonList";
      MyRecyclerView commonList = rootView.findViewById(id);
      if (commonList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new MainMineFollowsCommonFragmentBinding((ConstraintLayout) rootView, addLabelButton,
          commonList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
