/*
 * Exposes the views of the fragment_main layout as typed fields, including two nested
 * GroupTitleBinding instances for included title layouts, and holds the MainFragmentViewModel for
 * the layout's expressions. The constructor stores the views a subclass has located and registers
 * the nested bindings as children. Instances come from the inflate overloads, which inflate
 * fragment_main, or from bind on an existing view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that accept one, and
 * setViewmodel is left to a subclass.
 */
package com.raltelor.mcremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.raltelor.mcremote.R;
import com.raltelor.mcremote.ui.main.MainFragmentViewModel;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout categoriesLayout;

  @NonNull
  public final LinearLayout categoriesTitleLayout;

  @NonNull
  public final ImageButton editAddress;

  @NonNull
  public final FloatingActionButton fabReadAll;

  @NonNull
  public final RecyclerView mainCategoresRecyclerview;

  @NonNull
  public final ImageButton parametersFromFile;

  @NonNull
  public final LinearLayout recentLayout;

  @NonNull
  public final RecyclerView recentSmallRecyclerview;

  @NonNull
  public final LinearLayout recentTitleLayout;

  @NonNull
  public final Button resetAllValues;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The binding of an included layout rather than a view; the constructor registers it as a child
   * binding.
   */
  @NonNull
  public final GroupTitleBinding titleCategories;

  @NonNull
  public final GroupTitleBinding titleRecent;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final Button viewAllRecents;

  @Bindable
  protected MainFragmentViewModel mViewmodel;

  /**
   * Stores each located view in its field; _localFieldCount tells the base class how many
   * observable values the subclass watches.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout categoriesLayout, LinearLayout categoriesTitleLayout, ImageButton editAddress,
      FloatingActionButton fabReadAll, RecyclerView mainCategoresRecyclerview,
      ImageButton parametersFromFile, LinearLayout recentLayout,
      RecyclerView recentSmallRecyclerview, LinearLayout recentTitleLayout,
      Button resetAllValues, TabLayout tabLayout, GroupTitleBinding titleCategories,
      GroupTitleBinding titleRecent, LinearLayout topLayout, Button viewAllRecents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesLayout = categoriesLayout;
    this.categoriesTitleLayout = categoriesTitleLayout;
    this.editAddress = editAddress;
    this.fabReadAll = fabReadAll;
    this.mainCategoresRecyclerview = mainCategoresRecyclerview;
    this.parametersFromFile = parametersFromFile;
    this.recentLayout = recentLayout;
    this.recentSmallRecyclerview = recentSmallRecyclerview;
    this.recentTitleLayout = recentTitleLayout;
    this.resetAllValues = resetAllValues;
    this.tabLayout = tabLayout;
    this.titleCategories = titleCategories;
    // Registering the included binding makes this binding its container, so rebind requests from
    // the child are routed through this binding.
    setContainedBinding(this.titleCategories);
    this.titleRecent = titleRecent;
    setContainedBinding(this.titleRecent);
    this.topLayout = topLayout;
    this.viewAllRecents = viewAllRecents;
  }

  /**
   * Abstract, so the concrete binding decides which views a new view model refreshes.
   */
  public abstract void setViewmodel(@Nullable MainFragmentViewModel viewmodel);

  @Nullable
  public MainFragmentViewModel getViewmodel() {
    // Null until setViewmodel has stored a value.
    return mViewmodel;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the returned
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_main and creates the binding for it; with a null component, no
    // DataBindingComponent is supplied to the binding.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to create, and the result is then cast
    // to this type.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
