/*
 * Binds the fragment_select_group layout, a list plus an included settings bar, to typed fields.
 * Both inflate overloads inflate the tree and call bind. bind finds fansList first and the bar
 * second, and throws a NullPointerException naming the first of them that is absent. Otherwise it
 * wraps the bar view in its own LayoutSettingBarBinding and passes both to the private
 * constructor.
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

public final class FragmentSelectGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyRecyclerView fansList;

  /**
   * Holds the nested binding for the included bar rather than the bar view itself; its views are
   * reached through this object.
   */
  @NonNull
  public final LayoutSettingBarBinding layoutSettingBar;

  private FragmentSelectGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyRecyclerView fansList, @NonNull LayoutSettingBarBinding layoutSettingBar) {
    this.rootView = rootView;
    this.fansList = fansList;
    this.layoutSettingBar = layoutSettingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to the parent only when attachToParent is
    // true; a null parent with a true flag throws in addView.
    View root = inflater.inflate(R.layout.fragment_select_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first; a missing view breaks out to the throw below.
    String missingId;
    missingId: {
      missingId = "fansList";
      MyRecyclerView fansList = (MyRecyclerView) rootView.findViewById(R.id.fansList);
      if (fansList == null) {
        break missingId;
      }

      missingId = "layoutSettingBar";
      // Looked up as a plain View, so no cast can fail here; the reported name is the field name,
      // not the layout id layout_setting_bar.
      View layoutSettingBar = rootView.findViewById(R.id.layout_setting_bar);
      if (layoutSettingBar == null) {
        break missingId;
      }
      LayoutSettingBarBinding binding_layoutSettingBar = LayoutSettingBarBinding.bind(layoutSettingBar);

      // The root must be a ConstraintLayout; any other root class throws a ClassCastException.
      return new FragmentSelectGroupBinding((ConstraintLayout) rootView, fansList,
          binding_layoutSettingBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
