/*
 * Holds typed references to the sixteen views of the fragment_realname layout: image views, two
 * EditText inputs, text views, two ConstraintLayout Groups, a FrameLayout, a nested
 * ConstraintLayout and a MyTextView. Either inflate method builds the view tree and passes its
 * root to bind; bind can also be called on a tree inflated elsewhere. It looks up the views one by
 * one in field order and calls the private constructor only once all sixteen are present. A
 * missing view ends the lookup at once with a NullPointerException naming that field, and later
 * views are not searched.
 */
package com.cydalor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.MyTextView;
import com.cydalor.login.R;

public final class FragmentRealnameBinding implements ViewBinding {
  /**
   * The layout root, kept private and handed out by getRoot; it is separate from titleTop, which
   * is a ConstraintLayout looked up by ID under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * groupEdit and groupText are ConstraintLayout Groups, which hold no views of their own but set
   * the visibility of the views they reference, so toggling one shows or hides that whole set at
   * once.
   */
  @NonNull
  public final Group groupEdit;

  @NonNull
  public final Group groupText;

  /**
   * realnameCrad and realnameName are the two editable fields; the binding holds the widgets
   * themselves, so their current text is read from these references.
   */
  @NonNull
  public final EditText realnameCrad;

  @NonNull
  public final TextView realnameCradTv;

  @NonNull
  public final TextView realnameCradTv2;

  @NonNull
  public final ImageView realnameLogoIv;

  @NonNull
  public final EditText realnameName;

  @NonNull
  public final TextView realnameNameTv;

  @NonNull
  public final TextView realnameNameTv2;

  @NonNull
  public final TextView realnameNext;

  @NonNull
  public final TextView realnameTitle;

  /**
   * Typed as MyTextView from com.base.library, so bind throws ClassCastException if the view with
   * ID title is of another class.
   */
  @NonNull
  public final MyTextView title;

  @NonNull
  public final FrameLayout titleFl;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final ConstraintLayout titleTop;

  /**
   * Private, so instances come only from bind after every argument was checked for null.
   */
  private FragmentRealnameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull Group groupEdit, @NonNull Group groupText, @NonNull EditText realnameCrad,
      @NonNull TextView realnameCradTv, @NonNull TextView realnameCradTv2,
      @NonNull ImageView realnameLogoIv, @NonNull EditText realnameName,
      @NonNull TextView realnameNameTv, @NonNull TextView realnameNameTv2,
      @NonNull TextView realnameNext, @NonNull TextView realnameTitle, @NonNull MyTextView title,
      @NonNull FrameLayout titleFl, @NonNull ImageView titleIv,
      @NonNull ConstraintLayout titleTop) {
    this.rootView = rootView;
    this.back = back;
    this.groupEdit = groupEdit;
    this.groupText = groupText;
    this.realnameCrad = realnameCrad;
    this.realnameCradTv = realnameCradTv;
    this.realnameCradTv2 = realnameCradTv2;
    this.realnameLogoIv = realnameLogoIv;
    this.realnameName = realnameName;
    this.realnameNameTv = realnameNameTv;
    this.realnameNameTv2 = realnameNameTv2;
    this.realnameNext = realnameNext;
    this.realnameTitle = realnameTitle;
    this.title = title;
    this.titleFl = titleFl;
    this.titleIv = titleIv;
    this.titleTop = titleTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealnameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent-based layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_realname, parent, false);
    if (attachToParent) {
      // parent is marked Nullable but must be non-null when attachToParent is true, else addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealnameBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.back;
      missingName = "back";
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.group_edit;
      missingName = "groupEdit";
      Group groupEdit = rootView.findViewById(id);
      if (groupEdit == null) {
        break missingId;
      }

      id = R.id.group_text;
      missingName = "groupText";
      Group groupText = rootView.findViewById(id);
      if (groupText == null) {
        break missingId;
      }

      id = R.id.realname_crad;
      missingName = "realnameCrad";
      EditText realnameCrad = rootView.findViewById(id);
      if (realnameCrad == null) {
        break missingId;
      }

      id = R.id.realname_crad_tv;
      missingName = "realnameCradTv";
      TextView realnameCradTv = rootView.findViewById(id);
      if (realnameCradTv == null) {
        break missingId;
      }

      id = R.id.realname_crad_tv2;
      missingName = "realnameCradTv2";
      TextView realnameCradTv2 = rootView.findViewById(id);
      if (realnameCradTv2 == null) {
        break missingId;
      }

      id = R.id.realname_logo_iv;
      missingName = "realnameLogoIv";
      ImageView realnameLogoIv = rootView.findViewById(id);
      if (realnameLogoIv == null) {
        break missingId;
      }

      id = R.id.realname_name;
      missingName = "realnameName";
      EditText realnameName = rootView.findViewById(id);
      if (realnameName == null) {
        break missingId;
      }

      id = R.id.realname_name_tv;
      missingName = "realnameNameTv";
      TextView realnameNameTv = rootView.findViewById(id);
      if (realnameNameTv == null) {
        break missingId;
      }

      id = R.id.realname_name_tv2;
      missingName = "realnameNameTv2";
      TextView realnameNameTv2 = rootView.findViewById(id);
      if (realnameNameTv2 == null) {
        break missingId;
      }

      id = R.id.realname_next;
      missingName = "realnameNext";
      TextView realnameNext = rootView.findViewById(id);
      if (realnameNext == null) {
        break missingId;
      }

      id = R.id.realname_title;
      missingName = "realnameTitle";
      TextView realnameTitle = rootView.findViewById(id);
      if (realnameTitle == null) {
        break missingId;
      }

      id = R.id.title;
      missingName = "title";
      // findViewById's generic result is checked against the declared type only at this
      // assignment.
      MyTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_fl;
      missingName = "titleFl";
      FrameLayout titleFl = rootView.findViewById(id);
      if (titleFl == null) {
        break missingId;
      }

      id = R.id.title_iv;
      missingName = "titleIv";
      ImageView titleIv = rootView.findViewById(id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.title_top;
      missingName = "titleTop";
      ConstraintLayout titleTop = rootView.findViewById(id);
      if (titleTop == null) {
        break missingId;
      }

      // All sixteen lookups succeeded here; the cast still requires the root to be a
      // ConstraintLayout.
      return new FragmentRealnameBinding((ConstraintLayout) rootView, back, groupEdit, groupText,
          realnameCrad, realnameCradTv, realnameCradTv2, realnameLogoIv, realnameName,
          realnameNameTv, realnameNameTv2, realnameNext, realnameTitle, title, titleFl, titleIv,
          titleTop);
    }
    // missingName is assigned before each possible break, so it names the first absent view; for
    // example, with group_text absent the message ends in groupText, and realnameCrad onward are
    // never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
