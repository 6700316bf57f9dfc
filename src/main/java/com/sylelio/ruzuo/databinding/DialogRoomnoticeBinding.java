/*
 * Binds the dialog_roomnotice layout to nine typed view fields, including a WebView and a
 * LoadingView, under a ConstraintLayout root. Both inflate overloads inflate the layout and then
 * pass the root to bind. bind looks up each child by id in a fixed order and either returns a
 * fully populated instance or throws a NullPointerException naming the first field it could not
 * fill. Instances are immutable, and each field refers to a view inside the tree returned by
 * getRoot.
 */
package com.sylelio.ruzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.library.view.LoadingView;
import com.sylelio.ruzuo.R;

public final class DialogRoomnoticeBinding implements ViewBinding {
  /**
   * Private root reference, returned by getRoot; bind casts it to ConstraintLayout, so a layout
   * with a different root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogRoomnoticeCl;

  @NonNull
  public final TextView dialogRoomnoticeCre;

  @NonNull
  public final ImageView dialogRoomnoticeDel;

  @NonNull
  public final ImageView dialogRoomnoticeEdit;

  @NonNull
  public final TextView dialogRoomnoticeTitleTv;

  @NonNull
  public final TextView dialogRoomnoticeTv;

  /**
   * Typed only as View, so callers get no class-specific methods on it without casting.
   */
  @NonNull
  public final View dialogRoomnoticeView;

  @NonNull
  public final WebView dialogRoomnoticeWebview;

  @NonNull
  public final LoadingView loading;

  /**
   * Private, so bind is the only path to an instance, and it calls this only after all nine
   * lookups succeed.
   */
  private DialogRoomnoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogRoomnoticeCl, @NonNull TextView dialogRoomnoticeCre,
      @NonNull ImageView dialogRoomnoticeDel, @NonNull ImageView dialogRoomnoticeEdit,
      @NonNull TextView dialogRoomnoticeTitleTv, @NonNull TextView dialogRoomnoticeTv,
      @NonNull View dialogRoomnoticeView, @NonNull WebView dialogRoomnoticeWebview,
      @NonNull LoadingView loading) {
    this.rootView = rootView;
    this.dialogRoomnoticeCl = dialogRoomnoticeCl;
    this.dialogRoomnoticeCre = dialogRoomnoticeCre;
    this.dialogRoomnoticeDel = dialogRoomnoticeDel;
    this.dialogRoomnoticeEdit = dialogRoomnoticeEdit;
    this.dialogRoomnoticeTitleTv = dialogRoomnoticeTitleTv;
    this.dialogRoomnoticeTv = dialogRoomnoticeTv;
    this.dialogRoomnoticeView = dialogRoomnoticeView;
    this.dialogRoomnoticeWebview = dialogRoomnoticeWebview;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout attributes are not applied as layout
   * params until a container adds it.
   */
  @NonNull
  public static DialogRoomnoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, and attachment is done by addView, so the method
   * returns the layout root rather than the parent. A null parent with attachToParent true throws
   * on the addView call.
   */
  @NonNull
  public static DialogRoomnoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_roomnotice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its field name in missingId before searching, so a break leaves behind the
   * name of the view that failed, for example "dialogRoomnoticeWebview" when
   * dialog_roomnotice_webview is absent.
   */
  @NonNull
  public static DialogRoomnoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "dialogRoomnoticeCl";
      ConstraintLayout dialogRoomnoticeCl = rootView.findViewById(R.id.dialog_roomnotice_cl);
      if (dialogRoomnoticeCl == null) {
        break missingId;
      }

      missingId = "dialogRoomnoticeCre";
      TextView dialogRoomnoticeCre = rootView.findViewById(R.id.dialog_roomnotice_cre);
      if (dialogRoomnoticeCre == null) {
        break missingId;
      }

      missingId = "dialogRoomnoticeDel";
      ImageView dialogRoomnoticeDel = rootView.findViewById(R.id.dialog_roomnotice_del);
      if (dialogRoomnoticeDel == null) {
        break missingId;
      }

      missingId = "dialogRoomnoticeEdit";
      ImageView dialogRoomnoticeEdit = rootView.findViewById(R.id.dialog_roomnotice_edit);
      if (dialogRoomnoticeEdit == null) {
        break missingId;
      }

      missingId = "dialogRoomnoticeTitleTv";
      TextView dialogRoomnoticeTitleTv = rootView.findViewById(R.id.dialog_roomnotice_title_tv);
      if (dialogRoomnoticeTitleTv == null) {
        break missingId;
      }

      missingId = "dialogRoomnoticeTv";
      TextView dialogRoomnoticeTv = rootView.findViewById(R.id.dialog_roomnotice_tv);
      if (dialogRoomnoticeTv == null) {
        break missingId;
      }

      missingId = "dialogRoomnoticeView";
      View dialogRoomnoticeView = rootView.findViewById(R.id.dialog_roomnotice_view);
      if (dialogRoomnoticeView == null) {
        break missingId;
      }

      missingId = "dialogRoomnoticeWebview";
      WebView dialogRoomnoticeWebview = rootView.findViewById(R.id.dialog_roomnotice_webview);
      if (dialogRoomnoticeWebview == null) {
        break missingId;
      }

      missingId = "loading";
      LoadingView loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      // All nine lookups have succeeded by this point; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogRoomnoticeBinding((ConstraintLayout) rootView, dialogRoomnoticeCl,
          dialogRoomnoticeCre, dialogRoomnoticeDel, dialogRoomnoticeEdit, dialogRoomnoticeTitleTv,
          dialogRoomnoticeTv, dialogRoomnoticeView, dialogRoomnoticeWebview, loading);
    }
    // Reached only by a break, so the message always names exactly one field, the first absent one
    // in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
