/*
 * Binds the view_vote layout, a ConstraintLayout root, to eleven child views: four MyTextViews,
 * two FrameLayouts, two ConstraintLayout Group helpers, a LinearLayout and two plain Views. bind
 * looks them up in a fixed order and throws on the first missing id. The inflate overloads inflate
 * the layout and delegate to bind, and the private constructor stores the results in final fields.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;
import com.base.library.view.MyTextView;

public final class ViewVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView voteBtn1;

  @NonNull
  public final MyTextView voteBtn2;

  @NonNull
  public final FrameLayout voteFl1;

  @NonNull
  public final FrameLayout voteFl2;

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references, so changing it
   * affects those members together.
   */
  @NonNull
  public final Group voteGroup;

  @NonNull
  public final Group voteGroup2;

  @NonNull
  public final LinearLayout voteLl;

  @NonNull
  public final MyTextView voteTv1;

  @NonNull
  public final MyTextView voteTv2;

  /**
   * Declared as plain View, so any view class under vote_view1 matches without a cast failure.
   */
  @NonNull
  public final View voteView1;

  @NonNull
  public final View voteView2;

  /**
   * Private; bind is the only caller and has already verified every argument.
   */
  private ViewVoteBinding(@NonNull ConstraintLayout rootView, @NonNull MyTextView voteBtn1,
      @NonNull MyTextView voteBtn2, @NonNull FrameLayout voteFl1, @NonNull FrameLayout voteFl2,
      @NonNull Group voteGroup, @NonNull Group voteGroup2, @NonNull LinearLayout voteLl,
      @NonNull MyTextView voteTv1, @NonNull MyTextView voteTv2, @NonNull View voteView1,
      @NonNull View voteView2) {
    this.rootView = rootView;
    this.voteBtn1 = voteBtn1;
    this.voteBtn2 = voteBtn2;
    this.voteFl1 = voteFl1;
    this.voteFl2 = voteFl2;
    this.voteGroup = voteGroup;
    this.voteGroup2 = voteGroup2;
    this.voteLl = voteLl;
    this.voteTv1 = voteTv1;
    this.voteTv2 = voteTv2;
    this.voteView1 = voteView1;
    this.voteView2 = voteView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation from attaching, so the returned view is the layout's own
    // root rather than parent.
    View root = inflater.inflate(R.layout.view_vote, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null one throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoteBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup breaks out of this block with missingId holding its name; for example, a
    // missing vote_group2 throws "Missing required view with ID: voteGroup2".
    missingId: {
      id = R.id.vote_btn1;
      missingId = "voteBtn1";
      MyTextView voteBtn1 = rootView.findViewById(id);
      if (voteBtn1 == null) {
        break missingId;
      }

      id = R.id.vote_btn2;
      missingId = "voteBtn2";
      MyTextView voteBtn2 = rootView.findViewById(id);
      if (voteBtn2 == null) {
        break missingId;
      }

      id = R.id.vote_fl1;
      missingId = "voteFl1";
      FrameLayout voteFl1 = rootView.findViewById(id);
      if (voteFl1 == null) {
        break missingId;
      }

      id = R.id.vote_fl2;
      missingId = "voteFl2";
      FrameLayout voteFl2 = rootView.findViewById(id);
      if (voteFl2 == null) {
        break missingId;
      }

      id = R.id.vote_group;
      missingId = "voteGroup";
      // Group is a View subclass in ConstraintLayout, so findViewById returns it like any other
      // child.
      Group voteGroup = rootView.findViewById(id);
      if (voteGroup == null) {
        break missingId;
      }

      id = R.id.vote_group2;
      missingId = "voteGroup2";
      Group voteGroup2 = rootView.findViewById(id);
      if (voteGroup2 == null) {
        break missingId;
      }

      id = R.id.vote_ll;
      missingId = "voteLl";
      LinearLayout voteLl = rootView.findViewById(id);
      if (voteLl == null) {
        break missingId;
      }

      id = R.id.vote_tv1;
      missingId = "voteTv1";
      MyTextView voteTv1 = rootView.findViewById(id);
      if (voteTv1 == null) {
        break missingId;
      }

      id = R.id.vote_tv2;
      missingId = "voteTv2";
      MyTextView voteTv2 = rootView.findViewById(id);
      if (voteTv2 == null) {
        break missingId;
      }

      id = R.id.vote_view1;
      missingId = "voteView1";
      View voteView1 = rootView.findViewById(id);
      if (voteView1 == null) {
        break missingId;
      }

      id = R.id.vote_view2;
      missingId = "voteView2";
      View voteView2 = rootView.findViewById(id);
      if (voteView2 == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all eleven views were found.
      return new ViewVoteBinding((ConstraintLayout) rootView, voteBtn1, voteBtn2, voteFl1, voteFl2,
          voteGroup, voteGroup2, voteLl, voteTv1, voteTv2, voteView1, voteView2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
