/*
 * Holds typed references to the three views of the fragment_phone_area_list layout, a RecyclerView
 * and two TextViews, under a LinearLayout root. The inflate methods inflate that layout and pass
 * its root to bind, which looks up each view by ID and only then builds the binding, so a returned
 * instance never has a null field.
 */
package com.cydalor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydalor.login.R;

public final class FragmentPhoneAreaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView areaList;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final TextView titleTv;

  private FragmentPhoneAreaListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView areaList, @NonNull TextView leftTitle, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.areaList = areaList;
    this.leftTitle = leftTitle;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneAreaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build the root's layout params for that parent
    // without attaching it, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_phone_area_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneAreaListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.area_list;
      missingName = "areaList";
      // Holds only the RecyclerView reference; its adapter and layout manager are not set here.
      RecyclerView areaList = rootView.findViewById(id);
      if (areaList == null) {
        break missingId;
      }

      id = R.id.leftTitle;
      missingName = "leftTitle";
      TextView leftTitle = rootView.findViewById(id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.title_tv;
      missingName = "titleTv";
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new FragmentPhoneAreaListBinding((LinearLayout) rootView, areaList, leftTitle,
          titleTv);
    }
    // The message names the field, such as titleTv when title_tv is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
