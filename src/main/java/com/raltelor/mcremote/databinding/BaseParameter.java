/*
 * Typed view binding for the list_item_parameter layout, exposing its name, value, description and
 * image views and holding the parameter model that fills them. Every static inflate and bind
 * overload ends in the library's inflateInternal or bind with that layout id. The concrete
 * subclass implements setModel and copies the model's fields into the views. This binding class
 * shares its simple name with the model type, so the model type is always written with its full
 * package name.
 */
package com.raltelor.mcremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltelor.mcremote.R;

public abstract class BaseParameter extends ViewDataBinding {
  @NonNull
  public final TextView parameterDescription;

  @NonNull
  public final ImageView parameterImage;

  @NonNull
  public final TextView parameterName;

  @NonNull
  public final TextView parameterValue;

  /**
   * The last model passed to setModel; getModel returns this field as is, so it is null before any
   * model has been set.
   */
  @Bindable
  protected com.raltelor.mcremote.ui.parameters.models.BaseParameter mModel;

  protected BaseParameter(Object _bindingComponent, View _root, int _localFieldCount,
      TextView parameterDescription, ImageView parameterImage, TextView parameterName,
      TextView parameterValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parameterDescription = parameterDescription;
    this.parameterImage = parameterImage;
    this.parameterName = parameterName;
    this.parameterValue = parameterValue;
  }

  public abstract void setModel(@Nullable com.raltelor.mcremote.ui.parameters.models.BaseParameter model);

  @Nullable
  public com.raltelor.mcremote.ui.parameters.models.BaseParameter getModel() {
    return mModel;
  }

  /**
   * The overloads without a component pass the default binding component, and the overloads that
   * take one are the ones that load the layout.
   */
  @NonNull
  public static BaseParameter inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseParameter inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseParameter>inflateInternal(inflater, R.layout.list_item_parameter, root, attachToRoot, component);
  }

  @NonNull
  public static BaseParameter inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseParameter inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<BaseParameter>inflateInternal(inflater, R.layout.list_item_parameter, null, false, component);
  }

  public static BaseParameter bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseParameter bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library finds for the view, so the view is expected to come from
    // list_item_parameter.
    return (BaseParameter)bind(component, view, R.layout.list_item_parameter);
  }
}
