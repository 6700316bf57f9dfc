/*
 * Gives typed access to the dialog_create_room view tree under a ConstraintLayout root: MyTextView
 * labels, an ImageView and a FrameLayout, a plain View, a Guideline, a Group, a RecyclerView, and
 * three parallel sets (Group, Subscribe, Voice), each made of a ConstraintLayout, an ImageView, a
 * MyTextView and a TextView. The inflate overloads build the tree and hand it to bind, which
 * resolves all 23 child ids in declaration order. It then either returns a fully populated binding
 * or throws NullPointerException naming the first id it could not find. After construction the
 * object holds only final references, so callers read or change the views directly through its
 * public fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.MyTextView;
import com.sylelio.ruzuo.R;

public final class DialogCreateRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView dialogFollowTv;

  @NonNull
  public final MyTextView dialogGroupTv;

  @NonNull
  public final MyTextView dialogGrouplistTv;

  @NonNull
  public final MyTextView dialogPublicTv;

  @NonNull
  public final MyTextView dialogTitleTv;

  @NonNull
  public final FrameLayout dialogTypeCloefl;

  @NonNull
  public final ImageView dialogTypeCloeiv;

  @NonNull
  public final ConstraintLayout dialogTypeGroupCl;

  @NonNull
  public final ImageView dialogTypeGroupIv;

  @NonNull
  public final MyTextView dialogTypeGroupTv;

  @NonNull
  public final TextView dialogTypeGroupTv2;

  @NonNull
  public final ConstraintLayout dialogTypeSubscribeCl;

  @NonNull
  public final ImageView dialogTypeSubscribeIv;

  @NonNull
  public final MyTextView dialogTypeSubscribeTv;

  @NonNull
  public final TextView dialogTypeSubscribeTv2;

  @NonNull
  public final ConstraintLayout dialogTypeVoiceCl;

  @NonNull
  public final ImageView dialogTypeVoiceIv;

  @NonNull
  public final MyTextView dialogTypeVoiceTv;

  @NonNull
  public final TextView dialogTypeVoiceTv2;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View dialogView;

  /**
   * A ConstraintLayout Guideline only positions other views, yet bind still requires it, so
   * removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideLineH16;

  /**
   * A ConstraintLayout Group, so visibility set on it is applied to every view it references.
   */
  @NonNull
  public final Group listGroup;

  /**
   * bind attaches no adapter to this RecyclerView; it only returns the reference.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is private, and the argument order must match the call in bind, which passes
   * the 23 views in the order the fields are declared. Many parameters share a type, so if two
   * same-typed arguments such as two MyTextViews were swapped, the code would still compile but
   * each field would point at the other view.
   */
  private DialogCreateRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView dialogFollowTv, @NonNull MyTextView dialogGroupTv,
      @NonNull MyTextView dialogGrouplistTv, @NonNull MyTextView dialogPublicTv,
      @NonNull MyTextView dialogTitleTv, @NonNull FrameLayout dialogTypeCloefl,
      @NonNull ImageView dialogTypeCloeiv, @NonNull ConstraintLayout dialogTypeGroupCl,
      @NonNull ImageView dialogTypeGroupIv, @NonNull MyTextView dialogTypeGroupTv,
      @NonNull TextView dialogTypeGroupTv2, @NonNull ConstraintLayout dialogTypeSubscribeCl,
      @NonNull ImageView dialogTypeSubscribeIv, @NonNull MyTextView dialogTypeSubscribeTv,
      @NonNull TextView dialogTypeSubscribeTv2, @NonNull ConstraintLayout dialogTypeVoiceCl,
      @NonNull ImageView dialogTypeVoiceIv, @NonNull MyTextView dialogTypeVoiceTv,
      @NonNull TextView dialogTypeVoiceTv2, @NonNull View dialogView,
      @NonNull Guideline guideLineH16, @NonNull Group listGroup,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dialogFollowTv = dialogFollowTv;
    this.dialogGroupTv = dialogGroupTv;
    this.dialogGrouplistTv = dialogGrouplistTv;
    this.dialogPublicTv = dialogPublicTv;
    this.dialogTitleTv = dialogTitleTv;
    this.dialogTypeCloefl = dialogTypeCloefl;
    this.dialogTypeCloeiv = dialogTypeCloeiv;
    this.dialogTypeGroupCl = dialogTypeGroupCl;
    this.dialogTypeGroupIv = dialogTypeGroupIv;
    this.dialogTypeGroupTv = dialogTypeGroupTv;
    this.dialogTypeGroupTv2 = dialogTypeGroupTv2;
    this.dialogTypeSubscribeCl = dialogTypeSubscribeCl;
    this.dialogTypeSubscribeIv = dialogTypeSubscribeIv;
    this.dialogTypeSubscribeTv = dialogTypeSubscribeTv;
    this.dialogTypeSubscribeTv2 = dialogTypeSubscribeTv2;
    this.dialogTypeVoiceCl = dialogTypeVoiceCl;
    this.dialogTypeVoiceIv = dialogTypeVoiceIv;
    this.dialogTypeVoiceTv = dialogTypeVoiceTv;
    this.dialogTypeVoiceTv2 = dialogTypeVoiceTv2;
    this.dialogView = dialogView;
    this.guideLineH16 = guideLineH16;
    this.listGroup = listGroup;
    this.recyclerView = recyclerView;
  }

  /**
   * Implements ViewBinding. This is the view to hand to a dialog or parent, and every public field
   * points into its subtree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static DialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only to derive layout params. attachToRoot stays false,
   * so the view is added by addView instead, and bind runs after that. With attachToParent true, a
   * null parent fails at addView before any lookup.
   */
  @NonNull
  public static DialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and all of its descendants, so how deeply a view is nested in
   * the layout does not matter. Each typed local also acts as a type check: a view with the right
   * id but another class throws ClassCastException. Example: a tree missing both dialog_view and
   * recyclerView stops at the twentieth lookup and reports dialogView, leaving the last three
   * unsearched.
   */
  @NonNull
  public static DialogCreateRoomBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.dialog_follow_tv;
      MyTextView dialogFollowTv = rootView.findViewById(id);
      if (dialogFollowTv == null) {
        missingId = "dialogFollowTv";
        break missingId;
      }

      id = R.id.dialog_group_tv;
      MyTextView dialogGroupTv = rootView.findViewById(id);
      if (dialogGroupTv == null) {
        missingId = "dialogGroupTv";
        break missingId;
      }

      id = R.id.dialog_grouplist_tv;
      MyTextView dialogGrouplistTv = rootView.findViewById(id);
      if (dialogGrouplistTv == null) {
        missingId = "dialogGrouplistTv";
        break missingId;
      }

      id = R.id.dialog_public_tv;
      MyTextView dialogPublicTv = rootView.findViewById(id);
      if (dialogPublicTv == null) {
        missingId = "dialogPublicTv";
        break missingId;
      }

      id = R.id.dialog_title_tv;
      MyTextView dialogTitleTv = rootView.findViewById(id);
      if (dialogTitleTv == null) {
        missingId = "dialogTitleTv";
        break missingId;
      }

      id = R.id.dialog_type_cloefl;
      FrameLayout dialogTypeCloefl = rootView.findViewById(id);
      if (dialogTypeCloefl == null) {
        missingId = "dialogTypeCloefl";
        break missingId;
      }

      id = R.id.dialog_type_cloeiv;
      ImageView dialogTypeCloeiv = rootView.findViewById(id);
      if (dialogTypeCloeiv == null) {
        missingId = "dialogTypeCloeiv";
        break missingId;
      }

      // The Group, Subscribe and Voice sets are each looked up container first, then icon, then
      // the two text views, which matches the constructor's parameter order.
      id = R.id.dialog_type_group_cl;
      ConstraintLayout dialogTypeGroupCl = rootView.findViewById(id);
      if (dialogTypeGroupCl == null) {
        missingId = "dialogTypeGroupCl";
        break missingId;
      }

      id = R.id.dialog_type_group_iv;
      ImageView dialogTypeGroupIv = rootView.findViewById(id);
      if (dialogTypeGroupIv == null) {
        missingId = "dialogTypeGroupIv";
        break missingId;
      }

      id = R.id.dialog_type_group_tv;
      MyTextView dialogTypeGroupTv = rootView.findViewById(id);
      if (dialogTypeGroupTv == null) {
        missingId = "dialogTypeGroupTv";
        break missingId;
      }

      id = R.id.dialog_type_group_tv2;
      TextView dialogTypeGroupTv2 = rootView.findViewById(id);
      if (dialogTypeGroupTv2 == null) {
        missingId = "dialogTypeGroupTv2";
        break missingId;
      }

      id = R.id.dialog_type_subscribe_cl;
      ConstraintLayout dialogTypeSubscribeCl = rootView.findViewById(id);
      if (dialogTypeSubscribeCl == null) {
        missingId = "dialogTypeSubscribeCl";
        break missingId;
      }

      id = R.id.dialog_type_subscribe_iv;
      ImageView dialogTypeSubscribeIv = rootView.findViewById(id);
      if (dialogTypeSubscribeIv == null) {
        missingId = "dialogTypeSubscribeIv";
        break missingId;
      }

      id = R.id.dialog_type_subscribe_tv;
      MyTextView dialogTypeSubscribeTv = rootView.findViewById(id);
      if (dialogTypeSubscribeTv == null) {
        missingId = "dialogTypeSubscribeTv";
        break missingId;
      }

      id = R.id.dialog_type_subscribe_tv2;
      TextView dialogTypeSubscribeTv2 = rootView.findViewById(id);
      if (dialogTypeSubscribeTv2 == null) {
        missingId = "dialogTypeSubscribeTv2";
        break missingId;
      }

      id = R.id.dialog_type_voice_cl;
      ConstraintLayout dialogTypeVoiceCl = rootView.findViewById(id);
      if (dialogTypeVoiceCl == null) {
        missingId = "dialogTypeVoiceCl";
        break missingId;
      }

      id = R.id.dialog_type_voice_iv;
      ImageView dialogTypeVoiceIv = rootView.findViewById(id);
      if (dialogTypeVoiceIv == null) {
        missingId = "dialogTypeVoiceIv";
        break missingId;
      }

      id = R.id.dialog_type_voice_tv;
      MyTextView dialogTypeVoiceTv = rootView.findViewById(id);
      if (dialogTypeVoiceTv == null) {
        missingId = "dialogTypeVoiceTv";
        break missingId;
      }

      id = R.id.dialog_type_voice_tv2;
      TextView dialogTypeVoiceTv2 = rootView.findViewById(id);
      if (dialogTypeVoiceTv2 == null) {
        missingId = "dialogTypeVoiceTv2";
        break missingId;
      }

      id = R.id.dialog_view;
      View dialogView = rootView.findViewById(id);
      if (dialogView == null) {
        missingId = "dialogView";
        break missingId;
      }

      id = R.id.guide_line_h16;
      Guideline guideLineH16 = rootView.findViewById(id);
      if (guideLineH16 == null) {
        missingId = "guideLineH16";
        break missingId;
      }

      id = R.id.listGroup;
      Group listGroup = rootView.findViewById(id);
      if (listGroup == null) {
        missingId = "listGroup";
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The root cast here still throws
      // ClassCastException if the layout's root is not a ConstraintLayout, even though every child
      // was found.
      return new DialogCreateRoomBinding((ConstraintLayout) rootView, dialogFollowTv, dialogGroupTv,
          dialogGrouplistTv, dialogPublicTv, dialogTitleTv, dialogTypeCloefl, dialogTypeCloeiv,
          dialogTypeGroupCl, dialogTypeGroupIv, dialogTypeGroupTv, dialogTypeGroupTv2,
          dialogTypeSubscribeCl, dialogTypeSubscribeIv, dialogTypeSubscribeTv, dialogTypeSubscribeTv2,
          dialogTypeVoiceCl, dialogTypeVoiceIv, dialogTypeVoiceTv, dialogTypeVoiceTv2, dialogView,
          guideLineH16, listGroup, recyclerView);
    }
    // Reached only through a break, so missingId is always assigned here. The message is the fixed
    // prefix followed by the field name, for example ending in dialogTypeCloeiv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
