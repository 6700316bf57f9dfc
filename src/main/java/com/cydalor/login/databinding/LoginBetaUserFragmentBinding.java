/*
 * Binds the login_beta_user_fragment layout, a root ConstraintLayout with three required
 * TextViews. inflate builds the view and delegates to bind, which resolves the three children in a
 * fixed order and constructs the binding only when all are found, throwing otherwise.
 */
package com.cydalor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydalor.login.R;

public final class LoginBetaUserFragmentBinding implements ViewBinding {
    public final TextView betaUserTip;
    public final TextView betaUserTitle;
    public final TextView codeButton;
    /**
     * Kept private; callers reach the root through getRoot, which returns it typed as
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    private LoginBetaUserFragmentBinding(ConstraintLayout rootView, TextView betaUserTip, TextView betaUserTitle, TextView codeButton) {
        this.rootView = rootView;
        this.betaUserTip = betaUserTip;
        this.betaUserTitle = betaUserTitle;
        this.codeButton = codeButton;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LoginBetaUserFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginBetaUserFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the view stays detached and the caller owns adding it; with
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.login_beta_user_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginBetaUserFragmentBinding bind(View rootView) {
        String missingId;
        // Order is betaUserTip, betaUserTitle, codeButton; if the title and button are both
        // absent, the message names betaUserTitle only.
        TextView betaUserTip = rootView.findViewById(R.id.betaUserTip);
        if (betaUserTip != null) {
            TextView betaUserTitle = rootView.findViewById(R.id.betaUserTitle);
            if (betaUserTitle != null) {
                TextView codeButton = rootView.findViewById(R.id.codeButton);
                if (codeButton != null) {
                    return new LoginBetaUserFragmentBinding((ConstraintLayout) rootView, betaUserTip, betaUserTitle, codeButton);
                }
                missingId = "codeButton";
            } else {
                missingId = "betaUserTitle";
            }
        } else {
            missingId = "betaUserTip";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
