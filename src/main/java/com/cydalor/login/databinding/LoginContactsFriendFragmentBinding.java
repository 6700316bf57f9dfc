/*
 * Binds the login_contacts_friend_fragment layout, a root ConstraintLayout with eight required
 * children, including a MyTextView, an ImageView, a RecyclerView, a LoadingView and a Guideline.
 * Inflation always goes through bind, which checks the children in declaration order and either
 * builds a binding with every field set or throws naming the first field it could not find.
 */
package com.cydalor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.LoadingView;
import com.base.library.view.MyTextView;
import com.cydalor.login.R;

public final class LoginContactsFriendFragmentBinding implements ViewBinding {
    public final TextView doneFollowFriend;
    public final TextView findFriendSubtitle;
    public final MyTextView findFriendTitle;
    public final ImageView findImg;
    public final RecyclerView friendList;
    public final LoadingView loadingView;
    public final Guideline loginHoriLine90;
    private final ConstraintLayout rootView;
    public final TextView skipButton;

    /**
     * Private constructor: bind is the sole creator, and it calls this only once every lookup has
     * succeeded.
     */
    private LoginContactsFriendFragmentBinding(ConstraintLayout rootView, TextView doneFollowFriend, TextView findFriendSubtitle, MyTextView findFriendTitle, ImageView findImg, RecyclerView friendList, LoadingView loadingView, Guideline loginHoriLine90, TextView skipButton) {
        this.rootView = rootView;
        this.doneFollowFriend = doneFollowFriend;
        this.findFriendSubtitle = findFriendSubtitle;
        this.findFriendTitle = findFriendTitle;
        this.findImg = findImg;
        this.friendList = friendList;
        this.loadingView = loadingView;
        this.loginHoriLine90 = loginHoriLine90;
        this.skipButton = skipButton;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LoginContactsFriendFragmentBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent: no parent layout params and no
        // attachment.
        return inflate(inflater, null, false);
    }

    public static LoginContactsFriendFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so root is the fragment layout even when a parent is supplied; addView
        // then attaches it only on request, and needs that parent to be non-null.
        View root = inflater.inflate(R.layout.login_contacts_friend_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginContactsFriendFragmentBinding bind(View rootView) {
        // Set by whichever else branch runs, then used in the single throw at the end.
        String missingId;
        TextView doneFollowFriend = rootView.findViewById(R.id.doneFollowFriend);
        if (doneFollowFriend != null) {
            TextView findFriendSubtitle = rootView.findViewById(R.id.findFriendSubtitle);
            if (findFriendSubtitle != null) {
                MyTextView findFriendTitle = rootView.findViewById(R.id.findFriendTitle);
                if (findFriendTitle != null) {
                    ImageView findImg = rootView.findViewById(R.id.findImg);
                    if (findImg != null) {
                        RecyclerView friendList = rootView.findViewById(R.id.friendList);
                        if (friendList != null) {
                            LoadingView loadingView = rootView.findViewById(R.id.loadingView);
                            if (loadingView != null) {
                                // The Guideline's ID is login_hori_line_90 while the message uses
                                // the field name, so its absence reports "loginHoriLine90".
                                Guideline loginHoriLine90 = rootView.findViewById(R.id.login_hori_line_90);
                                if (loginHoriLine90 != null) {
                                    TextView skipButton = rootView.findViewById(R.id.skipButton);
                                    if (skipButton != null) {
                                        // The root is cast, not looked up, so a root that is not a
                                        // ConstraintLayout fails here with ClassCastException
                                        // rather than the NullPointerException below.
                                        return new LoginContactsFriendFragmentBinding(
                                                (ConstraintLayout) rootView, doneFollowFriend, findFriendSubtitle, findFriendTitle,
                                                findImg, friendList, loadingView, loginHoriLine90, skipButton);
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
                            missingId = "friendList";
                        }
                    } else {
                        missingId = "findImg";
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
        // For example, a root containing everything except findImg and loadingView fails with
        // "Missing required view with ID: findImg", since findImg is checked before loadingView.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
