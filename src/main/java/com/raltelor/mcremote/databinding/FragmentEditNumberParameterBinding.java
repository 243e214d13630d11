/*
 * Exposes the seven views of the fragment_edit_number_parameter layout as typed fields and holds
 * the EditNumberParameterViewModel that the layout's expressions read. A subclass locates the
 * views, passes them to the constructor and implements setViewmodel so that it triggers a rebind.
 * Callers get an instance either by inflating the layout with an inflate overload or by attaching
 * to an existing view with bind. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take a
 * component.
 */
package com.raltelor.mcremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltelor.mcremote.R;
import com.raltelor.mcremote.ui.parameters.parameter.EditNumberParameterViewModel;

public abstract class FragmentEditNumberParameterBinding extends ViewDataBinding {
  @NonNull
  public final TextView parameterAvailableValues;

  @NonNull
  public final TextView parameterRange;

  @NonNull
  public final TextView parameterUnits;

  @NonNull
  public final LinearLayout parameterValLayout;

  @NonNull
  public final AutoCompleteTextView parameterValue;

  @NonNull
  public final NumberPicker parameterValuePicker;

  @NonNull
  public final TextView saveParameterError;

  /**
   * Read by the subclass whenever it recomputes bindings; until setViewmodel runs it is null, and
   * the bound texts are then set to null.
   */
  @Bindable
  protected EditNumberParameterViewModel mViewmodel;

  protected FragmentEditNumberParameterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView parameterAvailableValues, TextView parameterRange,
      TextView parameterUnits, LinearLayout parameterValLayout,
      AutoCompleteTextView parameterValue, NumberPicker parameterValuePicker,
      TextView saveParameterError) {
    // _localFieldCount is the number of observable values the subclass tracks; the
    // number-parameter subclass passes 2, for the error text and the error flag.
    super(_bindingComponent, _root, _localFieldCount);
    this.parameterAvailableValues = parameterAvailableValues;
    this.parameterRange = parameterRange;
    this.parameterUnits = parameterUnits;
    this.parameterValLayout = parameterValLayout;
    this.parameterValue = parameterValue;
    this.parameterValuePicker = parameterValuePicker;
    this.saveParameterError = saveParameterError;
  }

  /**
   * Implementations must store the value in mViewmodel, because getViewmodel and the rebinding
   * code read that field.
   */
  public abstract void setViewmodel(@Nullable EditNumberParameterViewModel viewmodel);

  @Nullable
  public EditNumberParameterViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentEditNumberParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditNumberParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditNumberParameterBinding>inflateInternal(inflater, R.layout.fragment_edit_number_parameter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditNumberParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditNumberParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // not attached.
    return ViewDataBinding.<FragmentEditNumberParameterBinding>inflateInternal(inflater, R.layout.fragment_edit_number_parameter, null, false, component);
  }

  @NonNull
  public static FragmentEditNumberParameterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditNumberParameterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result; the layout id selects which binding class the base creates for view.
    return (FragmentEditNumberParameterBinding)bind(component, view, R.layout.fragment_edit_number_parameter);
  }
}
