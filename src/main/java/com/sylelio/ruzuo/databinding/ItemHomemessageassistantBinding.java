/*
 * Wraps an inflated item_homemessageassistant layout and exposes a FrameLayout, two image views
 * and two text views as typed fields. inflate creates the tree and passes it to bind. bind
 * resolves the five ids in order and stops at the first absent one with a NullPointerException
 * naming its field. Otherwise it casts the root to ConstraintLayout and builds the binding through
 * the private constructor.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylelio.ruzuo.R;

public final class ItemHomemessageassistantBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout itemMsgFl;
    @NonNull
    public final ImageView itemMsgimgIv;
    @NonNull
    public final TextView itemMsgtextTv;
    @NonNull
    public final TextView itemMsgtimeTv;
    @NonNull
    public final ImageView itemMsguserIv;

    /**
     * Two ImageView and two TextView parameters share types, so the argument order must follow
     * bind's call or views land in the wrong fields.
     */
    private ItemHomemessageassistantBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout itemMsgFl,
            @NonNull ImageView itemMsgimgIv, @NonNull TextView itemMsgtextTv,
            @NonNull TextView itemMsgtimeTv, @NonNull ImageView itemMsguserIv) {
        this.rootView = rootView;
        this.itemMsgFl = itemMsgFl;
        this.itemMsgimgIv = itemMsgimgIv;
        this.itemMsgtextTv = itemMsgtextTv;
        this.itemMsgtimeTv = itemMsgtimeTv;
        this.itemMsguserIv = itemMsguserIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomemessageassistantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomemessageassistantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching is done by addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_homemessageassistant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomemessageassistantBinding bind(@NonNull View rootView) {
        // Each lookup records the binding field name, which is reported if the view is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.item_msg_fl;
            missingId = "itemMsgFl";
            FrameLayout itemMsgFl = rootView.findViewById(id);
            if (itemMsgFl == null) {
                break missingId;
            }

            id = R.id.item_msgimg_iv;
            missingId = "itemMsgimgIv";
            ImageView itemMsgimgIv = rootView.findViewById(id);
            if (itemMsgimgIv == null) {
                break missingId;
            }

            id = R.id.item_msgtext_tv;
            missingId = "itemMsgtextTv";
            TextView itemMsgtextTv = rootView.findViewById(id);
            if (itemMsgtextTv == null) {
                break missingId;
            }

            id = R.id.item_msgtime_tv;
            missingId = "itemMsgtimeTv";
            TextView itemMsgtimeTv = rootView.findViewById(id);
            if (itemMsgtimeTv == null) {
                break missingId;
            }

            id = R.id.item_msguser_iv;
            missingId = "itemMsguserIv";
            // Typed as plain ImageView here, so any ImageView subclass under this id passes the
            // cast.
            ImageView itemMsguserIv = rootView.findViewById(id);
            if (itemMsguserIv == null) {
                break missingId;
            }

            return new ItemHomemessageassistantBinding((ConstraintLayout) rootView, itemMsgFl, itemMsgimgIv,
                    itemMsgtextTv, itemMsgtimeTv, itemMsguserIv);
        }
        // Example: if item_msg_fl is absent, the very first check breaks with missingId
        // "itemMsgFl", and none of the other four lookups run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
