/*
 * Holds typed references to the views of the fragment_create_group_layout layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind finds each required child by id, wraps the setting bar view in a
 * LayoutSettingBarBinding, and passes everything to the private constructor. An instance is only
 * built after every lookup has succeeded, so each public field is non-null for the object's life.
 * A missing view ends in a NullPointerException instead, and getRoot returns the LinearLayout that
 * bind was given.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.TagLinkView;
import com.sylelio.ruzuo.R;

public final class FragmentCreateGroupLayoutBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout because bind casts the view it receives; a root of any other type makes
   * that cast throw ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addConversationLabelIv;

  @NonNull
  public final LinearLayout addConversationLabelLl;

  @NonNull
  public final ImageView addConversationRoomIv;

  @NonNull
  public final LinearLayout addConversationRoomLl;

  @NonNull
  public final TagLinkView conversationList;

  @NonNull
  public final ImageView groupHeadIv;

  @NonNull
  public final RelativeLayout groupHeadLayout;

  @NonNull
  public final EditText groupIntroductionEt;

  @NonNull
  public final EditText groupNameEt;

  /**
   * Stored as a nested binding rather than a View, so the setting bar's own children are reached
   * through that object and not looked up again from this root.
   */
  @NonNull
  public final LayoutSettingBarBinding layoutSettingBar;

  @NonNull
  public final TextView nameSumTv;

  @NonNull
  public final TextView tempTv;

  @NonNull
  public final TextView topicTip;

  @NonNull
  public final TextView wordSumTv;

  /**
   * Private, so the only path to an instance is bind, which checks every argument for null first;
   * the constructor itself just stores the references without checking them.
   */
  private FragmentCreateGroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addConversationLabelIv, @NonNull LinearLayout addConversationLabelLl,
      @NonNull ImageView addConversationRoomIv, @NonNull LinearLayout addConversationRoomLl,
      @NonNull TagLinkView conversationList, @NonNull ImageView groupHeadIv,
      @NonNull RelativeLayout groupHeadLayout, @NonNull EditText groupIntroductionEt,
      @NonNull EditText groupNameEt, @NonNull LayoutSettingBarBinding layoutSettingBar,
      @NonNull TextView nameSumTv, @NonNull TextView tempTv, @NonNull TextView topicTip,
      @NonNull TextView wordSumTv) {
    this.rootView = rootView;
    this.addConversationLabelIv = addConversationLabelIv;
    this.addConversationLabelLl = addConversationLabelLl;
    this.addConversationRoomIv = addConversationRoomIv;
    this.addConversationRoomLl = addConversationRoomLl;
    this.conversationList = conversationList;
    this.groupHeadIv = groupHeadIv;
    this.groupHeadLayout = groupHeadLayout;
    this.groupIntroductionEt = groupIntroductionEt;
    this.groupNameEt = groupNameEt;
    this.layoutSettingBar = layoutSettingBar;
    this.nameSumTv = nameSumTv;
    this.tempTv = tempTv;
    this.topicTip = topicTip;
    this.wordSumTv = wordSumTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root gets no layout
    // params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false keeps the inflater from attaching, while a non-null parent still lets the
    // inflater give the root layout params; attaching is then done below only on request. When
    // attachToRoot is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_create_group_layout, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding refers to the same views that now sit
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateGroupLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its field name.
    int id;
    // Set to the field name just before each lookup, so after a failed lookup it names that view;
    // a layout lacking group_name_et produces the message "Missing required view with ID:
    // groupNameEt".
    String missingId;
    // Every break jumps past the return to the throw below, so the return at the block's end is
    // reached only when all lookups succeeded.
    missingId: {
      id = R.id.add_conversation_label_iv;
      missingId = "addConversationLabelIv";
      // findViewById checks rootView itself and then its descendants, returning the first view
      // with this id or null; assigning the result to ImageView casts it, so a view of another
      // type under this id throws ClassCastException.
      ImageView addConversationLabelIv = rootView.findViewById(id);
      if (addConversationLabelIv == null) {
        break missingId;
      }

      id = R.id.add_conversation_label_ll;
      missingId = "addConversationLabelLl";
      LinearLayout addConversationLabelLl = rootView.findViewById(id);
      if (addConversationLabelLl == null) {
        break missingId;
      }

      id = R.id.add_conversation_room_iv;
      missingId = "addConversationRoomIv";
      ImageView addConversationRoomIv = rootView.findViewById(id);
      if (addConversationRoomIv == null) {
        break missingId;
      }

      id = R.id.add_conversation_room_ll;
      missingId = "addConversationRoomLl";
      LinearLayout addConversationRoomLl = rootView.findViewById(id);
      if (addConversationRoomLl == null) {
        break missingId;
      }

      id = R.id.conversation_list;
      missingId = "conversationList";
      TagLinkView conversationList = rootView.findViewById(id);
      if (conversationList == null) {
        break missingId;
      }

      id = R.id.group_head_iv;
      missingId = "groupHeadIv";
      ImageView groupHeadIv = rootView.findViewById(id);
      if (groupHeadIv == null) {
        break missingId;
      }

      id = R.id.group_head_layout;
      missingId = "groupHeadLayout";
      RelativeLayout groupHeadLayout = rootView.findViewById(id);
      if (groupHeadLayout == null) {
        break missingId;
      }

      id = R.id.group_introduction_et;
      missingId = "groupIntroductionEt";
      EditText groupIntroductionEt = rootView.findViewById(id);
      if (groupIntroductionEt == null) {
        break missingId;
      }

      id = R.id.group_name_et;
      missingId = "groupNameEt";
      EditText groupNameEt = rootView.findViewById(id);
      if (groupNameEt == null) {
        break missingId;
      }

      id = R.id.layout_setting_bar;
      missingId = "layoutSettingBar";
      View layoutSettingBar = rootView.findViewById(id);
      if (layoutSettingBar == null) {
        break missingId;
      }
      // The found view is handed to LayoutSettingBarBinding.bind, and the binding it returns, not
      // the raw view, is what the constructor receives.
      LayoutSettingBarBinding binding_layoutSettingBar = LayoutSettingBarBinding.bind(layoutSettingBar);

      id = R.id.name_sum_tv;
      missingId = "nameSumTv";
      TextView nameSumTv = rootView.findViewById(id);
      if (nameSumTv == null) {
        break missingId;
      }

      id = R.id.temp_tv;
      missingId = "tempTv";
      TextView tempTv = rootView.findViewById(id);
      if (tempTv == null) {
        break missingId;
      }

      id = R.id.topicTip;
      missingId = "topicTip";
      TextView topicTip = rootView.findViewById(id);
      if (topicTip == null) {
        break missingId;
      }

      id = R.id.word_sum_tv;
      missingId = "wordSumTv";
      TextView wordSumTv = rootView.findViewById(id);
      if (wordSumTv == null) {
        break missingId;
      }

      // Reached only with every local non-null; the cast assumes the layout's root element is a
      // LinearLayout.
      return new FragmentCreateGroupLayoutBinding((LinearLayout) rootView, addConversationLabelIv,
          addConversationLabelLl, addConversationRoomIv, addConversationRoomLl, conversationList,
          groupHeadIv, groupHeadLayout, groupIntroductionEt, groupNameEt, binding_layoutSettingBar,
          nameSumTv, tempTv, topicTip, wordSumTv);
    }
    // Reachable only through a break, so missingId holds the name of the first view in lookup
    // order that was not found, even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
