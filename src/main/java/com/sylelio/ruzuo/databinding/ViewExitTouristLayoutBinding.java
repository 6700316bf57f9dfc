/*
 * Binds the exit-tourist prompt: a LinearLayout root with a title TextView and two action
 * TextViews. The inflate overloads build the tree and delegate to bind. bind checks the three
 * views in order and throws a NullPointerException naming the first absent one, so a built binding
 * is always complete.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylelio.ruzuo.R;

public final class ViewExitTouristLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView turnIntoTv;

  @NonNull
  public final TextView turnTitleTv;

  private ViewExitTouristLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView turnIntoTv, @NonNull TextView turnTitleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.turnIntoTv = turnIntoTv;
    this.turnTitleTv = turnTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExitTouristLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExitTouristLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_exit_tourist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExitTouristLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the name of the first one missing.
    int id;
    String missingId;
    missingId: {
      // Order matters only for the error message. For example, with cancel_tv present and
      // turn_into_tv missing, the message ends in "turnIntoTv".
      id = R.id.cancel_tv;
      missingId = "cancelTv";
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.turn_into_tv;
      missingId = "turnIntoTv";
      TextView turnIntoTv = rootView.findViewById(id);
      if (turnIntoTv == null) {
        break missingId;
      }

      id = R.id.turn_title_tv;
      missingId = "turnTitleTv";
      TextView turnTitleTv = rootView.findViewById(id);
      if (turnTitleTv == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root to be one, checked only after all three
      // lookups succeed.
      return new ViewExitTouristLayoutBinding((LinearLayout) rootView, cancelTv, turnIntoTv,
          turnTitleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
