/*
 * Binds the adapter_account_manager_title_mult layout to three typed children. inflate creates the
 * tree and hands the root to bind. bind looks them up in field order and either returns the holder
 * or throws NullPointerException naming the first missing one. The root is cast to
 * ConstraintLayout.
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

import com.sylelio.ruzuo.R;

public final class AdapterAccountManagerTitleMultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountArrow;

  /**
   * Kept as a plain View, so the lookup under R.id.line accepts any view class without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView titleContent;

  private AdapterAccountManagerTitleMultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountArrow, @NonNull View line, @NonNull TextView titleContent) {
    this.rootView = rootView;
    this.accountArrow = accountArrow;
    this.line = line;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAccountManagerTitleMultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAccountManagerTitleMultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment, when requested, happens through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_account_manager_title_mult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAccountManagerTitleMultBinding bind(@NonNull View rootView) {
    // Each view's field name is recorded before lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.accountArrow;
      missingId = "accountArrow";
      TextView accountArrow = rootView.findViewById(id);
      if (accountArrow == null) {
        break missingId;
      }

      id = R.id.line;
      missingId = "line";
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.titleContent;
      missingId = "titleContent";
      TextView titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }

      return new AdapterAccountManagerTitleMultBinding((ConstraintLayout) rootView, accountArrow,
          line, titleContent);
    }
    // Reached only through a break. If accountArrow and line are found but titleContent is not,
    // missingId was last set to "titleContent", and that name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
