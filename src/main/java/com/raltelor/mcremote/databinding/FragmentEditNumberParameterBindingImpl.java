/*
 * Binds the number-parameter edit layout to an EditNumberParameterViewModel. It sets the
 * parameter's units, range, available values and display value as text, chooses between the text
 * field and the number picker, shows the error text with its bold state, and calls onValueChanged
 * after each edit. mDirtyFlags is guarded by the object's lock: 0x1 marks a changed error value,
 * 0x2 a changed hasError value, 0x4 a new view model and 0x8 a full invalidation. setViewmodel and
 * the LiveData callbacks set bits, and executeBindings takes them, clears them and updates only
 * the views whose mask matches.
 */
package com.raltelor.mcremote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.raltelor.mcremote.R;
import com.raltelor.mcremote.ui.infra.binding.BindingAdaptersKt;
import com.raltelor.mcremote.ui.parameters.models.NumberParameter;
import com.raltelor.mcremote.ui.parameters.parameter.EditNumberParameterViewModel;

public class FragmentEditNumberParameterBindingImpl extends FragmentEditNumberParameterBinding implements com.raltelor.mcremote.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the value layout has an id without a binding expression; it gets slot 7, after the
        // root in slot 0 and the six bound views in slots 1 to 6.
        sViewsWithIds.put(R.id.parameter_val_layout, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Wraps this object as the after-text-changed listener with source id 1; it is created once
     * and installed on parameterValue only on a full invalidation.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback2;
    /**
     * All bits set, so hasPendingBindings is true until the first executeBindings runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEditNumberParameterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEditNumberParameterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData values observed: the view model's error and hasError.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (android.widget.NumberPicker) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The plain tags of the root and the bound views are cleared once mapping has located
        // them.
        this.mboundView0.setTag(null);
        this.parameterAvailableValues.setTag(null);
        this.parameterRange.setTag(null);
        this.parameterUnits.setTag(null);
        this.parameterValue.setTag(null);
        this.parameterValuePicker.setTag(null);
        this.saveParameterError.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.raltelor.mcremote.generated.callback.AfterTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone marks everything, since every mask tested in executeBindings (0xc,
                // 0xd, 0xe and 0x8) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the view model's; a value of another type makes the
        // cast fail.
        boolean variableSet = true;
        // 3 is the id of the "viewmodel" variable
        if (3 == variableId) {
            setViewmodel((com.raltelor.mcremote.ui.parameters.parameter.EditNumberParameterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.raltelor.mcremote.ui.parameters.parameter.EditNumberParameterViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 falls under masks 0xc, 0xd and 0xe, so a new view model refreshes the
            // parameter texts and both error bindings and re-registers the LiveData observers, but
            // it does not reinstall the text watcher.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding that the view model property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots in executeBindings: 0 is
        // error and 1 is hasError. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelHasError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 means that the whole observed object changed
    private boolean onChangeViewmodelError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 matches only mask 0xd, so only the error text is rewritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHasError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelHasError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches only mask 0xe, so only the bold state of the error text is
                    // applied again.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock; changes that arrive during this pass set
            // new bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every read in this pass uses the same view model even if
        // setViewmodel runs meanwhile.
        EditNumberParameterViewModel viewmodel = mViewmodel;
        NumberParameter viewmodelParameter = null;
        boolean viewmodelParameterHasPicker = false;
        boolean viewmodelParameterHasPickerNot = false;
        String viewmodelParameterUnits = null;
        String viewmodelParameterDisplayValue = null;
        String viewmodelParameterRange = null;
        String viewmodelParameterAvailableValuesString = null;
        MutableLiveData<String> viewmodelError = null;
        String viewmodelErrorGetValue = null;
        MutableLiveData<Boolean> viewmodelHasError = null;
        Boolean viewmodelHasErrorGetValue = null;
        boolean viewmodelHasErrorGetValueBoolean = false;

        // 0xf covers all four bits. For example, after only the error LiveData changes, dirtyFlags
        // is 0x1, so the 0xc and 0xe blocks are skipped and only saveParameterError's text is read
        // again and set.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.parameter
                            viewmodelParameter = viewmodel.getParameter();
                        }
                        // With no view model or no parameter, the strings stay null and hasPicker
                        // stays false, so setVisibility gets true for the text field and false for
                        // the picker.
                        if (viewmodelParameter != null) {
                            // read viewmodel.parameter.hasPicker
                            viewmodelParameterHasPicker = viewmodelParameter.getHasPicker();
                            // read viewmodel.parameter.units
                            viewmodelParameterUnits = viewmodelParameter.getUnits();
                            // read viewmodel.parameter.displayValue
                            viewmodelParameterDisplayValue = viewmodelParameter.getDisplayValue();
                            // read viewmodel.parameter.range
                            viewmodelParameterRange = viewmodelParameter.getRange();
                            // read viewmodel.parameter.availableValuesString
                            viewmodelParameterAvailableValuesString = viewmodelParameter.getAvailableValuesString();
                        }
                        // read !viewmodel.parameter.hasPicker
                        viewmodelParameterHasPickerNot = !viewmodelParameterHasPicker;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.error
                            viewmodelError = viewmodel.getError();
                        }
                        // Registration is repeated on every pass so that slot 0 follows whichever
                        // LiveData the current view model returns; with no view model, null is
                        // passed.
                        updateLiveDataRegistration(0, viewmodelError);
                        if (viewmodelError != null) {
                            // read viewmodel.error.getValue()
                            viewmodelErrorGetValue = viewmodelError.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.hasError
                            viewmodelHasError = viewmodel.getHasError();
                        }
                        updateLiveDataRegistration(1, viewmodelHasError);
                        // A null or unset hasError value unboxes to false below, so the error text
                        // is not set bold.
                        if (viewmodelHasError != null) {
                            // read viewmodel.hasError.getValue()
                            viewmodelHasErrorGetValue = viewmodelHasError.getValue();
                        }
                        // read safeUnbox(viewmodel.hasError.getValue())
                        viewmodelHasErrorGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasErrorGetValue);
                }
        }

        // Runs for a new view model or a full invalidation; with no parameter, the texts become
        // null.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.parameterAvailableValues, viewmodelParameterAvailableValuesString);
            TextViewBindingAdapter.setText(this.parameterRange, viewmodelParameterRange);
            TextViewBindingAdapter.setText(this.parameterUnits, viewmodelParameterUnits);
            BindingAdaptersKt.setVisibility(this.parameterValue, viewmodelParameterHasPickerNot);
            TextViewBindingAdapter.setText(this.parameterValue, viewmodelParameterDisplayValue);
            BindingAdaptersKt.setVisibility(this.parameterValuePicker, viewmodelParameterHasPicker);
        }
        // Installed only on a full invalidation; the callback reads mViewmodel when it fires, so
        // it keeps working after the view model is replaced.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.parameterValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback2, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null error value clears the error text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveParameterError, viewmodelErrorGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                com.raltelor.mcremote.ui.infra.binding.BindingAdaptersKt.setBold(this.saveParameterError, viewmodelHasErrorGetValueBoolean);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        com.raltelor.mcremote.ui.parameters.parameter.EditNumberParameterViewModel viewmodel = mViewmodel;
        boolean viewmodelJavaLangObjectNull = false;
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // Edits made while no view model is set are ignored.
        if (viewmodelJavaLangObjectNull) {
            viewmodel.onValueChanged();
        }
    }
}
