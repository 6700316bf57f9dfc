/*
 * Declares the data-binding type for layout_error_net, exposing its error image, title, summary
 * and retry texts and the enclosing ConstraintLayout. Every factory funnels into ViewDataBinding:
 * the inflate overloads call inflateInternal with this layout id, and bind casts the result of
 * ViewDataBinding.bind. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent() and otherwise behave the same. LayoutErrorNetBindingImpl
 * supplies the concrete subclass.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.R;

public abstract class LayoutErrorNetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView errorNet;

  @NonNull
  public final TextView errorRetry;

  @NonNull
  public final TextView errorSummary;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ConstraintLayout layoutErrorNet;

  /**
   * Subclasses pass the views already cast; _localFieldCount is the number of observed fields they
   * track and goes unchanged to ViewDataBinding.
   */
  protected LayoutErrorNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView errorNet, TextView errorRetry, TextView errorSummary, TextView errorTitle,
      ConstraintLayout layoutErrorNet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorNet = errorNet;
    this.errorRetry = errorRetry;
    this.errorSummary = errorSummary;
    this.errorTitle = errorTitle;
    this.layoutErrorNet = layoutErrorNet;
  }

  @NonNull
  public static LayoutErrorNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutErrorNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight to the inflation step here, unlike the view-binding classes,
    // which inflate detached and call addView themselves.
    return ViewDataBinding.<LayoutErrorNetBinding>inflateInternal(inflater, R.layout.layout_error_net, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutErrorNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutErrorNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching, so root-level layout attributes are not resolved against
    // any container.
    return ViewDataBinding.<LayoutErrorNetBinding>inflateInternal(inflater, R.layout.layout_error_net, null, false, component);
  }

  @NonNull
  public static LayoutErrorNetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutErrorNetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to produce; the cast assumes the view was
    // inflated from layout_error_net.
    return (LayoutErrorNetBinding)bind(component, view, R.layout.layout_error_net);
  }
}
