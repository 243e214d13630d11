/*
 * Abstract binding for the group_title layout. It holds a TextView field named buttonConnect and a
 * divider View, and keeps two bindable values: a title string and a nullable Boolean visibility.
 * The setters are abstract so the subclass can mark each change dirty and request a rebind. The
 * getters return the stored values, or null before the first set. All inflate and bind overloads
 * resolve to R.layout.group_title, and the short forms pass DataBindingUtil's default component.
 */
package com.raltelor.mcremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltelor.mcremote.R;

public abstract class GroupTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonConnect;

  @NonNull
  public final View divider;

  @Bindable
  protected String mTitle;

  /**
   * A Boolean object, so it can be null; the subclass unboxes null to false before using it.
   */
  @Bindable
  protected Boolean mVisibility;

  /**
   * _localFieldCount is 0 in the Impl, because neither variable is a LiveData.
   */
  protected GroupTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonConnect, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConnect = buttonConnect;
    this.divider = divider;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setVisibility(@Nullable Boolean visibility);

  @Nullable
  public Boolean getVisibility() {
    return mVisibility;
  }

  /**
   * Inflates using root's layout parameters, adding the view to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static GroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupTitleBinding>inflateInternal(inflater, R.layout.group_title, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static GroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GroupTitleBinding>inflateInternal(inflater, R.layout.group_title, null, false, component);
  }

  /**
   * Wraps an already-inflated group_title view. The cast holds only for views from that layout.
   */
  public static GroupTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (GroupTitleBinding)bind(component, view, R.layout.group_title);
  }
}
