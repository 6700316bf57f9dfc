/*
 * Gives typed, non-null access to the 33 child views of the fragment_create_resevation_chat_layout
 * layout, whose root is a ConstraintLayout. The two inflate overloads turn the layout into a view
 * tree and pass its root to bind. bind looks up each child by id, stops at the first one that is
 * absent, and otherwise hands all of them to the private constructor. Nothing is looked up again
 * after construction, so each field keeps pointing at the view found at bind time. Several fields
 * use view classes from com.base.library.view, and their declared types decide which cast bind
 * applies to each lookup.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.AddWebLinkView;
import com.base.library.view.LoadingView;
import com.base.library.view.MyTextView;
import com.base.library.view.TagLinkView;
import com.base.library.view.TimeLengView;
import com.base.library.view.UserImageView;
import com.sylelio.ruzuo.R;

public final class FragmentCreateResevationChatLayoutBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind; bind casts it to ConstraintLayout, so inflating a layout
   * whose root is another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout addConversationGroupLl;

  @NonNull
  public final ImageView addConversationLabelIv;

  @NonNull
  public final LinearLayout addConversationLabelLl;

  @NonNull
  public final TextView addConversationLabelTv;

  @NonNull
  public final LinearLayout addConversationLineLl;

  @NonNull
  public final TextView addConversationLineTv;

  @NonNull
  public final LinearLayout addConversationTimeLl;

  /**
   * Declared as TimeLengView, so bind casts the view found under add_conversation_time_tlv to that
   * class; a plain View with this id would not bind.
   */
  @NonNull
  public final TimeLengView addConversationTimeTlv;

  @NonNull
  public final ImageView addConversationVoteIv;

  @NonNull
  public final LinearLayout addConversationVoteLl;

  @NonNull
  public final TextView addConversationVoteTv;

  @NonNull
  public final ImageView addPersonnelIv;

  @NonNull
  public final LinearLayout addPersonnelLl;

  @NonNull
  public final TextView addPersonnelTv;

  @NonNull
  public final ImageView addSwitchBtn;

  @NonNull
  public final MyTextView addVoteTv;

  @NonNull
  public final AddWebLinkView addWeblink;

  /**
   * A second ConstraintLayout distinct from the root; it is found by id below, while the root is
   * never looked up but taken directly from the argument.
   */
  @NonNull
  public final ConstraintLayout appBarLayout;

  @NonNull
  public final EditText conversationEt;

  @NonNull
  public final TagLinkView conversationList;

  @NonNull
  public final TextView createChatTitleTv;

  /**
   * Unlike createChatTitleTv, this field is typed MyTextView, so the view with id
   * create_chat_title_tv2 must be that class or a subclass of it.
   */
  @NonNull
  public final MyTextView createChatTitleTv2;

  @NonNull
  public final EditText descriptionEt;

  @NonNull
  public final TextView groupTv;

  @NonNull
  public final UserImageView groupUiv;

  @NonNull
  public final LoadingView loading;

  /**
   * Only the RecyclerView widget is bound here; anything it displays has to be attached by the
   * code that uses this binding.
   */
  @NonNull
  public final RecyclerView personnelList;

  @NonNull
  public final TextView releaseTv;

  @NonNull
  public final MyTextView startTalkTime;

  @NonNull
  public final ImageView timeIv;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView wordSumTv;

  /**
   * Private, so every instance comes from bind after all 33 lookups returned non-null; the
   * constructor stores the references in the order given and performs no checks of its own.
   */
  private FragmentCreateResevationChatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addConversationGroupLl, @NonNull ImageView addConversationLabelIv,
      @NonNull LinearLayout addConversationLabelLl, @NonNull TextView addConversationLabelTv,
      @NonNull LinearLayout addConversationLineLl, @NonNull TextView addConversationLineTv,
      @NonNull LinearLayout addConversationTimeLl,
      @NonNull TimeLengView addConversationTimeTlv, @NonNull ImageView addConversationVoteIv,
      @NonNull LinearLayout addConversationVoteLl, @NonNull TextView addConversationVoteTv,
      @NonNull ImageView addPersonnelIv, @NonNull LinearLayout addPersonnelLl,
      @NonNull TextView addPersonnelTv, @NonNull ImageView addSwitchBtn,
      @NonNull MyTextView addVoteTv, @NonNull AddWebLinkView addWeblink,
      @NonNull ConstraintLayout appBarLayout, @NonNull EditText conversationEt,
      @NonNull TagLinkView conversationList, @NonNull TextView createChatTitleTv,
      @NonNull MyTextView createChatTitleTv2, @NonNull EditText descriptionEt,
      @NonNull TextView groupTv, @NonNull UserImageView groupUiv, @NonNull LoadingView loading,
      @NonNull RecyclerView personnelList, @NonNull TextView releaseTv,
      @NonNull MyTextView startTalkTime, @NonNull ImageView timeIv,
      @NonNull LinearLayout timeLayout, @NonNull TextView timeTv, @NonNull TextView wordSumTv) {
    this.rootView = rootView;
    this.addConversationGroupLl = addConversationGroupLl;
    this.addConversationLabelIv = addConversationLabelIv;
    this.addConversationLabelLl = addConversationLabelLl;
    this.addConversationLabelTv = addConversationLabelTv;
    this.addConversationLineLl = addConversationLineLl;
    this.addConversationLineTv = addConversationLineTv;
    this.addConversationTimeLl = addConversationTimeLl;
    this.addConversationTimeTlv = addConversationTimeTlv;
    this.addConversationVoteIv = addConversationVoteIv;
    this.addConversationVoteLl = addConversationVoteLl;
    this.addConversationVoteTv = addConversationVoteTv;
    this.addPersonnelIv = addPersonnelIv;
    this.addPersonnelLl = addPersonnelLl;
    this.addPersonnelTv = addPersonnelTv;
    this.addSwitchBtn = addSwitchBtn;
    this.addVoteTv = addVoteTv;
    this.addWeblink = addWeblink;
    this.appBarLayout = appBarLayout;
    this.conversationEt = conversationEt;
    this.conversationList = conversationList;
    this.createChatTitleTv = createChatTitleTv;
    this.createChatTitleTv2 = createChatTitleTv2;
    this.descriptionEt = descriptionEt;
    this.groupTv = groupTv;
    this.groupUiv = groupUiv;
    this.loading = loading;
    this.personnelList = personnelList;
    this.releaseTv = releaseTv;
    this.startTalkTime = startTalkTime;
    this.timeIv = timeIv;
    this.timeLayout = timeLayout;
    this.timeTv = timeTv;
    this.wordSumTv = wordSumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which is the view to hand back as a
    // fragment's content.
    return rootView;
  }

  @NonNull
  public static FragmentCreateResevationChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the root has no container layout
    // params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateResevationChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating with attach set to false lets a supplied parent shape the root's layout params
    // without adding it; the explicit addView below attaches only when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_create_resevation_chat_layout, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the views held by the result are the ones placed in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateResevationChatLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its field name.
    int id;
    // Rewritten before each lookup with the field name, not the resource id, so the error names
    // the Java field; for add_switch_btn the message would end in addSwitchBtn.
    String missingId;
    // Any failed lookup breaks out of this block and skips the return; only when all 33 views are
    // present does control reach the constructor call.
    missingId: {
      id = R.id.add_conversation_group_ll;
      missingId = "addConversationGroupLl";
      // findViewById also matches rootView itself when its own id equals the one requested, then
      // searches descendants and returns the first hit or null.
      RelativeLayout addConversationGroupLl = rootView.findViewById(id);
      if (addConversationGroupLl == null) {
        break missingId;
      }

      id = R.id.add_conversation_label_iv;
      missingId = "addConversationLabelIv";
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

      id = R.id.add_conversation_label_tv;
      missingId = "addConversationLabelTv";
      TextView addConversationLabelTv = rootView.findViewById(id);
      if (addConversationLabelTv == null) {
        break missingId;
      }

      id = R.id.add_conversation_line_ll;
      missingId = "addConversationLineLl";
      LinearLayout addConversationLineLl = rootView.findViewById(id);
      if (addConversationLineLl == null) {
        break missingId;
      }

      id = R.id.add_conversation_line_tv;
      missingId = "addConversationLineTv";
      TextView addConversationLineTv = rootView.findViewById(id);
      if (addConversationLineTv == null) {
        break missingId;
      }

      id = R.id.add_conversation_time_ll;
      missingId = "addConversationTimeLl";
      LinearLayout addConversationTimeLl = rootView.findViewById(id);
      if (addConversationTimeLl == null) {
        break missingId;
      }

      id = R.id.add_conversation_time_tlv;
      missingId = "addConversationTimeTlv";
      // Assigning to TimeLengView casts whatever view has this id, so a view of another class here
      // fails with ClassCastException rather than the missing-view error.
      TimeLengView addConversationTimeTlv = rootView.findViewById(id);
      if (addConversationTimeTlv == null) {
        break missingId;
      }

      id = R.id.add_conversation_vote_iv;
      missingId = "addConversationVoteIv";
      ImageView addConversationVoteIv = rootView.findViewById(id);
      if (addConversationVoteIv == null) {
        break missingId;
      }

      id = R.id.add_conversation_vote_ll;
      missingId = "addConversationVoteLl";
      LinearLayout addConversationVoteLl = rootView.findViewById(id);
      if (addConversationVoteLl == null) {
        break missingId;
      }

      id = R.id.add_conversation_vote_tv;
      missingId = "addConversationVoteTv";
      TextView addConversationVoteTv = rootView.findViewById(id);
      if (addConversationVoteTv == null) {
        break missingId;
      }

      id = R.id.add_personnel_iv;
      missingId = "addPersonnelIv";
      ImageView addPersonnelIv = rootView.findViewById(id);
      if (addPersonnelIv == null) {
        break missingId;
      }

      id = R.id.add_personnel_ll;
      missingId = "addPersonnelLl";
      LinearLayout addPersonnelLl = rootView.findViewById(id);
      if (addPersonnelLl == null) {
        break missingId;
      }

      id = R.id.add_personnel_tv;
      missingId = "addPersonnelTv";
      TextView addPersonnelTv = rootView.findViewById(id);
      if (addPersonnelTv == null) {
        break missingId;
      }

      id = R.id.add_switch_btn;
      missingId = "addSwitchBtn";
      ImageView addSwitchBtn = rootView.findViewById(id);
      if (addSwitchBtn == null) {
        break missingId;
      }

      // This id is written in camel case, so resource name and reported name coincide here,
      // whereas most lookups translate a snake-case id such as add_personnel_tv into
      // addPersonnelTv.
      id = R.id.addVoteTv;
      missingId = "addVoteTv";
      MyTextView addVoteTv = rootView.findViewById(id);
      if (addVoteTv == null) {
        break missingId;
      }

      id = R.id.add_weblink;
      missingId = "addWeblink";
      AddWebLinkView addWeblink = rootView.findViewById(id);
      if (addWeblink == null) {
        break missingId;
      }

      // Found inside the root by id, so a layout whose root carried this id itself would return
      // the root here, since findViewById checks the root first.
      id = R.id.app_bar_layout;
      missingId = "appBarLayout";
      ConstraintLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.conversation_et;
      missingId = "conversationEt";
      EditText conversationEt = rootView.findViewById(id);
      if (conversationEt == null) {
        break missingId;
      }

      id = R.id.conversation_list;
      missingId = "conversationList";
      TagLinkView conversationList = rootView.findViewById(id);
      if (conversationList == null) {
        break missingId;
      }

      id = R.id.create_chat_title_tv;
      missingId = "createChatTitleTv";
      TextView createChatTitleTv = rootView.findViewById(id);
      if (createChatTitleTv == null) {
        break missingId;
      }

      id = R.id.create_chat_title_tv2;
      missingId = "createChatTitleTv2";
      MyTextView createChatTitleTv2 = rootView.findViewById(id);
      if (createChatTitleTv2 == null) {
        break missingId;
      }

      id = R.id.description_et;
      missingId = "descriptionEt";
      EditText descriptionEt = rootView.findViewById(id);
      if (descriptionEt == null) {
        break missingId;
      }

      id = R.id.group_tv;
      missingId = "groupTv";
      TextView groupTv = rootView.findViewById(id);
      if (groupTv == null) {
        break missingId;
      }

      id = R.id.group_uiv;
      missingId = "groupUiv";
      UserImageView groupUiv = rootView.findViewById(id);
      if (groupUiv == null) {
        break missingId;
      }

      id = R.id.loading;
      missingId = "loading";
      // Only a LoadingView or subclass satisfies this assignment, and the lookup is required like
      // every other, so a layout without a loading view cannot be bound.
      LoadingView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.personnel_list;
      missingId = "personnelList";
      // Required even when empty; the binding only needs the RecyclerView to exist under
      // personnel_list at bind time.
      RecyclerView personnelList = rootView.findViewById(id);
      if (personnelList == null) {
        break missingId;
      }

      id = R.id.release_tv;
      missingId = "releaseTv";
      TextView releaseTv = rootView.findViewById(id);
      if (releaseTv == null) {
        break missingId;
      }

      id = R.id.startTalkTime;
      missingId = "startTalkTime";
      MyTextView startTalkTime = rootView.findViewById(id);
      if (startTalkTime == null) {
        break missingId;
      }

      id = R.id.time_iv;
      missingId = "timeIv";
      ImageView timeIv = rootView.findViewById(id);
      if (timeIv == null) {
        break missingId;
      }

      id = R.id.time_layout;
      missingId = "timeLayout";
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_tv;
      missingId = "timeTv";
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.word_sum_tv;
      missingId = "wordSumTv";
      TextView wordSumTv = rootView.findViewById(id);
      if (wordSumTv == null) {
        break missingId;
      }

      // Reached only with all locals non-null; the argument order must match the constructor's
      // parameter order because several neighbours share a type and a swap would still compile.
      return new FragmentCreateResevationChatLayoutBinding((ConstraintLayout) rootView,
          addConversationGroupLl, addConversationLabelIv, addConversationLabelLl,
          addConversationLabelTv, addConversationLineLl, addConversationLineTv,
          addConversationTimeLl, addConversationTimeTlv, addConversationVoteIv,
          addConversationVoteLl, addConversationVoteTv, addPersonnelIv, addPersonnelLl,
          addPersonnelTv, addSwitchBtn, addVoteTv, addWeblink, appBarLayout, conversationEt,
          conversationList, createChatTitleTv, createChatTitleTv2, descriptionEt, groupTv,
          groupUiv, loading, personnelList, releaseTv, startTalkTime, timeIv, timeLayout, timeTv,
          wordSumTv);
    }
    // Only a break reaches this line, so missingId names the earliest view in the lookup sequence
    // that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
