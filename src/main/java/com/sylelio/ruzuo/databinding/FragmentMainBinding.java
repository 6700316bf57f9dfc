/*
 * Binds the fragment_main layout, exposing a FitSystemWindowFrameLayout container, an ImageView, a
 * CommonTabLayout and a TextView under a ConstraintLayout root. Inflate creates the tree, and bind
 * looks the four children up in that order. bind returns the binding or throws a
 * NullPointerException with the first missing field name.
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
import androidx.viewbinding.ViewBinding;

import com.base.library.view.FitSystemWindowFrameLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.sylelio.ruzuo.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once constructed, since bind refuses to build an instance when any required view is
   * absent.
   */
  @NonNull
  public final FitSystemWindowFrameLayout container;

  @NonNull
  public final ImageView mainCreateIv;

  @NonNull
  public final CommonTabLayout navigation;

  @NonNull
  public final TextView shuoMainTv;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FitSystemWindowFrameLayout container, @NonNull ImageView mainCreateIv,
      @NonNull CommonTabLayout navigation, @NonNull TextView shuoMainTv) {
    this.rootView = rootView;
    this.container = container;
    this.mainCreateIv = mainCreateIv;
    this.navigation = navigation;
    this.shuoMainTv = shuoMainTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attaching happens explicitly
    // afterwards. bind therefore always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is overwritten before each search, so after a break it holds only the name of the
    // view that failed. For example, it is navigation when R.id.navigation is absent.
    missingId: {
      id = R.id.container;
      missingId = "container";
      FitSystemWindowFrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mainCreateIv;
      missingId = "mainCreateIv";
      ImageView mainCreateIv = rootView.findViewById(id);
      if (mainCreateIv == null) {
        break missingId;
      }

      id = R.id.navigation;
      missingId = "navigation";
      CommonTabLayout navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.shuo_main_tv;
      missingId = "shuoMainTv";
      TextView shuoMainTv = rootView.findViewById(id);
      if (shuoMainTv == null) {
        break missingId;
      }

      return new FragmentMainBinding((ConstraintLayout) rootView, container, mainCreateIv,
          navigation, shuoMainTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
