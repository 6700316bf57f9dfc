/*
 * Binds the adapter_common_singl_text_item layout to an ImageView and a TextView under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind. bind resolves both
 * children in order and either constructs the holder or throws NullPointerException with the first
 * missing field name.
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

public final class AdapterCommonSinglTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemLogo;

  @NonNull
  public final TextView itemTitle;

  private AdapterCommonSinglTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemLogo, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemLogo = itemLogo;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommonSinglTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommonSinglTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. Adding to it is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_common_singl_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommonSinglTextItemBinding bind(@NonNull View rootView) {
    // Each view's field name is recorded before lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.itemLogo;
      missingId = "itemLogo";
      ImageView itemLogo = rootView.findViewById(id);
      if (itemLogo == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      missingId = "itemTitle";
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      return new AdapterCommonSinglTextItemBinding((ConstraintLayout) rootView, itemLogo,
          itemTitle);
    }
    // Reached only through a break. For example, a tree with itemTitle but no itemLogo stops at
    // the first lookup and reports "itemLogo" without ever checking itemTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
