/*
 * Wraps the dialog_chckroom_room view tree in an object that holds typed references to one plain
 * View and five TextViews, so callers can reach them without their own lookups. Both inflate
 * overloads end in bind, which searches the tree for each required id in a fixed order. It builds
 * the object only when all six are found, and otherwise throws NullPointerException naming the
 * first absent field. The root must be a ConstraintLayout, because bind casts it before calling
 * the private constructor.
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

public final class DialogChckroomRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View checkBgView;

  @NonNull
  public final TextView checkCloseTv;

  @NonNull
  public final TextView checkContentTv;

  @NonNull
  public final TextView checkCountDownTv;

  @NonNull
  public final TextView checkStartTv;

  @NonNull
  public final TextView checkTitleTv;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field it
   * receives has already passed a null check.
   */
  private DialogChckroomRoomBinding(@NonNull ConstraintLayout rootView, @NonNull View checkBgView,
      @NonNull TextView checkCloseTv, @NonNull TextView checkContentTv,
      @NonNull TextView checkCountDownTv, @NonNull TextView checkStartTv,
      @NonNull TextView checkTitleTv) {
    this.rootView = rootView;
    this.checkBgView = checkBgView;
    this.checkCloseTv = checkCloseTv;
    this.checkContentTv = checkContentTv;
    this.checkCountDownTv = checkCountDownTv;
    this.checkStartTv = checkStartTv;
    this.checkTitleTv = checkTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChckroomRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater with attachToRoot false, so the inflater can build layout
   * params from it without adding the view. Attaching then happens through addView. Passing
   * attachToParent true with a null parent fails at addView, before bind runs.
   */
  @NonNull
  public static DialogChckroomRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chckroom_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if a tree holds check_bg_view through check_count_down_tv but not check_start_tv, the
   * search stops at the fifth lookup. check_title_tv is never searched, and the message ends with
   * checkStartTv.
   */
  @NonNull
  public static DialogChckroomRoomBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.check_bg_view;
      View checkBgView = rootView.findViewById(id);
      if (checkBgView == null) {
        missingId = "checkBgView";
        break missingId;
      }

      id = R.id.check_close_tv;
      TextView checkCloseTv = rootView.findViewById(id);
      if (checkCloseTv == null) {
        missingId = "checkCloseTv";
        break missingId;
      }

      id = R.id.check_content_tv;
      TextView checkContentTv = rootView.findViewById(id);
      if (checkContentTv == null) {
        missingId = "checkContentTv";
        break missingId;
      }

      id = R.id.check_count_down_tv;
      TextView checkCountDownTv = rootView.findViewById(id);
      if (checkCountDownTv == null) {
        missingId = "checkCountDownTv";
        break missingId;
      }

      id = R.id.check_start_tv;
      TextView checkStartTv = rootView.findViewById(id);
      if (checkStartTv == null) {
        missingId = "checkStartTv";
        break missingId;
      }

      id = R.id.check_title_tv;
      TextView checkTitleTv = rootView.findViewById(id);
      if (checkTitleTv == null) {
        missingId = "checkTitleTv";
        break missingId;
      }

      return new DialogChckroomRoomBinding((ConstraintLayout) rootView, checkBgView, checkCloseTv,
          checkContentTv, checkCountDownTv, checkStartTv, checkTitleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
