/*
 * Binds the login_contacts_friend2_fragment layout, a ConstraintLayout holding eleven required
 * children: five TextViews, a MyTextView, two RecyclerViews, a LoadingView and a Guideline. Either
 * inflate overload inflates the layout detached, optionally adds it to a parent, and passes it to
 * bind. bind walks the children one by one in a nested chain and creates the binding only when all
 * eleven resolve; otherwise it throws naming the first absent field, so no instance holds a null
 * child.
 */
package com.cydalor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.LoadingView;
import com.base.library.view.MyTextView;
import com.cydalor.login.R;

public final class LoginContactsFriend2FragmentBinding implements ViewBinding {
    public final TextView doneFollowFriend;
    public final TextView findFriendSubtitle;
    public final MyTextView findFriendTitle;
    public final TextView findTitle;
    public final RecyclerView friendList;
    public final TextView interestingEnd;
    public final RecyclerView interestingList;
    public final TextView interestingTitle;
    public final LoadingView loadingView;
    public final Guideline loginHoriLine90;
    /**
     * Private, unlike the children; getRoot returns it.
     */
    private final ConstraintLayout rootView;
    public final TextView skipButton;

    /**
     * Private, so bind is the only way to create an instance and the all-non-null guarantee holds
     * for every field.
     */
    private LoginContactsFriend2FragmentBinding(ConstraintLayout rootView, TextView doneFollowFriend, TextView findFriendSubtitle, MyTextView findFriendTitle, TextView findTitle, RecyclerView friendList, TextView interestingEnd, RecyclerView interestingList, TextView interestingTitle, LoadingView loadingView, Guideline loginHoriLine90, TextView skipButton) {
        this.rootView = rootView;
        this.doneFollowFriend = doneFollowFriend;
        this.findFriendSubtitle = findFriendSubtitle;
        this.findFriendTitle = findFriendTitle;
        this.findTitle = findTitle;
        this.friendList = friendList;
        this.interestingEnd = interestingEnd;
        this.interestingList = interestingList;
        this.interestingTitle = interestingTitle;
        this.loadingView = loadingView;
        this.loginHoriLine90 = loginHoriLine90;
        this.skipButton = skipButton;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LoginContactsFriend2FragmentBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the layout is built without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static LoginContactsFriend2FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is always false here so inflate returns the layout itself; requesting attachment
        // relies on the addView below and therefore on a non-null parent.
        View root = inflater.inflate(R.layout.login_contacts_friend2_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginContactsFriend2FragmentBinding bind(View rootView) {
        // Holds the field name of the first child that fails lookup; each else branch assigns it
        // before falling through to the throw.
        String missingId;
        TextView doneFollowFriend = rootView.findViewById(R.id.doneFollowFriend);
        if (doneFollowFriend != null) {
            TextView findFriendSubtitle = rootView.findViewById(R.id.findFriendSubtitle);
            if (findFriendSubtitle != null) {
                MyTextView findFriendTitle = rootView.findViewById(R.id.findFriendTitle);
                if (findFriendTitle != null) {
                    // The resource ID is find_title but the error reports the field name, so a
                    // failed lookup here produces "Missing required view with ID: findTitle".
                    TextView findTitle = rootView.findViewById(R.id.find_title);
                    if (findTitle != null) {
                        RecyclerView friendList = rootView.findViewById(R.id.friendList);
                        if (friendList != null) {
                            TextView interestingEnd = rootView.findViewById(R.id.interesting_end);
                            if (interestingEnd != null) {
                                RecyclerView interestingList = rootView.findViewById(R.id.interestingList);
                                if (interestingList != null) {
                                    TextView interestingTitle = rootView.findViewById(R.id.interesting_title);
                                    if (interestingTitle != null) {
                                        LoadingView loadingView = rootView.findViewById(R.id.loadingView);
                                        if (loadingView != null) {
                                            // A Guideline is a View inside the ConstraintLayout,
                                            // so it is found and required like the visible
                                            // children.
                                            Guideline loginHoriLine90 = rootView.findViewById(R.id.login_hori_line_90);
                                            if (loginHoriLine90 != null) {
                                                TextView skipButton = rootView.findViewById(R.id.skipButton);
                                                if (skipButton != null) {
                                                    // Reached only after all eleven lookups succeed; the
                                                    // cast throws ClassCastException if the root is not
                                                    // a ConstraintLayout.
                                                    return new LoginContactsFriend2FragmentBinding(
                                                            (ConstraintLayout) rootView, doneFollowFriend, findFriendSubtitle, findFriendTitle,
                                                            findTitle, friendList, interestingEnd, interestingList, interestingTitle,
                                                            loadingView, loginHoriLine90, skipButton);
                                                } else {
                                                    missingId = "skipButton";
                                                }
                                            } else {
                                                missingId = "loginHoriLine90";
                                            }
                                        } else {
                                            missingId = "loadingView";
                                        }
                                    } else {
                                        missingId = "interestingTitle";
                                    }
                                } else {
                                    missingId = "interestingList";
                                }
                            } else {
                                missingId = "interestingEnd";
                            }
                        } else {
                            missingId = "friendList";
                        }
                    } else {
                        missingId = "findTitle";
                    }
                } else {
                    missingId = "findFriendTitle";
                }
            } else {
                missingId = "findFriendSubtitle";
            }
        } else {
            missingId = "doneFollowFriend";
        }
        // Every failure path converges here. Example: if interestingList and skipButton are both
        // absent, interestingList is checked first, so the message is "Missing required view with
        // ID: interestingList".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
