/*
 * Binds the item_homelist_begin layout and keeps the root and thirteen child views in final
 * fields, so list code can fill them without searching the tree again. inflate builds the tree
 * from the layout resource, and bind checks the thirteen ids one after another. The private
 * constructor only stores what bind found. Lookups stop at the first absent id, and the thrown
 * NullPointerException carries that view's field name. The root is cast to ConstraintLayout, so
 * the layout's top element must be one.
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
import com.base.library.view.MyTextView;
import com.base.library.view.VoteView;
import com.base.library.view.WebLinkView;
import com.sylelio.ruzuo.R;

public final class ItemHomelistBeginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Typed only as View, as is startView, so bind accepts any view class under these ids.
     */
    @NonNull
    public final View emptyView;
    @NonNull
    public final MyTextView homelistBtn;
    @NonNull
    public final TextView homelistFollowTv;
    @NonNull
    public final GroupView homelistGroup;
    @NonNull
    public final ConstraintLayout homelistInfoLl;
    @NonNull
    public final TextView homelistPonderTv;
    @NonNull
    public final TextView homelistTitleTv;
    @NonNull
    public final HorizontalScrollView homelistUserHsv;
    @NonNull
    public final LinearLayout homelistUserLl;
    @NonNull
    public final VoteView homelistVote;
    @NonNull
    public final WebLinkView homelistWeblink;
    @NonNull
    public final ImageView roomPublicIv;
    @NonNull
    public final View startView;

    /**
     * Arguments must arrive in the order bind passes them. Several neighbours share a type (three
     * TextView and two View parameters), so a swapped pair would still compile but point fields at
     * the wrong views.
     */
    private ItemHomelistBeginBinding(@NonNull ConstraintLayout rootView, @NonNull View emptyView,
            @NonNull MyTextView homelistBtn, @NonNull TextView homelistFollowTv, @NonNull GroupView homelistGroup,
            @NonNull ConstraintLayout homelistInfoLl, @NonNull TextView homelistPonderTv,
            @NonNull TextView homelistTitleTv, @NonNull HorizontalScrollView homelistUserHsv,
            @NonNull LinearLayout homelistUserLl, @NonNull VoteView homelistVote,
            @NonNull WebLinkView homelistWeblink, @NonNull ImageView roomPublicIv, @NonNull View startView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.homelistBtn = homelistBtn;
        this.homelistFollowTv = homelistFollowTv;
        this.homelistGroup = homelistGroup;
        this.homelistInfoLl = homelistInfoLl;
        this.homelistPonderTv = homelistPonderTv;
        this.homelistTitleTv = homelistTitleTv;
        this.homelistUserHsv = homelistUserHsv;
        this.homelistUserLl = homelistUserLl;
        this.homelistVote = homelistVote;
        this.homelistWeblink = homelistWeblink;
        this.roomPublicIv = roomPublicIv;
        this.startView = startView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no layout params are derived from one and the root is left
     * unattached.
     */
    @NonNull
    public static ItemHomelistBeginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomelistBeginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent serves only for layout params here; attaching, when requested, is done by
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_homelist_begin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomelistBeginBinding bind(@NonNull View rootView) {
        // Each lookup records the binding field name, which is reported if the view is missing.
        int id;
        // Set just before each lookup, so when a break fires it still names the view that was not
        // found.
        String missingId;
        missingId: {
            id = R.id.emptyView;
            missingId = "emptyView";
            // A View lookup needs no narrowing cast, so this step fails only when the id is absent
            // altogether.
            View emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.homelist_btn;
            missingId = "homelistBtn";
            // The result is cast to MyTextView, so a different view class under this id throws
            // ClassCastException instead of the missing-view message.
            MyTextView homelistBtn = rootView.findViewById(id);
            if (homelistBtn == null) {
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

            id = R.id.homelist_info_ll;
            missingId = "homelistInfoLl";
            ConstraintLayout homelistInfoLl = rootView.findViewById(id);
            if (homelistInfoLl == null) {
                break missingId;
            }

            id = R.id.homelist_ponder_tv;
            missingId = "homelistPonderTv";
            TextView homelistPonderTv = rootView.findViewById(id);
            if (homelistPonderTv == null) {
                break missingId;
            }

            id = R.id.homelist_title_tv;
            missingId = "homelistTitleTv";
            TextView homelistTitleTv = rootView.findViewById(id);
            if (homelistTitleTv == null) {
                break missingId;
            }

            id = R.id.homelist_user_hsv;
            missingId = "homelistUserHsv";
            // The scroll view and the linear layout are found independently by id; bind does not
            // check how they are nested.
            HorizontalScrollView homelistUserHsv = rootView.findViewById(id);
            if (homelistUserHsv == null) {
                break missingId;
            }

            id = R.id.homelist_user_ll;
            missingId = "homelistUserLl";
            LinearLayout homelistUserLl = rootView.findViewById(id);
            if (homelistUserLl == null) {
                break missingId;
            }

            id = R.id.homelist_vote;
            missingId = "homelistVote";
            VoteView homelistVote = rootView.findViewById(id);
            if (homelistVote == null) {
                break missingId;
            }

            id = R.id.homelist_weblink;
            missingId = "homelistWeblink";
            WebLinkView homelistWeblink = rootView.findViewById(id);
            if (homelistWeblink == null) {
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

            // Every child has been found by now, and the root cast is the last check that can
            // fail.
            return new ItemHomelistBeginBinding((ConstraintLayout) rootView, emptyView, homelistBtn,
                    homelistFollowTv, homelistGroup, homelistInfoLl, homelistPonderTv, homelistTitleTv,
                    homelistUserHsv, homelistUserLl, homelistVote, homelistWeblink, roomPublicIv, startView);
        }
        // Example: with homelist_vote absent, the first nine lookups succeed, the break fires with
        // missingId "homelistVote", and the weblink, roomPublicIv and startView lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
