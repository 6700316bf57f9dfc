/*
 * Binds the fragment_personas layout: a plain View, an included setting bar, a UserImageView, a
 * NestedScrollView and a RecyclerView under a ConstraintLayout root. bind walks these IDs in field
 * order and wraps the include through LayoutSettingBarBinding.bind as soon as it is found. It
 * throws a NullPointerException naming the first absent view. The inflate overloads only build the
 * tree and hand its root to bind.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.UserImageView;
import com.sylelio.ruzuo.R;

public final class FragmentPersonasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so the layout may use any view class for this ID.
   */
  @NonNull
  public final View emptyView;

  /**
   * A nested binding, so the bar's own children are reached through its fields.
   */
  @NonNull
  public final LayoutSettingBarBinding layoutSettingBar;

  @NonNull
  public final UserImageView loginProfile;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView settingPersonasList;

  private FragmentPersonasBinding(@NonNull ConstraintLayout rootView, @NonNull View emptyView,
      @NonNull LayoutSettingBarBinding layoutSettingBar, @NonNull UserImageView loginProfile,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView settingPersonasList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.layoutSettingBar = layoutSettingBar;
    this.loginProfile = loginProfile;
    this.scrollView = scrollView;
    this.settingPersonasList = settingPersonasList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_personas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonasBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // The first lookup sets missingId before searching. If emptyView is absent, the message ends
      // in emptyView and no later view, the include among them, is touched.
      id = R.id.emptyView;
      missingId = "emptyView";
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layout_setting_bar;
      missingId = "layoutSettingBar";
      View layoutSettingBar = rootView.findViewById(id);
      if (layoutSettingBar == null) {
        break missingId;
      }
      LayoutSettingBarBinding binding_layoutSettingBar = LayoutSettingBarBinding.bind(layoutSettingBar);

      id = R.id.login_profile;
      missingId = "loginProfile";
      UserImageView loginProfile = rootView.findViewById(id);
      if (loginProfile == null) {
        break missingId;
      }

      id = R.id.scrollView;
      missingId = "scrollView";
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setting_personas_list;
      missingId = "settingPersonasList";
      RecyclerView settingPersonasList = rootView.findViewById(id);
      if (settingPersonasList == null) {
        break missingId;
      }

      return new FragmentPersonasBinding((ConstraintLayout) rootView, emptyView,
          binding_layoutSettingBar, loginProfile, scrollView, settingPersonasList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
