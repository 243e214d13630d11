/*
 * Abstract binding for fragment_save_to_file. It holds the file-extension and error TextViews, the
 * file-name EditText and an inner LinearLayout, plus the SaveToFileViewModel the layout reads.
 * setViewmodel is left to the subclass, which turns each assignment into dirty bits and a rebind.
 * getViewmodel returns the last value set, or null before any. The static inflate and bind
 * overloads all resolve to R.layout.fragment_save_to_file, and the shorter forms pass
 * DataBindingUtil's default component.
 */
package com.raltelor.mcremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltelor.mcremote.R;
import com.raltelor.mcremote.ui.main.SaveToFileViewModel;

public abstract class FragmentSaveToFileBinding extends ViewDataBinding {
  @Bindable
  protected SaveToFileViewModel mViewmodel;

  @NonNull
  public final TextView fileExtemtion;

  @NonNull
  public final EditText fileName;

  @NonNull
  public final LinearLayout parameterValLayout;

  @NonNull
  public final TextView saveParameterError;

  /**
   * _localFieldCount is the number of LiveData slots the subclass observes; the Impl passes 2, for
   * hasError and fileName.
   */
  protected FragmentSaveToFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fileExtemtion, EditText fileName, LinearLayout parameterValLayout,
      TextView saveParameterError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileExtemtion = fileExtemtion;
    this.fileName = fileName;
    this.parameterValLayout = parameterValLayout;
    this.saveParameterError = saveParameterError;
  }

  /**
   * Implementations must store the value in mViewmodel and schedule a rebind so the views pick up
   * the new model.
   */
  public abstract void setViewmodel(@Nullable SaveToFileViewModel viewmodel);

  @Nullable
  public SaveToFileViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates using root's layout parameters, adding the view to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentSaveToFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaveToFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSaveToFileBinding>inflateInternal(inflater, R.layout.fragment_save_to_file, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static FragmentSaveToFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaveToFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSaveToFileBinding>inflateInternal(inflater, R.layout.fragment_save_to_file, null, false, component);
  }

  /**
   * Wraps an already-inflated fragment_save_to_file view. The cast holds only for views from that
   * layout.
   */
  public static FragmentSaveToFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSaveToFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSaveToFileBinding)bind(component, view, R.layout.fragment_save_to_file);
  }
}
