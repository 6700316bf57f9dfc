/*
 * Binds the fragment_logoff2 layout: an included setting bar, a MyTextView, a title TextView and a
 * MyRecyclerView under a ConstraintLayout root. Inflation always ends in bind, which searches for
 * the children in field order. It stops at the first missing one with a NullPointerException
 * naming it, and otherwise returns an instance holding all of them.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.MyTextView;
import com.sylelio.ruzuo.R;
import com.sylelio.ruzuo.home.view.MyRecyclerView;

public final class FragmentLogoff2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutSettingBarBinding layoutSettingBar;

  @NonNull
  public final MyTextView logoffBack;

  @NonNull
  public final TextView logoffTitle;

  @NonNull
  public final MyRecyclerView recyclerView;

  private FragmentLogoff2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSettingBarBinding layoutSettingBar, @NonNull MyTextView logoffBack,
      @NonNull TextView logoffTitle, @NonNull MyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutSettingBar = layoutSettingBar;
    this.logoffBack = logoffBack;
    this.logoffTitle = logoffTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoff2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoff2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_logoff2, parent, false);
    // If attachToParent is true, a null parent throws at addView. If it is false, the parent only
    // supplies layout params to the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoff2Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.layout_setting_bar;
      missingId = "layoutSettingBar";
      View layoutSettingBar = rootView.findViewById(id);
      if (layoutSettingBar == null) {
        break missingId;
      }
      // The included root is wrapped at once, before the other lookups run. Any exception from
      // LayoutSettingBarBinding.bind therefore surfaces ahead of the checks on logoff_back,
      // logoff_title and recyclerView.
      LayoutSettingBarBinding binding_layoutSettingBar = LayoutSettingBarBinding.bind(layoutSettingBar);

      id = R.id.logoff_back;
      missingId = "logoffBack";
      MyTextView logoffBack = rootView.findViewById(id);
      if (logoffBack == null) {
        break missingId;
      }

      id = R.id.logoff_title;
      missingId = "logoffTitle";
      TextView logoffTitle = rootView.findViewById(id);
      if (logoffTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingId = "recyclerView";
      MyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentLogoff2Binding((ConstraintLayout) rootView, binding_layoutSettingBar,
          logoffBack, logoffTitle, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
