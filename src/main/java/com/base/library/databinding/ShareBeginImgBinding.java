/*
 * Binds share_begin_img, a ConstraintLayout with two title texts and three numbered groups. Each
 * group is a UserImageView with a name text and a type text (unsuffixed, 2 and 3), and groups 2
 * and 3 each have a ConstraintLayout field, userCl2 and userCl3. inflate creates the view tree,
 * attaches it only on request, and passes it to bind. bind looks up all thirteen children and
 * either returns the filled instance or throws for the first one missing. The instance holds only
 * these final references and the root.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;
import com.base.library.view.UserImageView;

public final class ShareBeginImgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView homelistInvitationtitleTv;

    @NonNull
    public final TextView homelistUsertitleTv;

    @NonNull
    public final ConstraintLayout userCl2;

    @NonNull
    public final ConstraintLayout userCl3;

    /**
     * findViewById is generic, so a view of another class under user_iv throws ClassCastException
     * at this assignment, before the null check.
     */
    @NonNull
    public final UserImageView userIv;

    @NonNull
    public final UserImageView userIv2;

    @NonNull
    public final UserImageView userIv3;

    @NonNull
    public final TextView userNameTv;

    @NonNull
    public final TextView userNameTv2;

    @NonNull
    public final TextView userNameTv3;

    @NonNull
    public final TextView userTypeTv;

    @NonNull
    public final TextView userTypeTv2;

    @NonNull
    public final TextView userTypeTv3;

    /**
     * Private; only bind calls it, once all thirteen lookups have returned non-null.
     */
    private ShareBeginImgBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView homelistInvitationtitleTv, @NonNull TextView homelistUsertitleTv,
            @NonNull ConstraintLayout userCl2, @NonNull ConstraintLayout userCl3,
            @NonNull UserImageView userIv, @NonNull UserImageView userIv2,
            @NonNull UserImageView userIv3, @NonNull TextView userNameTv,
            @NonNull TextView userNameTv2, @NonNull TextView userNameTv3,
            @NonNull TextView userTypeTv, @NonNull TextView userTypeTv2,
            @NonNull TextView userTypeTv3) {
        this.rootView = rootView;
        this.homelistInvitationtitleTv = homelistInvitationtitleTv;
        this.homelistUsertitleTv = homelistUsertitleTv;
        this.userCl2 = userCl2;
        this.userCl3 = userCl3;
        this.userIv = userIv;
        this.userIv2 = userIv2;
        this.userIv3 = userIv3;
        this.userNameTv = userNameTv;
        this.userNameTv2 = userNameTv2;
        this.userNameTv3 = userNameTv3;
        this.userTypeTv = userTypeTv;
        this.userTypeTv2 = userTypeTv2;
        this.userTypeTv3 = userTypeTv3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareBeginImgBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the returned tree is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareBeginImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so bind always receives this layout's root and never the
        // parent.
        View root = inflater.inflate(R.layout.share_begin_img, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareBeginImgBinding bind(@NonNull View rootView) {
        // Field name of the first required view that is not found
        String missingId;
        // Lookups follow field declaration order, not the three groups. For example, if user_iv2
        // and user_name_tv are both missing, "userIv2" is reported because it is searched first.
        missingId: {
            missingId = "homelistInvitationtitleTv";
            // The id is snake_case and the recorded name is the field's camelCase, so a miss
            // reports "homelistInvitationtitleTv" for homelist_invitationtitle_tv.
            TextView homelistInvitationtitleTv = rootView.findViewById(R.id.homelist_invitationtitle_tv);
            if (homelistInvitationtitleTv == null) {
                break missingId;
            }

            missingId = "homelistUsertitleTv";
            TextView homelistUsertitleTv = rootView.findViewById(R.id.homelist_usertitle_tv);
            if (homelistUsertitleTv == null) {
                break missingId;
            }

            missingId = "userCl2";
            // userCl2 and userCl3 are required like every other view, so a layout variant without
            // either container fails here with the exception below.
            ConstraintLayout userCl2 = rootView.findViewById(R.id.user_cl2);
            if (userCl2 == null) {
                break missingId;
            }

            missingId = "userCl3";
            ConstraintLayout userCl3 = rootView.findViewById(R.id.user_cl3);
            if (userCl3 == null) {
                break missingId;
            }

            missingId = "userIv";
            UserImageView userIv = rootView.findViewById(R.id.user_iv);
            if (userIv == null) {
                break missingId;
            }

            missingId = "userIv2";
            UserImageView userIv2 = rootView.findViewById(R.id.user_iv2);
            if (userIv2 == null) {
                break missingId;
            }

            missingId = "userIv3";
            UserImageView userIv3 = rootView.findViewById(R.id.user_iv3);
            if (userIv3 == null) {
                break missingId;
            }

            missingId = "userNameTv";
            TextView userNameTv = rootView.findViewById(R.id.user_name_tv);
            if (userNameTv == null) {
                break missingId;
            }

            missingId = "userNameTv2";
            TextView userNameTv2 = rootView.findViewById(R.id.user_name_tv2);
            if (userNameTv2 == null) {
                break missingId;
            }

            missingId = "userNameTv3";
            TextView userNameTv3 = rootView.findViewById(R.id.user_name_tv3);
            if (userNameTv3 == null) {
                break missingId;
            }

            missingId = "userTypeTv";
            TextView userTypeTv = rootView.findViewById(R.id.user_type_tv);
            if (userTypeTv == null) {
                break missingId;
            }

            missingId = "userTypeTv2";
            TextView userTypeTv2 = rootView.findViewById(R.id.user_type_tv2);
            if (userTypeTv2 == null) {
                break missingId;
            }

            missingId = "userTypeTv3";
            TextView userTypeTv3 = rootView.findViewById(R.id.user_type_tv3);
            if (userTypeTv3 == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException
            // after all thirteen lookups have succeeded.
            return new ShareBeginImgBinding((ConstraintLayout) rootView, homelistInvitationtitleTv,
                    homelistUsertitleTv, userCl2, userCl3, userIv, userIv2, userIv3, userNameTv,
                    userNameTv2, userNameTv3, userTypeTv, userTypeTv2, userTypeTv3);
        }
        // Reached only by a break, so missingId always holds the name recorded just before the
        // failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
