/*
 * Gives typed access to the two views of the fragment_edit_list_parameter layout and holds the
 * EditListParameterViewModel that the layout uses. The static inflate methods create the layout
 * through ViewDataBinding.inflateInternal, and the bind methods attach to a view that has already
 * been inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent() on
 * to the deprecated overloads that take one. A subclass supplies setViewmodel and decides whether
 * a new view model causes a rebind.
 */
package com.raltelor.mcremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltelor.mcremote.R;
import com.raltelor.mcremote.ui.parameters.parameter.EditListParameterViewModel;

public abstract class FragmentEditListParameterBinding extends ViewDataBinding {
  @NonNull
  public final View bottomActionBar;

  @NonNull
  public final ListView parameterValues;

  @Bindable
  protected EditListParameterViewModel mViewmodel;

  /**
   * Stores the two views that a subclass has already located; _localFieldCount tells the base
   * class how many observable values the subclass watches.
   */
  protected FragmentEditListParameterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomActionBar, ListView parameterValues) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomActionBar = bottomActionBar;
    this.parameterValues = parameterValues;
  }

  /**
   * Abstract, so the concrete binding decides whether storing the view model also schedules a
   * rebind; getViewmodel returns null until a value is stored.
   */
  public abstract void setViewmodel(@Nullable EditListParameterViewModel viewmodel);

  @Nullable
  public EditListParameterViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentEditListParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditListParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditListParameterBinding>inflateInternal(inflater, R.layout.fragment_edit_list_parameter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditListParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditListParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied and nothing is
    // attached.
    return ViewDataBinding.<FragmentEditListParameterBinding>inflateInternal(inflater, R.layout.fragment_edit_list_parameter, null, false, component);
  }

  @NonNull
  public static FragmentEditListParameterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditListParameterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to create, and the result is then cast
    // to this type.
    return (FragmentEditListParameterBinding)bind(component, view, R.layout.fragment_edit_list_parameter);
  }
}
