/*
 * Binds the second code-view layout, which holds an entry field, a code button, share text and two
 * rows of join-info views, into typed final fields. The inflate overloads create the tree and pass
 * its root to bind. bind resolves all fourteen views in one fixed sequence, jumping to a single
 * throw as soon as one is absent. The fragment-level binding reaches this class by calling bind on
 * the included view it finds by id.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.MyTextView;
import com.sylelio.ruzuo.R;

public final class MainMineIncludeLegailzeCodeView2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView codeButton;

  /**
   * Declared as plain View, so the lookup accepts any widget type carrying this id.
   */
  @NonNull
  public final View codeview;

  @NonNull
  public final MyTextView howJoinUser1;

  @NonNull
  public final MyTextView howJoinUser2;

  @NonNull
  public final MyTextView howJoinUserInfo2;

  @NonNull
  public final MyTextView howJoinUserTime2;

  @NonNull
  public final TextView howJoinUserTv1;

  @NonNull
  public final TextView howJoinUserTv2;

  @NonNull
  public final View howJoinUserview1;

  @NonNull
  public final View howJoinUserview2;

  /**
   * When the root itself carries this id, as it does when the fragment binding finds the include
   * by it, this references the same object as getRoot.
   */
  @NonNull
  public final ConstraintLayout mainMineIncludeLegailzeCodeView2;

  /**
   * The code entry field; it is an EditText, so its text is whatever was typed, and an untouched
   * field may be empty.
   */
  @NonNull
  public final EditText recommendCode;

  @NonNull
  public final TextView shareInviteCode;

  @NonNull
  public final LinearLayout titleOnell;

  /**
   * Private, so bind is the only path to an instance; each argument has already been checked
   * against null there.
   */
  private MainMineIncludeLegailzeCodeView2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView codeButton, @NonNull View codeview, @NonNull MyTextView howJoinUser1,
      @NonNull MyTextView howJoinUser2, @NonNull MyTextView howJoinUserInfo2,
      @NonNull MyTextView howJoinUserTime2, @NonNull TextView howJoinUserTv1,
      @NonNull TextView howJoinUserTv2, @NonNull View howJoinUserview1,
      @NonNull View howJoinUserview2,
      @NonNull ConstraintLayout mainMineIncludeLegailzeCodeView2,
      @NonNull EditText recommendCode, @NonNull TextView shareInviteCode,
      @NonNull LinearLayout titleOnell) {
    this.rootView = rootView;
    this.codeButton = codeButton;
    this.codeview = codeview;
    this.howJoinUser1 = howJoinUser1;
    this.howJoinUser2 = howJoinUser2;
    this.howJoinUserInfo2 = howJoinUserInfo2;
    this.howJoinUserTime2 = howJoinUserTime2;
    this.howJoinUserTv1 = howJoinUserTv1;
    this.howJoinUserTv2 = howJoinUserTv2;
    this.howJoinUserview1 = howJoinUserview1;
    this.howJoinUserview2 = howJoinUserview2;
    this.mainMineIncludeLegailzeCodeView2 = mainMineIncludeLegailzeCodeView2;
    this.recommendCode = recommendCode;
    this.shareInviteCode = shareInviteCode;
    this.titleOnell = titleOnell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineIncludeLegailzeCodeView2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineIncludeLegailzeCodeView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate from attaching; the parent, when present, only shapes layout
    // params. The addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_mine_include_legailze_code_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineIncludeLegailzeCodeView2Binding bind(@NonNull View rootView) {
    // On a missing view, break out of the block and report its field name.
    int id;
    String missingId;
    // Each step first records the id and field name, then looks the view up, so the message always
    // names the view that failed.
    missingId: {
      id = R.id.codeButton;
      missingId = "codeButton";
      MyTextView codeButton = rootView.findViewById(id);
      if (codeButton == null) {
        break missingId;
      }

      id = R.id.codeview;
      missingId = "codeview";
      View codeview = rootView.findViewById(id);
      if (codeview == null) {
        break missingId;
      }

      id = R.id.howJoinUser1;
      missingId = "howJoinUser1";
      MyTextView howJoinUser1 = rootView.findViewById(id);
      if (howJoinUser1 == null) {
        break missingId;
      }

      id = R.id.howJoinUser2;
      missingId = "howJoinUser2";
      MyTextView howJoinUser2 = rootView.findViewById(id);
      if (howJoinUser2 == null) {
        break missingId;
      }

      // The resource id uses underscores but the reported name is the field name; a missing
      // howJoinUser_info2 produces "Missing required view with ID: howJoinUserInfo2".
      id = R.id.howJoinUser_info2;
      missingId = "howJoinUserInfo2";
      MyTextView howJoinUserInfo2 = rootView.findViewById(id);
      if (howJoinUserInfo2 == null) {
        break missingId;
      }

      id = R.id.howJoinUser_time2;
      missingId = "howJoinUserTime2";
      MyTextView howJoinUserTime2 = rootView.findViewById(id);
      if (howJoinUserTime2 == null) {
        break missingId;
      }

      id = R.id.howJoinUser_tv1;
      missingId = "howJoinUserTv1";
      TextView howJoinUserTv1 = rootView.findViewById(id);
      if (howJoinUserTv1 == null) {
        break missingId;
      }

      id = R.id.howJoinUser_tv2;
      missingId = "howJoinUserTv2";
      TextView howJoinUserTv2 = rootView.findViewById(id);
      if (howJoinUserTv2 == null) {
        break missingId;
      }

      id = R.id.howJoinUserview1;
      missingId = "howJoinUserview1";
      View howJoinUserview1 = rootView.findViewById(id);
      if (howJoinUserview1 == null) {
        break missingId;
      }

      id = R.id.howJoinUserview2;
      missingId = "howJoinUserview2";
      View howJoinUserview2 = rootView.findViewById(id);
      if (howJoinUserview2 == null) {
        break missingId;
      }

      // View.findViewById checks the view's own id before its children. If rootView carries this
      // id, the lookup returns rootView itself rather than a descendant.
      id = R.id.main_mine_include_legailze_code_view2;
      missingId = "mainMineIncludeLegailzeCodeView2";
      ConstraintLayout mainMineIncludeLegailzeCodeView2 = rootView.findViewById(id);
      if (mainMineIncludeLegailzeCodeView2 == null) {
        break missingId;
      }

      id = R.id.recommendCode;
      missingId = "recommendCode";
      EditText recommendCode = rootView.findViewById(id);
      if (recommendCode == null) {
        break missingId;
      }

      id = R.id.shareInviteCode;
      missingId = "shareInviteCode";
      TextView shareInviteCode = rootView.findViewById(id);
      if (shareInviteCode == null) {
        break missingId;
      }

      id = R.id.titleOnell;
      missingId = "titleOnell";
      LinearLayout titleOnell = rootView.findViewById(id);
      if (titleOnell == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type fails here with
      // ClassCastException after every lookup has passed.
      return new MainMineIncludeLegailzeCodeView2Binding((ConstraintLayout) rootView, codeButton,
          codeview, howJoinUser1, howJoinUser2, howJoinUserInfo2, howJoinUserTime2, howJoinUserTv1,
          howJoinUserTv2, howJoinUserview1, howJoinUserview2, mainMineIncludeLegailzeCodeView2,
          recommendCode, shareInviteCode, titleOnell);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
