/*
 * Binds the login_adapter_label_list layout, exposing its RecyclerView and title TextView next to
 * the root ConstraintLayout. Callers either inflate a fresh view, optionally attaching it to a
 * parent, or pass an existing view to bind; both routes perform the same ID lookups and the same
 * missing-view check.
 */
package com.cydalor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydalor.login.R;

public final class LoginAdapterLabelListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView itemListView;
    public final TextView itemTitle;

    private LoginAdapterLabelListBinding(ConstraintLayout rootView, RecyclerView itemListView, TextView itemTitle) {
        this.rootView = rootView;
        this.itemListView = itemListView;
        this.itemTitle = itemTitle;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LoginAdapterLabelListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginAdapterLabelListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The single-argument inflate arrives here with a null parent, so the view is built
        // without parent layout params and never attached.
        View root = inflater.inflate(R.layout.login_adapter_label_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginAdapterLabelListBinding bind(View rootView) {
        String missingId;
        // Lookups run in field order, and the first absent one decides the message: no
        // RecyclerView gives "itemListView" even when itemTitle is absent too.
        RecyclerView itemListView = rootView.findViewById(R.id.itemListView);
        if (itemListView != null) {
            TextView itemTitle = rootView.findViewById(R.id.itemTitle);
            if (itemTitle != null) {
                return new LoginAdapterLabelListBinding((ConstraintLayout) rootView, itemListView, itemTitle);
            }
            missingId = "itemTitle";
        } else {
            missingId = "itemListView";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
