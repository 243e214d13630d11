/*
 * Abstract binding for the fragment_parameter_tree layout that holds its floating action button,
 * root RelativeLayout and RecyclerView as final fields, so callers can reach them without
 * findViewById. Every static inflate and bind overload ends in a ViewDataBinding helper that is
 * given R.layout.fragment_parameter_tree. The shorter forms fill in DataBindingUtil's default
 * component. The layout declares no variables, so the class has no setters or getters beyond the
 * view fields.
 */
package com.raltelor.mcremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.raltelor.mcremote.R;

public abstract class FragmentParameterTreeBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabRead;

  @NonNull
  public final RelativeLayout parameterTreeLayout;

  @NonNull
  public final RecyclerView parameterTreeRecyclerview;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The view arguments
   * are stored unchanged, in the order the subclass pulls them from its bindings array.
   */
  protected FragmentParameterTreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabRead, RelativeLayout parameterTreeLayout,
      RecyclerView parameterTreeRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabRead = fabRead;
    this.parameterTreeLayout = parameterTreeLayout;
    this.parameterTreeRecyclerview = parameterTreeRecyclerview;
  }

  /**
   * Inflates fragment_parameter_tree using root's layout parameters. The new view is added to root
   * only when attachToRoot is true.
   */
  @NonNull
  public static FragmentParameterTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths produce the
    // same kind of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParameterTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentParameterTreeBinding>inflateInternal(inflater, R.layout.fragment_parameter_tree, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentParameterTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParameterTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no layout parameters come from a parent here.
    return ViewDataBinding.<FragmentParameterTreeBinding>inflateInternal(inflater, R.layout.fragment_parameter_tree, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_parameter_tree. The cast holds only if
   * the view really came from that layout.
   */
  public static FragmentParameterTreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParameterTreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentParameterTreeBinding)bind(component, view, R.layout.fragment_parameter_tree);
  }
}
