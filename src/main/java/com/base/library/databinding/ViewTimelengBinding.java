/*
 * Binds the view_timeleng layout: a ConstraintLayout root holding one EditText and two ImageViews.
 * inflate builds the tree and passes it to bind. bind looks up the three children in order and
 * throws on the first missing one, so the private constructor only ever receives non-null views.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;

public final class ViewTimelengBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText viewTimeEt;

  @NonNull
  public final ImageView viewTimeJia;

  @NonNull
  public final ImageView viewTimeJian;

  private ViewTimelengBinding(@NonNull ConstraintLayout rootView, @NonNull EditText viewTimeEt,
      @NonNull ImageView viewTimeJia, @NonNull ImageView viewTimeJian) {
    this.rootView = rootView;
    this.viewTimeEt = viewTimeEt;
    this.viewTimeJia = viewTimeJia;
    this.viewTimeJian = viewTimeJian;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimelengBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimelengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_timeleng, parent, false);
    // parent must be non-null here; the inflater call above never attaches, so this is the only
    // place the root joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimelengBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is set before each lookup so the throw below names the first absent view, for
    // example viewTimeJia when view_time_et is present but view_time_jia is not.
    missingId: {
      id = R.id.view_time_et;
      missingId = "viewTimeEt";
      EditText viewTimeEt = rootView.findViewById(id);
      if (viewTimeEt == null) {
        break missingId;
      }

      id = R.id.view_time_jia;
      missingId = "viewTimeJia";
      ImageView viewTimeJia = rootView.findViewById(id);
      if (viewTimeJia == null) {
        break missingId;
      }

      id = R.id.view_time_jian;
      missingId = "viewTimeJian";
      ImageView viewTimeJian = rootView.findViewById(id);
      if (viewTimeJian == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewTimelengBinding((ConstraintLayout) rootView, viewTimeEt, viewTimeJia,
          viewTimeJian);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
