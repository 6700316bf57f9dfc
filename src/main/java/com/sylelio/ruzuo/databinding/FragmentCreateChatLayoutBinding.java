/*
 * Gives callers typed, non-null references to the views of the create-chat fragment layout,
 * R.layout.fragment_create_chat_layout. The inflate overloads inflate that layout and hand the
 * tree to bind, and bind can also be called on a tree that is already inflated. bind resolves each
 * exposed view by resource ID and builds the object only when every lookup succeeds; otherwise it
 * throws with the first missing field's name. All fields are final and set once, so an instance
 * always refers to the tree it was bound from.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.AddWebLinkView;
import com.base.library.view.LoadingView;
import com.base.library.view.MyTextView;
import com.base.library.view.TagLinkView;
import com.base.library.view.TimeLengView;
import com.base.library.view.UserImageView;
import com.sylelio.ruzuo.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentCreateChatLayoutBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind casts the view it is given to
     * ConstraintLayout to fill it.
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

    @NonNull
    public final TimeLengView addConversationTimeTlv;

    @NonNull
    public final ImageView addSwitchBtn;

    @NonNull
    public final AddWebLinkView addWeblink;

    @NonNull
    public final EditText conversationEt;

    @NonNull
    public final TagLinkView conversationList;

    @NonNull
    public final TextView createChatTitleTv;

    /**
     * A separate view from createChatTitleTv above, with its own ID create_chat_title_tv2, and
     * typed as MyTextView instead of TextView.
     */
    @NonNull
    public final MyTextView createChatTitleTv2;

    @NonNull
    public final TextView groupTv;

    @NonNull
    public final UserImageView groupUiv;

    @NonNull
    public final LoadingView loading;

    @NonNull
    public final TextView releaseTv;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Uses R.id.toolbar, the same ID constant as the chat-room binding's toolbar; each binding
     * finds its own view only because it searches its own tree.
     */
    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * Stores one argument per field in declaration order without checking them; bind, its only
     * caller, makes sure none is null.
     */
    private FragmentCreateChatLayoutBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull RelativeLayout addConversationGroupLl,
                                            @NonNull ImageView addConversationLabelIv,
                                            @NonNull LinearLayout addConversationLabelLl,
                                            @NonNull TextView addConversationLabelTv,
                                            @NonNull LinearLayout addConversationLineLl,
                                            @NonNull TextView addConversationLineTv,
                                            @NonNull LinearLayout addConversationTimeLl,
                                            @NonNull TimeLengView addConversationTimeTlv,
                                            @NonNull ImageView addSwitchBtn,
                                            @NonNull AddWebLinkView addWeblink,
                                            @NonNull EditText conversationEt,
                                            @NonNull TagLinkView conversationList,
                                            @NonNull TextView createChatTitleTv,
                                            @NonNull MyTextView createChatTitleTv2, @NonNull TextView groupTv,
                                            @NonNull UserImageView groupUiv, @NonNull LoadingView loading,
                                            @NonNull TextView releaseTv, @NonNull NestedScrollView scrollView,
                                            @NonNull ConstraintLayout toolbar) {
        this.rootView = rootView;
        this.addConversationGroupLl = addConversationGroupLl;
        this.addConversationLabelIv = addConversationLabelIv;
        this.addConversationLabelLl = addConversationLabelLl;
        this.addConversationLabelTv = addConversationLabelTv;
        this.addConversationLineLl = addConversationLineLl;
        this.addConversationLineTv = addConversationLineTv;
        this.addConversationTimeLl = addConversationTimeLl;
        this.addConversationTimeTlv = addConversationTimeTlv;
        this.addSwitchBtn = addSwitchBtn;
        this.addWeblink = addWeblink;
        this.conversationEt = conversationEt;
        this.conversationList = conversationList;
        this.createChatTitleTv = createChatTitleTv;
        this.createChatTitleTv2 = createChatTitleTv2;
        this.groupTv = groupTv;
        this.groupUiv = groupUiv;
        this.loading = loading;
        this.releaseTv = releaseTv;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root bind received, typed as ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not applied and the result is
     * detached; the caller must add getRoot to a container.
     */
    @NonNull
    public static FragmentCreateChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true requires a non-null parent, since the new view is then added to
     * it.
     */
    @NonNull
    public static FragmentCreateChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so LayoutInflater still builds LayoutParams from the parent but
        // returns the inflated root, not the parent, for bind to search.
        View root = inflater.inflate(R.layout.fragment_create_chat_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so a missing view throws after parent has already taken the new
        // tree.
        return bind(root);
    }

    /**
     * Lookups run in field order and the first one that returns null ends the search, so only one
     * missing name is ever reported. A found view of the wrong class fails the assignment cast
     * with ClassCastException instead.
     */
    @NonNull
    public static FragmentCreateChatLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records the field name reported when its view is missing.
        int id;
        String missingName;
        // Breaking out of this labeled block skips the constructor and reaches the throw; the
        // block's own end is never reached, because it finishes with a return.
        missingId:
        {
            id = R.id.add_conversation_group_ll;
            missingName = "addConversationGroupLl";
            RelativeLayout addConversationGroupLl = rootView.findViewById(id);
            if (addConversationGroupLl == null) {
                break missingId;
            }

            id = R.id.add_conversation_label_iv;
            missingName = "addConversationLabelIv";
            ImageView addConversationLabelIv = rootView.findViewById(id);
            if (addConversationLabelIv == null) {
                break missingId;
            }

            id = R.id.add_conversation_label_ll;
            missingName = "addConversationLabelLl";
            LinearLayout addConversationLabelLl = rootView.findViewById(id);
            if (addConversationLabelLl == null) {
                break missingId;
            }

            id = R.id.add_conversation_label_tv;
            missingName = "addConversationLabelTv";
            TextView addConversationLabelTv = rootView.findViewById(id);
            if (addConversationLabelTv == null) {
                break missingId;
            }

            id = R.id.add_conversation_line_ll;
            missingName = "addConversationLineLl";
            LinearLayout addConversationLineLl = rootView.findViewById(id);
            if (addConversationLineLl == null) {
                break missingId;
            }

            id = R.id.add_conversation_line_tv;
            missingName = "addConversationLineTv";
            TextView addConversationLineTv = rootView.findViewById(id);
            if (addConversationLineTv == null) {
                break missingId;
            }

            id = R.id.add_conversation_time_ll;
            missingName = "addConversationTimeLl";
            LinearLayout addConversationTimeLl = rootView.findViewById(id);
            if (addConversationTimeLl == null) {
                break missingId;
            }

            id = R.id.add_conversation_time_tlv;
            missingName = "addConversationTimeTlv";
            TimeLengView addConversationTimeTlv = rootView.findViewById(id);
            if (addConversationTimeTlv == null) {
                break missingId;
            }

            id = R.id.add_switch_btn;
            missingName = "addSwitchBtn";
            ImageView addSwitchBtn = rootView.findViewById(id);
            if (addSwitchBtn == null) {
                break missingId;
            }

            id = R.id.add_weblink;
            missingName = "addWeblink";
            AddWebLinkView addWeblink = rootView.findViewById(id);
            if (addWeblink == null) {
                break missingId;
            }

            // Typed as EditText, so the layout's view under conversation_et must be an EditText or
            // a subclass of it.
            id = R.id.conversation_et;
            missingName = "conversationEt";
            EditText conversationEt = rootView.findViewById(id);
            if (conversationEt == null) {
                break missingId;
            }

            id = R.id.conversation_list;
            missingName = "conversationList";
            TagLinkView conversationList = rootView.findViewById(id);
            if (conversationList == null) {
                break missingId;
            }

            id = R.id.create_chat_title_tv;
            missingName = "createChatTitleTv";
            TextView createChatTitleTv = rootView.findViewById(id);
            if (createChatTitleTv == null) {
                break missingId;
            }

            id = R.id.create_chat_title_tv2;
            missingName = "createChatTitleTv2";
            MyTextView createChatTitleTv2 = rootView.findViewById(id);
            if (createChatTitleTv2 == null) {
                break missingId;
            }

            id = R.id.group_tv;
            missingName = "groupTv";
            TextView groupTv = rootView.findViewById(id);
            if (groupTv == null) {
                break missingId;
            }

            id = R.id.group_uiv;
            missingName = "groupUiv";
            UserImageView groupUiv = rootView.findViewById(id);
            if (groupUiv == null) {
                break missingId;
            }

            id = R.id.loading;
            missingName = "loading";
            LoadingView loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.release_tv;
            missingName = "releaseTv";
            TextView releaseTv = rootView.findViewById(id);
            if (releaseTv == null) {
                break missingId;
            }

            // Bound from the camel-case ID R.id.scrollView, unlike most underscore-style IDs here.
            id = R.id.scrollView;
            missingName = "scrollView";
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            // Last lookup; passing it means all of the earlier views were found.
            id = R.id.toolbar;
            missingName = "toolbar";
            ConstraintLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when bind is given a view that is not a
            // ConstraintLayout, even after every lookup has succeeded.
            return new FragmentCreateChatLayoutBinding((ConstraintLayout) rootView, addConversationGroupLl,
                    addConversationLabelIv, addConversationLabelLl, addConversationLabelTv,
                    addConversationLineLl, addConversationLineTv, addConversationTimeLl,
                    addConversationTimeTlv, addSwitchBtn, addWeblink, conversationEt, conversationList,
                    createChatTitleTv, createChatTitleTv2, groupTv, groupUiv, loading, releaseTv,
                    scrollView, toolbar);
        }
        // Worked case: if loading is absent, the lookups before it succeed, missingName becomes
        // loading, and the message reads Missing required view with ID: loading, naming the field
        // rather than the numeric ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
