/*
 * Typed binding for the card_view_category layout, exposing the category image view and holding
 * the ParameterCategory model the card shows. Callers get an instance from an inflate or bind
 * overload, each of which reaches the library with the card_view_category layout id, then call
 * setModel, which the concrete subclass implements to push the category name into the card.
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

public abstract class CardViewCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView categoryImage;

  /**
   * Null until setModel runs; getModel hands back this field unchanged.
   */
  @Bindable
  protected ParameterCategory mModel;

  protected CardViewCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView categoryImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryImage = categoryImage;
  }

  public abstract void setModel(@Nullable ParameterCategory model);

  @Nullable
  public ParameterCategory getModel() {
    return mModel;
  }

  /**
   * root may be null when the caller will add the view later; the view is attached to root only
   * when attachToRoot is true.
   */
  @NonNull
  public static CardViewCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardViewCategoryBinding>inflateInternal(inflater, R.layout.card_view_category, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardViewCategoryBinding>inflateInternal(inflater, R.layout.card_view_category, null, false, component);
  }

  public static CardViewCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view inflated from card_view_category, since the result is cast to this binding
    // type.
    return (CardViewCategoryBinding)bind(component, view, R.layout.card_view_category);
  }
}
