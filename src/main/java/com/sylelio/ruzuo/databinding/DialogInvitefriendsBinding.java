/*
 * Exposes the dialog_invitefriends view tree as twelve typed fields under a ConstraintLayout root:
 * a LinearLayout and a ConstraintLayout, an EditText, ImageViews and TextViews, a MyTextView, a
 * Group, an IOSScrollView, a MyRecyclerView and a plain View. Both inflate overloads build the
 * tree and hand it to bind, which resolves the ids in declaration order. It either constructs the
 * binding or throws NullPointerException for the first id it cannot find. Instances keep only
 * final references and attach no listeners, text watchers or adapters, so that wiring is left to
 * whoever holds the binding.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.MyTextView;
import com.base.library.view.dialog.util.view.IOSScrollView;
import com.sylelio.ruzuo.R;
import com.sylelio.ruzuo.home.view.MyRecyclerView;

public final class DialogInvitefriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout boxItem;

  @NonNull
  public final ImageView clearContent;

  @NonNull
  public final ConstraintLayout dialigCl;

  /**
   * A ConstraintLayout Group, so visibility set on it is applied to the views it references.
   */
  @NonNull
  public final Group groupType;

  @NonNull
  public final IOSScrollView invIsv;

  /**
   * Declared as MyRecyclerView, so if the view with id inv_recyclerView is neither a
   * MyRecyclerView nor a subclass of it, bind throws ClassCastException.
   */
  @NonNull
  public final MyRecyclerView invRecyclerView;

  /**
   * The only EditText in this binding. No text listener is attached here.
   */
  @NonNull
  public final EditText invSearchEt;

  @NonNull
  public final ImageView invSearchIv;

  @NonNull
  public final TextView invSearchTv;

  @NonNull
  public final MyTextView invTitleTv;

  @NonNull
  public final TextView invTitleTv2;

  @NonNull
  public final View invView;

  /**
   * The constructor is private, and bind is its only caller. bind passes the twelve views in the
   * same order as the fields, so if either side is reordered, the other must be reordered too.
   */
  private DialogInvitefriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boxItem, @NonNull ImageView clearContent,
      @NonNull ConstraintLayout dialigCl, @NonNull Group groupType, @NonNull IOSScrollView invIsv,
      @NonNull MyRecyclerView invRecyclerView, @NonNull EditText invSearchEt,
      @NonNull ImageView invSearchIv, @NonNull TextView invSearchTv, @NonNull MyTextView invTitleTv,
      @NonNull TextView invTitleTv2, @NonNull View invView) {
    this.rootView = rootView;
    this.boxItem = boxItem;
    this.clearContent = clearContent;
    this.dialigCl = dialigCl;
    this.groupType = groupType;
    this.invIsv = invIsv;
    this.invRecyclerView = invRecyclerView;
    this.invSearchEt = invSearchEt;
    this.invSearchIv = invSearchIv;
    this.invSearchTv = invSearchTv;
    this.invTitleTv = invTitleTv;
    this.invTitleTv2 = invTitleTv2;
    this.invView = invView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no parent-derived layout params.
   */
  @NonNull
  public static DialogInvitefriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent informs only the inflater's layout params, and attachment happens through addView
   * when attachToParent is true. That path needs a non-null parent, or it fails before bind runs.
   */
  @NonNull
  public static DialogInvitefriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invitefriends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if inv_isv is absent, the lookups for box_item, clearContent, dialig_cl and
   * group_type succeed and the fifth one fails. The remaining seven are skipped, and the message
   * ends with invIsv.
   */
  @NonNull
  public static DialogInvitefriendsBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.box_item;
      LinearLayout boxItem = rootView.findViewById(id);
      if (boxItem == null) {
        missingId = "boxItem";
        break missingId;
      }

      id = R.id.clearContent;
      ImageView clearContent = rootView.findViewById(id);
      if (clearContent == null) {
        missingId = "clearContent";
        break missingId;
      }

      id = R.id.dialig_cl;
      ConstraintLayout dialigCl = rootView.findViewById(id);
      if (dialigCl == null) {
        missingId = "dialigCl";
        break missingId;
      }

      id = R.id.group_type;
      Group groupType = rootView.findViewById(id);
      if (groupType == null) {
        missingId = "groupType";
        break missingId;
      }

      id = R.id.inv_isv;
      IOSScrollView invIsv = rootView.findViewById(id);
      if (invIsv == null) {
        missingId = "invIsv";
        break missingId;
      }

      id = R.id.inv_recyclerView;
      MyRecyclerView invRecyclerView = rootView.findViewById(id);
      if (invRecyclerView == null) {
        missingId = "invRecyclerView";
        break missingId;
      }

      id = R.id.inv_search_et;
      EditText invSearchEt = rootView.findViewById(id);
      if (invSearchEt == null) {
        missingId = "invSearchEt";
        break missingId;
      }

      id = R.id.inv_search_iv;
      ImageView invSearchIv = rootView.findViewById(id);
      if (invSearchIv == null) {
        missingId = "invSearchIv";
        break missingId;
      }

      id = R.id.inv_search_tv;
      TextView invSearchTv = rootView.findViewById(id);
      if (invSearchTv == null) {
        missingId = "invSearchTv";
        break missingId;
      }

      id = R.id.inv_title_tv;
      MyTextView invTitleTv = rootView.findViewById(id);
      if (invTitleTv == null) {
        missingId = "invTitleTv";
        break missingId;
      }

      id = R.id.inv_title_tv2;
      TextView invTitleTv2 = rootView.findViewById(id);
      if (invTitleTv2 == null) {
        missingId = "invTitleTv2";
        break missingId;
      }

      id = R.id.inv_view;
      View invView = rootView.findViewById(id);
      if (invView == null) {
        missingId = "invView";
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DialogInvitefriendsBinding((ConstraintLayout) rootView, boxItem, clearContent,
          dialigCl, groupType, invIsv, invRecyclerView, invSearchEt, invSearchIv, invSearchTv,
          invTitleTv, invTitleTv2, invView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
