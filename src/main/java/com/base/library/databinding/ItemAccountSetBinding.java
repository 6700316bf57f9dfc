/*
 * Wraps the item_account_set layout, a settings row with an icon, label and description texts, sub
 * and tip texts, a Switch, an arrow image, a divider view and two inner ConstraintLayouts. inflate
 * builds the row from XML, attaches it to a parent only on request, and delegates to bind. bind
 * looks up all ten child views by id and stops at the first one that is absent. The resulting
 * object only exposes those views and the root as final references, so callers change text,
 * visibility or switch state without repeated findViewById calls.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;

public final class ItemAccountSetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView settingArrow;

    @NonNull
    public final ImageView settingIcon;

    @NonNull
    public final ConstraintLayout settingItem;

    /**
     * Typed as plain View, so any view class under setting_line satisfies bind.
     */
    @NonNull
    public final View settingLine;

    @NonNull
    public final Switch settingSwitch;

    @NonNull
    public final TextView settingText;

    @NonNull
    public final TextView settingTextDes;

    @NonNull
    public final ConstraintLayout settingTextLayout;

    @NonNull
    public final TextView subText;

    @NonNull
    public final TextView tipTextView;

    /**
     * Private; bind is the only way in, and it passes each view only after that view's null check.
     */
    private ItemAccountSetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView settingArrow,
            @NonNull ImageView settingIcon, @NonNull ConstraintLayout settingItem,
            @NonNull View settingLine, @NonNull Switch settingSwitch, @NonNull TextView settingText,
            @NonNull TextView settingTextDes, @NonNull ConstraintLayout settingTextLayout,
            @NonNull TextView subText, @NonNull TextView tipTextView) {
        this.rootView = rootView;
        this.settingArrow = settingArrow;
        this.settingIcon = settingIcon;
        this.settingItem = settingItem;
        this.settingLine = settingLine;
        this.settingSwitch = settingSwitch;
        this.settingText = settingText;
        this.settingTextDes = settingTextDes;
        this.settingTextLayout = settingTextLayout;
        this.subText = subText;
        this.tipTextView = tipTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAccountSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the row is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAccountSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and calling addView below keeps the returned view the
        // row root in both cases, so bind never receives the parent.
        View root = inflater.inflate(R.layout.item_account_set, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAccountSetBinding bind(@NonNull View rootView) {
        // Field name of the first required view that is not found
        String missingId;
        // Lookups run in field order and the block exits on the first null. For example, if
        // setting_switch is missing, the arrow, icon, item and line lookups succeed, missingId is
        // "settingSwitch", and setting_text is never searched.
        missingId: {
            missingId = "settingArrow";
            ImageView settingArrow = rootView.findViewById(R.id.setting_arrow);
            if (settingArrow == null) {
                break missingId;
            }

            missingId = "settingIcon";
            ImageView settingIcon = rootView.findViewById(R.id.setting_icon);
            if (settingIcon == null) {
                break missingId;
            }

            missingId = "settingItem";
            ConstraintLayout settingItem = rootView.findViewById(R.id.setting_item);
            if (settingItem == null) {
                break missingId;
            }

            missingId = "settingLine";
            View settingLine = rootView.findViewById(R.id.setting_line);
            if (settingLine == null) {
                break missingId;
            }

            missingId = "settingSwitch";
            // A view under setting_switch that is not a Switch fails with ClassCastException here,
            // because the generic findViewById result is cast on assignment.
            Switch settingSwitch = rootView.findViewById(R.id.setting_switch);
            if (settingSwitch == null) {
                break missingId;
            }

            missingId = "settingText";
            TextView settingText = rootView.findViewById(R.id.setting_text);
            if (settingText == null) {
                break missingId;
            }

            missingId = "settingTextDes";
            TextView settingTextDes = rootView.findViewById(R.id.setting_text_des);
            if (settingTextDes == null) {
                break missingId;
            }

            missingId = "settingTextLayout";
            ConstraintLayout settingTextLayout = rootView.findViewById(R.id.setting_text_layout);
            if (settingTextLayout == null) {
                break missingId;
            }

            missingId = "subText";
            TextView subText = rootView.findViewById(R.id.sub_text);
            if (subText == null) {
                break missingId;
            }

            missingId = "tipTextView";
            // The ids mix spellings (setting_arrow, tipTextView), but the message always uses the
            // field name, so both styles are reported the same way.
            TextView tipTextView = rootView.findViewById(R.id.tipTextView);
            if (tipTextView == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException
            // after all lookups succeed.
            return new ItemAccountSetBinding((ConstraintLayout) rootView, settingArrow, settingIcon,
                    settingItem, settingLine, settingSwitch, settingText, settingTextDes,
                    settingTextLayout, subText, tipTextView);
        }
        // For example, a missing setting_text_des gives "Missing required view with ID:
        // settingTextDes".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
