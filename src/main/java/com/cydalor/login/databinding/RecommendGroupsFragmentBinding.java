/*
 * Binds the recommend_groups_fragment layout: its ConstraintLayout root plus a RecyclerView, a
 * LoadingView, a Guideline and three text views, held in final fields. Construction runs from
 * inflate to bind to the private constructor. bind either finds all six views in order or throws
 * before any instance exists.
 */
package com.cydalor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.LoadingView;
import com.base.library.view.MyTextView;
import com.cydalor.login.R;

public final class RecommendGroupsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView doneFollowFriend;

  @NonNull
  public final TextView findFriendSubtitle;

  @NonNull
  public final MyTextView findFriendTitle;

  @NonNull
  public final RecyclerView friendList;

  @NonNull
  public final LoadingView loadingView;

  /**
   * This is a required lookup too: bind throws if R.id.login_hori_line_90 is absent, even though a
   * Guideline only positions other views.
   */
  @NonNull
  public final Guideline loginHoriLine90;

  private RecommendGroupsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView doneFollowFriend, @NonNull TextView findFriendSubtitle,
      @NonNull MyTextView findFriendTitle, @NonNull RecyclerView friendList,
      @NonNull LoadingView loadingView, @NonNull Guideline loginHoriLine90) {
    this.rootView = rootView;
    this.doneFollowFriend = doneFollowFriend;
    this.findFriendSubtitle = findFriendSubtitle;
    this.findFriendTitle = findFriendTitle;
    this.friendList = friendList;
    this.loadingView = loadingView;
    this.loginHoriLine90 = loginHoriLine90;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendGroupsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it must be added to a container before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendGroupsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the return value is the layout's root, which bind casts to
    // ConstraintLayout; when attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.recommend_groups_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendGroupsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String name;
    missingId: {
      name = "doneFollowFriend";
      TextView doneFollowFriend = (TextView) rootView.findViewById(R.id.doneFollowFriend);
      if (doneFollowFriend == null) {
        break missingId;
      }

      name = "findFriendSubtitle";
      TextView findFriendSubtitle = (TextView) rootView.findViewById(R.id.findFriendSubtitle);
      if (findFriendSubtitle == null) {
        break missingId;
      }

      name = "findFriendTitle";
      // The cast needs the view at R.id.findFriendTitle to be a MyTextView, not just a TextView;
      // otherwise a ClassCastException is thrown instead of the missing-view error.
      MyTextView findFriendTitle = (MyTextView) rootView.findViewById(R.id.findFriendTitle);
      if (findFriendTitle == null) {
        break missingId;
      }

      name = "friendList";
      RecyclerView friendList = (RecyclerView) rootView.findViewById(R.id.friendList);
      if (friendList == null) {
        break missingId;
      }

      name = "loadingView";
      LoadingView loadingView = (LoadingView) rootView.findViewById(R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      name = "loginHoriLine90";
      Guideline loginHoriLine90 = (Guideline) rootView.findViewById(R.id.login_hori_line_90);
      if (loginHoriLine90 == null) {
        break missingId;
      }

      // doneFollowFriend and findFriendSubtitle are both TextView, so swapping them here would
      // compile and bind each field to the other view.
      return new RecommendGroupsFragmentBinding((ConstraintLayout) rootView, doneFollowFriend,
          findFriendSubtitle, findFriendTitle, friendList, loadingView, loginHoriLine90);
    }
    // name holds the first failed lookup: a layout that lacks friendList reports friendList and
    // never searches for loadingView or loginHoriLine90.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
