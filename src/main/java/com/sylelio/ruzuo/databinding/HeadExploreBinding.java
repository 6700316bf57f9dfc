/*
 * Binds the head_explore layout to nine typed fields: three MyTextView labels, two plain text
 * views, a button text, an image, a non-scrolling list and an inner ConstraintLayout. Both inflate
 * overloads inflate the tree and pass the root to bind. bind finds the children in declaration
 * order and throws a NullPointerException naming the first one absent. When all are present, the
 * private constructor stores them in fields that are never reassigned.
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

import com.base.library.view.MyTextView;
import com.base.library.view.NoScrollRecyclerView;
import com.sylelio.ruzuo.R;

public final class HeadExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the base library's MyTextView, so the layout must use that class or a subclass here.
   */
  @NonNull
  public final MyTextView expCheckTv;

  /**
   * An inner ConstraintLayout found by its own id; it is separate from the root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout expCl;

  @NonNull
  public final MyTextView expGroupTv;

  @NonNull
  public final TextView expHeadBtn;

  /**
   * A NoScrollRecyclerView from the base library; a plain RecyclerView with this id would fail the
   * cast in bind.
   */
  @NonNull
  public final NoScrollRecyclerView expHeadRv;

  @NonNull
  public final ImageView expIv;

  @NonNull
  public final MyTextView expRecommendTv;

  @NonNull
  public final TextView expTv;

  @NonNull
  public final TextView expTv2;

  /**
   * Reached only from bind after every lookup succeeded, so none of the nine fields is null.
   */
  private HeadExploreBinding(@NonNull ConstraintLayout rootView, @NonNull MyTextView expCheckTv,
      @NonNull ConstraintLayout expCl, @NonNull MyTextView expGroupTv,
      @NonNull TextView expHeadBtn, @NonNull NoScrollRecyclerView expHeadRv,
      @NonNull ImageView expIv, @NonNull MyTextView expRecommendTv, @NonNull TextView expTv,
      @NonNull TextView expTv2) {
    this.rootView = rootView;
    this.expCheckTv = expCheckTv;
    this.expCl = expCl;
    this.expGroupTv = expGroupTv;
    this.expHeadBtn = expHeadBtn;
    this.expHeadRv = expHeadRv;
    this.expIv = expIv;
    this.expRecommendTv = expRecommendTv;
    this.expTv = expTv;
    this.expTv2 = expTv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a null parent with attachToParent true throws
    // a NullPointerException from addView.
    View root = inflater.inflate(R.layout.head_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadExploreBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first; a missing view breaks out to the throw below.
    String missingId;
    missingId: {
      missingId = "expCheckTv";
      // The recorded name is the field name, expCheckTv, while the layout id is exp_check_tv;
      // errors report the field name.
      MyTextView expCheckTv = (MyTextView) rootView.findViewById(R.id.exp_check_tv);
      if (expCheckTv == null) {
        break missingId;
      }

      missingId = "expCl";
      // A view with this id of another class throws a ClassCastException, which is not turned into
      // the missing-view message.
      ConstraintLayout expCl = (ConstraintLayout) rootView.findViewById(R.id.exp_cl);
      if (expCl == null) {
        break missingId;
      }

      missingId = "expGroupTv";
      MyTextView expGroupTv = (MyTextView) rootView.findViewById(R.id.exp_group_tv);
      if (expGroupTv == null) {
        break missingId;
      }

      missingId = "expHeadBtn";
      TextView expHeadBtn = (TextView) rootView.findViewById(R.id.exp_head_btn);
      if (expHeadBtn == null) {
        break missingId;
      }

      missingId = "expHeadRv";
      // Casting to NoScrollRecyclerView requires the layout to declare that class here.
      NoScrollRecyclerView expHeadRv = (NoScrollRecyclerView) rootView.findViewById(R.id.exp_head_rv);
      if (expHeadRv == null) {
        break missingId;
      }

      missingId = "expIv";
      ImageView expIv = (ImageView) rootView.findViewById(R.id.exp_iv);
      if (expIv == null) {
        break missingId;
      }

      missingId = "expRecommendTv";
      MyTextView expRecommendTv = (MyTextView) rootView.findViewById(R.id.exp_recommend_tv);
      if (expRecommendTv == null) {
        break missingId;
      }

      missingId = "expTv";
      TextView expTv = (TextView) rootView.findViewById(R.id.exp_tv);
      if (expTv == null) {
        break missingId;
      }

      missingId = "expTv2";
      // The last lookup, so it is reported only when all earlier views exist.
      TextView expTv2 = (TextView) rootView.findViewById(R.id.exp_tv2);
      if (expTv2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, or a ClassCastException is
      // thrown.
      return new HeadExploreBinding((ConstraintLayout) rootView, expCheckTv, expCl, expGroupTv,
          expHeadBtn, expHeadRv, expIv, expRecommendTv, expTv, expTv2);
    }
    // Example: with expIv and expTv2 both absent, the lookups stop at expIv, so the message names
    // only expIv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
