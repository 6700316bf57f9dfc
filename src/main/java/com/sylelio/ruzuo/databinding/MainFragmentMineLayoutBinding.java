/*
 * Binds main_fragment_mine_layout, exposing thirty child views plus the root as public final
 * fields so callers can reach them without lookups. inflate creates the tree and passes it to
 * bind, which resolves each child by ID in the order the fields are declared and stops at the
 * first absent one. Unlike the other screens here, this layout has no nested binding: leftTitle,
 * toolbar and the buttons are plain views of this layout. Its children include several custom
 * types, and each one is cast on lookup, so the layout must declare matching classes.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.LinearOverlapView;
import com.base.library.view.LoadingView;
import com.base.library.view.MyTextView;
import com.base.library.view.PigmentTextView;
import com.base.library.view.RoomView;
import com.base.library.view.UserImageView;
import com.flyco.tablayout.widget.MsgView;
import com.sylelio.ruzuo.R;
import com.sylelio.ruzuo.recommendation.view.AttentionRelatedRecommendation;

public final class MainFragmentMineLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addIntroductionTag;

  @NonNull
  public final RecyclerView associateList;

  /**
   * The ID for this view is R.id.attention_rb, but a failed lookup is reported with the field name
   * attentionRb. Search for the ID name when checking the layout.
   */
  @NonNull
  public final RadioButton attentionRb;

  @NonNull
  public final TextView editInfo;

  /**
   * fansButton and followButton are both PigmentTextView. bind casts each one to that type, so a
   * plain TextView under either ID throws ClassCastException.
   */
  @NonNull
  public final PigmentTextView fansButton;

  @NonNull
  public final PigmentTextView followButton;

  /**
   * This is a ConstraintLayout Group. It draws nothing itself and applies its visibility to the
   * views it references, so changing it shows or hides those views together.
   */
  @NonNull
  public final Group followUserGroup;

  @NonNull
  public final LinearOverlapView followUserList;

  @NonNull
  public final TextView followUserTip;

  @NonNull
  public final ImageView introductionClick;

  @NonNull
  public final RecyclerView introductionList;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final ImageView officialUserTag;

  /**
   * redDot and redDotSetting are two separate MsgView instances under different IDs. bind requires
   * both, even if the screen keeps one hidden.
   */
  @NonNull
  public final MsgView redDot;

  @NonNull
  public final MsgView redDotSetting;

  /**
   * The ID for this view is R.id.related_recommendation; a failed lookup is reported as
   * relatedRecommendation.
   */
  @NonNull
  public final AttentionRelatedRecommendation relatedRecommendation;

  @NonNull
  public final ImageView renzhenButton;

  @NonNull
  public final ImageView reportUserButton;

  @NonNull
  public final RoomView roomCl;

  @NonNull
  public final ImageView settingButton;

  /**
   * This field is typed as a plain View, so no cast is applied and any view class under
   * R.id.splitLineOne is accepted.
   */
  @NonNull
  public final View splitLineOne;

  @NonNull
  public final TextView taBeginMoreTv;

  @NonNull
  public final RecyclerView taBeginRv;

  @NonNull
  public final MyTextView taBeginTv;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final UserImageView userAvatar;

  @NonNull
  public final TextView userIntroduction;

  @NonNull
  public final TextView userName;

  /**
   * The ID for this view is R.id.userName_layout, while the exception text uses userNameLayout.
   */
  @NonNull
  public final LinearLayout userNameLayout;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so none of the
   * fields can hold null.
   */
  private MainFragmentMineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addIntroductionTag, @NonNull RecyclerView associateList,
      @NonNull RadioButton attentionRb, @NonNull TextView editInfo,
      @NonNull PigmentTextView fansButton, @NonNull PigmentTextView followButton,
      @NonNull Group followUserGroup, @NonNull LinearOverlapView followUserList,
      @NonNull TextView followUserTip, @NonNull ImageView introductionClick,
      @NonNull RecyclerView introductionList, @NonNull TextView leftTitle,
      @NonNull LoadingView loading, @NonNull ImageView officialUserTag, @NonNull MsgView redDot,
      @NonNull MsgView redDotSetting, @NonNull AttentionRelatedRecommendation relatedRecommendation,
      @NonNull ImageView renzhenButton, @NonNull ImageView reportUserButton,
      @NonNull RoomView roomCl, @NonNull ImageView settingButton, @NonNull View splitLineOne,
      @NonNull TextView taBeginMoreTv, @NonNull RecyclerView taBeginRv, @NonNull MyTextView taBeginTv,
      @NonNull ConstraintLayout toolbar, @NonNull UserImageView userAvatar,
      @NonNull TextView userIntroduction, @NonNull TextView userName,
      @NonNull LinearLayout userNameLayout) {
    this.rootView = rootView;
    this.addIntroductionTag = addIntroductionTag;
    this.associateList = associateList;
    this.attentionRb = attentionRb;
    this.editInfo = editInfo;
    this.fansButton = fansButton;
    this.followButton = followButton;
    this.followUserGroup = followUserGroup;
    this.followUserList = followUserList;
    this.followUserTip = followUserTip;
    this.introductionClick = introductionClick;
    this.introductionList = introductionList;
    this.leftTitle = leftTitle;
    this.loading = loading;
    this.officialUserTag = officialUserTag;
    this.redDot = redDot;
    this.redDotSetting = redDotSetting;
    this.relatedRecommendation = relatedRecommendation;
    this.renzhenButton = renzhenButton;
    this.reportUserButton = reportUserButton;
    this.roomCl = roomCl;
    this.settingButton = settingButton;
    this.splitLineOne = splitLineOne;
    this.taBeginMoreTv = taBeginMoreTv;
    this.taBeginRv = taBeginRv;
    this.taBeginTv = taBeginTv;
    this.toolbar = toolbar;
    this.userAvatar = userAvatar;
    this.userIntroduction = userIntroduction;
    this.userName = userName;
    this.userNameLayout = userNameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that root is the layout's own
    // ConstraintLayout, which bind then casts. The parent contributes only layout params.
    View root = inflater.inflate(R.layout.main_fragment_mine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentMineLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its field name.
    String missingId;
    // A break jumps straight to the throw with missingId naming the failed view. For example, if
    // R.id.loading is absent, the twelve lookups before it succeed, missingId becomes loading, and
    // the message ends in loading.
    missingId: {
      missingId = "addIntroductionTag";
      // A view of another type under this ID throws ClassCastException here, before the null check
      // is reached.
      TextView addIntroductionTag = (TextView) rootView.findViewById(R.id.addIntroductionTag);
      if (addIntroductionTag == null) {
        break missingId;
      }

      missingId = "associateList";
      RecyclerView associateList = (RecyclerView) rootView.findViewById(R.id.associateList);
      if (associateList == null) {
        break missingId;
      }

      missingId = "attentionRb";
      RadioButton attentionRb = (RadioButton) rootView.findViewById(R.id.attention_rb);
      if (attentionRb == null) {
        break missingId;
      }

      missingId = "editInfo";
      TextView editInfo = (TextView) rootView.findViewById(R.id.editInfo);
      if (editInfo == null) {
        break missingId;
      }

      missingId = "fansButton";
      PigmentTextView fansButton = (PigmentTextView) rootView.findViewById(R.id.fansButton);
      if (fansButton == null) {
        break missingId;
      }

      missingId = "followButton";
      PigmentTextView followButton = (PigmentTextView) rootView.findViewById(R.id.followButton);
      if (followButton == null) {
        break missingId;
      }

      missingId = "followUserGroup";
      // This cast needs the androidx ConstraintLayout Group class under this ID; a View of any
      // other class fails the cast.
      Group followUserGroup = (Group) rootView.findViewById(R.id.followUserGroup);
      if (followUserGroup == null) {
        break missingId;
      }

      missingId = "followUserList";
      // LinearOverlapView is cast like the others, so the layout must use that custom class under
      // R.id.followUserList.
      LinearOverlapView followUserList = (LinearOverlapView) rootView.findViewById(R.id.followUserList);
      if (followUserList == null) {
        break missingId;
      }

      missingId = "followUserTip";
      TextView followUserTip = (TextView) rootView.findViewById(R.id.followUserTip);
      if (followUserTip == null) {
        break missingId;
      }

      missingId = "introductionClick";
      ImageView introductionClick = (ImageView) rootView.findViewById(R.id.introductionClick);
      if (introductionClick == null) {
        break missingId;
      }

      missingId = "introductionList";
      RecyclerView introductionList = (RecyclerView) rootView.findViewById(R.id.introductionList);
      if (introductionList == null) {
        break missingId;
      }

      missingId = "leftTitle";
      TextView leftTitle = (TextView) rootView.findViewById(R.id.leftTitle);
      if (leftTitle == null) {
        break missingId;
      }

      missingId = "loading";
      LoadingView loading = (LoadingView) rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      missingId = "officialUserTag";
      ImageView officialUserTag = (ImageView) rootView.findViewById(R.id.officialUserTag);
      if (officialUserTag == null) {
        break missingId;
      }

      missingId = "redDot";
      MsgView redDot = (MsgView) rootView.findViewById(R.id.redDot);
      if (redDot == null) {
        break missingId;
      }

      missingId = "redDotSetting";
      MsgView redDotSetting = (MsgView) rootView.findViewById(R.id.redDotSetting);
      if (redDotSetting == null) {
        break missingId;
      }

      missingId = "relatedRecommendation";
      // This cast needs the app's own AttentionRelatedRecommendation view under this ID.
      AttentionRelatedRecommendation relatedRecommendation = (AttentionRelatedRecommendation) rootView.findViewById(R.id.related_recommendation);
      if (relatedRecommendation == null) {
        break missingId;
      }

      missingId = "renzhenButton";
      ImageView renzhenButton = (ImageView) rootView.findViewById(R.id.renzhenButton);
      if (renzhenButton == null) {
        break missingId;
      }

      missingId = "reportUserButton";
      ImageView reportUserButton = (ImageView) rootView.findViewById(R.id.reportUserButton);
      if (reportUserButton == null) {
        break missingId;
      }

      missingId = "roomCl";
      RoomView roomCl = (RoomView) rootView.findViewById(R.id.roomCl);
      if (roomCl == null) {
        break missingId;
      }

      missingId = "settingButton";
      ImageView settingButton = (ImageView) rootView.findViewById(R.id.settingButton);
      if (settingButton == null) {
        break missingId;
      }

      missingId = "splitLineOne";
      // No cast is needed, because the field type is View.
      View splitLineOne = rootView.findViewById(R.id.splitLineOne);
      if (splitLineOne == null) {
        break missingId;
      }

      missingId = "taBeginMoreTv";
      TextView taBeginMoreTv = (TextView) rootView.findViewById(R.id.taBeginMoreTv);
      if (taBeginMoreTv == null) {
        break missingId;
      }

      missingId = "taBeginRv";
      RecyclerView taBeginRv = (RecyclerView) rootView.findViewById(R.id.taBeginRv);
      if (taBeginRv == null) {
        break missingId;
      }

      missingId = "taBeginTv";
      MyTextView taBeginTv = (MyTextView) rootView.findViewById(R.id.taBeginTv);
      if (taBeginTv == null) {
        break missingId;
      }

      missingId = "toolbar";
      ConstraintLayout toolbar = (ConstraintLayout) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "userAvatar";
      UserImageView userAvatar = (UserImageView) rootView.findViewById(R.id.userAvatar);
      if (userAvatar == null) {
        break missingId;
      }

      missingId = "userIntroduction";
      TextView userIntroduction = (TextView) rootView.findViewById(R.id.userIntroduction);
      if (userIntroduction == null) {
        break missingId;
      }

      missingId = "userName";
      TextView userName = (TextView) rootView.findViewById(R.id.userName);
      if (userName == null) {
        break missingId;
      }

      missingId = "userNameLayout";
      // This ID mixes camel case with an underscore, unlike the field name that the exception
      // reports.
      LinearLayout userNameLayout = (LinearLayout) rootView.findViewById(R.id.userName_layout);
      if (userNameLayout == null) {
        break missingId;
      }

      // The root cast requires the top view to be a ConstraintLayout. The argument order must
      // match the constructor's parameters exactly: neighbours of the same type, such as the three
      // RecyclerViews or the two MsgViews, could be swapped and still compile.
      return new MainFragmentMineLayoutBinding((ConstraintLayout) rootView, addIntroductionTag,
          associateList, attentionRb, editInfo, fansButton, followButton, followUserGroup,
          followUserList, followUserTip, introductionClick, introductionList, leftTitle, loading,
          officialUserTag, redDot, redDotSetting, relatedRecommendation, renzhenButton,
          reportUserButton, roomCl, settingButton, splitLineOne, taBeginMoreTv, taBeginRv,
          taBeginTv, toolbar, userAvatar, userIntroduction, userName, userNameLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
