/*
 * Typed binding for the fragment_add_parameter layout, giving direct access to an error label, a
 * password field, three radio buttons and an included view, and holding the AddParametersViewModel
 * that drives them. The inflate and bind overloads differ only in whether a parent is given and
 * which binding component is used, and all of them load fragment_add_parameter. The concrete
 * subclass implements setViewmodel and keeps the views in step with the view model's observable
 * values.
 */
package com.raltelor.mcremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltelor.mcremote.R;
import com.raltelor.mcremote.ui.config.AddParametersViewModel;

public abstract class FragmentAddParameterBinding extends ViewDataBinding {
  @NonNull
  public final TextView addParameterError;

  /**
   * Typed as a plain View, so this reference gives no typed access to the views inside the
   * included layout.
   */
  @NonNull
  public final View include;

  @NonNull
  public final EditText passwordText;

  @NonNull
  public final RadioButton radioMilkline;

  @NonNull
  public final RadioButton radioScr;

  @NonNull
  public final RadioButton radioTech;

  /**
   * Null until setViewmodel is called; while it is null the subclass shows default values and
   * drops password edits.
   */
  @Bindable
  protected AddParametersViewModel mViewmodel;

  protected FragmentAddParameterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addParameterError, View include, EditText passwordText, RadioButton radioMilkline,
      RadioButton radioScr, RadioButton radioTech) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addParameterError = addParameterError;
    this.include = include;
    this.passwordText = passwordText;
    this.radioMilkline = radioMilkline;
    this.radioScr = radioScr;
    this.radioTech = radioTech;
  }

  public abstract void setViewmodel(@Nullable AddParametersViewModel viewmodel);

  @Nullable
  public AddParametersViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentAddParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so the four-argument overload is the one that loads the
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddParameterBinding>inflateInternal(inflater, R.layout.fragment_add_parameter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither attaches the view nor uses a parent for its layout parameters.
    return ViewDataBinding.<FragmentAddParameterBinding>inflateInternal(inflater, R.layout.fragment_add_parameter, null, false, component);
  }

  public static FragmentAddParameterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddParameterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_add_parameter.
    return (FragmentAddParameterBinding)bind(component, view, R.layout.fragment_add_parameter);
  }
}
