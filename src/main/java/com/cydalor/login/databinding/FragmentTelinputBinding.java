/*
 * Holds typed references to the seventeen views of the fragment_telinput layout under a
 * ConstraintLayout root, among them two Groups, an EditText, a CodeView and a MyTextView from
 * com.base.library, two LinearLayouts and nine TextViews. The two inflate methods share one path:
 * inflate the layout without attaching, optionally add it to the parent, then pass the root to
 * bind. bind resolves every view in field order and builds the binding only when none is missing,
 * so callers can use each field without null checks for as long as they hold the binding.
 */
package com.cydalor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.CodeView;
import com.base.library.view.MyTextView;
import com.cydalor.login.R;

public final class FragmentTelinputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * groupCode and groupPhone are Groups; each sets the visibility of every view it references, so
   * one call shows or hides that whole set.
   */
  @NonNull
  public final Group groupCode;

  @NonNull
  public final Group groupPhone;

  @NonNull
  public final TextView loginCodTitle;

  @NonNull
  public final TextView loginCodeMiss;

  @NonNull
  public final TextView loginCodeNext;

  @NonNull
  public final TextView loginCodeResend;

  @NonNull
  public final TextView loginCodeSent;

  /**
   * Typed as CodeView from com.base.library; bind throws ClassCastException if the view at
   * login_input_code is of another class.
   */
  @NonNull
  public final CodeView loginInputCode;

  @NonNull
  public final TextView loginLabelSummary;

  @NonNull
  public final TextView loginNext;

  /**
   * The EditText is held by reference, so its current text is read from the widget at any time
   * rather than captured at bind.
   */
  @NonNull
  public final EditText loginTelInput;

  /**
   * loginTelInputLayout and phoneAreaLayout are LinearLayout containers looked up by ID and bound
   * as views in their own right.
   */
  @NonNull
  public final LinearLayout loginTelInputLayout;

  @NonNull
  public final TextView loginTelTitle;

  @NonNull
  public final MyTextView loginTitleTv;

  @NonNull
  public final TextView phoneArea;

  @NonNull
  public final LinearLayout phoneAreaLayout;

  /**
   * Only bind calls this, with every argument already checked; the parameter order matches the
   * field order and the lookup order in bind.
   */
  private FragmentTelinputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull Group groupCode, @NonNull Group groupPhone, @NonNull TextView loginCodTitle,
      @NonNull TextView loginCodeMiss, @NonNull TextView loginCodeNext,
      @NonNull TextView loginCodeResend, @NonNull TextView loginCodeSent,
      @NonNull CodeView loginInputCode, @NonNull TextView loginLabelSummary,
      @NonNull TextView loginNext, @NonNull EditText loginTelInput,
      @NonNull LinearLayout loginTelInputLayout, @NonNull TextView loginTelTitle,
      @NonNull MyTextView loginTitleTv, @NonNull TextView phoneArea,
      @NonNull LinearLayout phoneAreaLayout) {
    this.rootView = rootView;
    this.back = back;
    this.groupCode = groupCode;
    this.groupPhone = groupPhone;
    this.loginCodTitle = loginCodTitle;
    this.loginCodeMiss = loginCodeMiss;
    this.loginCodeNext = loginCodeNext;
    this.loginCodeResend = loginCodeResend;
    this.loginCodeSent = loginCodeSent;
    this.loginInputCode = loginInputCode;
    this.loginLabelSummary = loginLabelSummary;
    this.loginNext = loginNext;
    this.loginTelInput = loginTelInput;
    this.loginTelInputLayout = loginTelInputLayout;
    this.loginTelTitle = loginTelTitle;
    this.loginTitleTv = loginTitleTv;
    this.phoneArea = phoneArea;
    this.phoneAreaLayout = phoneAreaLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root without
    // a cast.
    return rootView;
  }

  @NonNull
  public static FragmentTelinputBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so the call returns the inflated root; with
    // true, LayoutInflater would return parent, and bind would then cast and search the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_telinput, parent, false);
    // addView needs a non-null parent; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelinputBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.back;
      missingName = "back";
      // Each lookup sets id and missingName first, so a null result breaks out carrying the name
      // of exactly this view.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.group_code;
      missingName = "groupCode";
      Group groupCode = rootView.findViewById(id);
      if (groupCode == null) {
        break missingId;
      }

      id = R.id.group_phone;
      missingName = "groupPhone";
      Group groupPhone = rootView.findViewById(id);
      if (groupPhone == null) {
        break missingId;
      }

      id = R.id.login_cod_title;
      missingName = "loginCodTitle";
      TextView loginCodTitle = rootView.findViewById(id);
      if (loginCodTitle == null) {
        break missingId;
      }

      id = R.id.login_code_miss;
      missingName = "loginCodeMiss";
      TextView loginCodeMiss = rootView.findViewById(id);
      if (loginCodeMiss == null) {
        break missingId;
      }

      id = R.id.login_code_next;
      missingName = "loginCodeNext";
      TextView loginCodeNext = rootView.findViewById(id);
      if (loginCodeNext == null) {
        break missingId;
      }

      id = R.id.login_code_resend;
      missingName = "loginCodeResend";
      TextView loginCodeResend = rootView.findViewById(id);
      if (loginCodeResend == null) {
        break missingId;
      }

      id = R.id.login_code_sent;
      missingName = "loginCodeSent";
      TextView loginCodeSent = rootView.findViewById(id);
      if (loginCodeSent == null) {
        break missingId;
      }

      id = R.id.login_input_code;
      missingName = "loginInputCode";
      CodeView loginInputCode = rootView.findViewById(id);
      if (loginInputCode == null) {
        break missingId;
      }

      id = R.id.login_label_summary;
      missingName = "loginLabelSummary";
      TextView loginLabelSummary = rootView.findViewById(id);
      if (loginLabelSummary == null) {
        break missingId;
      }

      id = R.id.login_next;
      missingName = "loginNext";
      TextView loginNext = rootView.findViewById(id);
      if (loginNext == null) {
        break missingId;
      }

      id = R.id.login_tel_input;
      missingName = "loginTelInput";
      EditText loginTelInput = rootView.findViewById(id);
      if (loginTelInput == null) {
        break missingId;
      }

      id = R.id.login_tel_input_layout;
      missingName = "loginTelInputLayout";
      LinearLayout loginTelInputLayout = rootView.findViewById(id);
      if (loginTelInputLayout == null) {
        break missingId;
      }

      id = R.id.login_tel_title;
      missingName = "loginTelTitle";
      TextView loginTelTitle = rootView.findViewById(id);
      if (loginTelTitle == null) {
        break missingId;
      }

      id = R.id.login_title_tv;
      missingName = "loginTitleTv";
      MyTextView loginTitleTv = rootView.findViewById(id);
      if (loginTitleTv == null) {
        break missingId;
      }

      id = R.id.phone_area;
      missingName = "phoneArea";
      TextView phoneArea = rootView.findViewById(id);
      if (phoneArea == null) {
        break missingId;
      }

      id = R.id.phone_area_layout;
      missingName = "phoneAreaLayout";
      LinearLayout phoneAreaLayout = rootView.findViewById(id);
      if (phoneAreaLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after all seventeen views were
      // found.
      return new FragmentTelinputBinding((ConstraintLayout) rootView, back, groupCode, groupPhone,
          loginCodTitle, loginCodeMiss, loginCodeNext, loginCodeResend, loginCodeSent,
          loginInputCode, loginLabelSummary, loginNext, loginTelInput, loginTelInputLayout,
          loginTelTitle, loginTitleTv, phoneArea, phoneAreaLayout);
    }
    // For example, if login_code_sent is absent, the lookups for back through loginCodeResend
    // succeed, the one for loginCodeSent returns null, and the message ends with loginCodeSent;
    // later views are not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
