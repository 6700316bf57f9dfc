/*
 * Wraps one inflated message-header layout and exposes its views as typed, non-null fields, so
 * callers need no repeated findViewById lookups. Callers get an instance from either inflate
 * overload, which inflates R.layout.head_homemessage and passes the result to bind, or by calling
 * bind on a view they already hold. bind resolves each of the 25 child views by resource id. It
 * then either builds the binding with all of them or throws, naming the first one it could not
 * find. The binding only holds references; it keeps no other state and does not change the views.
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

import com.sylelio.ruzuo.R;

/**
 * The only constructor is private and is called only from bind, so each field is set once and none
 * of them is null.
 */
public final class HeadHomemessageBinding implements ViewBinding {
  /**
   * Top-level layout of the inflated tree; it stays private and is reached through getRoot, and
   * bind casts the root view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields come in groups of four with one shape: a ConstraintLayout, an ImageView, a number
   * TextView and a second ImageView. The Group, Msg, System and Zhushou groups all follow this
   * pattern.
   */
  @NonNull
  public final ConstraintLayout headGroupCl;

  @NonNull
  public final ImageView headGroupIv;

  @NonNull
  public final TextView headGroupnumberTv;

  @NonNull
  public final ImageView headGrouptimeIv;

  @NonNull
  public final ConstraintLayout headMsgCl;

  @NonNull
  public final ImageView headMsgIv;

  @NonNull
  public final TextView headMsgnumberTv;

  @NonNull
  public final ImageView headMsgtimeIv;

  /**
   * Typed as a TextView despite the Btn suffix, so callers get only TextView methods unless they
   * cast.
   */
  @NonNull
  public final TextView headNotificationBtn;

  @NonNull
  public final ConstraintLayout headNotificationCl;

  @NonNull
  public final ImageView headNotificationIv;

  @NonNull
  public final TextView headNotificationTv;

  @NonNull
  public final TextView headNotificationTv2;

  @NonNull
  public final ConstraintLayout headSystemCl;

  @NonNull
  public final ImageView headSystemIv;

  @NonNull
  public final TextView headSystemnumberTv;

  @NonNull
  public final ImageView headSystemtimeIv;

  @NonNull
  public final ConstraintLayout headZhushouCl;

  @NonNull
  public final ImageView headZhushouIv;

  @NonNull
  public final TextView headZhushounumberTv;

  @NonNull
  public final ImageView headZhushoutimeIv;

  /**
   * The four title fields are plain TextViews looked up under item_ ids, unlike the head_ ids used
   * above.
   */
  @NonNull
  public final TextView itemGrouptitleTv;

  @NonNull
  public final TextView itemMsgtitleTv;

  @NonNull
  public final TextView itemSystemtitleTv;

  @NonNull
  public final TextView itemZhushoutitleTv;

  /**
   * Only stores views that bind has already found and checks nothing itself, so it must stay
   * private to keep the non-null guarantee that bind's lookups provide.
   */
  private HeadHomemessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headGroupCl, @NonNull ImageView headGroupIv,
      @NonNull TextView headGroupnumberTv, @NonNull ImageView headGrouptimeIv,
      @NonNull ConstraintLayout headMsgCl, @NonNull ImageView headMsgIv,
      @NonNull TextView headMsgnumberTv, @NonNull ImageView headMsgtimeIv,
      @NonNull TextView headNotificationBtn, @NonNull ConstraintLayout headNotificationCl,
      @NonNull ImageView headNotificationIv, @NonNull TextView headNotificationTv,
      @NonNull TextView headNotificationTv2, @NonNull ConstraintLayout headSystemCl,
      @NonNull ImageView headSystemIv, @NonNull TextView headSystemnumberTv,
      @NonNull ImageView headSystemtimeIv, @NonNull ConstraintLayout headZhushouCl,
      @NonNull ImageView headZhushouIv, @NonNull TextView headZhushounumberTv,
      @NonNull ImageView headZhushoutimeIv, @NonNull TextView itemGrouptitleTv,
      @NonNull TextView itemMsgtitleTv, @NonNull TextView itemSystemtitleTv,
      @NonNull TextView itemZhushoutitleTv) {
    this.rootView = rootView;
    this.headGroupCl = headGroupCl;
    this.headGroupIv = headGroupIv;
    this.headGroupnumberTv = headGroupnumberTv;
    this.headGrouptimeIv = headGrouptimeIv;
    this.headMsgCl = headMsgCl;
    this.headMsgIv = headMsgIv;
    this.headMsgnumberTv = headMsgnumberTv;
    this.headMsgtimeIv = headMsgtimeIv;
    this.headNotificationBtn = headNotificationBtn;
    this.headNotificationCl = headNotificationCl;
    this.headNotificationIv = headNotificationIv;
    this.headNotificationTv = headNotificationTv;
    this.headNotificationTv2 = headNotificationTv2;
    this.headSystemCl = headSystemCl;
    this.headSystemIv = headSystemIv;
    this.headSystemnumberTv = headSystemnumberTv;
    this.headSystemtimeIv = headSystemtimeIv;
    this.headZhushouCl = headZhushouCl;
    this.headZhushouIv = headZhushouIv;
    this.headZhushounumberTv = headZhushounumberTv;
    this.headZhushoutimeIv = headZhushoutimeIv;
    this.itemGrouptitleTv = itemGrouptitleTv;
    this.itemMsgtitleTv = itemMsgtitleTv;
    this.itemSystemtitleTv = itemSystemtitleTv;
    this.itemZhushoutitleTv = itemZhushoutitleTv;
  }

  /**
   * Returns the same view that was passed to bind, which is the one to hand to setContentView or
   * to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes are not resolved against any
   * container and the view is left detached.
   */
  @NonNull
  public static HeadHomemessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it
   * directly.
   */
  @NonNull
  public static HeadHomemessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the new view itself rather than the
    // parent. The parent is still used to build matching layout params before the view is attached
    // by hand below.
    View root = inflater.inflate(R.layout.head_homemessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws with the view already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one from inflate. The root itself must
   * be a ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static HeadHomemessageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    // Breaking out of this labeled block skips the return and lands on the throw, with missingId
    // still set to the name of the lookup that failed.
    missingId: {
      // The name is assigned before each lookup so that it matches the view being tested whenever
      // a break happens.
      missingId = "headGroupCl";
      // findViewById searches the root and its descendants and returns the first match, so if an
      // id repeats in the layout only one of those views is bound.
      ConstraintLayout headGroupCl = rootView.findViewById(R.id.head_group_cl);
      if (headGroupCl == null) {
        break missingId;
      }

      missingId = "headGroupIv";
      ImageView headGroupIv = rootView.findViewById(R.id.head_group_iv);
      if (headGroupIv == null) {
        break missingId;
      }

      missingId = "headGroupnumberTv";
      TextView headGroupnumberTv = rootView.findViewById(R.id.head_groupnumber_tv);
      if (headGroupnumberTv == null) {
        break missingId;
      }

      missingId = "headGrouptimeIv";
      ImageView headGrouptimeIv = rootView.findViewById(R.id.head_grouptime_iv);
      if (headGrouptimeIv == null) {
        break missingId;
      }

      missingId = "headMsgCl";
      ConstraintLayout headMsgCl = rootView.findViewById(R.id.head_msg_cl);
      if (headMsgCl == null) {
        break missingId;
      }

      missingId = "headMsgIv";
      ImageView headMsgIv = rootView.findViewById(R.id.head_msg_iv);
      if (headMsgIv == null) {
        break missingId;
      }

      missingId = "headMsgnumberTv";
      TextView headMsgnumberTv = rootView.findViewById(R.id.head_msgnumber_tv);
      if (headMsgnumberTv == null) {
        break missingId;
      }

      missingId = "headMsgtimeIv";
      ImageView headMsgtimeIv = rootView.findViewById(R.id.head_msgtime_iv);
      if (headMsgtimeIv == null) {
        break missingId;
      }

      missingId = "headNotificationBtn";
      TextView headNotificationBtn = rootView.findViewById(R.id.head_notification_btn);
      if (headNotificationBtn == null) {
        break missingId;
      }

      missingId = "headNotificationCl";
      ConstraintLayout headNotificationCl = rootView.findViewById(R.id.head_notification_cl);
      if (headNotificationCl == null) {
        break missingId;
      }

      missingId = "headNotificationIv";
      ImageView headNotificationIv = rootView.findViewById(R.id.head_notification_iv);
      if (headNotificationIv == null) {
        break missingId;
      }

      missingId = "headNotificationTv";
      TextView headNotificationTv = rootView.findViewById(R.id.head_notification_tv);
      if (headNotificationTv == null) {
        break missingId;
      }

      missingId = "headNotificationTv2";
      TextView headNotificationTv2 = rootView.findViewById(R.id.head_notification_tv2);
      if (headNotificationTv2 == null) {
        break missingId;
      }

      missingId = "headSystemCl";
      ConstraintLayout headSystemCl = rootView.findViewById(R.id.head_system_cl);
      if (headSystemCl == null) {
        break missingId;
      }

      missingId = "headSystemIv";
      ImageView headSystemIv = rootView.findViewById(R.id.head_system_iv);
      if (headSystemIv == null) {
        break missingId;
      }

      missingId = "headSystemnumberTv";
      TextView headSystemnumberTv = rootView.findViewById(R.id.head_systemnumber_tv);
      if (headSystemnumberTv == null) {
        break missingId;
      }

      missingId = "headSystemtimeIv";
      ImageView headSystemtimeIv = rootView.findViewById(R.id.head_systemtime_iv);
      if (headSystemtimeIv == null) {
        break missingId;
      }

      missingId = "headZhushouCl";
      ConstraintLayout headZhushouCl = rootView.findViewById(R.id.head_zhushou_cl);
      if (headZhushouCl == null) {
        break missingId;
      }

      missingId = "headZhushouIv";
      ImageView headZhushouIv = rootView.findViewById(R.id.head_zhushou_iv);
      if (headZhushouIv == null) {
        break missingId;
      }

      missingId = "headZhushounumberTv";
      TextView headZhushounumberTv = rootView.findViewById(R.id.head_zhushounumber_tv);
      if (headZhushounumberTv == null) {
        break missingId;
      }

      missingId = "headZhushoutimeIv";
      ImageView headZhushoutimeIv = rootView.findViewById(R.id.head_zhushoutime_iv);
      if (headZhushoutimeIv == null) {
        break missingId;
      }

      missingId = "itemGrouptitleTv";
      TextView itemGrouptitleTv = rootView.findViewById(R.id.item_grouptitle_tv);
      if (itemGrouptitleTv == null) {
        break missingId;
      }

      missingId = "itemMsgtitleTv";
      TextView itemMsgtitleTv = rootView.findViewById(R.id.item_msgtitle_tv);
      if (itemMsgtitleTv == null) {
        break missingId;
      }

      missingId = "itemSystemtitleTv";
      TextView itemSystemtitleTv = rootView.findViewById(R.id.item_systemtitle_tv);
      if (itemSystemtitleTv == null) {
        break missingId;
      }

      missingId = "itemZhushoutitleTv";
      TextView itemZhushoutitleTv = rootView.findViewById(R.id.item_zhushoutitle_tv);
      if (itemZhushoutitleTv == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the cast lets getRoot return ConstraintLayout.
      return new HeadHomemessageBinding((ConstraintLayout) rootView, headGroupCl, headGroupIv,
          headGroupnumberTv, headGrouptimeIv, headMsgCl, headMsgIv, headMsgnumberTv, headMsgtimeIv,
          headNotificationBtn, headNotificationCl, headNotificationIv, headNotificationTv,
          headNotificationTv2, headSystemCl, headSystemIv, headSystemnumberTv, headSystemtimeIv,
          headZhushouCl, headZhushouIv, headZhushounumberTv, headZhushoutimeIv, itemGrouptitleTv,
          itemMsgtitleTv, itemSystemtitleTv, itemZhushoutitleTv);
    }
    // Example: if head_group_cl and head_group_iv are found but head_groupnumber_tv is not,
    // missingId is "headGroupnumberTv" and the message reads "Missing required view with ID:
    // headGroupnumberTv". The reported name is the Java field name, not the XML id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
