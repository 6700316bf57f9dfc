/*
 * Binds popup_menu_item, a ConstraintLayout row with one image and one text view. Both inflate
 * overloads end in bind, which resolves popup_iv and then popup_tv. It either builds the instance
 * or throws, naming the first view that is missing. The row keeps no state beyond these three
 * final references.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;

public final class PopupMenuItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView popupIv;

    @NonNull
    public final TextView popupTv;

    /**
     * Private; reached only from bind after both views were found.
     */
    private PopupMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView popupIv,
            @NonNull TextView popupTv) {
        this.rootView = rootView;
        this.popupIv = popupIv;
        this.popupTv = popupTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the row root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.popup_menu_item, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMenuItemBinding bind(@NonNull View rootView) {
        // Field name of the first required view that is not found
        String missingId;
        // If both views are absent, only "popupIv" is reported, because the block exits at the
        // first null before popup_tv is searched.
        missingId: {
            missingId = "popupIv";
            ImageView popupIv = rootView.findViewById(R.id.popup_iv);
            if (popupIv == null) {
                break missingId;
            }

            missingId = "popupTv";
            TextView popupTv = rootView.findViewById(R.id.popup_tv);
            if (popupTv == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this throws ClassCastException.
            return new PopupMenuItemBinding((ConstraintLayout) rootView, popupIv, popupTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
