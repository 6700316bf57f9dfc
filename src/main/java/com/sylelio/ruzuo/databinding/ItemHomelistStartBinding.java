/*
 * Binds the item_homelist_start layout and holds the root and twelve child views as typed final
 * fields. inflate creates the tree and passes it to bind. bind resolves the twelve ids in a fixed
 * order and stops at the first absent one with a NullPointerException that names its field. Only
 * when every lookup succeeds does bind cast the root to ConstraintLayout and call the private
 * constructor.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.GroupView;
import com.base.library.view.WebLinkView;
import com.sylelio.ruzuo.R;

public final class ItemHomelistStartBinding implements ViewBinding {
    /**
     * The item's root, exposed through getRoot; itemViewLayout is a separate field found by its
     * own id.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout baseInfoLayout;
    @NonNull
    public final TextView homelistAllTv;
    @NonNull
    public final TextView homelistFollowTv;
    @NonNull
    public final GroupView homelistGroup;
    @NonNull
    public final TextView homelistSpeakTv;
    @NonNull
    public final TextView homelistTitleTv;
    @NonNull
    public final LinearLayout homelistUserLl;
    /**
     * Declared as HorizontalScrollView, so the view under homelist_user_ll_group must be that
     * class or the cast in bind fails.
     */
    @NonNull
    public final HorizontalScrollView homelistUserLlGroup;
    @NonNull
    public final WebLinkView homelistWeblink;
    @NonNull
    public final ConstraintLayout itemViewLayout;
    @NonNull
    public final ImageView roomPublicIv;
    /**
     * Plain View type, so any view class under start_view is accepted.
     */
    @NonNull
    public final View startView;

    /**
     * Arguments must match bind's order. There are four TextView and two LinearLayout parameters,
     * so swapping two of the same type compiles but binds the wrong views.
     */
    private ItemHomelistStartBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout baseInfoLayout,
            @NonNull TextView homelistAllTv, @NonNull TextView homelistFollowTv,
            @NonNull GroupView homelistGroup, @NonNull TextView homelistSpeakTv,
            @NonNull TextView homelistTitleTv, @NonNull LinearLayout homelistUserLl,
            @NonNull HorizontalScrollView homelistUserLlGroup, @NonNull WebLinkView homelistWeblink,
            @NonNull ConstraintLayout itemViewLayout, @NonNull ImageView roomPublicIv,
            @NonNull View startView) {
        this.rootView = rootView;
        this.baseInfoLayout = baseInfoLayout;
        this.homelistAllTv = homelistAllTv;
        this.homelistFollowTv = homelistFollowTv;
        this.homelistGroup = homelistGroup;
        this.homelistSpeakTv = homelistSpeakTv;
        this.homelistTitleTv = homelistTitleTv;
        this.homelistUserLl = homelistUserLl;
        this.homelistUserLlGroup = homelistUserLlGroup;
        this.homelistWeblink = homelistWeblink;
        this.itemViewLayout = itemViewLayout;
        this.roomPublicIv = roomPublicIv;
        this.startView = startView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root gets no parent-derived layout params and stays detached.
     */
    @NonNull
    public static ItemHomelistStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomelistStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params; attaching is left to
        // addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_homelist_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomelistStartBinding bind(@NonNull View rootView) {
        // Each lookup records the binding field name, which is reported if the view is missing.
        int id;
        String missingId;
        // Each failed null check breaks out here with missingId already naming that view, which
        // skips the return.
        missingId: {
            id = R.id.baseInfoLayout;
            missingId = "baseInfoLayout";
            LinearLayout baseInfoLayout = rootView.findViewById(id);
            if (baseInfoLayout == null) {
                break missingId;
            }

            id = R.id.homelist_all_tv;
            missingId = "homelistAllTv";
            TextView homelistAllTv = rootView.findViewById(id);
            if (homelistAllTv == null) {
                break missingId;
            }

            id = R.id.homelist_follow_tv;
            missingId = "homelistFollowTv";
            TextView homelistFollowTv = rootView.findViewById(id);
            if (homelistFollowTv == null) {
                break missingId;
            }

            id = R.id.homelist_group;
            missingId = "homelistGroup";
            GroupView homelistGroup = rootView.findViewById(id);
            if (homelistGroup == null) {
                break missingId;
            }

            id = R.id.homelist_speak_tv;
            missingId = "homelistSpeakTv";
            TextView homelistSpeakTv = rootView.findViewById(id);
            if (homelistSpeakTv == null) {
                break missingId;
            }

            id = R.id.homelist_title_tv;
            missingId = "homelistTitleTv";
            TextView homelistTitleTv = rootView.findViewById(id);
            if (homelistTitleTv == null) {
                break missingId;
            }

            id = R.id.homelist_user_ll;
            missingId = "homelistUserLl";
            LinearLayout homelistUserLl = rootView.findViewById(id);
            if (homelistUserLl == null) {
                break missingId;
            }

            // The resource id and the reported name differ in form: a miss here reports
            // "homelistUserLlGroup", not the id's own name.
            id = R.id.homelist_user_ll_group;
            missingId = "homelistUserLlGroup";
            HorizontalScrollView homelistUserLlGroup = rootView.findViewById(id);
            if (homelistUserLlGroup == null) {
                break missingId;
            }

            id = R.id.homelist_weblink;
            missingId = "homelistWeblink";
            WebLinkView homelistWeblink = rootView.findViewById(id);
            if (homelistWeblink == null) {
                break missingId;
            }

            id = R.id.itemViewLayout;
            missingId = "itemViewLayout";
            ConstraintLayout itemViewLayout = rootView.findViewById(id);
            if (itemViewLayout == null) {
                break missingId;
            }

            id = R.id.room_public_iv;
            missingId = "roomPublicIv";
            ImageView roomPublicIv = rootView.findViewById(id);
            if (roomPublicIv == null) {
                break missingId;
            }

            id = R.id.start_view;
            missingId = "startView";
            View startView = rootView.findViewById(id);
            if (startView == null) {
                break missingId;
            }

            // Runs only after all twelve lookups returned views; the root cast can still throw if
            // the top element is not a ConstraintLayout.
            return new ItemHomelistStartBinding((ConstraintLayout) rootView, baseInfoLayout, homelistAllTv,
                    homelistFollowTv, homelistGroup, homelistSpeakTv, homelistTitleTv, homelistUserLl,
                    homelistUserLlGroup, homelistWeblink, itemViewLayout, roomPublicIv, startView);
        }
        // Example: if itemViewLayout is absent, nine lookups succeed, the tenth breaks with
        // missingId "itemViewLayout", and roomPublicIv and startView are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
