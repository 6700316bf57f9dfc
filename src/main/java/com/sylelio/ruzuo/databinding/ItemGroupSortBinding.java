/*
 * Wraps an inflated item_group_sort layout and exposes its image view and text view as typed
 * fields. inflate builds the tree and hands it to bind. bind finds both children by id and throws
 * a NullPointerException naming the first one absent; otherwise it builds the binding around a
 * root that must be a ConstraintLayout.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.MyTextView;
import com.sylelio.ruzuo.R;

public final class ItemGroupSortBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView itemGroupIv;
    @NonNull
    public final MyTextView itemGroupTv;

    /**
     * Only bind calls this, after both lookups returned non-null.
     */
    private ItemGroupSortBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemGroupIv,
            @NonNull MyTextView itemGroupTv) {
        this.rootView = rootView;
        this.itemGroupIv = itemGroupIv;
        this.itemGroupTv = itemGroupTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params to the inflater; a true attachToParent requires
        // it to be non-null for the addView call.
        View root = inflater.inflate(R.layout.item_group_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupSortBinding bind(@NonNull View rootView) {
        // Each lookup records the binding field name, which is reported if the view is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.item_group_iv;
            missingId = "itemGroupIv";
            // Checked before itemGroupTv, so if both views are missing the message names
            // itemGroupIv.
            ImageView itemGroupIv = rootView.findViewById(id);
            if (itemGroupIv == null) {
                break missingId;
            }

            id = R.id.item_group_tv;
            missingId = "itemGroupTv";
            MyTextView itemGroupTv = rootView.findViewById(id);
            if (itemGroupTv == null) {
                break missingId;
            }

            return new ItemGroupSortBinding((ConstraintLayout) rootView, itemGroupIv, itemGroupTv);
        }
        // Reached only through a break. For example, with item_group_tv absent, the message is
        // "Missing required view with ID: itemGroupTv".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
