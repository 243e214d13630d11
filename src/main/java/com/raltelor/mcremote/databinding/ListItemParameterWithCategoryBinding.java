/*
 * Typed handle for the list_item_parameter_with_category layout, a row with three text views for a
 * parameter's category, name and value. It exposes those views as fields and keeps a BaseParameter
 * model. Its inflate and bind factories pass the layout id to the library, which returns the
 * concrete subclass. Callers inflate or bind, then call setModel, and the subclass fills all three
 * views on the next rebind.
 */
package com.raltelor.mcremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltelor.mcremote.R;

public abstract class ListItemParameterWithCategoryBinding extends ViewDataBinding {
  /**
   * View showing the parameter's category. The subclass fills it from the model's getCategory.
   */
  @NonNull
  public final TextView parameterCategory;

  /**
   * View showing the parameter's name.
   */
  @NonNull
  public final TextView parameterName;

  /**
   * View showing the value with units, italic when the model reports an edit.
   */
  @NonNull
  public final TextView parameterValue;

  /**
   * Model set by setModel. It is null until then and read during rebinding.
   */
  @Bindable
  protected com.raltelor.mcremote.ui.parameters.models.BaseParameter mModel;

  /**
   * The three views arrive already looked up by the subclass, in category, name, value order.
   */
  protected ListItemParameterWithCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView parameterCategory, TextView parameterName, TextView parameterValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parameterCategory = parameterCategory;
    this.parameterName = parameterName;
    this.parameterValue = parameterValue;
  }

  /**
   * Implemented by the subclass, which marks the model dirty and requests a rebind.
   */
  public abstract void setModel(@Nullable com.raltelor.mcremote.ui.parameters.models.BaseParameter model);

  @Nullable
  public com.raltelor.mcremote.ui.parameters.models.BaseParameter getModel() {
    return mModel;
  }

  @NonNull
  public static ListItemParameterWithCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot controls whether the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemParameterWithCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding class to instantiate.
    return ViewDataBinding.<ListItemParameterWithCategoryBinding>inflateInternal(inflater, R.layout.list_item_parameter_with_category, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemParameterWithCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemParameterWithCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is created detached.
    return ViewDataBinding.<ListItemParameterWithCategoryBinding>inflateInternal(inflater, R.layout.list_item_parameter_with_category, null, false, component);
  }

  public static ListItemParameterWithCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemParameterWithCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated row of this layout. The cast relies on the layout id.
    return (ListItemParameterWithCategoryBinding)bind(component, view, R.layout.list_item_parameter_with_category);
  }
}
