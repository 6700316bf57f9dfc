/*
 * Binds the views of an inflated fragment_room_info_fragment layout so callers reach them as final
 * fields. These are a ConstraintLayout root and fifteen descendants: a nested ConstraintLayout,
 * four ImageViews, nine TextViews and one plain View. Either inflate overload inflates the layout
 * and calls bind, and bind can also wrap a tree inflated elsewhere. bind checks the fifteen IDs in
 * declaration order and returns an instance only if every one resolves. Otherwise it throws
 * NullPointerException naming the first absent view, so a partly populated binding is never built.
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

/**
 * Instances are immutable: every field is final and set once by the private constructor.
 */
public final class FragmentRoomInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with ID bgLayout satisfies the lookup.
   */
  @NonNull
  public final View bgLayout;

  @NonNull
  public final TextView inviteOther;

  @NonNull
  public final ImageView privateMoreAction;

  @NonNull
  public final ImageView privateRoomInfoBack;

  @NonNull
  public final ImageView privateTableIcoEdit;

  @NonNull
  public final ImageView privateTableIcon;

  @NonNull
  public final TextView privateTableId;

  @NonNull
  public final TextView privateTableMember;

  @NonNull
  public final TextView privateTableName;

  @NonNull
  public final TextView quiteOrDeleteTable;

  @NonNull
  public final TextView roomIdTv;

  @NonNull
  public final TextView roomMemberTv;

  @NonNull
  public final TextView roomNameTv;

  /**
   * A second ConstraintLayout nested under the root; findViewById searches descendants, so it is
   * found wherever it sits in the tree.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvTitleContent;

  /**
   * Takes the root plus fifteen views in the same order bind finds them; only bind calls it.
   */
  private FragmentRoomInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgLayout, @NonNull TextView inviteOther, @NonNull ImageView privateMoreAction,
      @NonNull ImageView privateRoomInfoBack, @NonNull ImageView privateTableIcoEdit,
      @NonNull ImageView privateTableIcon, @NonNull TextView privateTableId,
      @NonNull TextView privateTableMember, @NonNull TextView privateTableName,
      @NonNull TextView quiteOrDeleteTable, @NonNull TextView roomIdTv,
      @NonNull TextView roomMemberTv, @NonNull TextView roomNameTv,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvTitleContent) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.inviteOther = inviteOther;
    this.privateMoreAction = privateMoreAction;
    this.privateRoomInfoBack = privateRoomInfoBack;
    this.privateTableIcoEdit = privateTableIcoEdit;
    this.privateTableIcon = privateTableIcon;
    this.privateTableId = privateTableId;
    this.privateTableMember = privateTableMember;
    this.privateTableName = privateTableName;
    this.quiteOrDeleteTable = quiteOrDeleteTable;
    this.roomIdTv = roomIdTv;
    this.roomMemberTv = roomMemberTv;
    this.roomNameTv = roomNameTv;
    this.titleBar = titleBar;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and its layout_* attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides LayoutParams here; attaching is done by the next step.
    View root = inflater.inflate(R.layout.fragment_room_info_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent; the view stays
      // inflated but unbound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomInfoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so the first missing one can be reported.
    int id;
    String missingId;
    missingId: {
      // With fifteen lookups, a layout missing several IDs reports only the first in this order.
      // For example, missing both privateTableId and roomNameTv gives "Missing required view with
      // ID: privateTableId", and roomNameTv is reported only once privateTableId is present.
      id = R.id.bgLayout;
      missingId = "bgLayout";
      View bgLayout = rootView.findViewById(id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.inviteOther;
      missingId = "inviteOther";
      TextView inviteOther = rootView.findViewById(id);
      if (inviteOther == null) {
        break missingId;
      }

      id = R.id.privateMoreAction;
      missingId = "privateMoreAction";
      // findViewById casts to the assigned type, so if the layout gives this ID to a non-ImageView
      // the assignment throws ClassCastException before the null check.
      ImageView privateMoreAction = rootView.findViewById(id);
      if (privateMoreAction == null) {
        break missingId;
      }

      id = R.id.privateRoomInfoBack;
      missingId = "privateRoomInfoBack";
      ImageView privateRoomInfoBack = rootView.findViewById(id);
      if (privateRoomInfoBack == null) {
        break missingId;
      }

      id = R.id.privateTableIcoEdit;
      missingId = "privateTableIcoEdit";
      ImageView privateTableIcoEdit = rootView.findViewById(id);
      if (privateTableIcoEdit == null) {
        break missingId;
      }

      id = R.id.privateTableIcon;
      missingId = "privateTableIcon";
      ImageView privateTableIcon = rootView.findViewById(id);
      if (privateTableIcon == null) {
        break missingId;
      }

      id = R.id.privateTableId;
      missingId = "privateTableId";
      TextView privateTableId = rootView.findViewById(id);
      if (privateTableId == null) {
        break missingId;
      }

      id = R.id.privateTableMember;
      missingId = "privateTableMember";
      TextView privateTableMember = rootView.findViewById(id);
      if (privateTableMember == null) {
        break missingId;
      }

      id = R.id.privateTableName;
      missingId = "privateTableName";
      TextView privateTableName = rootView.findViewById(id);
      if (privateTableName == null) {
        break missingId;
      }

      id = R.id.quiteOrDeleteTable;
      missingId = "quiteOrDeleteTable";
      TextView quiteOrDeleteTable = rootView.findViewById(id);
      if (quiteOrDeleteTable == null) {
        break missingId;
      }

      id = R.id.roomIdTv;
      missingId = "roomIdTv";
      TextView roomIdTv = rootView.findViewById(id);
      if (roomIdTv == null) {
        break missingId;
      }

      id = R.id.roomMemberTv;
      missingId = "roomMemberTv";
      TextView roomMemberTv = rootView.findViewById(id);
      if (roomMemberTv == null) {
        break missingId;
      }

      id = R.id.roomNameTv;
      missingId = "roomNameTv";
      TextView roomNameTv = rootView.findViewById(id);
      if (roomNameTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      missingId = "titleBar";
      // Requires the view with ID titleBar to be a ConstraintLayout; a different ViewGroup throws
      // ClassCastException here.
      ConstraintLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTitleContent;
      missingId = "tvTitleContent";
      TextView tvTitleContent = rootView.findViewById(id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two views of the same type,
      // such as roomIdTv and roomNameTv, would compile but bind the wrong views.
      return new FragmentRoomInfoFragmentBinding((ConstraintLayout) rootView, bgLayout, inviteOther,
          privateMoreAction, privateRoomInfoBack, privateTableIcoEdit, privateTableIcon,
          privateTableId, privateTableMember, privateTableName, quiteOrDeleteTable, roomIdTv,
          roomMemberTv, roomNameTv, titleBar, tvTitleContent);
    }
    // Reached only via break, so missingId always holds the name of the view whose lookup returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
