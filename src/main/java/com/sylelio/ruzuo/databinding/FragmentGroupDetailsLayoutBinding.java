/*
 * Gives typed, non-null access to the views of the fragment_group_details_layout resource, so
 * callers reach each view through a field instead of searching by ID. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up 39 child views by resource ID in a fixed
 * order, stops at the first one that is absent and throws NullPointerException naming it, and
 * otherwise hands all of them to the private constructor. The constructor only stores the
 * references, so an instance never holds a null view. getRoot returns the top view, which bind
 * requires to be a ConstraintLayout.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.LoadingView;
import com.base.library.view.MyTextView;
import com.base.library.view.UserImageView;
import com.flyco.tablayout.widget.MsgView;
import com.sylelio.ruzuo.R;

/**
 * Final, and built only through bind, so every instance comes from a lookup in which all views
 * were found.
 */
public final class FragmentGroupDetailsLayoutBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; callers reach it through getRoot. It is the same object that
   * was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout basicInfoLayout;

  @NonNull
  public final RecyclerView commonRv;

  @NonNull
  public final TextView commonTv;

  @NonNull
  public final LinearLayout creatorLl;

  @NonNull
  public final RecyclerView creatorRv;

  @NonNull
  public final TextView creatorTv;

  @NonNull
  public final TextView followSumTv;

  @NonNull
  public final LinearLayout followSunLayout;

  @NonNull
  public final UserImageView groupHeadIv;

  @NonNull
  public final TextView groupIntroduceTv;

  @NonNull
  public final ImageView groupMenuIv;

  @NonNull
  public final TextView groupNameTv;

  @NonNull
  public final LinearLayout inviteInfoLayout;

  @NonNull
  public final TextView inviteInfoTv;

  @NonNull
  public final UserImageView invitePeopleHeadIv;

  @NonNull
  public final MyTextView isFollowTv;

  @NonNull
  public final LinearLayout lablLayout;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final RecyclerView manageRv;

  @NonNull
  public final TextView manageTv;

  @NonNull
  public final LinearLayout memberSumLl;

  @NonNull
  public final TextView memberSumTv;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final MsgView messageSumMsg;

  @NonNull
  public final ImageView operatingApplyIv;

  @NonNull
  public final MyTextView operatingApplyTv;

  @NonNull
  public final ImageView operatingInvitationIv;

  @NonNull
  public final MyTextView operatingInvitationTv;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView stopTextTv;

  @NonNull
  public final LinearLayout taBeginLl;

  @NonNull
  public final TextView taBeginMoreTv;

  @NonNull
  public final RecyclerView taBeginRv;

  @NonNull
  public final MyTextView taBeginTv;

  @NonNull
  public final LinearLayout taRoomLl;

  @NonNull
  public final RecyclerView taRoomRv;

  @NonNull
  public final MyTextView taRoomTv;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Called only from bind. Many parameters share a type (TextView, RecyclerView, LinearLayout,
   * MyTextView), so if the parameter order and the argument order in bind fall out of step, the
   * code can still compile but put views in the wrong fields.
   */
  private FragmentGroupDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout basicInfoLayout, @NonNull RecyclerView commonRv,
      @NonNull TextView commonTv, @NonNull LinearLayout creatorLl, @NonNull RecyclerView creatorRv,
      @NonNull TextView creatorTv, @NonNull TextView followSumTv,
      @NonNull LinearLayout followSunLayout, @NonNull UserImageView groupHeadIv,
      @NonNull TextView groupIntroduceTv, @NonNull ImageView groupMenuIv,
      @NonNull TextView groupNameTv, @NonNull LinearLayout inviteInfoLayout,
      @NonNull TextView inviteInfoTv, @NonNull UserImageView invitePeopleHeadIv,
      @NonNull MyTextView isFollowTv, @NonNull LinearLayout lablLayout, @NonNull LoadingView loading,
      @NonNull RecyclerView manageRv, @NonNull TextView manageTv, @NonNull LinearLayout memberSumLl,
      @NonNull TextView memberSumTv, @NonNull RelativeLayout messageLayout,
      @NonNull MsgView messageSumMsg, @NonNull ImageView operatingApplyIv,
      @NonNull MyTextView operatingApplyTv, @NonNull ImageView operatingInvitationIv,
      @NonNull MyTextView operatingInvitationTv, @NonNull TextView roomName,
      @NonNull NestedScrollView scrollView, @NonNull TextView stopTextTv,
      @NonNull LinearLayout taBeginLl, @NonNull TextView taBeginMoreTv,
      @NonNull RecyclerView taBeginRv, @NonNull MyTextView taBeginTv,
      @NonNull LinearLayout taRoomLl, @NonNull RecyclerView taRoomRv, @NonNull MyTextView taRoomTv,
      @NonNull ConstraintLayout toolbar) {
    // Plain assignments with no checks; non-null values are guaranteed by bind, which is the only
    // caller.
    this.rootView = rootView;
    this.basicInfoLayout = basicInfoLayout;
    this.commonRv = commonRv;
    this.commonTv = commonTv;
    this.creatorLl = creatorLl;
    this.creatorRv = creatorRv;
    this.creatorTv = creatorTv;
    this.followSumTv = followSumTv;
    this.followSunLayout = followSunLayout;
    this.groupHeadIv = groupHeadIv;
    this.groupIntroduceTv = groupIntroduceTv;
    this.groupMenuIv = groupMenuIv;
    this.groupNameTv = groupNameTv;
    this.inviteInfoLayout = inviteInfoLayout;
    this.inviteInfoTv = inviteInfoTv;
    this.invitePeopleHeadIv = invitePeopleHeadIv;
    this.isFollowTv = isFollowTv;
    this.lablLayout = lablLayout;
    this.loading = loading;
    this.manageRv = manageRv;
    this.manageTv = manageTv;
    this.memberSumLl = memberSumLl;
    this.memberSumTv = memberSumTv;
    this.messageLayout = messageLayout;
    this.messageSumMsg = messageSumMsg;
    this.operatingApplyIv = operatingApplyIv;
    this.operatingApplyTv = operatingApplyTv;
    this.operatingInvitationIv = operatingInvitationIv;
    this.operatingInvitationTv = operatingInvitationTv;
    this.roomName = roomName;
    this.scrollView = scrollView;
    this.stopTextTv = stopTextTv;
    this.taBeginLl = taBeginLl;
    this.taBeginMoreTv = taBeginMoreTv;
    this.taBeginRv = taBeginRv;
    this.taBeginTv = taBeginTv;
    this.taRoomLl = taRoomLl;
    this.taRoomRv = taRoomRv;
    this.taRoomTv = taRoomTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_details_layout, parent, false);
    // Attachment is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, bind searches only that root and its descendants, so
    // the result is the same.
    return bind(root);
  }

  @NonNull
  public static FragmentGroupDetailsLayoutBinding bind(@NonNull View rootView) {
    // Name of the field whose view is being looked up, reported if it is missing.
    String missingView;
    // Labeled block: each failed lookup breaks out to the throw after it, skipping construction.
    // Only a run in which every view is found reaches the return inside the block.
    missingId: {
      // missingView is reassigned before every lookup, so at a break it names the field whose
      // lookup just failed. For example, if common_rv is absent: basicInfoLayout is found,
      // missingView becomes "commonRv", findViewById returns null, and the exception ends in
      // "commonRv". Views after it are never looked up.
      missingView = "basicInfoLayout";
      // findViewById is generic, so its result is cast to the declared local type on assignment. A
      // view of another class under this ID throws ClassCastException here instead of being
      // reported as missing.
      LinearLayout basicInfoLayout = rootView.findViewById(R.id.basic_info_layout);
      if (basicInfoLayout == null) {
        break missingId;
      }

      missingView = "commonRv";
      RecyclerView commonRv = rootView.findViewById(R.id.common_rv);
      if (commonRv == null) {
        break missingId;
      }

      missingView = "commonTv";
      TextView commonTv = rootView.findViewById(R.id.common_tv);
      if (commonTv == null) {
        break missingId;
      }

      missingView = "creatorLl";
      LinearLayout creatorLl = rootView.findViewById(R.id.creator_ll);
      if (creatorLl == null) {
        break missingId;
      }

      missingView = "creatorRv";
      RecyclerView creatorRv = rootView.findViewById(R.id.creator_rv);
      if (creatorRv == null) {
        break missingId;
      }

      missingView = "creatorTv";
      TextView creatorTv = rootView.findViewById(R.id.creator_tv);
      if (creatorTv == null) {
        break missingId;
      }

      missingView = "followSumTv";
      TextView followSumTv = rootView.findViewById(R.id.follow_sum_tv);
      if (followSumTv == null) {
        break missingId;
      }

      missingView = "followSunLayout";
      LinearLayout followSunLayout = rootView.findViewById(R.id.follow_sun_layout);
      if (followSunLayout == null) {
        break missingId;
      }

      missingView = "groupHeadIv";
      UserImageView groupHeadIv = rootView.findViewById(R.id.group_head_iv);
      if (groupHeadIv == null) {
        break missingId;
      }

      missingView = "groupIntroduceTv";
      TextView groupIntroduceTv = rootView.findViewById(R.id.group_introduce_tv);
      if (groupIntroduceTv == null) {
        break missingId;
      }

      missingView = "groupMenuIv";
      ImageView groupMenuIv = rootView.findViewById(R.id.group_menu_Iv);
      if (groupMenuIv == null) {
        break missingId;
      }

      missingView = "groupNameTv";
      TextView groupNameTv = rootView.findViewById(R.id.group_name_tv);
      if (groupNameTv == null) {
        break missingId;
      }

      missingView = "inviteInfoLayout";
      LinearLayout inviteInfoLayout = rootView.findViewById(R.id.invite_info_layout);
      if (inviteInfoLayout == null) {
        break missingId;
      }

      missingView = "inviteInfoTv";
      TextView inviteInfoTv = rootView.findViewById(R.id.invite_info_tv);
      if (inviteInfoTv == null) {
        break missingId;
      }

      missingView = "invitePeopleHeadIv";
      UserImageView invitePeopleHeadIv = rootView.findViewById(R.id.invite_people_head_iv);
      if (invitePeopleHeadIv == null) {
        break missingId;
      }

      missingView = "isFollowTv";
      MyTextView isFollowTv = rootView.findViewById(R.id.is_follow_tv);
      if (isFollowTv == null) {
        break missingId;
      }

      missingView = "lablLayout";
      LinearLayout lablLayout = rootView.findViewById(R.id.labl_layout);
      if (lablLayout == null) {
        break missingId;
      }

      missingView = "loading";
      LoadingView loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      missingView = "manageRv";
      RecyclerView manageRv = rootView.findViewById(R.id.manage_rv);
      if (manageRv == null) {
        break missingId;
      }

      missingView = "manageTv";
      TextView manageTv = rootView.findViewById(R.id.manage_tv);
      if (manageTv == null) {
        break missingId;
      }

      missingView = "memberSumLl";
      LinearLayout memberSumLl = rootView.findViewById(R.id.member_sum_ll);
      if (memberSumLl == null) {
        break missingId;
      }

      missingView = "memberSumTv";
      TextView memberSumTv = rootView.findViewById(R.id.member_sum_tv);
      if (memberSumTv == null) {
        break missingId;
      }

      missingView = "messageLayout";
      RelativeLayout messageLayout = rootView.findViewById(R.id.message_layout);
      if (messageLayout == null) {
        break missingId;
      }

      missingView = "messageSumMsg";
      MsgView messageSumMsg = rootView.findViewById(R.id.message_sum_msg);
      if (messageSumMsg == null) {
        break missingId;
      }

      missingView = "operatingApplyIv";
      ImageView operatingApplyIv = rootView.findViewById(R.id.operating_apply_iv);
      if (operatingApplyIv == null) {
        break missingId;
      }

      missingView = "operatingApplyTv";
      MyTextView operatingApplyTv = rootView.findViewById(R.id.operating_apply_tv);
      if (operatingApplyTv == null) {
        break missingId;
      }

      missingView = "operatingInvitationIv";
      ImageView operatingInvitationIv = rootView.findViewById(R.id.operating_invitation_iv);
      if (operatingInvitationIv == null) {
        break missingId;
      }

      missingView = "operatingInvitationTv";
      MyTextView operatingInvitationTv = rootView.findViewById(R.id.operating_invitation_tv);
      if (operatingInvitationTv == null) {
        break missingId;
      }

      missingView = "roomName";
      TextView roomName = rootView.findViewById(R.id.roomName);
      if (roomName == null) {
        break missingId;
      }

      missingView = "scrollView";
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      missingView = "stopTextTv";
      TextView stopTextTv = rootView.findViewById(R.id.stop_text_tv);
      if (stopTextTv == null) {
        break missingId;
      }

      missingView = "taBeginLl";
      LinearLayout taBeginLl = rootView.findViewById(R.id.taBeginLl);
      if (taBeginLl == null) {
        break missingId;
      }

      missingView = "taBeginMoreTv";
      TextView taBeginMoreTv = rootView.findViewById(R.id.taBeginMoreTv);
      if (taBeginMoreTv == null) {
        break missingId;
      }

      missingView = "taBeginRv";
      RecyclerView taBeginRv = rootView.findViewById(R.id.taBeginRv);
      if (taBeginRv == null) {
        break missingId;
      }

      missingView = "taBeginTv";
      MyTextView taBeginTv = rootView.findViewById(R.id.taBeginTv);
      if (taBeginTv == null) {
        break missingId;
      }

      missingView = "taRoomLl";
      LinearLayout taRoomLl = rootView.findViewById(R.id.taRoomLl);
      if (taRoomLl == null) {
        break missingId;
      }

      missingView = "taRoomRv";
      RecyclerView taRoomRv = rootView.findViewById(R.id.taRoomRv);
      if (taRoomRv == null) {
        break missingId;
      }

      missingView = "taRoomTv";
      MyTextView taRoomTv = rootView.findViewById(R.id.taRoomTv);
      if (taRoomTv == null) {
        break missingId;
      }

      // The last lookup. When every ID is present, missingView ends as "toolbar", but it is only
      // read on the failure path.
      missingView = "toolbar";
      ConstraintLayout toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast is needed because bind takes a plain View. The arguments must follow the
      // constructor's parameter list one for one.
      return new FragmentGroupDetailsLayoutBinding((ConstraintLayout) rootView, basicInfoLayout,
          commonRv, commonTv, creatorLl, creatorRv, creatorTv, followSumTv, followSunLayout,
          groupHeadIv, groupIntroduceTv, groupMenuIv, groupNameTv, inviteInfoLayout, inviteInfoTv,
          invitePeopleHeadIv, isFollowTv, lablLayout, loading, manageRv, manageTv, memberSumLl,
          memberSumTv, messageLayout, messageSumMsg, operatingApplyIv, operatingApplyTv,
          operatingInvitationIv, operatingInvitationTv, roomName, scrollView, stopTextTv,
          taBeginLl, taBeginMoreTv, taBeginRv, taBeginTv, taRoomLl, taRoomRv, taRoomTv, toolbar);
    }
    // Reached only through a break. The appended text is the field name held in missingView, for
    // example "groupNameTv" rather than the resource name group_name_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
