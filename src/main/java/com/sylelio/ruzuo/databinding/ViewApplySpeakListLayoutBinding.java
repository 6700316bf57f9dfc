/*
 * Binds the apply-to-speak list panel: a LinearLayout root with a close ImageView, an inner
 * LinearLayout, and a FrameLayout that contains a RecyclerView. Both inflate overloads end in
 * bind. bind resolves the four views in order and stops at the first missing one, so callers can
 * use every field without null checks.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylelio.ruzuo.R;

public final class ViewApplySpeakListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout dialigCl;

  @NonNull
  public final FrameLayout listFl;

  @NonNull
  public final RecyclerView listRv;

  private ViewApplySpeakListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull LinearLayout dialigCl, @NonNull FrameLayout listFl,
      @NonNull RecyclerView listRv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.dialigCl = dialigCl;
    this.listFl = listFl;
    this.listRv = listRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplySpeakListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is unattached and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplySpeakListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_apply_speak_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplySpeakListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the name of the first one missing.
    int id;
    String missingId;
    missingId: {
      // The resource ids are snake_case, but the reported name is the camelCase field name. A
      // missing close_iv therefore appears in the exception as "closeIv".
      id = R.id.close_iv;
      missingId = "closeIv";
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dialig_cl;
      missingId = "dialigCl";
      LinearLayout dialigCl = rootView.findViewById(id);
      if (dialigCl == null) {
        break missingId;
      }

      id = R.id.list_fl;
      missingId = "listFl";
      FrameLayout listFl = rootView.findViewById(id);
      if (listFl == null) {
        break missingId;
      }

      id = R.id.list_rv;
      missingId = "listRv";
      // findViewById searches the whole subtree under rootView, so listRv is found even though it
      // is nested in listFl.
      RecyclerView listRv = rootView.findViewById(id);
      if (listRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException.
      return new ViewApplySpeakListLayoutBinding((LinearLayout) rootView, closeIv, dialigCl, listFl,
          listRv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
