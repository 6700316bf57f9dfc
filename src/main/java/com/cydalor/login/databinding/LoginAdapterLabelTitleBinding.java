/*
 * Holds the login_adapter_label_title layout's root ConstraintLayout and its one TextView, stored
 * under the name itemView. Instances come only from bind, reached directly or through either
 * inflate overload.
 */
package com.cydalor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydalor.login.R;

public final class LoginAdapterLabelTitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView itemView;

    private LoginAdapterLabelTitleBinding(ConstraintLayout rootView, TextView itemView) {
        this.rootView = rootView;
        this.itemView = itemView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LoginAdapterLabelTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginAdapterLabelTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is fixed at false so the returned root is this layout, not parent; attachment, if
        // asked for, happens through addView.
        View root = inflater.inflate(R.layout.login_adapter_label_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginAdapterLabelTitleBinding bind(View rootView) {
        String missingId;
        // The exception names the field, so a failed lookup here reports "Missing required view
        // with ID: itemView".
        TextView itemView = rootView.findViewById(R.id.itemView);
        if (itemView != null) {
            return new LoginAdapterLabelTitleBinding((ConstraintLayout) rootView, itemView);
        }
        missingId = "itemView";
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
