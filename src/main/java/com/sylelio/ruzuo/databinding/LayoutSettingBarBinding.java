/*
 * Holds direct references to the views of the layout_setting_bar layout so callers don't need
 * repeated lookups. There are two ways to get a binding: inflate, which creates the view tree and
 * then delegates to bind, or bind alone on a view that is already inflated. bind looks up every
 * child by ID in a fixed order and throws on the first one it can't find. The other bindings here
 * call bind on their included bar, so a failure inside the bar also surfaces through their own
 * bind calls.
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
 * Instances never change: every field is final and set once by the private constructor, and that
 * constructor is reached only through bind.
 */
public final class LayoutSettingBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView action;

  @NonNull
  public final TextView editButton;

  /**
   * findViewById also tests the view it is called on. If the root itself carries this ID, this
   * field is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutSettingBar;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final TextView leftTitleContent;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView report;

  @NonNull
  public final ImageView rightTextDrawable;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAdditionalFunction;

  private LayoutSettingBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView action,
      @NonNull TextView editButton, @NonNull ConstraintLayout layoutSettingBar,
      @NonNull TextView leftTitle, @NonNull TextView leftTitleContent, @NonNull View line,
      @NonNull ImageView report, @NonNull ImageView rightTextDrawable, @NonNull TextView title,
      @NonNull TextView tvAdditionalFunction) {
    this.rootView = rootView;
    this.action = action;
    this.editButton = editButton;
    this.layoutSettingBar = layoutSettingBar;
    this.leftTitle = leftTitle;
    this.leftTitleContent = leftTitleContent;
    this.line = line;
    this.report = report;
    this.rightTextDrawable = rightTextDrawable;
    this.title = title;
    this.tvAdditionalFunction = tvAdditionalFunction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's XML
    // attributes. Attaching is done separately below, so the returned view stays the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.layout_setting_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingBarBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its field name.
    String missingId;
    // Each break jumps past the return to the throw at the end, with missingId already naming the
    // view that failed. For example, if R.id.report is absent, the six lookups before it succeed
    // and the message ends in report.
    missingId: {
      missingId = "action";
      // If a view exists under this ID but is not an ImageView, the cast throws ClassCastException
      // before the null check is reached.
      ImageView action = (ImageView) rootView.findViewById(R.id.action);
      if (action == null) {
        break missingId;
      }

      missingId = "editButton";
      TextView editButton = (TextView) rootView.findViewById(R.id.editButton);
      if (editButton == null) {
        break missingId;
      }

      missingId = "layoutSettingBar";
      ConstraintLayout layoutSettingBar = (ConstraintLayout) rootView.findViewById(R.id.layout_setting_bar);
      if (layoutSettingBar == null) {
        break missingId;
      }

      missingId = "leftTitle";
      TextView leftTitle = (TextView) rootView.findViewById(R.id.leftTitle);
      if (leftTitle == null) {
        break missingId;
      }

      missingId = "leftTitleContent";
      TextView leftTitleContent = (TextView) rootView.findViewById(R.id.leftTitleContent);
      if (leftTitleContent == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "report";
      ImageView report = (ImageView) rootView.findViewById(R.id.report);
      if (report == null) {
        break missingId;
      }

      missingId = "rightTextDrawable";
      ImageView rightTextDrawable = (ImageView) rootView.findViewById(R.id.rightTextDrawable);
      if (rightTextDrawable == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvAdditionalFunction";
      TextView tvAdditionalFunction = (TextView) rootView.findViewById(R.id.tv_additional_function);
      if (tvAdditionalFunction == null) {
        break missingId;
      }

      // This cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new LayoutSettingBarBinding((ConstraintLayout) rootView, action, editButton,
          layoutSettingBar, leftTitle, leftTitleContent, line, report, rightTextDrawable, title,
          tvAdditionalFunction);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
