/*
 * Holds typed references to every required child view of the dialog_room_info_layout layout, so
 * callers reach them without looking each one up again. A caller either inflates the layout
 * through one of the two inflate methods, both of which end in bind, or passes an already inflated
 * root straight to bind. bind resolves all twenty-one child views under the root and then builds
 * an instance through the private constructor, or it throws, so an instance exists only when every
 * view was found. The fields are final and set once, and each points into the same view tree that
 * getRoot returns.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.GroupView;
import com.base.library.view.MyTextView;
import com.base.library.view.UserImageView;
import com.base.library.view.VoteView;
import com.base.library.view.WebLinkView;
import com.sylelio.ruzuo.R;

public final class DialogRoomInfoLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * because bind casts the root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final TextView homelistFollowTv;

  @NonNull
  public final GroupView homelistGroup;

  @NonNull
  public final TextView homelistInfoTitle;

  @NonNull
  public final TextView homelistInfoTv;

  @NonNull
  public final TextView homelistInvitationtitleTv;

  @NonNull
  public final LinearLayout homelistLablLl;

  @NonNull
  public final RecyclerView homelistMemberHsv;

  @NonNull
  public final ImageView homelistMoreIv;

  @NonNull
  public final TextView homelistTitleTv;

  @NonNull
  public final RecyclerView homelistUserHsv;

  @NonNull
  public final TextView homelistUsertitleTv;

  @NonNull
  public final VoteView homelistVote;

  @NonNull
  public final WebLinkView homelistWeblink;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility to the views it references;
   * it does not contain them as children.
   */
  @NonNull
  public final Group inviteGroup;

  @NonNull
  public final MyTextView joinBtn;

  @NonNull
  public final ConstraintLayout layoutItemUser;

  @NonNull
  public final UserImageView memberAvatar;

  @NonNull
  public final TextView memberNum;

  @NonNull
  public final TextView userDescription;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null; it
   * only stores the references and looks nothing up itself.
   */
  private DialogRoomInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countDownTv, @NonNull TextView homelistFollowTv,
      @NonNull GroupView homelistGroup, @NonNull TextView homelistInfoTitle,
      @NonNull TextView homelistInfoTv, @NonNull TextView homelistInvitationtitleTv,
      @NonNull LinearLayout homelistLablLl, @NonNull RecyclerView homelistMemberHsv,
      @NonNull ImageView homelistMoreIv, @NonNull TextView homelistTitleTv,
      @NonNull RecyclerView homelistUserHsv, @NonNull TextView homelistUsertitleTv,
      @NonNull VoteView homelistVote, @NonNull WebLinkView homelistWeblink,
      @NonNull Group inviteGroup, @NonNull MyTextView joinBtn,
      @NonNull ConstraintLayout layoutItemUser, @NonNull UserImageView memberAvatar,
      @NonNull TextView memberNum, @NonNull TextView userDescription, @NonNull TextView userName) {
    this.rootView = rootView;
    this.countDownTv = countDownTv;
    this.homelistFollowTv = homelistFollowTv;
    this.homelistGroup = homelistGroup;
    this.homelistInfoTitle = homelistInfoTitle;
    this.homelistInfoTv = homelistInfoTv;
    this.homelistInvitationtitleTv = homelistInvitationtitleTv;
    this.homelistLablLl = homelistLablLl;
    this.homelistMemberHsv = homelistMemberHsv;
    this.homelistMoreIv = homelistMoreIv;
    this.homelistTitleTv = homelistTitleTv;
    this.homelistUserHsv = homelistUserHsv;
    this.homelistUsertitleTv = homelistUsertitleTv;
    this.homelistVote = homelistVote;
    this.homelistWeblink = homelistWeblink;
    this.inviteGroup = inviteGroup;
    this.joinBtn = joinBtn;
    this.layoutItemUser = layoutItemUser;
    this.memberAvatar = memberAvatar;
    this.memberNum = memberNum;
    this.userDescription = userDescription;
    this.userName = userName;
  }

  /**
   * Returns the same root object that was passed to bind, so adding it to a container or removing
   * it affects every view the fields point to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater does not turn the root's XML layout attributes into
   * layout params; the returned root is not attached to anything.
   */
  @NonNull
  public static DialogRoomInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the root by hand, so the parent still
   * shapes the layout params while bind receives the layout's own root rather than the parent.
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DialogRoomInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated layout's root, because findViewById searches that view and its
   * descendants and the root is later cast to ConstraintLayout.
   */
  @NonNull
  public static DialogRoomInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "countDownTv";
      TextView countDownTv = rootView.findViewById(R.id.countDownTv);
      if (countDownTv == null) {
        break missingId;
      }

      // missingId records the Java field name, not the resource name: if homelist_follow_tv were
      // absent, the message would read "Missing required view with ID: homelistFollowTv".
      missingId = "homelistFollowTv";
      TextView homelistFollowTv = rootView.findViewById(R.id.homelist_follow_tv);
      if (homelistFollowTv == null) {
        break missingId;
      }

      missingId = "homelistGroup";
      GroupView homelistGroup = rootView.findViewById(R.id.homelist_group);
      if (homelistGroup == null) {
        break missingId;
      }

      missingId = "homelistInfoTitle";
      TextView homelistInfoTitle = rootView.findViewById(R.id.homelist_info_title);
      if (homelistInfoTitle == null) {
        break missingId;
      }

      missingId = "homelistInfoTv";
      TextView homelistInfoTv = rootView.findViewById(R.id.homelist_info_tv);
      if (homelistInfoTv == null) {
        break missingId;
      }

      missingId = "homelistInvitationtitleTv";
      TextView homelistInvitationtitleTv = rootView.findViewById(R.id.homelist_invitationtitle_tv);
      if (homelistInvitationtitleTv == null) {
        break missingId;
      }

      missingId = "homelistLablLl";
      LinearLayout homelistLablLl = rootView.findViewById(R.id.homelist_labl_ll);
      if (homelistLablLl == null) {
        break missingId;
      }

      missingId = "homelistMemberHsv";
      RecyclerView homelistMemberHsv = rootView.findViewById(R.id.homelist_member_hsv);
      if (homelistMemberHsv == null) {
        break missingId;
      }

      missingId = "homelistMoreIv";
      ImageView homelistMoreIv = rootView.findViewById(R.id.homelist_more_iv);
      if (homelistMoreIv == null) {
        break missingId;
      }

      missingId = "homelistTitleTv";
      TextView homelistTitleTv = rootView.findViewById(R.id.homelist_title_tv);
      if (homelistTitleTv == null) {
        break missingId;
      }

      missingId = "homelistUserHsv";
      RecyclerView homelistUserHsv = rootView.findViewById(R.id.homelist_user_hsv);
      if (homelistUserHsv == null) {
        break missingId;
      }

      missingId = "homelistUsertitleTv";
      TextView homelistUsertitleTv = rootView.findViewById(R.id.homelist_usertitle_tv);
      if (homelistUsertitleTv == null) {
        break missingId;
      }

      missingId = "homelistVote";
      VoteView homelistVote = rootView.findViewById(R.id.homelist_vote);
      if (homelistVote == null) {
        break missingId;
      }

      missingId = "homelistWeblink";
      WebLinkView homelistWeblink = rootView.findViewById(R.id.homelist_weblink);
      if (homelistWeblink == null) {
        break missingId;
      }

      missingId = "inviteGroup";
      Group inviteGroup = rootView.findViewById(R.id.inviteGroup);
      if (inviteGroup == null) {
        break missingId;
      }

      missingId = "joinBtn";
      MyTextView joinBtn = rootView.findViewById(R.id.joinBtn);
      if (joinBtn == null) {
        break missingId;
      }

      missingId = "layoutItemUser";
      ConstraintLayout layoutItemUser = rootView.findViewById(R.id.layout_item_user);
      if (layoutItemUser == null) {
        break missingId;
      }

      missingId = "memberAvatar";
      UserImageView memberAvatar = rootView.findViewById(R.id.memberAvatar);
      if (memberAvatar == null) {
        break missingId;
      }

      missingId = "memberNum";
      TextView memberNum = rootView.findViewById(R.id.memberNum);
      if (memberNum == null) {
        break missingId;
      }

      missingId = "userDescription";
      TextView userDescription = rootView.findViewById(R.id.userDescription);
      if (userDescription == null) {
        break missingId;
      }

      missingId = "userName";
      TextView userName = rootView.findViewById(R.id.userName);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the cast still throws
      // ClassCastException if rootView is not a ConstraintLayout, even when every child was found.
      return new DialogRoomInfoLayoutBinding((ConstraintLayout) rootView, countDownTv,
          homelistFollowTv, homelistGroup, homelistInfoTitle, homelistInfoTv,
          homelistInvitationtitleTv, homelistLablLl, homelistMemberHsv, homelistMoreIv,
          homelistTitleTv, homelistUserHsv, homelistUsertitleTv, homelistVote, homelistWeblink,
          inviteGroup, joinBtn, layoutItemUser, memberAvatar, memberNum, userDescription, userName);
    }
    // Reached only by a break, so missingId names the first absent view in lookup order. When
    // several views are missing, only the earliest in that order is reported, and no partial
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
