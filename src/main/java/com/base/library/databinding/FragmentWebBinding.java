/*
 * Holds direct references to the views of the fragment_web layout: a back button and title, a
 * ProgressView, a LollipopFixedWebView, and an error panel made of an image, a title, a summary
 * and a retry text inside layoutErrorNet. Both inflate overloads build the view tree and pass its
 * root to bind, and bind can also be called on a tree that already exists. bind looks up each
 * required view once by id, so later code reads the final public fields instead of searching the
 * hierarchy again. Apart from these references the instance keeps no state.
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
import com.base.library.view.LollipopFixedWebView;
import com.base.library.view.dialog.util.view.ProgressView;

public final class FragmentWebBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView errorNet;

    @NonNull
    public final TextView errorRetry;

    @NonNull
    public final TextView errorSummary;

    @NonNull
    public final TextView errorTitle;

    @NonNull
    public final ConstraintLayout layoutErrorNet;

    @NonNull
    public final ProgressView progress;

    @NonNull
    public final TextView title;

    @NonNull
    public final LollipopFixedWebView webView;

    private FragmentWebBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backButton, @NonNull ImageView errorNet,
            @NonNull TextView errorRetry, @NonNull TextView errorSummary,
            @NonNull TextView errorTitle, @NonNull ConstraintLayout layoutErrorNet,
            @NonNull ProgressView progress, @NonNull TextView title,
            @NonNull LollipopFixedWebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.errorNet = errorNet;
        this.errorRetry = errorRetry;
        this.errorSummary = errorSummary;
        this.errorTitle = errorTitle;
        this.layoutErrorNet = layoutErrorNet;
        this.progress = progress;
        this.title = title;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received, typed as the ConstraintLayout it was cast to.
        return rootView;
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to resolve the root's layout attributes
        // against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so the returned view is always
        // the layout root and not the parent, which is what bind expects. The parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_web, parent, false);
        if (attachToParent) {
            // parent is dereferenced only here, so attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebBinding bind(@NonNull View rootView) {
        // Field name of the first required view that is not found
        String missingId;
        // Each step records the field name before its lookup and breaks out of this labeled block
        // on null, so the throw below reports the first missing view in this order. For example,
        // with errorNet absent the message names "errorNet" and errorRetry is never searched.
        missingId: {
            missingId = "backButton";
            ImageView backButton = rootView.findViewById(R.id.backButton);
            if (backButton == null) {
                break missingId;
            }

            missingId = "errorNet";
            ImageView errorNet = rootView.findViewById(R.id.errorNet);
            if (errorNet == null) {
                break missingId;
            }

            missingId = "errorRetry";
            TextView errorRetry = rootView.findViewById(R.id.errorRetry);
            if (errorRetry == null) {
                break missingId;
            }

            missingId = "errorSummary";
            TextView errorSummary = rootView.findViewById(R.id.errorSummary);
            if (errorSummary == null) {
                break missingId;
            }

            missingId = "errorTitle";
            TextView errorTitle = rootView.findViewById(R.id.errorTitle);
            if (errorTitle == null) {
                break missingId;
            }

            missingId = "layoutErrorNet";
            ConstraintLayout layoutErrorNet = rootView.findViewById(R.id.layoutErrorNet);
            if (layoutErrorNet == null) {
                break missingId;
            }

            missingId = "progress";
            // findViewById is generic, so a view of another class under this id fails with
            // ClassCastException at this assignment rather than at the null check.
            ProgressView progress = rootView.findViewById(R.id.progress);
            if (progress == null) {
                break missingId;
            }

            missingId = "title";
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            missingId = "webView";
            // The resource id is web_view while the recorded name is webView, so the exception
            // text gives the field name, not the id.
            LollipopFixedWebView webView = rootView.findViewById(R.id.web_view);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the passed root itself to be a ConstraintLayout; any other root
            // type throws ClassCastException even when all nine children were found.
            return new FragmentWebBinding((ConstraintLayout) rootView, backButton, errorNet,
                    errorRetry, errorSummary, errorTitle, layoutErrorNet, progress, title, webView);
        }
        // Reachable only through a break, so missingId is always assigned here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
