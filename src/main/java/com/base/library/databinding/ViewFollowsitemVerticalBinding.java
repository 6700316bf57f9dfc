/*
 * Wraps one inflated copy of the view_followsitem_vertical layout. It keeps typed references to
 * the ConstraintLayout root and seven child views, so callers never repeat findViewById. Both
 * inflate overloads build the view tree and pass its root to bind. bind is also the entry point
 * when a tree already exists: it resolves each child by id and either builds the binding or
 * throws. Because a binding exists only after all seven lookups succeed, every public field is
 * non-null for the binding's lifetime.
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
import com.base.library.view.MyTextView;
import com.base.library.view.UserImageView;

/**
 * Instances come only from bind through the private constructor. All fields are final, so a
 * binding never switches to another view tree.
 */
public final class ViewFollowsitemVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contactsTag;

  @NonNull
  public final MyTextView itemFollowButton;

  @NonNull
  public final ConstraintLayout itemFollowCl;

  @NonNull
  public final UserImageView memberAvatar;

  @NonNull
  public final MyTextView memberName;

  @NonNull
  public final ConstraintLayout memberNameLayout;

  @NonNull
  public final TextView sentenceIntroduction;

  private ViewFollowsitemVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contactsTag, @NonNull MyTextView itemFollowButton,
      @NonNull ConstraintLayout itemFollowCl, @NonNull UserImageView memberAvatar,
      @NonNull MyTextView memberName, @NonNull ConstraintLayout memberNameLayout,
      @NonNull TextView sentenceIntroduction) {
    this.rootView = rootView;
    this.contactsTag = contactsTag;
    this.itemFollowButton = itemFollowButton;
    this.itemFollowCl = itemFollowCl;
    this.memberAvatar = memberAvatar;
    this.memberName = memberName;
    this.memberNameLayout = memberNameLayout;
    this.sentenceIntroduction = sentenceIntroduction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFollowsitemVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFollowsitemVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false instead of attachToParent. The inflater then still uses parent to build layout
    // params but returns the layout root itself. With true it would return the parent, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.view_followsitem_vertical, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent, since this call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFollowsitemVerticalBinding bind(@NonNull View rootView) {
    // Set to each field name just before that field's lookup, so an early break reports the first
    // missing view in lookup order. If both memberAvatar and memberName are absent, the message
    // ends in memberAvatar.
    String missingId;
    missingId: {
      missingId = "contactsTag";
      ImageView contactsTag = rootView.findViewById(R.id.contactsTag);
      if (contactsTag == null) {
        break missingId;
      }

      missingId = "itemFollowButton";
      MyTextView itemFollowButton = rootView.findViewById(R.id.itemFollowButton);
      if (itemFollowButton == null) {
        break missingId;
      }

      missingId = "itemFollowCl";
      ConstraintLayout itemFollowCl = rootView.findViewById(R.id.itemFollowCl);
      if (itemFollowCl == null) {
        break missingId;
      }

      missingId = "memberAvatar";
      UserImageView memberAvatar = rootView.findViewById(R.id.memberAvatar);
      if (memberAvatar == null) {
        break missingId;
      }

      missingId = "memberName";
      MyTextView memberName = rootView.findViewById(R.id.memberName);
      if (memberName == null) {
        break missingId;
      }

      missingId = "memberNameLayout";
      ConstraintLayout memberNameLayout = rootView.findViewById(R.id.memberNameLayout);
      if (memberNameLayout == null) {
        break missingId;
      }

      missingId = "sentenceIntroduction";
      TextView sentenceIntroduction = rootView.findViewById(R.id.sentenceIntroduction);
      if (sentenceIntroduction == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the given view itself to
      // be a ConstraintLayout; any other type throws ClassCastException here.
      return new ViewFollowsitemVerticalBinding((ConstraintLayout) rootView, contactsTag,
          itemFollowButton, itemFollowCl, memberAvatar, memberName, memberNameLayout,
          sentenceIntroduction);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
