/*
 * Turns the item_login_label layout into an object holding its root ConstraintLayout and its
 * ImageView and TextView children. Both inflate overloads end in bind, which throws before
 * construction if either child is absent, so every instance has all fields non-null.
 */
package com.cydalor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydalor.login.R;

public final class ItemLoginLabelBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView lableIv;
    public final TextView lableTv;

    private ItemLoginLabelBinding(ConstraintLayout rootView, ImageView lableIv, TextView lableTv) {
        this.rootView = rootView;
        this.lableIv = lableIv;
        this.lableTv = lableTv;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemLoginLabelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLoginLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing attach as false keeps root pointing at the inflated layout rather than the
        // parent, while a given parent still shapes its layout params; the manual addView then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_login_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLoginLabelBinding bind(View rootView) {
        String missingId;
        // lableIv is checked before lableTv, so a root lacking only the text view fails with
        // "Missing required view with ID: lableTv".
        ImageView lableIv = rootView.findViewById(R.id.lable_iv);
        if (lableIv != null) {
            TextView lableTv = rootView.findViewById(R.id.lable_tv);
            if (lableTv != null) {
                return new ItemLoginLabelBinding((ConstraintLayout) rootView, lableIv, lableTv);
            }
            missingId = "lableTv";
        } else {
            missingId = "lableIv";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
