/*
 * Wraps an inflated item_homemessage layout, exposing five text views and one UserImageView as
 * typed fields. inflate builds the tree and hands it to bind. bind finds the six children by id in
 * order and throws a NullPointerException naming the first one missing. When all six are found,
 * bind casts the root to ConstraintLayout and stores the views through the private constructor.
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

import com.base.library.view.UserImageView;
import com.sylelio.ruzuo.R;

public final class ItemHomemessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView itemMsginfoTv;
    @NonNull
    public final TextView itemMsgnameTv;
    @NonNull
    public final TextView itemMsgnumberTv;
    @NonNull
    public final TextView itemMsgtimeTv;
    @NonNull
    public final TextView itemMsgtypeTv;
    @NonNull
    public final UserImageView itemMsguserIv;

    /**
     * Five TextView parameters sit next to each other, so the order must match bind's call
     * exactly; a swap would compile but mislabel fields.
     */
    private ItemHomemessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemMsginfoTv,
            @NonNull TextView itemMsgnameTv, @NonNull TextView itemMsgnumberTv,
            @NonNull TextView itemMsgtimeTv, @NonNull TextView itemMsgtypeTv,
            @NonNull UserImageView itemMsguserIv) {
        this.rootView = rootView;
        this.itemMsginfoTv = itemMsginfoTv;
        this.itemMsgnameTv = itemMsgnameTv;
        this.itemMsgnumberTv = itemMsgnumberTv;
        this.itemMsgtimeTv = itemMsgtimeTv;
        this.itemMsgtypeTv = itemMsgtypeTv;
        this.itemMsguserIv = itemMsguserIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no layout params come from one and the view is not attached.
     */
    @NonNull
    public static ItemHomemessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomemessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only gives the inflater a source for layout params; a true attachToParent
        // needs it non-null for addView.
        View root = inflater.inflate(R.layout.item_homemessage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomemessageBinding bind(@NonNull View rootView) {
        // Each lookup records the binding field name, which is reported if the view is missing.
        int id;
        String missingId;
        // A break from any check lands after this block, with missingId still naming the lookup
        // that returned null.
        missingId: {
            id = R.id.item_msginfo_tv;
            missingId = "itemMsginfoTv";
            TextView itemMsginfoTv = rootView.findViewById(id);
            if (itemMsginfoTv == null) {
                break missingId;
            }

            id = R.id.item_msgname_tv;
            missingId = "itemMsgnameTv";
            TextView itemMsgnameTv = rootView.findViewById(id);
            if (itemMsgnameTv == null) {
                break missingId;
            }

            id = R.id.item_msgnumber_tv;
            missingId = "itemMsgnumberTv";
            TextView itemMsgnumberTv = rootView.findViewById(id);
            if (itemMsgnumberTv == null) {
                break missingId;
            }

            id = R.id.item_msgtime_tv;
            missingId = "itemMsgtimeTv";
            TextView itemMsgtimeTv = rootView.findViewById(id);
            if (itemMsgtimeTv == null) {
                break missingId;
            }

            id = R.id.item_msgtype_tv;
            missingId = "itemMsgtypeTv";
            TextView itemMsgtypeTv = rootView.findViewById(id);
            if (itemMsgtypeTv == null) {
                break missingId;
            }

            id = R.id.item_msguser_iv;
            missingId = "itemMsguserIv";
            // Cast to UserImageView, so a plain view of another class under this id raises
            // ClassCastException rather than the missing-view message.
            UserImageView itemMsguserIv = rootView.findViewById(id);
            if (itemMsguserIv == null) {
                break missingId;
            }

            return new ItemHomemessageBinding((ConstraintLayout) rootView, itemMsginfoTv, itemMsgnameTv,
                    itemMsgnumberTv, itemMsgtimeTv, itemMsgtypeTv, itemMsguserIv);
        }
        // Example: with item_msgtime_tv absent, the first three lookups succeed, the fourth breaks
        // with missingId "itemMsgtimeTv", and the type and user-image lookups are skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
