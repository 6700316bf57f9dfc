/*
 * Wraps the item_recommendgroup layout, whose only required child is an InterestItemView, in an
 * object that also keeps the root ConstraintLayout. inflate always hands the new view to bind, and
 * bind either returns a fully populated instance or throws.
 */
package com.cydalor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.InterestItemView;
import com.cydalor.login.R;

public final class ItemRecommendgroupBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final InterestItemView itemInterestView;

    private ItemRecommendgroupBinding(ConstraintLayout rootView, InterestItemView itemInterestView) {
        this.rootView = rootView;
        this.itemInterestView = itemInterestView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemRecommendgroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRecommendgroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view afterwards means root is the item layout
        // itself; with attachToParent true and a null parent, addView throws.
        View root = inflater.inflate(R.layout.item_recommendgroup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRecommendgroupBinding bind(View rootView) {
        String missingId;
        InterestItemView itemInterestView = rootView.findViewById(R.id.itemInterestView);
        if (itemInterestView != null) {
            // The cast assumes the root is a ConstraintLayout; any other root type raises
            // ClassCastException here.
            return new ItemRecommendgroupBinding((ConstraintLayout) rootView, itemInterestView);
        }
        missingId = "itemInterestView";
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
