/*
 * Binds the fragment_user_edit layout to twelve typed fields: a title bar, a text editor with a
 * clear button and length labels, a school list, and two ConstraintLayout Groups. Both inflate
 * overloads inflate the tree and pass the root to bind. bind looks up the children in declaration
 * order and stops at the first missing one, throwing a NullPointerException that carries that
 * field's name. When all twelve are found, the private constructor stores them, and they are never
 * reassigned.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylelio.ruzuo.R;

public final class FragmentUserEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editOk;

  @NonNull
  public final TextView leftTitle;

  /**
   * Declared as plain View, so any widget class with this id is accepted.
   */
  @NonNull
  public final View lineView;

  /**
   * A ConstraintLayout Group: setting its visibility shows or hides every view it references,
   * which is how whole sets of views can be switched as one unit.
   */
  @NonNull
  public final Group multiplyGroup;

  @NonNull
  public final RecyclerView schoolList;

  @NonNull
  public final Group singleGroup;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ImageView userEditClear;

  @NonNull
  public final TextView userEditLen;

  @NonNull
  public final EditText userEditText;

  @NonNull
  public final TextView userMottoLen;

  @NonNull
  public final TextView userNameInfo;

  /**
   * Only bind calls this, after each of the twelve lookups succeeded, so every field is non-null.
   */
  private FragmentUserEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView editOk,
      @NonNull TextView leftTitle, @NonNull View lineView, @NonNull Group multiplyGroup,
      @NonNull RecyclerView schoolList, @NonNull Group singleGroup,
      @NonNull ConstraintLayout titleBar, @NonNull ImageView userEditClear,
      @NonNull TextView userEditLen, @NonNull EditText userEditText,
      @NonNull TextView userMottoLen, @NonNull TextView userNameInfo) {
    this.rootView = rootView;
    this.editOk = editOk;
    this.leftTitle = leftTitle;
    this.lineView = lineView;
    this.multiplyGroup = multiplyGroup;
    this.schoolList = schoolList;
    this.singleGroup = singleGroup;
    this.titleBar = titleBar;
    this.userEditClear = userEditClear;
    this.userEditLen = userEditLen;
    this.userEditText = userEditText;
    this.userMottoLen = userMottoLen;
    this.userNameInfo = userNameInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters, but attaching waits until after inflation,
    // so a true attachToParent with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_user_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserEditBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first; a missing view breaks out to the throw below.
    String missingId;
    missingId: {
      missingId = "editOk";
      // The name recorded is the field name, editOk, while the layout id is edit_ok; an error
      // message therefore names the field, not the resource.
      TextView editOk = (TextView) rootView.findViewById(R.id.edit_ok);
      if (editOk == null) {
        break missingId;
      }

      missingId = "leftTitle";
      TextView leftTitle = (TextView) rootView.findViewById(R.id.leftTitle);
      if (leftTitle == null) {
        break missingId;
      }

      missingId = "lineView";
      // There is no cast, so this lookup can fail only by returning null.
      View lineView = rootView.findViewById(R.id.lineView);
      if (lineView == null) {
        break missingId;
      }

      missingId = "multiplyGroup";
      // A view with this id that is not a Group throws a ClassCastException, which escapes bind
      // instead of the missing-view NullPointerException.
      Group multiplyGroup = (Group) rootView.findViewById(R.id.multiplyGroup);
      if (multiplyGroup == null) {
        break missingId;
      }

      missingId = "schoolList";
      RecyclerView schoolList = (RecyclerView) rootView.findViewById(R.id.schoolList);
      if (schoolList == null) {
        break missingId;
      }

      missingId = "singleGroup";
      Group singleGroup = (Group) rootView.findViewById(R.id.singleGroup);
      if (singleGroup == null) {
        break missingId;
      }

      missingId = "titleBar";
      // A ConstraintLayout nested inside the root; it is found by id, like the other children, not
      // through the root.
      ConstraintLayout titleBar = (ConstraintLayout) rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "userEditClear";
      ImageView userEditClear = (ImageView) rootView.findViewById(R.id.user_edit_clear);
      if (userEditClear == null) {
        break missingId;
      }

      missingId = "userEditLen";
      TextView userEditLen = (TextView) rootView.findViewById(R.id.user_edit_len);
      if (userEditLen == null) {
        break missingId;
      }

      missingId = "userEditText";
      // The only editable field here; the cast requires an EditText or one of its subclasses in
      // the layout.
      EditText userEditText = (EditText) rootView.findViewById(R.id.user_edit_text);
      if (userEditText == null) {
        break missingId;
      }

      missingId = "userMottoLen";
      TextView userMottoLen = (TextView) rootView.findViewById(R.id.userMottoLen);
      if (userMottoLen == null) {
        break missingId;
      }

      missingId = "userNameInfo";
      TextView userNameInfo = (TextView) rootView.findViewById(R.id.user_name_info);
      if (userNameInfo == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentUserEditBinding((ConstraintLayout) rootView, editOk, leftTitle, lineView,
          multiplyGroup, schoolList, singleGroup, titleBar, userEditClear, userEditLen,
          userEditText, userMottoLen, userNameInfo);
    }
    // Only the first missing name is reported; if leftTitle and userNameInfo are both absent, the
    // message ends in leftTitle because that lookup comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
