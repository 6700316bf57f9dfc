/*
 * Gives callers typed, non-null references to the views of the chat-room fragment layout, so they
 * need no findViewById calls of their own. A caller gets an instance from one of the inflate
 * overloads, which inflate R.layout.fragment_chatroom and pass the new tree to bind, or calls bind
 * directly on a tree that is already inflated. bind looks up every exposed view by its resource ID
 * and builds the object only when all of them are found; otherwise it throws and no instance
 * exists. All fields are final and set once in the private constructor, so an instance stays tied
 * to the single tree it was bound from.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.GroupView;
import com.base.library.view.LoadingView;
import com.base.library.view.MyHorizontalScrollView;
import com.base.library.view.MyTextView;
import com.base.library.view.NoScrollRecyclerView;
import com.base.library.view.QueueMikeView;
import com.base.library.view.VoteView;
import com.base.library.view.WebLinkView;
import com.base.library.view.likeview.KsgLikeView;
import com.flyco.tablayout.widget.MsgView;
import com.scwang.smart.refresh.layout.MySmartRefreshLayout;
import com.sylelio.ruzuo.R;

public final class FragmentChatroomBinding implements ViewBinding {
    /**
     * Top of the bound tree, kept private and exposed through getRoot; bind fills it by casting
     * the view it receives, so the layout's root element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView abortAddIv;

    @NonNull
    public final ImageView abortRoomIv;

    @NonNull
    public final ImageView applySpeakListIv;

    @NonNull
    public final RelativeLayout applySpeakListLayout;

    @NonNull
    public final RecyclerView audienceListRv;

    @NonNull
    public final TextView audienceTv;

    @NonNull
    public final ImageView bottomBackIv;

    @NonNull
    public final ConstraintLayout bottomCl;

    @NonNull
    public final MyHorizontalScrollView bottomLayout;

    @NonNull
    public final LoadingView chatRoomLoading;

    @NonNull
    public final NoScrollRecyclerView chatRv;

    @NonNull
    public final ImageView chatSay;

    @NonNull
    public final ImageView closedMicrophone;

    @NonNull
    public final GroupView homelistGroup;

    @NonNull
    public final WebLinkView homelistWeblink;

    @NonNull
    public final KsgLikeView liveView;

    @NonNull
    public final MySmartRefreshLayout refresh;

    @NonNull
    public final MyTextView requestSpeakTv;

    @NonNull
    public final ImageView roomBg;

    /**
     * Bound from R.id.room_menu_Iv, whose resource name keeps a capital I; renaming the ID in the
     * layout means changing the lookup in bind to match.
     */
    @NonNull
    public final ImageView roomMenuIv;

    /**
     * Bound from R.id.roomName, a different view from roomNameTv below, which comes from
     * R.id.room_name_tv and is typed as MyTextView rather than TextView.
     */
    @NonNull
    public final TextView roomName;

    @NonNull
    public final MyTextView roomNameTv;

    @NonNull
    public final TextView roomNonetwork;

    /**
     * A ConstraintLayout Group is a helper, not a drawn view; changing its visibility applies that
     * visibility to every view it references in the layout.
     */
    @NonNull
    public final Group roomNoticeGroup;

    @NonNull
    public final ImageView roomNoticeIv;

    @NonNull
    public final TextView roomNoticeTv;

    @NonNull
    public final ImageView roomNoticerIv;

    @NonNull
    public final ImageView roomPublicIv;

    @NonNull
    public final QueueMikeView roomQmv;

    @NonNull
    public final ConstraintLayout roomView;

    @NonNull
    public final VoteView roomVote;

    /**
     * Bound from the camel-case ID R.id.scrollGroup, while most IDs in this layout use
     * underscores.
     */
    @NonNull
    public final NestedScrollView scrollGroup;

    @NonNull
    public final RecyclerView speakAttentionListRv;

    @NonNull
    public final TextView speakAttentionTv;

    @NonNull
    public final RecyclerView speakListRv;

    @NonNull
    public final MsgView speakListSumTv;

    @NonNull
    public final TextView speakSumTv;

    /**
     * Looked up through R.id.toolbar, the same ID constant the create-chat binding uses; resource
     * IDs are shared across layouts, and the two stay apart only because each bind searches its
     * own tree.
     */
    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * Takes one argument per field in declaration order and only stores them, with no checks of
     * its own; the non-null promise on every field rests on bind, its only caller.
     */
    private FragmentChatroomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView abortAddIv,
                                    @NonNull ImageView abortRoomIv, @NonNull ImageView applySpeakListIv,
                                    @NonNull RelativeLayout applySpeakListLayout,
                                    @NonNull RecyclerView audienceListRv, @NonNull TextView audienceTv,
                                    @NonNull ImageView bottomBackIv, @NonNull ConstraintLayout bottomCl,
                                    @NonNull MyHorizontalScrollView bottomLayout,
                                    @NonNull LoadingView chatRoomLoading, @NonNull NoScrollRecyclerView chatRv,
                                    @NonNull ImageView chatSay, @NonNull ImageView closedMicrophone,
                                    @NonNull GroupView homelistGroup, @NonNull WebLinkView homelistWeblink,
                                    @NonNull KsgLikeView liveView, @NonNull MySmartRefreshLayout refresh,
                                    @NonNull MyTextView requestSpeakTv, @NonNull ImageView roomBg,
                                    @NonNull ImageView roomMenuIv, @NonNull TextView roomName,
                                    @NonNull MyTextView roomNameTv, @NonNull TextView roomNonetwork,
                                    @NonNull Group roomNoticeGroup, @NonNull ImageView roomNoticeIv,
                                    @NonNull TextView roomNoticeTv, @NonNull ImageView roomNoticerIv,
                                    @NonNull ImageView roomPublicIv, @NonNull QueueMikeView roomQmv,
                                    @NonNull ConstraintLayout roomView, @NonNull VoteView roomVote,
                                    @NonNull NestedScrollView scrollGroup,
                                    @NonNull RecyclerView speakAttentionListRv, @NonNull TextView speakAttentionTv,
                                    @NonNull RecyclerView speakListRv, @NonNull MsgView speakListSumTv,
                                    @NonNull TextView speakSumTv, @NonNull ConstraintLayout toolbar) {
        this.rootView = rootView;
        this.abortAddIv = abortAddIv;
        this.abortRoomIv = abortRoomIv;
        this.applySpeakListIv = applySpeakListIv;
        this.applySpeakListLayout = applySpeakListLayout;
        this.audienceListRv = audienceListRv;
        this.audienceTv = audienceTv;
        this.bottomBackIv = bottomBackIv;
        this.bottomCl = bottomCl;
        this.bottomLayout = bottomLayout;
        this.chatRoomLoading = chatRoomLoading;
        this.chatRv = chatRv;
        this.chatSay = chatSay;
        this.closedMicrophone = closedMicrophone;
        this.homelistGroup = homelistGroup;
        this.homelistWeblink = homelistWeblink;
        this.liveView = liveView;
        this.refresh = refresh;
        this.requestSpeakTv = requestSpeakTv;
        this.roomBg = roomBg;
        this.roomMenuIv = roomMenuIv;
        this.roomName = roomName;
        this.roomNameTv = roomNameTv;
        this.roomNonetwork = roomNonetwork;
        this.roomNoticeGroup = roomNoticeGroup;
        this.roomNoticeIv = roomNoticeIv;
        this.roomNoticeTv = roomNoticeTv;
        this.roomNoticerIv = roomNoticerIv;
        this.roomPublicIv = roomPublicIv;
        this.roomQmv = roomQmv;
        this.roomView = roomView;
        this.roomVote = roomVote;
        this.scrollGroup = scrollGroup;
        this.speakAttentionListRv = speakAttentionListRv;
        this.speakAttentionTv = speakAttentionTv;
        this.speakListRv = speakListRv;
        this.speakListSumTv = speakListSumTv;
        this.speakSumTv = speakSumTv;
        this.toolbar = toolbar;
    }

    /**
     * Satisfies ViewBinding by returning the root bind was given, typed as ConstraintLayout rather
     * than View so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater does not turn the root's layout attributes into
     * LayoutParams; the tree comes back detached and the caller must add getRoot to a container
     * itself.
     */
    @NonNull
    public static FragmentChatroomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the new view is added to it
     * after inflation.
     */
    @NonNull
    public static FragmentChatroomBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets LayoutInflater build LayoutParams of the
        // parent's type from the root's layout attributes without adding the view, and makes
        // inflate return the new root instead of the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.fragment_chatroom, parent, false);
        if (attachToParent) {
            // Adds the root as the parent's last child, using the LayoutParams made during
            // inflation.
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws only once parent already holds the
        // new tree.
        return bind(root);
    }

    /**
     * Checks the IDs in field order and stops at the first one findViewById cannot find, so when
     * several are missing only the first is reported. findViewById searches the whole subtree,
     * rootView included, and returns the first match if an ID repeats. Its result is cast to the
     * declared type on assignment, so a view of the wrong class raises ClassCastException instead
     * of the NullPointerException below.
     */
    @NonNull
    public static FragmentChatroomBinding bind(@NonNull View rootView) {
        // Each lookup records the field name reported when its view is missing.
        int id;
        String missingName;
        // A break from this block skips the constructor call and lands on the throw; the block
        // cannot end normally, because its last statement returns.
        missingId:
        {
            id = R.id.abort_add_iv;
            missingName = "abortAddIv";
            ImageView abortAddIv = rootView.findViewById(id);
            if (abortAddIv == null) {
                break missingId;
            }

            id = R.id.abort_room_iv;
            missingName = "abortRoomIv";
            ImageView abortRoomIv = rootView.findViewById(id);
            if (abortRoomIv == null) {
                break missingId;
            }

            id = R.id.apply_speak_list_iv;
            missingName = "applySpeakListIv";
            ImageView applySpeakListIv = rootView.findViewById(id);
            if (applySpeakListIv == null) {
                break missingId;
            }

            id = R.id.apply_speak_list_layout;
            missingName = "applySpeakListLayout";
            RelativeLayout applySpeakListLayout = rootView.findViewById(id);
            if (applySpeakListLayout == null) {
                break missingId;
            }

            id = R.id.audience_list_rv;
            missingName = "audienceListRv";
            RecyclerView audienceListRv = rootView.findViewById(id);
            if (audienceListRv == null) {
                break missingId;
            }

            id = R.id.audience_tv;
            missingName = "audienceTv";
            TextView audienceTv = rootView.findViewById(id);
            if (audienceTv == null) {
                break missingId;
            }

            id = R.id.bottom_back_iv;
            missingName = "bottomBackIv";
            ImageView bottomBackIv = rootView.findViewById(id);
            if (bottomBackIv == null) {
                break missingId;
            }

            id = R.id.bottom_cl;
            missingName = "bottomCl";
            ConstraintLayout bottomCl = rootView.findViewById(id);
            if (bottomCl == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            missingName = "bottomLayout";
            MyHorizontalScrollView bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.chat_room_loading;
            missingName = "chatRoomLoading";
            LoadingView chatRoomLoading = rootView.findViewById(id);
            if (chatRoomLoading == null) {
                break missingId;
            }

            // Declared as NoScrollRecyclerView, so a plain RecyclerView under this ID would fail
            // the assignment cast rather than the null check.
            id = R.id.chat_rv;
            missingName = "chatRv";
            NoScrollRecyclerView chatRv = rootView.findViewById(id);
            if (chatRv == null) {
                break missingId;
            }

            id = R.id.chat_say;
            missingName = "chatSay";
            ImageView chatSay = rootView.findViewById(id);
            if (chatSay == null) {
                break missingId;
            }

            id = R.id.closed_microphone;
            missingName = "closedMicrophone";
            ImageView closedMicrophone = rootView.findViewById(id);
            if (closedMicrophone == null) {
                break missingId;
            }

            id = R.id.homelist_group;
            missingName = "homelistGroup";
            GroupView homelistGroup = rootView.findViewById(id);
            if (homelistGroup == null) {
                break missingId;
            }

            id = R.id.homelist_weblink;
            missingName = "homelistWeblink";
            WebLinkView homelistWeblink = rootView.findViewById(id);
            if (homelistWeblink == null) {
                break missingId;
            }

            id = R.id.live_view;
            missingName = "liveView";
            KsgLikeView liveView = rootView.findViewById(id);
            if (liveView == null) {
                break missingId;
            }

            id = R.id.refresh;
            missingName = "refresh";
            MySmartRefreshLayout refresh = rootView.findViewById(id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.request_speak_tv;
            missingName = "requestSpeakTv";
            MyTextView requestSpeakTv = rootView.findViewById(id);
            if (requestSpeakTv == null) {
                break missingId;
            }

            id = R.id.room_bg;
            missingName = "roomBg";
            ImageView roomBg = rootView.findViewById(id);
            if (roomBg == null) {
                break missingId;
            }

            // The ID constant here has a capital I, unlike the field name stored in missingName.
            id = R.id.room_menu_Iv;
            missingName = "roomMenuIv";
            ImageView roomMenuIv = rootView.findViewById(id);
            if (roomMenuIv == null) {
                break missingId;
            }

            id = R.id.roomName;
            missingName = "roomName";
            TextView roomName = rootView.findViewById(id);
            if (roomName == null) {
                break missingId;
            }

            id = R.id.room_name_tv;
            missingName = "roomNameTv";
            MyTextView roomNameTv = rootView.findViewById(id);
            if (roomNameTv == null) {
                break missingId;
            }

            id = R.id.room_nonetwork;
            missingName = "roomNonetwork";
            TextView roomNonetwork = rootView.findViewById(id);
            if (roomNonetwork == null) {
                break missingId;
            }

            // Groups are found by the same ID search as ordinary views, so the layout must give
            // the Group an android:id for this lookup to succeed.
            id = R.id.room_notice_group;
            missingName = "roomNoticeGroup";
            Group roomNoticeGroup = rootView.findViewById(id);
            if (roomNoticeGroup == null) {
                break missingId;
            }

            id = R.id.room_notice_iv;
            missingName = "roomNoticeIv";
            ImageView roomNoticeIv = rootView.findViewById(id);
            if (roomNoticeIv == null) {
                break missingId;
            }

            id = R.id.room_notice_tv;
            missingName = "roomNoticeTv";
            TextView roomNoticeTv = rootView.findViewById(id);
            if (roomNoticeTv == null) {
                break missingId;
            }

            id = R.id.room_noticer_iv;
            missingName = "roomNoticerIv";
            ImageView roomNoticerIv = rootView.findViewById(id);
            if (roomNoticerIv == null) {
                break missingId;
            }

            id = R.id.room_public_iv;
            missingName = "roomPublicIv";
            ImageView roomPublicIv = rootView.findViewById(id);
            if (roomPublicIv == null) {
                break missingId;
            }

            id = R.id.room_qmv;
            missingName = "roomQmv";
            QueueMikeView roomQmv = rootView.findViewById(id);
            if (roomQmv == null) {
                break missingId;
            }

            id = R.id.room_view;
            missingName = "roomView";
            ConstraintLayout roomView = rootView.findViewById(id);
            if (roomView == null) {
                break missingId;
            }

            id = R.id.room_vote;
            missingName = "roomVote";
            VoteView roomVote = rootView.findViewById(id);
            if (roomVote == null) {
                break missingId;
            }

            id = R.id.scrollGroup;
            missingName = "scrollGroup";
            NestedScrollView scrollGroup = rootView.findViewById(id);
            if (scrollGroup == null) {
                break missingId;
            }

            id = R.id.speak_attention_list_rv;
            missingName = "speakAttentionListRv";
            RecyclerView speakAttentionListRv = rootView.findViewById(id);
            if (speakAttentionListRv == null) {
                break missingId;
            }

            id = R.id.speak_attention_tv;
            missingName = "speakAttentionTv";
            TextView speakAttentionTv = rootView.findViewById(id);
            if (speakAttentionTv == null) {
                break missingId;
            }

            id = R.id.speak_list_rv;
            missingName = "speakListRv";
            RecyclerView speakListRv = rootView.findViewById(id);
            if (speakListRv == null) {
                break missingId;
            }

            id = R.id.speak_list_sum_tv;
            missingName = "speakListSumTv";
            MsgView speakListSumTv = rootView.findViewById(id);
            if (speakListSumTv == null) {
                break missingId;
            }

            id = R.id.speak_sum_tv;
            missingName = "speakSumTv";
            TextView speakSumTv = rootView.findViewById(id);
            if (speakSumTv == null) {
                break missingId;
            }

            // Last lookup; getting past it means every earlier findViewById returned a view.
            id = R.id.toolbar;
            missingName = "toolbar";
            ConstraintLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast succeeds only when the layout's top element is a ConstraintLayout;
            // bind called on any other view throws ClassCastException here, after all lookups have
            // passed.
            return new FragmentChatroomBinding((ConstraintLayout) rootView, abortAddIv, abortRoomIv,
                    applySpeakListIv, applySpeakListLayout, audienceListRv, audienceTv, bottomBackIv,
                    bottomCl, bottomLayout, chatRoomLoading, chatRv, chatSay, closedMicrophone,
                    homelistGroup, homelistWeblink, liveView, refresh, requestSpeakTv, roomBg,
                    roomMenuIv, roomName, roomNameTv, roomNonetwork, roomNoticeGroup, roomNoticeIv,
                    roomNoticeTv, roomNoticerIv, roomPublicIv, roomQmv, roomView, roomVote, scrollGroup,
                    speakAttentionListRv, speakAttentionTv, speakListRv, speakListSumTv, speakSumTv,
                    toolbar);
        }
        // Worked case: if chat_rv is absent, the ten lookups before it succeed, missingName is set
        // to chatRv, the null check breaks out and the message reads Missing required view with
        // ID: chatRv. The text carries the field name, not the numeric ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
