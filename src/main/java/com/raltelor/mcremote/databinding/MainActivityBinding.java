/*
 * Typed handle for the main_activity layout. It exposes the search results RecyclerView, the
 * MaterialSearchView and the Toolbar, and keeps a MainViewModel. Inflate and bind pass the layout
 * id to the library, which returns the concrete subclass. Callers inflate, then call setViewmodel,
 * after which the subclass ties the list's visibility to the view model's search state.
 */
package com.raltelor.mcremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.raltelor.mcremote.R;
import com.raltelor.mcremote.ui.main.MainViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {
  /**
   * List of search results. Its visibility is bound to the view model's hasSearchResults value.
   */
  @NonNull
  public final RecyclerView searchParameterRecyclerview;

  /**
   * Search view exposed for the activity to wire up. No binding expression touches it here.
   */
  @NonNull
  public final MaterialSearchView searchView;

  /**
   * Toolbar exposed for the activity. It is not driven by any binding expression.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * View model last set through setViewmodel. It is null until set and read during rebinding.
   */
  @Bindable
  protected MainViewModel mViewmodel;

  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView searchParameterRecyclerview, MaterialSearchView searchView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchParameterRecyclerview = searchParameterRecyclerview;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the view model, flags it dirty and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable MainViewModel viewmodel);

  @Nullable
  public MainViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot adds the layout to root when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the library build the matching binding class.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, typical for an activity's content view.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }

  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated main_activity view. The cast relies on the layout id.
    return (MainActivityBinding)bind(component, view, R.layout.main_activity);
  }
}
