/*
 * Gives typed, non-null access to eleven child views of the fragment_group_list layout. inflate
 * builds the tree, optionally attaches it to a parent by hand, and passes the root to bind. bind
 * looks up each ID in a fixed order and stops at the first view that is absent, throwing
 * NullPointerException with that field's name. If all are found, it passes them to the private
 * constructor, which only stores them. The root returned by getRoot must be a ConstraintLayout, or
 * bind fails at its final cast.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.MyTextView;
import com.base.library.view.TagLinkView;
import com.sylelio.ruzuo.R;
import com.sylelio.ruzuo.home.view.MyRecyclerView;

public final class FragmentGroupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagLinkView groupClassificationTlk;

  @NonNull
  public final TextView groupClassificationTv;

  @NonNull
  public final FrameLayout groupFl;

  @NonNull
  public final MyRecyclerView groupList;

  @NonNull
  public final FrameLayout groupNsv;

  @NonNull
  public final RecyclerView groupSortRv;

  @NonNull
  public final TextView groupSortTv;

  /**
   * Declared as plain View, so bind accepts whatever view class the layout uses for group_view
   * without a type check.
   */
  @NonNull
  public final View groupView;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final ImageView report;

  @NonNull
  public final MyTextView title;

  /**
   * Called only from bind. Several parameters share a type (two FrameLayouts, several TextViews),
   * so the parameter order must stay aligned with the argument order in bind; a swap can still
   * compile.
   */
  private FragmentGroupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagLinkView groupClassificationTlk, @NonNull TextView groupClassificationTv,
      @NonNull FrameLayout groupFl, @NonNull MyRecyclerView groupList,
      @NonNull FrameLayout groupNsv, @NonNull RecyclerView groupSortRv,
      @NonNull TextView groupSortTv, @NonNull View groupView, @NonNull TextView leftTitle,
      @NonNull ImageView report, @NonNull MyTextView title) {
    this.rootView = rootView;
    this.groupClassificationTlk = groupClassificationTlk;
    this.groupClassificationTv = groupClassificationTv;
    this.groupFl = groupFl;
    this.groupList = groupList;
    this.groupNsv = groupNsv;
    this.groupSortRv = groupSortRv;
    this.groupSortTv = groupSortTv;
    this.groupView = groupView;
    this.leftTitle = leftTitle;
    this.report = report;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to resolve the root's layout params, and inflate is told not to attach.
   * The result is therefore the layout's root rather than the parent, which is what bind needs.
   */
  @NonNull
  public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupListBinding bind(@NonNull View rootView) {
    // Name of the field whose view is being looked up, reported if it is missing.
    String missingView;
    // Each failed lookup breaks out of this labeled block to the throw below. Only a run in which
    // all eleven views are found reaches the return.
    missingId: {
      // missingView is set before each lookup, so at a break it names the failed field. For
      // example, if group_fl is absent: the two classification views are found, missingView
      // becomes "groupFl", and the exception message ends in "groupFl". The views after it are not
      // looked up.
      missingView = "groupClassificationTlk";
      // The generic findViewById result is cast to the local's type on assignment. A view of
      // another class under this ID throws ClassCastException rather than the missing-view
      // exception.
      TagLinkView groupClassificationTlk = rootView.findViewById(R.id.group_classification_tlk);
      if (groupClassificationTlk == null) {
        break missingId;
      }

      missingView = "groupClassificationTv";
      TextView groupClassificationTv = rootView.findViewById(R.id.group_classification_tv);
      if (groupClassificationTv == null) {
        break missingId;
      }

      missingView = "groupFl";
      FrameLayout groupFl = rootView.findViewById(R.id.group_fl);
      if (groupFl == null) {
        break missingId;
      }

      missingView = "groupList";
      MyRecyclerView groupList = rootView.findViewById(R.id.group_list);
      if (groupList == null) {
        break missingId;
      }

      missingView = "groupNsv";
      FrameLayout groupNsv = rootView.findViewById(R.id.group_nsv);
      if (groupNsv == null) {
        break missingId;
      }

      missingView = "groupSortRv";
      RecyclerView groupSortRv = rootView.findViewById(R.id.group_sort_rv);
      if (groupSortRv == null) {
        break missingId;
      }

      missingView = "groupSortTv";
      TextView groupSortTv = rootView.findViewById(R.id.group_sort_tv);
      if (groupSortTv == null) {
        break missingId;
      }

      missingView = "groupView";
      View groupView = rootView.findViewById(R.id.group_view);
      if (groupView == null) {
        break missingId;
      }

      missingView = "leftTitle";
      TextView leftTitle = rootView.findViewById(R.id.leftTitle);
      if (leftTitle == null) {
        break missingId;
      }

      missingView = "report";
      ImageView report = rootView.findViewById(R.id.report);
      if (report == null) {
        break missingId;
      }

      // The last lookup. When every ID is present, missingView is left as "title" but is never
      // read.
      missingView = "title";
      MyTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The given view must itself be a ConstraintLayout. The arguments follow the constructor's
      // parameter order exactly.
      return new FragmentGroupListBinding((ConstraintLayout) rootView, groupClassificationTlk,
          groupClassificationTv, groupFl, groupList, groupNsv, groupSortRv, groupSortTv, groupView,
          leftTitle, report, title);
    }
    // The message carries the field name, not the resource ID name. For example, it reads
    // groupSortRv rather than group_sort_rv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
