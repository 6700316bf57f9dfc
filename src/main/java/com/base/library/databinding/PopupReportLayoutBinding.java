/*
 * Binds popup_report_layout. Its root is a TransformersTipLinearLayout holding three LinearLayout
 * rows named black, report and share, each paired with a TextView. inflate builds the tree,
 * attaches it to a parent only on request, and then calls bind. bind resolves the six children in
 * the order layout then text for each row, and throws on the first one that is missing. getRoot
 * returns the root as its concrete tip-layout class, so callers can use that class's methods
 * without a cast.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.transformerstip.view.TransformersTipLinearLayout;

import com.base.library.R;

public final class PopupReportLayoutBinding implements ViewBinding {
    /**
     * bind only produces an instance when the passed root is this library type.
     */
    @NonNull
    private final TransformersTipLinearLayout rootView;

    @NonNull
    public final LinearLayout blackLayout;

    @NonNull
    public final TextView blackView;

    @NonNull
    public final LinearLayout reportLayout;

    @NonNull
    public final TextView reportView;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final TextView shareView;

    /**
     * Private; bind is the only caller, and it passes only non-null views.
     */
    private PopupReportLayoutBinding(@NonNull TransformersTipLinearLayout rootView,
            @NonNull LinearLayout blackLayout, @NonNull TextView blackView,
            @NonNull LinearLayout reportLayout, @NonNull TextView reportView,
            @NonNull LinearLayout shareLayout, @NonNull TextView shareView) {
        this.rootView = rootView;
        this.blackLayout = blackLayout;
        this.blackView = blackView;
        this.reportLayout = reportLayout;
        this.reportView = reportView;
        this.shareLayout = shareLayout;
        this.shareView = shareView;
    }

    @Override
    @NonNull
    public TransformersTipLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the tip layout itself, as the cast in
        // bind requires.
        View root = inflater.inflate(R.layout.popup_report_layout, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupReportLayoutBinding bind(@NonNull View rootView) {
        // Field name of the first required view that is not found
        String missingId;
        // For example, if reportView is missing, blackLayout, blackView and reportLayout are
        // found, the message names "reportView", and both share lookups are skipped.
        missingId: {
            missingId = "blackLayout";
            LinearLayout blackLayout = rootView.findViewById(R.id.blackLayout);
            if (blackLayout == null) {
                break missingId;
            }

            missingId = "blackView";
            TextView blackView = rootView.findViewById(R.id.blackView);
            if (blackView == null) {
                break missingId;
            }

            missingId = "reportLayout";
            LinearLayout reportLayout = rootView.findViewById(R.id.reportLayout);
            if (reportLayout == null) {
                break missingId;
            }

            missingId = "reportView";
            TextView reportView = rootView.findViewById(R.id.reportView);
            if (reportView == null) {
                break missingId;
            }

            missingId = "shareLayout";
            LinearLayout shareLayout = rootView.findViewById(R.id.shareLayout);
            if (shareLayout == null) {
                break missingId;
            }

            missingId = "shareView";
            TextView shareView = rootView.findViewById(R.id.shareView);
            if (shareView == null) {
                break missingId;
            }

            // Any root that is not a TransformersTipLinearLayout makes this cast throw
            // ClassCastException.
            return new PopupReportLayoutBinding((TransformersTipLinearLayout) rootView,
                    blackLayout, blackView, reportLayout, reportView, shareLayout, shareView);
        }
        // Here the id names equal the field names, so the message, for example "Missing required
        // view with ID: shareView", also matches the resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
