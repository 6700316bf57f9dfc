/*
 * Binds the fragment_logoff layout, collecting an included setting bar, a LoadingView, three
 * TextViews and a CheckBox under a ConstraintLayout root. Both inflate overloads produce the tree
 * and end in bind, which resolves the six children one after another. bind throws a
 * NullPointerException carrying the field name of the first one it cannot find, and only when all
 * are present does it construct the binding.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.LoadingView;
import com.sylelio.ruzuo.R;

public final class FragmentLogoffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the view found under layout_setting_bar. Its inner views are resolved by
   * LayoutSettingBarBinding.bind when this binding is built.
   */
  @NonNull
  public final LayoutSettingBarBinding layoutSettingBar;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final TextView logoffBtn;

  @NonNull
  public final TextView logoffSummary;

  @NonNull
  public final CheckBox logoffTips;

  @NonNull
  public final TextView logoffTitle;

  private FragmentLogoffBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSettingBarBinding layoutSettingBar, @NonNull LoadingView loading,
      @NonNull TextView logoffBtn, @NonNull TextView logoffSummary, @NonNull CheckBox logoffTips,
      @NonNull TextView logoffTitle) {
    this.rootView = rootView;
    this.layoutSettingBar = layoutSettingBar;
    this.loading = loading;
    this.logoffBtn = logoffBtn;
    this.logoffSummary = logoffSummary;
    this.logoffTips = logoffTips;
    this.logoffTitle = logoffTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_logoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoffBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labelled block stands in for nested ifs: every failed check breaks straight to the throw
    // below with missingId already set. For instance, if all views up to logoff_summary exist but
    // logoff_tips does not, the message ends in logoffTips and logoff_title is not searched.
    missingId: {
      id = R.id.layout_setting_bar;
      missingId = "layoutSettingBar";
      View layoutSettingBar = rootView.findViewById(id);
      if (layoutSettingBar == null) {
        break missingId;
      }
      LayoutSettingBarBinding binding_layoutSettingBar = LayoutSettingBarBinding.bind(layoutSettingBar);

      id = R.id.loading;
      missingId = "loading";
      LoadingView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logoff_btn;
      missingId = "logoffBtn";
      TextView logoffBtn = rootView.findViewById(id);
      if (logoffBtn == null) {
        break missingId;
      }

      id = R.id.logoff_summary;
      missingId = "logoffSummary";
      TextView logoffSummary = rootView.findViewById(id);
      if (logoffSummary == null) {
        break missingId;
      }

      id = R.id.logoff_tips;
      missingId = "logoffTips";
      CheckBox logoffTips = rootView.findViewById(id);
      if (logoffTips == null) {
        break missingId;
      }

      id = R.id.logoff_title;
      missingId = "logoffTitle";
      TextView logoffTitle = rootView.findViewById(id);
      if (logoffTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentLogoffBinding((ConstraintLayout) rootView, binding_layoutSettingBar,
          loading, logoffBtn, logoffSummary, logoffTips, logoffTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
