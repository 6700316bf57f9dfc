/*
 * Holds typed references to the eleven views of the fragment_user_init layout under a
 * ConstraintLayout root, including two CheckedTextViews, an EditText, a UserImageView from
 * com.base.library, a Guideline and a second ConstraintLayout. Callers inflate through either
 * inflate method or pass an existing root to bind. bind checks every view and either returns a
 * fully populated binding or throws, so no partial binding is produced.
 */
package com.cydalor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.UserImageView;
import com.cydalor.login.R;

public final class FragmentUserInitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loginBack;

  /**
   * loginMan and loginWoman are CheckedTextViews, so each carries its own checked state; nothing
   * here keeps the two in step.
   */
  @NonNull
  public final CheckedTextView loginMan;

  @NonNull
  public final EditText loginNickname;

  @NonNull
  public final TextView loginNicknameTip;

  /**
   * UserImageView comes from com.base.library; a view of another class at login_profile makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final UserImageView loginProfile;

  @NonNull
  public final TextView loginTelBtn;

  /**
   * A Guideline draws nothing and only anchors constraints inside its ConstraintLayout.
   */
  @NonNull
  public final Guideline loginVertLine5;

  @NonNull
  public final CheckedTextView loginWoman;

  /**
   * A ConstraintLayout looked up by ID under the root, unlike rootView, which is the view passed
   * to bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView userInitSubtitle;

  @NonNull
  public final TextView userInitTitle;

  private FragmentUserInitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loginBack,
      @NonNull CheckedTextView loginMan, @NonNull EditText loginNickname,
      @NonNull TextView loginNicknameTip, @NonNull UserImageView loginProfile,
      @NonNull TextView loginTelBtn, @NonNull Guideline loginVertLine5,
      @NonNull CheckedTextView loginWoman, @NonNull ConstraintLayout toolbar,
      @NonNull TextView userInitSubtitle, @NonNull TextView userInitTitle) {
    this.rootView = rootView;
    this.loginBack = loginBack;
    this.loginMan = loginMan;
    this.loginNickname = loginNickname;
    this.loginNicknameTip = loginNicknameTip;
    this.loginProfile = loginProfile;
    this.loginTelBtn = loginTelBtn;
    this.loginVertLine5 = loginVertLine5;
    this.loginWoman = loginWoman;
    this.toolbar = toolbar;
    this.userInitSubtitle = userInitSubtitle;
    this.userInitTitle = userInitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the three-argument form is needed when the root's layout
    // params should come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root, then attaches it below only if
    // asked.
    View root = inflater.inflate(R.layout.fragment_user_init, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInitBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.login_back;
      missingName = "loginBack";
      ImageView loginBack = rootView.findViewById(id);
      if (loginBack == null) {
        break missingId;
      }

      id = R.id.login_man;
      missingName = "loginMan";
      CheckedTextView loginMan = rootView.findViewById(id);
      if (loginMan == null) {
        break missingId;
      }

      id = R.id.login_nickname;
      missingName = "loginNickname";
      EditText loginNickname = rootView.findViewById(id);
      if (loginNickname == null) {
        break missingId;
      }

      // R.id.loginNicknameTip, R.id.userInitSubtitle and R.id.userInitTitle are camelCase IDs; the
      // missing-view message uses the field name, which for these three matches the ID.
      id = R.id.loginNicknameTip;
      missingName = "loginNicknameTip";
      TextView loginNicknameTip = rootView.findViewById(id);
      if (loginNicknameTip == null) {
        break missingId;
      }

      id = R.id.login_profile;
      missingName = "loginProfile";
      UserImageView loginProfile = rootView.findViewById(id);
      if (loginProfile == null) {
        break missingId;
      }

      id = R.id.login_tel_btn;
      missingName = "loginTelBtn";
      TextView loginTelBtn = rootView.findViewById(id);
      if (loginTelBtn == null) {
        break missingId;
      }

      id = R.id.login_vert_line_5;
      missingName = "loginVertLine5";
      Guideline loginVertLine5 = rootView.findViewById(id);
      if (loginVertLine5 == null) {
        break missingId;
      }

      id = R.id.login_woman;
      missingName = "loginWoman";
      CheckedTextView loginWoman = rootView.findViewById(id);
      if (loginWoman == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingName = "toolbar";
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userInitSubtitle;
      missingName = "userInitSubtitle";
      TextView userInitSubtitle = rootView.findViewById(id);
      if (userInitSubtitle == null) {
        break missingId;
      }

      id = R.id.userInitTitle;
      missingName = "userInitTitle";
      TextView userInitTitle = rootView.findViewById(id);
      if (userInitTitle == null) {
        break missingId;
      }

      // Reached only once all eleven views were found; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentUserInitBinding((ConstraintLayout) rootView, loginBack, loginMan,
          loginNickname, loginNicknameTip, loginProfile, loginTelBtn, loginVertLine5, loginWoman,
          toolbar, userInitSubtitle, userInitTitle);
    }
    // If login_man is absent, loginBack is found first, then the loginMan lookup breaks out and
    // the message ends with loginMan.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
