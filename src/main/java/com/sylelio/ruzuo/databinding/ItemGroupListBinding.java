/*
 * Wraps one inflated item_group_list layout and holds its nine child views as typed final fields,
 * so callers can reach them without searching the tree again. Creation runs from inflate to bind
 * to the private constructor. inflate builds the view tree and passes it to bind, or a caller can
 * pass an existing tree to bind directly. bind looks up each child by resource id in a fixed order
 * and only builds the binding once all nine are found. The first absent child stops the lookups
 * and raises a NullPointerException naming that child's field, and the root must be a
 * ConstraintLayout because bind casts it.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.MyTextView;
import com.base.library.view.UserImageView;
import com.sylelio.ruzuo.R;

public final class ItemGroupListBinding implements ViewBinding {
    /**
     * Root of the item, handed out only through getRoot; it is the same object bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView groupFollowersTv;
    @NonNull
    public final UserImageView groupHead;
    @NonNull
    public final TextView groupIntroductionTv;
    @NonNull
    public final TextView groupMemberTv;
    @NonNull
    public final TextView groupNameEt;
    @NonNull
    public final TextView groupRemindTv;
    @NonNull
    public final MyTextView interestTalbel;
    @NonNull
    public final MyTextView isFollowTv;
    @NonNull
    public final ConstraintLayout itemLayout;

    /**
     * Private, so bind is the only way to get an instance, and every field holds a view that bind
     * has already checked is non-null.
     */
    private ItemGroupListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView groupFollowersTv,
            @NonNull UserImageView groupHead, @NonNull TextView groupIntroductionTv,
            @NonNull TextView groupMemberTv, @NonNull TextView groupNameEt, @NonNull TextView groupRemindTv,
            @NonNull MyTextView interestTalbel, @NonNull MyTextView isFollowTv,
            @NonNull ConstraintLayout itemLayout) {
        this.rootView = rootView;
        this.groupFollowersTv = groupFollowersTv;
        this.groupHead = groupHead;
        this.groupIntroductionTv = groupIntroductionTv;
        this.groupMemberTv = groupMemberTv;
        this.groupNameEt = groupNameEt;
        this.groupRemindTv = groupRemindTv;
        this.interestTalbel = interestTalbel;
        this.isFollowTv = isFollowTv;
        this.itemLayout = itemLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater has no parent to build the root's layout params from,
     * and nothing is attached.
     */
    @NonNull
    public static ItemGroupListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only so the inflater can derive layout params from it; attachToRoot
        // is always false, and attaching happens in the addView below. A true attachToParent needs
        // a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.item_group_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupListBinding bind(@NonNull View rootView) {
        // Each lookup records the binding field name, which is reported if the view is missing.
        int id;
        String missingId;
        // A failed check can leave this labeled block only through a break, which jumps past the
        // return to the throw.
        missingId: {
            id = R.id.group_followers_tv;
            missingId = "groupFollowersTv";
            // findViewById's result is cast to the local's type, so a view under this id of
            // another class raises ClassCastException here rather than the missing-view error.
            TextView groupFollowersTv = rootView.findViewById(id);
            if (groupFollowersTv == null) {
                break missingId;
            }

            id = R.id.group_head;
            missingId = "groupHead";
            UserImageView groupHead = rootView.findViewById(id);
            if (groupHead == null) {
                break missingId;
            }

            id = R.id.group_introduction_tv;
            missingId = "groupIntroductionTv";
            TextView groupIntroductionTv = rootView.findViewById(id);
            if (groupIntroductionTv == null) {
                break missingId;
            }

            id = R.id.group_member_tv;
            missingId = "groupMemberTv";
            TextView groupMemberTv = rootView.findViewById(id);
            if (groupMemberTv == null) {
                break missingId;
            }

            id = R.id.group_name_et;
            missingId = "groupNameEt";
            TextView groupNameEt = rootView.findViewById(id);
            if (groupNameEt == null) {
                break missingId;
            }

            id = R.id.group_remind_tv;
            missingId = "groupRemindTv";
            TextView groupRemindTv = rootView.findViewById(id);
            if (groupRemindTv == null) {
                break missingId;
            }

            id = R.id.interestTalbel;
            missingId = "interestTalbel";
            MyTextView interestTalbel = rootView.findViewById(id);
            if (interestTalbel == null) {
                break missingId;
            }

            id = R.id.is_follow_tv;
            missingId = "isFollowTv";
            MyTextView isFollowTv = rootView.findViewById(id);
            if (isFollowTv == null) {
                break missingId;
            }

            id = R.id.itemLayout;
            missingId = "itemLayout";
            ConstraintLayout itemLayout = rootView.findViewById(id);
            if (itemLayout == null) {
                break missingId;
            }

            // All nine lookups have succeeded here, but a root that is not a ConstraintLayout
            // still fails at this cast.
            return new ItemGroupListBinding((ConstraintLayout) rootView, groupFollowersTv, groupHead,
                    groupIntroductionTv, groupMemberTv, groupNameEt, groupRemindTv, interestTalbel, isFollowTv,
                    itemLayout);
        }
        // The message uses the field name, not the resource name. For example, if group_head is
        // absent, groupFollowersTv is found first, then the check breaks with missingId
        // "groupHead", and the other seven lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
