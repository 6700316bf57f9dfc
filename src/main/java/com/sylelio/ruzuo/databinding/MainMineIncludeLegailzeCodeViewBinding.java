/*
 * Binds the first code-view layout into eighteen typed fields: titles, a done label, two
 * RecyclerViews, two ConstraintLayout groups and a user row. inflate creates the tree and passes
 * its root to bind. bind finds every view in declaration order, and the first null stops the
 * sequence and produces one NullPointerException naming that field. The fragment layout binding
 * calls bind on the included view it finds, so inside that fragment the root here is the included
 * view.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.MyTextView;
import com.base.library.view.UserImageView;
import com.sylelio.ruzuo.R;

public final class MainMineIncludeLegailzeCodeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView includeCodeDone;

  @NonNull
  public final RecyclerView includeCodeList;

  /**
   * Typed as View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View includeCodeView;

  @NonNull
  public final TextView includeSubtitle;

  @NonNull
  public final TextView includeTitle;

  /**
   * If the root carries this id, findViewById returns the root itself, so this field and getRoot
   * then point to one object.
   */
  @NonNull
  public final ConstraintLayout mainMineIncludeLegailzeCodeView;

  @NonNull
  public final ImageView titleTwoIv;

  @NonNull
  public final TextView titleTwoTv;

  @NonNull
  public final TextView titleTwoTv2;

  @NonNull
  public final ConstraintLayout titleTwoll;

  /**
   * A ConstraintLayout Group; changing its visibility changes the visibility of every view it
   * references, so showing or hiding a block goes through this rather than through each view.
   */
  @NonNull
  public final Group walkGroup;

  /**
   * A second Group, separate from walkGroup, so two sets of views can be shown or hidden
   * independently.
   */
  @NonNull
  public final Group walkGroup2;

  @NonNull
  public final TextView walkTv;

  @NonNull
  public final TextView walkinfotv;

  @NonNull
  public final MyTextView walknametv;

  /**
   * A separate RecyclerView from includeCodeList; each needs its own adapter and layout manager
   * from the caller.
   */
  @NonNull
  public final RecyclerView walkrv;

  @NonNull
  public final TextView walktv2;

  @NonNull
  public final UserImageView walkuiv;

  /**
   * Only bind calls this, after all eighteen lookups have returned non-null views, so every public
   * field is set.
   */
  private MainMineIncludeLegailzeCodeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView includeCodeDone, @NonNull RecyclerView includeCodeList,
      @NonNull View includeCodeView, @NonNull TextView includeSubtitle,
      @NonNull TextView includeTitle, @NonNull ConstraintLayout mainMineIncludeLegailzeCodeView,
      @NonNull ImageView titleTwoIv, @NonNull TextView titleTwoTv, @NonNull TextView titleTwoTv2,
      @NonNull ConstraintLayout titleTwoll, @NonNull Group walkGroup, @NonNull Group walkGroup2,
      @NonNull TextView walkTv, @NonNull TextView walkinfotv, @NonNull MyTextView walknametv,
      @NonNull RecyclerView walkrv, @NonNull TextView walktv2, @NonNull UserImageView walkuiv) {
    this.rootView = rootView;
    this.includeCodeDone = includeCodeDone;
    this.includeCodeList = includeCodeList;
    this.includeCodeView = includeCodeView;
    this.includeSubtitle = includeSubtitle;
    this.includeTitle = includeTitle;
    this.mainMineIncludeLegailzeCodeView = mainMineIncludeLegailzeCodeView;
    this.titleTwoIv = titleTwoIv;
    this.titleTwoTv = titleTwoTv;
    this.titleTwoTv2 = titleTwoTv2;
    this.titleTwoll = titleTwoll;
    this.walkGroup = walkGroup;
    this.walkGroup2 = walkGroup2;
    this.walkTv = walkTv;
    this.walkinfotv = walkinfotv;
    this.walknametv = walknametv;
    this.walkrv = walkrv;
    this.walktv2 = walktv2;
    this.walkuiv = walkuiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineIncludeLegailzeCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineIncludeLegailzeCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the addView below attaches instead, so passing true with
    // a null parent fails at that call.
    View root = inflater.inflate(R.layout.main_mine_include_legailze_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineIncludeLegailzeCodeViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block and report its field name.
    int id;
    String missingId;
    // Lookups follow declaration order, so with both includeTitle and walkuiv absent the message
    // reports "includeTitle", the earlier of the two.
    missingId: {
      id = R.id.includeCodeDone;
      missingId = "includeCodeDone";
      TextView includeCodeDone = rootView.findViewById(id);
      if (includeCodeDone == null) {
        break missingId;
      }

      id = R.id.includeCodeList;
      missingId = "includeCodeList";
      RecyclerView includeCodeList = rootView.findViewById(id);
      if (includeCodeList == null) {
        break missingId;
      }

      id = R.id.includeCodeView;
      missingId = "includeCodeView";
      View includeCodeView = rootView.findViewById(id);
      if (includeCodeView == null) {
        break missingId;
      }

      id = R.id.includeSubtitle;
      missingId = "includeSubtitle";
      TextView includeSubtitle = rootView.findViewById(id);
      if (includeSubtitle == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      missingId = "includeTitle";
      TextView includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }

      // findViewById matches the view's own id first, so when rootView has this id the lookup
      // returns rootView and never looks further.
      id = R.id.main_mine_include_legailze_code_view;
      missingId = "mainMineIncludeLegailzeCodeView";
      ConstraintLayout mainMineIncludeLegailzeCodeView = rootView.findViewById(id);
      if (mainMineIncludeLegailzeCodeView == null) {
        break missingId;
      }

      // The id titleTwoIv maps to the field of the same name; the reported name matches the field,
      // not the id spelling, where the two differ.
      id = R.id.titleTwoIv;
      missingId = "titleTwoIv";
      ImageView titleTwoIv = rootView.findViewById(id);
      if (titleTwoIv == null) {
        break missingId;
      }

      id = R.id.titleTwoTv;
      missingId = "titleTwoTv";
      TextView titleTwoTv = rootView.findViewById(id);
      if (titleTwoTv == null) {
        break missingId;
      }

      id = R.id.titleTwoTv2;
      missingId = "titleTwoTv2";
      TextView titleTwoTv2 = rootView.findViewById(id);
      if (titleTwoTv2 == null) {
        break missingId;
      }

      id = R.id.titleTwoll;
      missingId = "titleTwoll";
      ConstraintLayout titleTwoll = rootView.findViewById(id);
      if (titleTwoll == null) {
        break missingId;
      }

      id = R.id.walkGroup;
      missingId = "walkGroup";
      Group walkGroup = rootView.findViewById(id);
      if (walkGroup == null) {
        break missingId;
      }

      id = R.id.walkGroup2;
      missingId = "walkGroup2";
      Group walkGroup2 = rootView.findViewById(id);
      if (walkGroup2 == null) {
        break missingId;
      }

      id = R.id.walkTv;
      missingId = "walkTv";
      TextView walkTv = rootView.findViewById(id);
      if (walkTv == null) {
        break missingId;
      }

      id = R.id.walkinfotv;
      missingId = "walkinfotv";
      TextView walkinfotv = rootView.findViewById(id);
      if (walkinfotv == null) {
        break missingId;
      }

      id = R.id.walknametv;
      missingId = "walknametv";
      MyTextView walknametv = rootView.findViewById(id);
      if (walknametv == null) {
        break missingId;
      }

      id = R.id.walkrv;
      missingId = "walkrv";
      RecyclerView walkrv = rootView.findViewById(id);
      if (walkrv == null) {
        break missingId;
      }

      id = R.id.walktv2;
      missingId = "walktv2";
      TextView walktv2 = rootView.findViewById(id);
      if (walktv2 == null) {
        break missingId;
      }

      id = R.id.walkuiv;
      missingId = "walkuiv";
      UserImageView walkuiv = rootView.findViewById(id);
      if (walkuiv == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout requires that the layout's top view be one; otherwise
      // ClassCastException is thrown here.
      return new MainMineIncludeLegailzeCodeViewBinding((ConstraintLayout) rootView, includeCodeDone,
          includeCodeList, includeCodeView, includeSubtitle, includeTitle,
          mainMineIncludeLegailzeCodeView, titleTwoIv, titleTwoTv, titleTwoTv2, titleTwoll,
          walkGroup, walkGroup2, walkTv, walkinfotv, walknametv, walkrv, walktv2, walkuiv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
