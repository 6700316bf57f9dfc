/*
 * Holds typed references to the views of the fragment_login layout, so callers reach them through
 * fields instead of repeated lookups. A caller starts with one of the inflate methods, which
 * inflate the layout and hand its root to bind, or calls bind directly on a root it already
 * inflated. bind finds each required view by ID and builds the object through the private
 * constructor. Every field is final and set once, so a binding keeps pointing at the view tree it
 * was bound to.
 */
package com.cydalor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cydalor.login.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ConstraintLayout, so this binding only fits
   * layouts whose root is one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loginBetaTelBtn;

  @NonNull
  public final ImageView loginBottomIv;

  /**
   * The three Guideline fields are bound like any other view, though a Guideline draws nothing and
   * only positions other views inside its ConstraintLayout.
   */
  @NonNull
  public final Guideline loginLine3;

  @NonNull
  public final Guideline loginLine6;

  @NonNull
  public final Guideline loginLine7;

  @NonNull
  public final TextView loginNoticeUser;

  @NonNull
  public final ImageView loginTopIv;

  @NonNull
  public final View loginView;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loginBetaTelBtn, @NonNull ImageView loginBottomIv,
      @NonNull Guideline loginLine3, @NonNull Guideline loginLine6, @NonNull Guideline loginLine7,
      @NonNull TextView loginNoticeUser, @NonNull ImageView loginTopIv, @NonNull View loginView) {
    this.rootView = rootView;
    this.loginBetaTelBtn = loginBetaTelBtn;
    this.loginBottomIv = loginBottomIv;
    this.loginLine3 = loginLine3;
    this.loginLine6 = loginLine6;
    this.loginLine7 = loginLine7;
    this.loginNoticeUser = loginNoticeUser;
    this.loginTopIv = loginTopIv;
    this.loginView = loginView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params derived from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true, so inflate returns the layout root
    // itself rather than the parent; bind needs that root.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.loginBetaTelBtn;
      missingName = "loginBetaTelBtn";
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID; a view of another class fails at this assignment with ClassCastException.
      TextView loginBetaTelBtn = rootView.findViewById(id);
      if (loginBetaTelBtn == null) {
        break missingId;
      }

      id = R.id.login_bottom_iv;
      missingName = "loginBottomIv";
      ImageView loginBottomIv = rootView.findViewById(id);
      if (loginBottomIv == null) {
        break missingId;
      }

      id = R.id.login_line_3;
      missingName = "loginLine3";
      Guideline loginLine3 = rootView.findViewById(id);
      if (loginLine3 == null) {
        break missingId;
      }

      id = R.id.login_line_6;
      missingName = "loginLine6";
      Guideline loginLine6 = rootView.findViewById(id);
      if (loginLine6 == null) {
        break missingId;
      }

      id = R.id.login_line_7;
      missingName = "loginLine7";
      Guideline loginLine7 = rootView.findViewById(id);
      if (loginLine7 == null) {
        break missingId;
      }

      id = R.id.login_notice_user;
      missingName = "loginNoticeUser";
      TextView loginNoticeUser = rootView.findViewById(id);
      if (loginNoticeUser == null) {
        break missingId;
      }

      id = R.id.login_top_iv;
      missingName = "loginTopIv";
      ImageView loginTopIv = rootView.findViewById(id);
      if (loginTopIv == null) {
        break missingId;
      }

      id = R.id.login_view;
      missingName = "loginView";
      View loginView = rootView.findViewById(id);
      if (loginView == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other root throws ClassCastException
      // even after all eight views were found.
      return new FragmentLoginBinding((ConstraintLayout) rootView, loginBetaTelBtn, loginBottomIv,
          loginLine3, loginLine6, loginLine7, loginNoticeUser, loginTopIv, loginView);
    }
    // Reached only through a break, so missingName names the first absent view in lookup order;
    // for example, if login_bottom_iv is missing, the message ends with loginBottomIv, the field
    // name rather than the ID's spelling.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
