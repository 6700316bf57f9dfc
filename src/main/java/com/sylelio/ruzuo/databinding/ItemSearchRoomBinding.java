/*
 * Wraps the views of the item_search_room layout: two text labels with counters, an info line, a
 * speaking row made of a LinearLayout and its text, a title and two user images. inflate builds
 * the tree from the layout and hands the root to bind. bind resolves all nine children by ID in a
 * fixed order, stopping at the first one that is absent. The resulting object keeps no state
 * beyond these final references, so one instance belongs to one inflated tree for its whole life.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.UserImageView;
import com.sylelio.ruzuo.R;

public final class ItemSearchRoomBinding implements ViewBinding {
  /**
   * Outermost view of the tree. getRoot returns it for a caller to add to a hierarchy. The public
   * fields are its descendants, or the root itself where the root carries the ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homelistAllTv;

  @NonNull
  public final TextView homelistCountDownTv;

  @NonNull
  public final TextView homelistInfoTv;

  @NonNull
  public final TextView homelistPonderTv;

  @NonNull
  public final LinearLayout homelistSpeakLl;

  @NonNull
  public final TextView homelistSpeakTv;

  @NonNull
  public final TextView homelistTitleTv;

  @NonNull
  public final UserImageView userIv1;

  @NonNull
  public final UserImageView userIv2;

  private ItemSearchRoomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView homelistAllTv,
      @NonNull TextView homelistCountDownTv, @NonNull TextView homelistInfoTv,
      @NonNull TextView homelistPonderTv, @NonNull LinearLayout homelistSpeakLl,
      @NonNull TextView homelistSpeakTv, @NonNull TextView homelistTitleTv,
      @NonNull UserImageView userIv1, @NonNull UserImageView userIv2) {
    this.rootView = rootView;
    this.homelistAllTv = homelistAllTv;
    this.homelistCountDownTv = homelistCountDownTv;
    this.homelistInfoTv = homelistInfoTv;
    this.homelistPonderTv = homelistPonderTv;
    this.homelistSpeakLl = homelistSpeakLl;
    this.homelistSpeakTv = homelistSpeakTv;
    this.homelistTitleTv = homelistTitleTv;
    this.userIv1 = userIv1;
    this.userIv2 = userIv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container-specific layout params, so sizes set on the
    // layout's root element may be replaced by the container that later receives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives the same tree as attaching
    // directly, but it keeps the returned view the layout root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.item_search_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      // Each of the nine lookups below is required. A null from any of them ends the block at
      // once, so later lookups are skipped and only that one name appears in the exception.
      TextView homelistAllTv = rootView.findViewById(R.id.homelist_all_tv);
      if (homelistAllTv == null) {
        missingId = "homelistAllTv";
        break missingId;
      }

      TextView homelistCountDownTv = rootView.findViewById(R.id.homelist_count_down_tv);
      if (homelistCountDownTv == null) {
        missingId = "homelistCountDownTv";
        break missingId;
      }

      TextView homelistInfoTv = rootView.findViewById(R.id.homelist_info_tv);
      if (homelistInfoTv == null) {
        missingId = "homelistInfoTv";
        break missingId;
      }

      TextView homelistPonderTv = rootView.findViewById(R.id.homelist_ponder_tv);
      if (homelistPonderTv == null) {
        missingId = "homelistPonderTv";
        break missingId;
      }

      LinearLayout homelistSpeakLl = rootView.findViewById(R.id.homelist_speak_ll);
      if (homelistSpeakLl == null) {
        missingId = "homelistSpeakLl";
        break missingId;
      }

      TextView homelistSpeakTv = rootView.findViewById(R.id.homelist_speak_tv);
      if (homelistSpeakTv == null) {
        missingId = "homelistSpeakTv";
        break missingId;
      }

      TextView homelistTitleTv = rootView.findViewById(R.id.homelist_title_tv);
      if (homelistTitleTv == null) {
        missingId = "homelistTitleTv";
        break missingId;
      }

      UserImageView userIv1 = rootView.findViewById(R.id.user_iv1);
      if (userIv1 == null) {
        missingId = "userIv1";
        break missingId;
      }

      UserImageView userIv2 = rootView.findViewById(R.id.user_iv2);
      if (userIv2 == null) {
        missingId = "userIv2";
        break missingId;
      }

      // Construction happens only after every lookup returned non-null, which is what allows all
      // fields to be final and non-null. The cast fails with ClassCastException if the root is not
      // a ConstraintLayout.
      return new ItemSearchRoomBinding((ConstraintLayout) rootView, homelistAllTv,
          homelistCountDownTv, homelistInfoTv, homelistPonderTv, homelistSpeakLl, homelistSpeakTv,
          homelistTitleTv, userIv1, userIv2);
    }
    // String.concat builds the message, e.g. "Missing required view with ID: userIv2" when only
    // the second user image is absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
