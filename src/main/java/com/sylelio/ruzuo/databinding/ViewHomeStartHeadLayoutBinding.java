/*
 * Gives typed access to the views of one inflated layout whose root is a ConstraintLayout. Both
 * inflate methods build the view tree and pass its root to bind. bind can also be called on a tree
 * inflated elsewhere. It finds the six children by id and only then creates an instance, so a
 * binding never exists with a view missing.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.MyTextView;
import com.sylelio.ruzuo.R;
import com.youth.banner.Banner;

public final class ViewHomeStartHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout headCl;

  @NonNull
  public final TextView headViewMore;

  @NonNull
  public final TextView headViewTitle;

  @NonNull
  public final MyTextView roomBtn;

  @NonNull
  public final RecyclerView roomList;

  /**
   * Only bind calls this, after checking each argument for null, so every field is non-null from
   * here on.
   */
  private ViewHomeStartHeadLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout headCl, @NonNull TextView headViewMore,
      @NonNull TextView headViewTitle, @NonNull MyTextView roomBtn,
      @NonNull RecyclerView roomList) {
    this.rootView = rootView;
    this.banner = banner;
    this.headCl = headCl;
    this.headViewMore = headViewMore;
    this.headViewTitle = headViewTitle;
    this.roomBtn = roomBtn;
    this.roomList = roomList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeStartHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes set on the layout's root are ignored, and the view
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeStartHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can derive layout parameters
    // for the root from it and still return the new view rather than the parent. Attaching is then
    // done by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_start_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeStartHeadLayoutBinding bind(@NonNull View rootView) {
    // Each step stores its field name in missingName before searching, so a null result breaks out
    // with the first view not found. For example, with no R.id.head_cl present the message reads
    // "Missing required view with ID: headCl", and the later lookups never run.
    String missingName;
    missingId: {
      missingName = "banner";
      Banner banner = (Banner) rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      missingName = "headCl";
      ConstraintLayout headCl = (ConstraintLayout) rootView.findViewById(R.id.head_cl);
      if (headCl == null) {
        break missingId;
      }

      missingName = "headViewMore";
      TextView headViewMore = (TextView) rootView.findViewById(R.id.headViewMore);
      if (headViewMore == null) {
        break missingId;
      }

      missingName = "headViewTitle";
      TextView headViewTitle = (TextView) rootView.findViewById(R.id.headViewTitle);
      if (headViewTitle == null) {
        break missingId;
      }

      missingName = "roomBtn";
      MyTextView roomBtn = (MyTextView) rootView.findViewById(R.id.roomBtn);
      if (roomBtn == null) {
        break missingId;
      }

      missingName = "roomList";
      RecyclerView roomList = (RecyclerView) rootView.findViewById(R.id.roomList);
      if (roomList == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new ViewHomeStartHeadLayoutBinding((ConstraintLayout) rootView, banner, headCl,
          headViewMore, headViewTitle, roomBtn, roomList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
