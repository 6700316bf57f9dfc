/*
 * Binds the legalize fragment layout: an invitation list and label, a loading view, a scroll view,
 * a title bar and two included code views. inflate creates the tree and hands its root to bind.
 * bind resolves each view in order, and for each include it finds the included root by id and
 * passes it to that layout's own bind, exposing the resulting bindings as fields. A missing view,
 * whether at this level or inside an include, ends bind with a NullPointerException naming the
 * first one not found.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.LoadingView;
import com.sylelio.ruzuo.R;

public final class MainMineLegalizeFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView invitationRv;

  @NonNull
  public final TextView invitationTv;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final ConstraintLayout mainMineIncludeLegailzeCodeCl;

  /**
   * A binding object rather than a view. Its getRoot is the included view found under
   * main_mine_include_legailze_code_view, and its fields reach that view's children.
   */
  @NonNull
  public final MainMineIncludeLegailzeCodeViewBinding mainMineIncludeLegailzeCodeView;

  /**
   * Also a binding; its getRoot is the view found under main_mine_include_legailze_code_view2.
   */
  @NonNull
  public final MainMineIncludeLegailzeCodeView2Binding mainMineIncludeLegailzeCodeView2;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout titleFl;

  @NonNull
  public final ImageView titleLeft;

  /**
   * Only bind calls this, passing the two nested bindings already built from their included views.
   */
  private MainMineLegalizeFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView invitationRv, @NonNull TextView invitationTv,
      @NonNull LoadingView loading, @NonNull ConstraintLayout mainMineIncludeLegailzeCodeCl,
      @NonNull MainMineIncludeLegailzeCodeViewBinding mainMineIncludeLegailzeCodeView,
      @NonNull MainMineIncludeLegailzeCodeView2Binding mainMineIncludeLegailzeCodeView2,
      @NonNull NestedScrollView scrollView, @NonNull FrameLayout titleFl,
      @NonNull ImageView titleLeft) {
    this.rootView = rootView;
    this.invitationRv = invitationRv;
    this.invitationTv = invitationTv;
    this.loading = loading;
    this.mainMineIncludeLegailzeCodeCl = mainMineIncludeLegailzeCodeCl;
    this.mainMineIncludeLegailzeCodeView = mainMineIncludeLegailzeCodeView;
    this.mainMineIncludeLegailzeCodeView2 = mainMineIncludeLegailzeCodeView2;
    this.scrollView = scrollView;
    this.titleFl = titleFl;
    this.titleLeft = titleLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineLegalizeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the fragment root is created detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineLegalizeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; addView does that below, so attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_mine_legalize_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineLegalizeFragmentLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block and report its field name.
    int id;
    String missingId;
    // Lookups run top to bottom. An absent view stops the block before any later view, including
    // the second include, is looked up.
    missingId: {
      id = R.id.invitationRv;
      missingId = "invitationRv";
      RecyclerView invitationRv = rootView.findViewById(id);
      if (invitationRv == null) {
        break missingId;
      }

      id = R.id.invitationTv;
      missingId = "invitationTv";
      TextView invitationTv = rootView.findViewById(id);
      if (invitationTv == null) {
        break missingId;
      }

      id = R.id.loading;
      missingId = "loading";
      LoadingView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.main_mine_include_legailze_code_cl;
      missingId = "mainMineIncludeLegailzeCodeCl";
      ConstraintLayout mainMineIncludeLegailzeCodeCl = rootView.findViewById(id);
      if (mainMineIncludeLegailzeCodeCl == null) {
        break missingId;
      }

      // Typed as View because only its presence is checked here; the cast to ConstraintLayout
      // happens inside the nested bind.
      id = R.id.main_mine_include_legailze_code_view;
      missingId = "mainMineIncludeLegailzeCodeView";
      View mainMineIncludeLegailzeCodeView = rootView.findViewById(id);
      if (mainMineIncludeLegailzeCodeView == null) {
        break missingId;
      }
      // The nested bind runs at once and throws its own exception. If the include is present but
      // lacks walkuiv, the message reads "Missing required view with ID: walkuiv", and scrollView,
      // title_fl and title_left are never checked.
      MainMineIncludeLegailzeCodeViewBinding binding_mainMineIncludeLegailzeCodeView = MainMineIncludeLegailzeCodeViewBinding.bind(mainMineIncludeLegailzeCodeView);

      id = R.id.main_mine_include_legailze_code_view2;
      missingId = "mainMineIncludeLegailzeCodeView2";
      View mainMineIncludeLegailzeCodeView2 = rootView.findViewById(id);
      if (mainMineIncludeLegailzeCodeView2 == null) {
        break missingId;
      }
      // Since the found view carries main_mine_include_legailze_code_view2, the nested lookup for
      // that id returns this same view, so the nested binding's matching field equals its root.
      MainMineIncludeLegailzeCodeView2Binding binding_mainMineIncludeLegailzeCodeView2 = MainMineIncludeLegailzeCodeView2Binding.bind(mainMineIncludeLegailzeCodeView2);

      id = R.id.scrollView;
      missingId = "scrollView";
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_fl;
      missingId = "titleFl";
      FrameLayout titleFl = rootView.findViewById(id);
      if (titleFl == null) {
        break missingId;
      }

      id = R.id.title_left;
      missingId = "titleLeft";
      ImageView titleLeft = rootView.findViewById(id);
      if (titleLeft == null) {
        break missingId;
      }

      // The fragment root must be a ConstraintLayout; a different root type throws
      // ClassCastException only after every lookup and both nested binds have succeeded.
      return new MainMineLegalizeFragmentLayoutBinding((ConstraintLayout) rootView, invitationRv,
          invitationTv, loading, mainMineIncludeLegailzeCodeCl,
          binding_mainMineIncludeLegailzeCodeView, binding_mainMineIncludeLegailzeCodeView2,
          scrollView, titleFl, titleLeft);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
