/*
 * Maps the nine views of the view_followsitem layout onto typed final fields under a
 * ConstraintLayout root, including a UserImageView, a MyTextView and two nested ConstraintLayouts.
 * inflate() inflates R.layout.view_followsitem, optionally adds the root to a parent, and passes
 * it to bind(). bind() looks up each id in field order and only then calls the private
 * constructor. These ids equal the field names, so the name in any error from bind() is also the
 * id.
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
 * Only bind() can create an instance, so every public field holds a view found under the root.
 */
public final class ViewFollowsitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contactsTag;

  /**
   * itemFollowButton must be a MyTextView, because the assignment in bind() is typed that way.
   */
  @NonNull
  public final MyTextView itemFollowButton;

  @NonNull
  public final ConstraintLayout itemFollowCl;

  @NonNull
  public final ImageView itemFollowSelect;

  @NonNull
  public final TextView itemFollowTime;

  /**
   * memberAvatar is looked up as a UserImageView, and a view of another class under id
   * memberAvatar throws ClassCastException in bind().
   */
  @NonNull
  public final UserImageView memberAvatar;

  @NonNull
  public final TextView memberName;

  /**
   * memberNameLayout and itemFollowCl are nested ConstraintLayouts found by id, kept apart from
   * the root returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout memberNameLayout;

  @NonNull
  public final TextView sentenceIntroduction;

  /**
   * Stores the views in the order bind() resolved them. It performs no checks of its own.
   */
  private ViewFollowsitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contactsTag, @NonNull MyTextView itemFollowButton,
      @NonNull ConstraintLayout itemFollowCl, @NonNull ImageView itemFollowSelect,
      @NonNull TextView itemFollowTime, @NonNull UserImageView memberAvatar,
      @NonNull TextView memberName, @NonNull ConstraintLayout memberNameLayout,
      @NonNull TextView sentenceIntroduction) {
    this.rootView = rootView;
    this.contactsTag = contactsTag;
    this.itemFollowButton = itemFollowButton;
    this.itemFollowCl = itemFollowCl;
    this.itemFollowSelect = itemFollowSelect;
    this.itemFollowTime = itemFollowTime;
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
  public static ViewFollowsitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFollowsitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root instead of the parent, so bind() receives the
    // view it casts. The parent only provides layout params.
    View root = inflater.inflate(R.layout.view_followsitem, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFollowsitemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    int id;
    String missingName;
    // Lookups stop at the first miss. For example, a layout lacking memberName passes the first
    // six lookups and fails with "Missing required view with ID: memberName", without searching
    // memberNameLayout or sentenceIntroduction.
    missingId: {
      id = R.id.contactsTag;
      missingName = "contactsTag";
      // findViewById searches rootView and its descendants. A view with this id that is not an
      // ImageView throws ClassCastException on assignment.
      ImageView contactsTag = rootView.findViewById(id);
      if (contactsTag == null) {
        break missingId;
      }

      id = R.id.itemFollowButton;
      missingName = "itemFollowButton";
      MyTextView itemFollowButton = rootView.findViewById(id);
      if (itemFollowButton == null) {
        break missingId;
      }

      id = R.id.itemFollowCl;
      missingName = "itemFollowCl";
      ConstraintLayout itemFollowCl = rootView.findViewById(id);
      if (itemFollowCl == null) {
        break missingId;
      }

      id = R.id.itemFollowSelect;
      missingName = "itemFollowSelect";
      ImageView itemFollowSelect = rootView.findViewById(id);
      if (itemFollowSelect == null) {
        break missingId;
      }

      id = R.id.itemFollowTime;
      missingName = "itemFollowTime";
      TextView itemFollowTime = rootView.findViewById(id);
      if (itemFollowTime == null) {
        break missingId;
      }

      id = R.id.memberAvatar;
      missingName = "memberAvatar";
      UserImageView memberAvatar = rootView.findViewById(id);
      if (memberAvatar == null) {
        break missingId;
      }

      id = R.id.memberName;
      missingName = "memberName";
      TextView memberName = rootView.findViewById(id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.memberNameLayout;
      missingName = "memberNameLayout";
      ConstraintLayout memberNameLayout = rootView.findViewById(id);
      if (memberNameLayout == null) {
        break missingId;
      }

      id = R.id.sentenceIntroduction;
      missingName = "sentenceIntroduction";
      TextView sentenceIntroduction = rootView.findViewById(id);
      if (sentenceIntroduction == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and another root type throws ClassCastException
      // here after all nine lookups pass.
      return new ViewFollowsitemBinding((ConstraintLayout) rootView, contactsTag, itemFollowButton,
          itemFollowCl, itemFollowSelect, itemFollowTime, memberAvatar, memberName,
          memberNameLayout, sentenceIntroduction);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
