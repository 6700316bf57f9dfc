/*
 * Binds the create-chat dialog layout: a LinearLayout root with cancel and confirm TextViews, a
 * label text and TagLinkView, and a TabLayout2 alongside a ViewPager2 inside a bottom
 * LinearLayout. inflate builds the tree and bind resolves all seven children in a fixed order. The
 * first missing child aborts construction with a NullPointerException naming that field. Callers
 * then drive the tab, pager and tag views through the public final fields.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.base.library.view.TabLayout2;
import com.base.library.view.TagLinkView;
import com.sylelio.ruzuo.R;

public final class ViewCreateChatDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomViewPageLayout;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TabLayout2 idTablayout;

  @NonNull
  public final ViewPager2 idViewpager;

  @NonNull
  public final TextView labelInfoTv;

  @NonNull
  public final TagLinkView labelList;

  /**
   * Private, so every instance comes from bind after all seven lookups have returned non-null.
   */
  private ViewCreateChatDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomViewPageLayout, @NonNull TextView cancelTv,
      @NonNull TextView confirmTv, @NonNull TabLayout2 idTablayout,
      @NonNull ViewPager2 idViewpager, @NonNull TextView labelInfoTv,
      @NonNull TagLinkView labelList) {
    this.rootView = rootView;
    this.bottomViewPageLayout = bottomViewPageLayout;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.idTablayout = idTablayout;
    this.idViewpager = idViewpager;
    this.labelInfoTv = labelInfoTv;
    this.labelList = labelList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreateChatDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the dialog host is expected to take getRoot and place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreateChatDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_create_chat_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateChatDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the name of the first one missing.
    int id;
    String missingId;
    missingId: {
      // The seven checks run top to bottom. For example, if cancel_tv and label_list are both
      // missing, the exception names cancelTv, and label_list is never searched for.
      id = R.id.bottomViewPageLayout;
      missingId = "bottomViewPageLayout";
      LinearLayout bottomViewPageLayout = rootView.findViewById(id);
      if (bottomViewPageLayout == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      missingId = "cancelTv";
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      missingId = "confirmTv";
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.id_tablayout;
      missingId = "idTablayout";
      // findViewById's result is assigned to TabLayout2. If a view with this id has a different
      // class, the assignment throws ClassCastException rather than reaching the null check.
      TabLayout2 idTablayout = rootView.findViewById(id);
      if (idTablayout == null) {
        break missingId;
      }

      id = R.id.id_viewpager;
      missingId = "idViewpager";
      ViewPager2 idViewpager = rootView.findViewById(id);
      if (idViewpager == null) {
        break missingId;
      }

      id = R.id.label_info_tv;
      missingId = "labelInfoTv";
      TextView labelInfoTv = rootView.findViewById(id);
      if (labelInfoTv == null) {
        break missingId;
      }

      id = R.id.label_list;
      missingId = "labelList";
      TagLinkView labelList = rootView.findViewById(id);
      if (labelList == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top element to be one.
      return new ViewCreateChatDialogLayoutBinding((LinearLayout) rootView, bottomViewPageLayout,
          cancelTv, confirmTv, idTablayout, idViewpager, labelInfoTv, labelList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
