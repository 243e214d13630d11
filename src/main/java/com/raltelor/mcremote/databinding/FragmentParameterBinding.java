/*
 * Holds the typed view references and the view model slot for the fragment_parameter layout, and
 * offers static methods that inflate or bind that layout. The constructor only stores the views it
 * is handed. setViewmodel is abstract, so the concrete subclass decides how a new view model is
 * applied and when views refresh. getViewmodel simply returns the stored field.
 */
package com.raltelor.mcremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentParameterBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View breadcrumbs;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView parameterDescription;
    @NonNull
    public final android.widget.ImageView parameterImage;
    @NonNull
    public final android.widget.TextView parameterName;
    @NonNull
    public final android.widget.Button parameterRead;
    @NonNull
    public final android.widget.Button parameterResetToDefault;
    @NonNull
    public final android.widget.Button parameterSend;
    @NonNull
    public final android.widget.TextView parameterUnits;
    @NonNull
    public final android.widget.EditText parameterValue;
    @NonNull
    public final android.widget.TextView viewRecent;
    /**
     * The field is protected so the subclass can assign it inside setViewmodel before scheduling a
     * rebind.
     */
    @Bindable
    protected com.raltelor.mcremote.ui.parameters.parameter.ParameterViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks;
     * FragmentParameterBindingImpl passes 4.
     */
    protected FragmentParameterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View breadcrumbs, android.view.View divider, android.widget.TextView parameterDescription
        , android.widget.ImageView parameterImage, android.widget.TextView parameterName, android.widget.Button parameterRead
        , android.widget.Button parameterResetToDefault, android.widget.Button parameterSend, android.widget.TextView parameterUnits
        , android.widget.EditText parameterValue, android.widget.TextView viewRecent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.breadcrumbs = breadcrumbs;
        this.divider = divider;
        this.parameterDescription = parameterDescription;
        this.parameterImage = parameterImage;
        this.parameterName = parameterName;
        this.parameterRead = parameterRead;
        this.parameterResetToDefault = parameterResetToDefault;
        this.parameterSend = parameterSend;
        this.parameterUnits = parameterUnits;
        this.parameterValue = parameterValue;
        this.viewRecent = viewRecent;
    }
    public abstract void setViewmodel(@Nullable com.raltelor.mcremote.ui.parameters.parameter.ParameterViewModel Viewmodel);
    @Nullable
    public com.raltelor.mcremote.ui.parameters.parameter.ParameterViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentParameterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentParameterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_parameter under the given parent. When attachToRoot is false, the
        // parent is only used for layout parameters.
        return ViewDataBinding.<FragmentParameterBinding>inflateInternal(inflater, com.raltelor.mcremote.R.layout.fragment_parameter, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentParameterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentParameterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentParameterBinding>inflateInternal(inflater, com.raltelor.mcremote.R.layout.fragment_parameter, null, false, component);
    }
    @NonNull
    public static FragmentParameterBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from fragment_parameter, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentParameterBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id is passed so the binding is created for fragment_parameter specifically.
        return (FragmentParameterBinding)bind(component, view, com.raltelor.mcremote.R.layout.fragment_parameter);
    }
}
