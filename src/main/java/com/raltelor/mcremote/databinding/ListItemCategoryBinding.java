/*
 * Typed handle for the list_item_category layout. It exposes the row's ImageView as a field and
 * keeps the ParameterCategory model. The static inflate and bind methods hand the layout id to the
 * library's ViewDataBinding, which returns the concrete subclass for that layout. Callers inflate
 * or bind a row first, then call setModel, and the subclass copies the model into the views on its
 * next rebind.
 */
package com.raltelor.mcremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltelor.mcremote.R;
import com.raltelor.mcremote.ui.parameters.models.ParameterCategory;

public abstract class ListItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView categoryImage;

  /**
   * Last model given to setModel. The subclass reads it when it rebinds. It is null until a model
   * is set.
   */
  @Bindable
  protected ParameterCategory mModel;

  protected ListItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView categoryImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryImage = categoryImage;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind, so the row updates after
   * this call.
   */
  public abstract void setModel(@Nullable ParameterCategory model);

  @Nullable
  public ParameterCategory getModel() {
    return mModel;
  }

  @NonNull
  public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot true the inflated row is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding type to build for the inflated tree.
    return ViewDataBinding.<ListItemCategoryBinding>inflateInternal(inflater, R.layout.list_item_category, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row is inflated detached, so its root's layout params from the XML are
    // not applied.
    return ViewDataBinding.<ListItemCategoryBinding>inflateInternal(inflater, R.layout.list_item_category, null, false, component);
  }

  public static ListItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated list_item_category view. The cast holds because the layout id
    // selects this binding type.
    return (ListItemCategoryBinding)bind(component, view, R.layout.list_item_category);
  }
}
