/*
 * Binds the item_personas layout, the largest set here with seven required children. These are
 * text views, two images, a nested ConstraintLayout and a plain View. inflate builds the tree and
 * passes it to bind. bind looks up each child in field order, stops at the first absent one, and
 * only on full success calls the private constructor. Every public field is therefore non-null for
 * the life of the binding. Callers use getRoot to place the item and the fields to fill it.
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

public final class ItemPersonasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView personalTip;

  @NonNull
  public final ImageView personasArrow;

  /**
   * A ConstraintLayout nested below the root, distinct from rootView unless the root itself
   * carries the personas_item id, since findViewById also matches the view it is called on.
   */
  @NonNull
  public final ConstraintLayout personasItem;

  /**
   * Typed only as View, so the layout may use any view class for personas_line and nothing
   * view-specific is exposed.
   */
  @NonNull
  public final View personasLine;

  @NonNull
  public final TextView personasText;

  @NonNull
  public final ImageView personasUserIcon;

  @NonNull
  public final TextView personasUserInfo;

  /**
   * Takes the seven children in the same order bind finds them. Only bind calls it.
   */
  private ItemPersonasBinding(@NonNull ConstraintLayout rootView, @NonNull TextView personalTip,
      @NonNull ImageView personasArrow, @NonNull ConstraintLayout personasItem,
      @NonNull View personasLine, @NonNull TextView personasText,
      @NonNull ImageView personasUserIcon, @NonNull TextView personasUserInfo) {
    this.rootView = rootView;
    this.personalTip = personalTip;
    this.personasArrow = personasArrow;
    this.personasItem = personasItem;
    this.personasLine = personasLine;
    this.personasText = personasText;
    this.personasUserIcon = personasUserIcon;
    this.personasUserInfo = personasUserInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. A true attachToParent is
    // honoured by the explicit addView below.
    View root = inflater.inflate(R.layout.item_personas, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonasBinding bind(@NonNull View rootView) {
    // The first missing view aborts binding and is reported by its field name.
    String missingName;
    missingId: {
      // Seven checks run in order and the first null wins. For example, if personas_line and
      // personas_text are both missing, the message ends with personasLine and the remaining three
      // ids are never searched.
      missingName = "personalTip";
      TextView personalTip = rootView.findViewById(R.id.personalTip);
      if (personalTip == null) {
        break missingId;
      }

      missingName = "personasArrow";
      ImageView personasArrow = rootView.findViewById(R.id.personas_arrow);
      if (personasArrow == null) {
        break missingId;
      }

      missingName = "personasItem";
      ConstraintLayout personasItem = rootView.findViewById(R.id.personas_item);
      if (personasItem == null) {
        break missingId;
      }

      missingName = "personasLine";
      // Any view type with this id satisfies the check, because the result is only compared to
      // null.
      View personasLine = rootView.findViewById(R.id.personas_line);
      if (personasLine == null) {
        break missingId;
      }

      missingName = "personasText";
      TextView personasText = rootView.findViewById(R.id.personas_text);
      if (personasText == null) {
        break missingId;
      }

      missingName = "personasUserIcon";
      ImageView personasUserIcon = rootView.findViewById(R.id.personas_user_icon);
      if (personasUserIcon == null) {
        break missingId;
      }

      missingName = "personasUserInfo";
      TextView personasUserInfo = rootView.findViewById(R.id.personas_user_info);
      if (personasUserInfo == null) {
        break missingId;
      }

      // The unchecked cast requires a ConstraintLayout root. Any other root type throws
      // ClassCastException.
      return new ItemPersonasBinding((ConstraintLayout) rootView, personalTip, personasArrow,
          personasItem, personasLine, personasText, personasUserIcon, personasUserInfo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
