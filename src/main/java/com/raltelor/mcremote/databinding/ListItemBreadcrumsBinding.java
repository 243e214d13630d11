/*
 * Abstract binding for the list_item_breadcrums layout. It holds a divider ImageView and a name
 * TextView, plus the ParameterCategory model the row displays. setModel is abstract so the
 * subclass can mark the change dirty and request a rebind. getModel returns the last model set, or
 * null before any. All inflate and bind overloads resolve to R.layout.list_item_breadcrums, and
 * the short forms pass DataBindingUtil's default component.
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
import com.raltelor.mcremote.ui.parameters.models.ParameterCategory;

public abstract class ListItemBreadcrumsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView divider;

  @NonNull
  public final TextView name;

  @Bindable
  protected ParameterCategory mModel;

  /**
   * The Impl passes 0 for _localFieldCount, because the model is a plain object rather than a
   * LiveData.
   */
  protected ListItemBreadcrumsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView divider, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.name = name;
  }

  public abstract void setModel(@Nullable ParameterCategory model);

  @Nullable
  public ParameterCategory getModel() {
    return mModel;
  }

  /**
   * Inflates using root's layout parameters, adding the view to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ListItemBreadcrumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBreadcrumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemBreadcrumsBinding>inflateInternal(inflater, R.layout.list_item_breadcrums, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static ListItemBreadcrumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBreadcrumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemBreadcrumsBinding>inflateInternal(inflater, R.layout.list_item_breadcrums, null, false, component);
  }

  /**
   * Wraps an already-inflated list_item_breadcrums view. The cast holds only for views from that
   * layout.
   */
  public static ListItemBreadcrumsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBreadcrumsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemBreadcrumsBinding)bind(component, view, R.layout.list_item_breadcrums);
  }
}
