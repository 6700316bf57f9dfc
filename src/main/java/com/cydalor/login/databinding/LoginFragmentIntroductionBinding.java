/*
 * Binds the login_fragment_introduction layout: a root ConstraintLayout with ten required
 * children, among them an EditText, an ImageView, a HorizontalScrollView and a Guideline alongside
 * several TextViews. Both inflate overloads produce a detached or parent-attached view and pass it
 * to bind, which resolves the ten children in declaration order. A binding is created only when
 * all ten resolve; otherwise a NullPointerException names the first absent field.
 */
package com.cydalor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cydalor.login.R;

public final class LoginFragmentIntroductionBinding implements ViewBinding {
    public final ImageView caseList;
    public final TextView introductionSubtitle;
    public final TextView introductionTip;
    public final TextView introductionTitle;
    public final Guideline loginHoriLine86;
    public final EditText loginIntroduction;
    public final TextView loginIntroductionTip;
    public final TextView loginTelBtn;
    /**
     * The only private field; it is the view bind received, exposed through getRoot.
     */
    private final ConstraintLayout rootView;
    public final HorizontalScrollView scrollImage;
    public final TextView skipButton;

    /**
     * Only bind calls this, after every child lookup has returned non-null.
     */
    private LoginFragmentIntroductionBinding(ConstraintLayout rootView, ImageView caseList, TextView introductionSubtitle, TextView introductionTip, TextView introductionTitle, Guideline loginHoriLine86, EditText loginIntroduction, TextView loginIntroductionTip, TextView loginTelBtn, HorizontalScrollView scrollImage, TextView skipButton) {
        this.rootView = rootView;
        this.caseList = caseList;
        this.introductionSubtitle = introductionSubtitle;
        this.introductionTip = introductionTip;
        this.introductionTitle = introductionTitle;
        this.loginHoriLine86 = loginHoriLine86;
        this.loginIntroduction = loginIntroduction;
        this.loginIntroductionTip = loginIntroductionTip;
        this.loginTelBtn = loginTelBtn;
        this.scrollImage = scrollImage;
        this.skipButton = skipButton;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LoginFragmentIntroductionBinding inflate(LayoutInflater inflater) {
        // Uses no parent, so the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static LoginFragmentIntroductionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root rather than parent; attaching
        // happens through addView only when asked, which throws if parent is null.
        View root = inflater.inflate(R.layout.login_fragment_introduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginFragmentIntroductionBinding bind(View rootView) {
        // Stays unassigned on the success path; each failing branch sets it to that child's field
        // name.
        String missingId;
        ImageView caseList = rootView.findViewById(R.id.caseList);
        if (caseList != null) {
            TextView introductionSubtitle = rootView.findViewById(R.id.introductionSubtitle);
            if (introductionSubtitle != null) {
                TextView introductionTip = rootView.findViewById(R.id.introductionTip);
                if (introductionTip != null) {
                    TextView introductionTitle = rootView.findViewById(R.id.introductionTitle);
                    if (introductionTitle != null) {
                        // Resource ID login_hori_line_86 maps to field loginHoriLine86, and the
                        // error message uses the field form.
                        Guideline loginHoriLine86 = rootView.findViewById(R.id.login_hori_line_86);
                        if (loginHoriLine86 != null) {
                            // loginIntroduction is typed EditText, so a view with that ID of an
                            // unrelated class fails with ClassCastException rather than the
                            // missing-view error.
                            EditText loginIntroduction = rootView.findViewById(R.id.loginIntroduction);
                            if (loginIntroduction != null) {
                                TextView loginIntroductionTip = rootView.findViewById(R.id.loginIntroductionTip);
                                if (loginIntroductionTip != null) {
                                    TextView loginTelBtn = rootView.findViewById(R.id.loginTelBtn);
                                    if (loginTelBtn != null) {
                                        HorizontalScrollView scrollImage = rootView.findViewById(R.id.scrollImage);
                                        if (scrollImage != null) {
                                            // skipButton is the last lookup, so it is only
                                            // reported when the other nine were all found.
                                            TextView skipButton = rootView.findViewById(R.id.skipButton);
                                            if (skipButton != null) {
                                                // Reached only when all ten children exist; casting
                                                // the root requires the layout's root element to be
                                                // a ConstraintLayout.
                                                return new LoginFragmentIntroductionBinding(
                                                        (ConstraintLayout) rootView, caseList, introductionSubtitle, introductionTip,
                                                        introductionTitle, loginHoriLine86, loginIntroduction, loginIntroductionTip,
                                                        loginTelBtn, scrollImage, skipButton);
                                            } else {
                                                missingId = "skipButton";
                                            }
                                        } else {
                                            missingId = "scrollImage";
                                        }
                                    } else {
                                        missingId = "loginTelBtn";
                                    }
                                } else {
                                    missingId = "loginIntroductionTip";
                                }
                            } else {
                                missingId = "loginIntroduction";
                            }
                        } else {
                            missingId = "loginHoriLine86";
                        }
                    } else {
                        missingId = "introductionTitle";
                    }
                } else {
                    missingId = "introductionTip";
                }
            } else {
                missingId = "introductionSubtitle";
            }
        } else {
            missingId = "caseList";
        }
        // Example: a root lacking loginTelBtn and skipButton fails with "Missing required view
        // with ID: loginTelBtn", because loginTelBtn is checked eighth and skipButton last.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
