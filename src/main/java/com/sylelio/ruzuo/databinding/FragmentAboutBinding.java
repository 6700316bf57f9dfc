/*
 * Binds the fragment_about layout: a ConstraintLayout root holding two text views, a logo image, a
 * RecyclerView and an included setting bar. The bar is not kept as a raw view but is wrapped in
 * its own LayoutSettingBarBinding, so callers reach its children through layoutSettingBar.
 * Instances come from inflate, which ends in bind, or from bind on an existing root.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylelio.ruzuo.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutCompany;

  @NonNull
  public final RecyclerView aboutList;

  @NonNull
  public final ImageView aboutLogo;

  @NonNull
  public final TextView aboutName;

  /**
   * Built from the view found at R.id.layout_setting_bar rather than holding that view directly.
   */
  @NonNull
  public final LayoutSettingBarBinding layoutSettingBar;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutCompany, @NonNull RecyclerView aboutList,
      @NonNull ImageView aboutLogo, @NonNull TextView aboutName,
      @NonNull LayoutSettingBarBinding layoutSettingBar) {
    this.rootView = rootView;
    this.aboutCompany = aboutCompany;
    this.aboutList = aboutList;
    this.aboutLogo = aboutLogo;
    this.aboutName = aboutName;
    this.layoutSettingBar = layoutSettingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below so that bind gets the layout
    // root, not the parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // The first lookup that returns null ends the block, and missingId then names that view in the
    // exception.
    missingId: {
      missingId = "aboutCompany";
      TextView aboutCompany = rootView.findViewById(R.id.about_company);
      if (aboutCompany == null) {
        break missingId;
      }

      missingId = "aboutList";
      RecyclerView aboutList = rootView.findViewById(R.id.about_list);
      if (aboutList == null) {
        break missingId;
      }

      missingId = "aboutLogo";
      ImageView aboutLogo = rootView.findViewById(R.id.about_logo);
      if (aboutLogo == null) {
        break missingId;
      }

      missingId = "aboutName";
      TextView aboutName = rootView.findViewById(R.id.about_name);
      if (aboutName == null) {
        break missingId;
      }

      missingId = "layoutSettingBar";
      // Fetched as a plain View because only its presence is checked here; finding its children is
      // delegated to LayoutSettingBarBinding.bind.
      View layoutSettingBar = rootView.findViewById(R.id.layout_setting_bar);
      if (layoutSettingBar == null) {
        break missingId;
      }
      LayoutSettingBarBinding binding_layoutSettingBar = LayoutSettingBarBinding.bind(layoutSettingBar);

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentAboutBinding((ConstraintLayout) rootView, aboutCompany, aboutList,
          aboutLogo, aboutName, binding_layoutSettingBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
