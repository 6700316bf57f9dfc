/*
 * Exposes the six views of the view_addweblink layout as typed final fields under a
 * ConstraintLayout root, including two MyTextViews, a WebLinkView and a nested ConstraintLayout.
 * inflate() inflates R.layout.view_addweblink and passes the root to bind(), adding it to a parent
 * first only when attachToParent is true. bind() resolves the ids in field order and constructs
 * the binding only if all of them are present.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.R;
import com.base.library.view.MyTextView;
import com.base.library.view.WebLinkView;

/**
 * Instances are built only by bind(), since the constructor is private. Each field therefore
 * refers to a view that was found under the root.
 */
public final class ViewAddweblinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView itemContentAdd;

  /**
   * itemContentIv is typed TextView, so the view with id item_content_iv must be a TextView or a
   * subclass for bind() to succeed.
   */
  @NonNull
  public final TextView itemContentIv;

  @NonNull
  public final MyTextView itemTitleTv;

  /**
   * viewAddCl is a ConstraintLayout found by id and kept in its own field, apart from the root
   * returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout viewAddCl;

  @NonNull
  public final WebLinkView viewAddweblink;

  @NonNull
  public final ImageView viewAddweblinkIv;

  private ViewAddweblinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView itemContentAdd, @NonNull TextView itemContentIv,
      @NonNull MyTextView itemTitleTv, @NonNull ConstraintLayout viewAddCl,
      @NonNull WebLinkView viewAddweblink, @NonNull ImageView viewAddweblinkIv) {
    this.rootView = rootView;
    this.itemContentAdd = itemContentAdd;
    this.itemContentIv = itemContentIv;
    this.itemTitleTv = itemTitleTv;
    this.viewAddCl = viewAddCl;
    this.viewAddweblink = viewAddweblink;
    this.viewAddweblinkIv = viewAddweblinkIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddweblinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddweblinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root rather than the parent, which bind()
    // needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_addweblink, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddweblinkBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.item_content_add;
      missingName = "itemContentAdd";
      // The generic findViewById takes MyTextView from the assignment. A view with this id of
      // another class throws ClassCastException instead of breaking out.
      MyTextView itemContentAdd = rootView.findViewById(id);
      if (itemContentAdd == null) {
        break missingId;
      }

      id = R.id.item_content_iv;
      missingName = "itemContentIv";
      TextView itemContentIv = rootView.findViewById(id);
      if (itemContentIv == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      missingName = "itemTitleTv";
      MyTextView itemTitleTv = rootView.findViewById(id);
      if (itemTitleTv == null) {
        break missingId;
      }

      id = R.id.view_add_cl;
      missingName = "viewAddCl";
      ConstraintLayout viewAddCl = rootView.findViewById(id);
      if (viewAddCl == null) {
        break missingId;
      }

      id = R.id.view_addweblink;
      missingName = "viewAddweblink";
      WebLinkView viewAddweblink = rootView.findViewById(id);
      if (viewAddweblink == null) {
        break missingId;
      }

      id = R.id.view_addweblink_iv;
      missingName = "viewAddweblinkIv";
      ImageView viewAddweblinkIv = rootView.findViewById(id);
      if (viewAddweblinkIv == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, and any other root type throws ClassCastException
      // here.
      return new ViewAddweblinkBinding((ConstraintLayout) rootView, itemContentAdd, itemContentIv,
          itemTitleTv, viewAddCl, viewAddweblink, viewAddweblinkIv);
    }
    // For a layout without view_addweblink_iv, the first five lookups pass and the message ends
    // with "viewAddweblinkIv", the field name rather than the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
