/*
 * Maps a LinearLayout-rooted layout to 29 typed child fields, including text views, a RadioButton,
 * image views, nested LinearLayouts, two RecyclerViews and project view classes. The inflate
 * overloads create the tree, optionally attach it to a parent, and hand the root to bind. bind
 * checks every child by id in field order, stops at the first one it cannot find and throws with
 * that field's name. Because an instance is created only after every lookup has succeeded, all
 * public fields are set once, never null and never reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.UserImageView;
import com.sylelio.ruzuo.R;
import com.sylelio.ruzuo.recommendation.view.AttentionRelatedRecommendation;

public final class ViewUserCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attentionBu;

  @NonNull
  public final RadioButton attentionRb;

  @NonNull
  public final TextView attentionSunTv;

  @NonNull
  public final TextView audienceBu;

  @NonNull
  public final TextView closedWheatBu;

  @NonNull
  public final TextView completeInfoBu;

  /**
   * Although the name ends in Cl, bind casts this view to LinearLayout, so the layout must declare
   * it as a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout dialigCl;

  @NonNull
  public final TextView fansSunTv;

  @NonNull
  public final TextView groupCompleteInfoBu;

  @NonNull
  public final TextView groupSetTransformAudienceBu;

  @NonNull
  public final TextView groupTurnIntoMember;

  /**
   * headIv and relatedRecommendation use the project's own view classes. The casts in bind only
   * succeed if the layout places exactly these classes, or subclasses of them, at the matching
   * ids.
   */
  @NonNull
  public final UserImageView headIv;

  /**
   * infoList and userList are two separate RecyclerViews. This binding only holds them; adapters
   * and layout managers must be set by the caller.
   */
  @NonNull
  public final RecyclerView infoList;

  /**
   * menu3Layout, menu4Layout and menuLayout are three distinct LinearLayouts with their own ids;
   * bind checks them in this order.
   */
  @NonNull
  public final LinearLayout menu3Layout;

  @NonNull
  public final LinearLayout menu4Layout;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout ordinaryUserLayout;

  @NonNull
  public final TextView outGroupBu;

  @NonNull
  public final TextView outRoomBu;

  @NonNull
  public final LinearLayout personalInfoLayout;

  @NonNull
  public final TextView placeholderTv;

  @NonNull
  public final AttentionRelatedRecommendation relatedRecommendation;

  @NonNull
  public final ImageView reportIv;

  /**
   * The resource id for this field is report_Layout, with a capital L, while the field is
   * reportLayout. Search for the id spelling when tracing the view in resources.
   */
  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final TextView reportTv;

  @NonNull
  public final TextView setTransformBu;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final RecyclerView userList;

  /**
   * Takes the root plus 29 children in the same order as the fields. bind is the only caller and
   * passes only values it has checked for null.
   */
  private ViewUserCardBinding(@NonNull LinearLayout rootView, @NonNull TextView attentionBu,
      @NonNull RadioButton attentionRb, @NonNull TextView attentionSunTv,
      @NonNull TextView audienceBu, @NonNull TextView closedWheatBu,
      @NonNull TextView completeInfoBu, @NonNull LinearLayout dialigCl,
      @NonNull TextView fansSunTv, @NonNull TextView groupCompleteInfoBu,
      @NonNull TextView groupSetTransformAudienceBu, @NonNull TextView groupTurnIntoMember,
      @NonNull UserImageView headIv, @NonNull RecyclerView infoList,
      @NonNull LinearLayout menu3Layout, @NonNull LinearLayout menu4Layout,
      @NonNull LinearLayout menuLayout, @NonNull TextView nameTv,
      @NonNull LinearLayout ordinaryUserLayout, @NonNull TextView outGroupBu,
      @NonNull TextView outRoomBu, @NonNull LinearLayout personalInfoLayout,
      @NonNull TextView placeholderTv, @NonNull AttentionRelatedRecommendation relatedRecommendation,
      @NonNull ImageView reportIv, @NonNull LinearLayout reportLayout, @NonNull TextView reportTv,
      @NonNull TextView setTransformBu, @NonNull TextView typeTv, @NonNull RecyclerView userList) {
    this.rootView = rootView;
    this.attentionBu = attentionBu;
    this.attentionRb = attentionRb;
    this.attentionSunTv = attentionSunTv;
    this.audienceBu = audienceBu;
    this.closedWheatBu = closedWheatBu;
    this.completeInfoBu = completeInfoBu;
    this.dialigCl = dialigCl;
    this.fansSunTv = fansSunTv;
    this.groupCompleteInfoBu = groupCompleteInfoBu;
    this.groupSetTransformAudienceBu = groupSetTransformAudienceBu;
    this.groupTurnIntoMember = groupTurnIntoMember;
    this.headIv = headIv;
    this.infoList = infoList;
    this.menu3Layout = menu3Layout;
    this.menu4Layout = menu4Layout;
    this.menuLayout = menuLayout;
    this.nameTv = nameTv;
    this.ordinaryUserLayout = ordinaryUserLayout;
    this.outGroupBu = outGroupBu;
    this.outRoomBu = outRoomBu;
    this.personalInfoLayout = personalInfoLayout;
    this.placeholderTv = placeholderTv;
    this.relatedRecommendation = relatedRecommendation;
    this.reportIv = reportIv;
    this.reportLayout = reportLayout;
    this.reportTv = reportTv;
    this.setTransformBu = setTransformBu;
    this.typeTv = typeTv;
    this.userList = userList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, the exact object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ViewUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so root layout attributes from
    // the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root instead of parent, while still
    // using parent, if given, to build the root's layout parameters. The following addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserCardBinding bind(@NonNull View rootView) {
    // missingName is set just before each lookup, so its value at any break is the field whose
    // view was not found. For example, if the first three views exist but R.id.audience_bu does
    // not, the message ends in "audienceBu", and the remaining 25 lookups never run.
    String missingName;
    missingId: {
      missingName = "attentionBu";
      TextView attentionBu = (TextView) rootView.findViewById(R.id.attention_bu);
      if (attentionBu == null) {
        break missingId;
      }

      missingName = "attentionRb";
      RadioButton attentionRb = (RadioButton) rootView.findViewById(R.id.attention_rb);
      if (attentionRb == null) {
        break missingId;
      }

      missingName = "attentionSunTv";
      TextView attentionSunTv = (TextView) rootView.findViewById(R.id.attention_sun_tv);
      if (attentionSunTv == null) {
        break missingId;
      }

      missingName = "audienceBu";
      TextView audienceBu = (TextView) rootView.findViewById(R.id.audience_bu);
      if (audienceBu == null) {
        break missingId;
      }

      missingName = "closedWheatBu";
      TextView closedWheatBu = (TextView) rootView.findViewById(R.id.closed_wheat_bu);
      if (closedWheatBu == null) {
        break missingId;
      }

      missingName = "completeInfoBu";
      TextView completeInfoBu = (TextView) rootView.findViewById(R.id.complete_info_bu);
      if (completeInfoBu == null) {
        break missingId;
      }

      missingName = "dialigCl";
      // The id spelling dialig_cl is kept exactly as declared; a view with this id that is not a
      // LinearLayout throws ClassCastException, not the missing-view exception.
      LinearLayout dialigCl = (LinearLayout) rootView.findViewById(R.id.dialig_cl);
      if (dialigCl == null) {
        break missingId;
      }

      missingName = "fansSunTv";
      TextView fansSunTv = (TextView) rootView.findViewById(R.id.fans_sun_tv);
      if (fansSunTv == null) {
        break missingId;
      }

      missingName = "groupCompleteInfoBu";
      TextView groupCompleteInfoBu = (TextView) rootView.findViewById(R.id.group_complete_info_bu);
      if (groupCompleteInfoBu == null) {
        break missingId;
      }

      missingName = "groupSetTransformAudienceBu";
      // The message names the field rather than the resource, so a missing
      // R.id.group_set_transform_audience_bu is reported as groupSetTransformAudienceBu.
      TextView groupSetTransformAudienceBu = (TextView) rootView.findViewById(R.id.group_set_transform_audience_bu);
      if (groupSetTransformAudienceBu == null) {
        break missingId;
      }

      missingName = "groupTurnIntoMember";
      TextView groupTurnIntoMember = (TextView) rootView.findViewById(R.id.group_turn_into_member);
      if (groupTurnIntoMember == null) {
        break missingId;
      }

      missingName = "headIv";
      UserImageView headIv = (UserImageView) rootView.findViewById(R.id.head_iv);
      if (headIv == null) {
        break missingId;
      }

      missingName = "infoList";
      RecyclerView infoList = (RecyclerView) rootView.findViewById(R.id.info_list);
      if (infoList == null) {
        break missingId;
      }

      missingName = "menu3Layout";
      LinearLayout menu3Layout = (LinearLayout) rootView.findViewById(R.id.menu3_layout);
      if (menu3Layout == null) {
        break missingId;
      }

      missingName = "menu4Layout";
      LinearLayout menu4Layout = (LinearLayout) rootView.findViewById(R.id.menu4_layout);
      if (menu4Layout == null) {
        break missingId;
      }

      missingName = "menuLayout";
      LinearLayout menuLayout = (LinearLayout) rootView.findViewById(R.id.menu_layout);
      if (menuLayout == null) {
        break missingId;
      }

      missingName = "nameTv";
      TextView nameTv = (TextView) rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        break missingId;
      }

      missingName = "ordinaryUserLayout";
      LinearLayout ordinaryUserLayout = (LinearLayout) rootView.findViewById(R.id.ordinary_user_layout);
      if (ordinaryUserLayout == null) {
        break missingId;
      }

      missingName = "outGroupBu";
      TextView outGroupBu = (TextView) rootView.findViewById(R.id.out_group_bu);
      if (outGroupBu == null) {
        break missingId;
      }

      missingName = "outRoomBu";
      TextView outRoomBu = (TextView) rootView.findViewById(R.id.out_room_bu);
      if (outRoomBu == null) {
        break missingId;
      }

      missingName = "personalInfoLayout";
      LinearLayout personalInfoLayout = (LinearLayout) rootView.findViewById(R.id.personal_info_layout);
      if (personalInfoLayout == null) {
        break missingId;
      }

      missingName = "placeholderTv";
      TextView placeholderTv = (TextView) rootView.findViewById(R.id.placeholder_tv);
      if (placeholderTv == null) {
        break missingId;
      }

      missingName = "relatedRecommendation";
      // This cast needs the view at R.id.related_recommendation to be an
      // AttentionRelatedRecommendation; a plain view with that id would fail here.
      AttentionRelatedRecommendation relatedRecommendation = (AttentionRelatedRecommendation) rootView.findViewById(R.id.related_recommendation);
      if (relatedRecommendation == null) {
        break missingId;
      }

      missingName = "reportIv";
      ImageView reportIv = (ImageView) rootView.findViewById(R.id.report_iv);
      if (reportIv == null) {
        break missingId;
      }

      missingName = "reportLayout";
      LinearLayout reportLayout = (LinearLayout) rootView.findViewById(R.id.report_Layout);
      if (reportLayout == null) {
        break missingId;
      }

      missingName = "reportTv";
      TextView reportTv = (TextView) rootView.findViewById(R.id.report_tv);
      if (reportTv == null) {
        break missingId;
      }

      missingName = "setTransformBu";
      TextView setTransformBu = (TextView) rootView.findViewById(R.id.set_transform_bu);
      if (setTransformBu == null) {
        break missingId;
      }

      missingName = "typeTv";
      TextView typeTv = (TextView) rootView.findViewById(R.id.type_tv);
      if (typeTv == null) {
        break missingId;
      }

      missingName = "userList";
      // userList is checked last, so a binding is built only after all 29 lookups succeed; a
      // single missing view anywhere aborts the whole bind.
      RecyclerView userList = (RecyclerView) rootView.findViewById(R.id.user_list);
      if (userList == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout for this cast to work.
      return new ViewUserCardBinding((LinearLayout) rootView, attentionBu, attentionRb,
          attentionSunTv, audienceBu, closedWheatBu, completeInfoBu, dialigCl, fansSunTv,
          groupCompleteInfoBu, groupSetTransformAudienceBu, groupTurnIntoMember, headIv, infoList,
          menu3Layout, menu4Layout, menuLayout, nameTv, ordinaryUserLayout, outGroupBu, outRoomBu,
          personalInfoLayout, placeholderTv, relatedRecommendation, reportIv, reportLayout,
          reportTv, setTransformBu, typeTv, userList);
    }
    // Reached only through a break; no instance is created, so no partly bound object ever
    // escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
