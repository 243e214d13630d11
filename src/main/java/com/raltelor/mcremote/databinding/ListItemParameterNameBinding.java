/*
 * Typed handle for the list_item_parameter_name layout, whose single view shows a parameter's
 * name. It holds a BaseParameter model and offers inflate and bind factories that pass the layout
 * id to the library. The library picks the concrete subclass. Inflate or bind first, then call
 * setModel so the next rebind fills the text.
 */
package com.raltelor.mcremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltelor.mcremote.R;

public abstract class ListItemParameterNameBinding extends ViewDataBinding {
  /**
   * Model last passed to setModel. It is null until set and read by the subclass during rebinding.
   */
  @Bindable
  protected com.raltelor.mcremote.ui.parameters.models.BaseParameter mModel;

  protected ListItemParameterNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the model, flags it dirty and requests a rebind.
   */
  public abstract void setModel(@Nullable com.raltelor.mcremote.ui.parameters.models.BaseParameter model);

  @Nullable
  public com.raltelor.mcremote.ui.parameters.models.BaseParameter getModel() {
    return mModel;
  }

  @NonNull
  public static ListItemParameterNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemParameterNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the library construct the matching binding type.
    return ViewDataBinding.<ListItemParameterNameBinding>inflateInternal(inflater, R.layout.list_item_parameter_name, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemParameterNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemParameterNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller has to add the view somewhere itself.
    return ViewDataBinding.<ListItemParameterNameBinding>inflateInternal(inflater, R.layout.list_item_parameter_name, null, false, component);
  }

  public static ListItemParameterNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemParameterNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout. The layout id guarantees the cast.
    return (ListItemParameterNameBinding)bind(component, view, R.layout.list_item_parameter_name);
  }
}
