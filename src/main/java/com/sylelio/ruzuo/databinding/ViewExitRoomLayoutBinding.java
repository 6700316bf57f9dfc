/*
 * Binds the exit-room options layout: a LinearLayout root holding four TextViews for leaving,
 * cancelling, a divider and the other exit choice. inflate creates the tree and passes it to bind.
 * bind resolves all four views in order and reports the first missing one by field name. A
 * returned binding therefore has every field populated.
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

public final class ViewExitRoomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awayRoomTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView dividerTv;

  @NonNull
  public final TextView turnIntoTv;

  private ViewExitRoomLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView awayRoomTv,
      @NonNull TextView cancelTv, @NonNull TextView dividerTv, @NonNull TextView turnIntoTv) {
    this.rootView = rootView;
    this.awayRoomTv = awayRoomTv;
    this.cancelTv = cancelTv;
    this.dividerTv = dividerTv;
    this.turnIntoTv = turnIntoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExitRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExitRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only influences layout parameters here. When attachToParent is true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.view_exit_room_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExitRoomLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the name of the first one missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.away_room_tv;
      missingId = "awayRoomTv";
      TextView awayRoomTv = rootView.findViewById(id);
      if (awayRoomTv == null) {
        break missingId;
      }

      // cancel_tv is also looked up by other bindings, but findViewById only searches below this
      // rootView, so matches in other layouts cannot be picked up.
      id = R.id.cancel_tv;
      missingId = "cancelTv";
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      // The divider is held as a TextView, so the layout must declare it as a TextView or
      // subclass, or the assignment throws ClassCastException.
      id = R.id.divider_tv;
      missingId = "dividerTv";
      TextView dividerTv = rootView.findViewById(id);
      if (dividerTv == null) {
        break missingId;
      }

      id = R.id.turn_into_tv;
      missingId = "turnIntoTv";
      TextView turnIntoTv = rootView.findViewById(id);
      if (turnIntoTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise a ClassCastException is thrown.
      return new ViewExitRoomLayoutBinding((LinearLayout) rootView, awayRoomTv, cancelTv,
          dividerTv, turnIntoTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
