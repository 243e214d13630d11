/*
 * Binds the parameter fragment layout to a ParameterViewModel. It shows the parameter's name,
 * description and units, its current value, its default value and whether it was edited. The
 * setter and the four LiveData change handlers set bits in mDirtyFlags and schedule a rebind.
 * executeBindings takes and clears those bits and updates only the affected views. The read,
 * reset-to-default and send buttons route clicks through _internalCallbackOnClick to the matching
 * view model method.
 */
package com.raltelor.mcremote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltelor.mcremote.BR;

/**
 * Implementing the callback Listener lets the three button callbacks return clicks here with their
 * source ids.
 */
public class FragmentParameterBindingImpl extends FragmentParameterBinding implements com.raltelor.mcremote.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts, so there is nothing to describe.
        sIncludes = null;
        // Four views that have an id but no binding expression get slots 8 to 11. Slots 0 to 7
        // hold the root and the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.raltelor.mcremote.R.id.breadcrumbs, 8);
        sViewsWithIds.put(com.raltelor.mcremote.R.id.parameter_image, 9);
        sViewsWithIds.put(com.raltelor.mcremote.R.id.divider, 10);
        sViewsWithIds.put(com.raltelor.mcremote.R.id.view_recent, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mWriteCallback;
    /**
     * The three callbacks are created once in the constructor. The buttons receive them only on a
     * pass that has the 0x20 bit.
     */
    @Nullable
    private final android.view.View.OnClickListener mResetToDefaultCallback;
    @Nullable
    private final android.view.View.OnClickListener mReadCallback;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentParameterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 12 slots, 0 through 11, from the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentParameterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four LiveData slots, 0 to 3, handled in onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.parameterDescription.setTag(null);
        this.parameterName.setTag(null);
        this.parameterRead.setTag(null);
        this.parameterResetToDefault.setTag(null);
        this.parameterSend.setTag(null);
        this.parameterUnits.setTag(null);
        this.parameterValue.setTag(null);
        // Views with bindings have their layout tags cleared, and setRootTag records this binding
        // on the root view.
        setRootTag(root);
        // listeners
        mWriteCallback = new com.raltelor.mcremote.generated.callback.OnClickListener(this, 3);
        mResetToDefaultCallback = new com.raltelor.mcremote.generated.callback.OnClickListener(this, 1);
        // Source ids 3, 1 and 2 must match the switch cases: 3 calls writeParameter, 1 calls
        // resetToDefault and 2 calls readParameter.
        mReadCallback = new com.raltelor.mcremote.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value with 0x20 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside every mask used in executeBindings (0x30, 0x31, 0x32, 0x34,
                // 0x38). Because of that, an invalidate re-reads everything and also attaches the
                // listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Unlike the main fragment binding, there are no included bindings to ask, so only the own
        // flags count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the view model. Any other id is refused with false.
        if (3 == variableId) {
            setViewmodel((com.raltelor.mcremote.ui.parameters.parameter.ParameterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.raltelor.mcremote.ui.parameters.parameter.ParameterViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 is in each data mask but not in 0x20, so a new view model refreshes every value
            // while the click listeners stay as they are.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot number given to updateLiveDataRegistration in
        // executeBindings. Returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHasUnits((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelParameterValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelDefaultValueString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelParameterEdited((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelHasUnits(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelHasUnits, int fieldId) {
        // Only BR._all, the id LiveData changes carry, marks the field dirty. Other ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelParameterValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelParameterValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDefaultValueString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelDefaultValueString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelParameterEdited(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelParameterEdited, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under one lock means a change during the view updates
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelHasUnits = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelParameterValue = null;
        java.lang.String viewmodelDescriptionViewmodelName = null;
        com.raltelor.mcremote.ui.parameters.parameter.ParameterViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelDefaultValueString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelParameterEdited = null;
        java.lang.Boolean viewmodelHasUnitsValue = null;
        boolean viewmodelHasUnitsGetValue = false;
        java.lang.String viewmodelUnitsViewmodelName = null;
        com.raltelor.mcremote.ui.parameters.models.BaseParameter viewmodelParameter = null;
        java.lang.String viewmodelParameterNameViewmodelName = null;
        java.lang.String viewmodelParameterValueGetValue = null;
        java.lang.String viewmodelDefaultValueStringGetValue = null;
        java.lang.Boolean viewmodelParameterEditedValue = null;
        boolean viewmodelParameterEditedGetValue = false;

        // The parameter and its description, units and name are read directly, not observed. They
        // are refreshed only when the 0x10 or 0x20 bit is set, and a later change inside the
        // parameter alone triggers nothing.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.parameter
                    viewmodelParameter = viewmodel.getParameter();
                }


                if (viewmodelParameter != null) {
                    // read viewmodel.parameter.description
                    viewmodelDescriptionViewmodelName = viewmodelParameter.getDescription();
                    // read viewmodel.parameter.units
                    viewmodelUnitsViewmodelName = viewmodelParameter.getUnits();
                    // read viewmodel.parameter.name
                    viewmodelParameterNameViewmodelName = viewmodelParameter.getName();
                }
        }
        // Masks join one field bit with 0x10 and 0x20. For example, 0x31 covers hasUnits 0x1, a
        // new view model and a full invalidate.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.hasUnits
                    viewmodelHasUnits = viewmodel.getHasUnits();
                }
                updateLiveDataRegistration(0, viewmodelHasUnits);


                if (viewmodelHasUnits != null) {
                    // read viewmodel.hasUnits.getValue()
                    viewmodelHasUnitsValue = viewmodelHasUnits.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasUnits.getValue())
                viewmodelHasUnitsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasUnitsValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.parameterValue
                    viewmodelParameterValue = viewmodel.getParameterValue();
                }
                // Registering with a null LiveData drops any earlier observer on slot 1.
                updateLiveDataRegistration(1, viewmodelParameterValue);


                if (viewmodelParameterValue != null) {
                    // read viewmodel.parameterValue.getValue()
                    viewmodelParameterValueGetValue = viewmodelParameterValue.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.defaultValueString
                    viewmodelDefaultValueString = viewmodel.getDefaultValueString();
                }
                // The default value string read here becomes the label of the reset-to-default
                // button.
                updateLiveDataRegistration(2, viewmodelDefaultValueString);


                if (viewmodelDefaultValueString != null) {
                    // read viewmodel.defaultValueString.getValue()
                    viewmodelDefaultValueStringGetValue = viewmodelDefaultValueString.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.parameterEdited
                    viewmodelParameterEdited = viewmodel.getParameterEdited();
                }
                updateLiveDataRegistration(3, viewmodelParameterEdited);


                if (viewmodelParameterEdited != null) {
                    // read viewmodel.parameterEdited.getValue()
                    viewmodelParameterEditedValue = viewmodelParameterEdited.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.parameterEdited.getValue())
                viewmodelParameterEditedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelParameterEditedValue);
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parameterDescription, viewmodelDescriptionViewmodelName);
            // TextViewBindingAdapter.setText leaves the text untouched when it already matches the
            // new value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parameterName, viewmodelParameterNameViewmodelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parameterUnits, viewmodelUnitsViewmodelName);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.parameterRead.setOnClickListener(mReadCallback);
            // The listeners depend on no data, so only the 0x20 bit from invalidateAll attaches
            // them.
            this.parameterResetToDefault.setOnClickListener(mResetToDefaultCallback);
            this.parameterSend.setOnClickListener(mWriteCallback);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parameterResetToDefault, viewmodelDefaultValueStringGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            com.raltelor.mcremote.ui.infra.binding.BindingAdaptersKt.setVisibility(this.parameterUnits, viewmodelHasUnitsGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            com.raltelor.mcremote.ui.infra.binding.BindingAdaptersKt.setItalic(this.parameterValue, viewmodelParameterEditedGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parameterValue, viewmodelParameterValueGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewmodel to a local first, and does nothing while no view model is
        // set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.raltelor.mcremote.ui.parameters.parameter.ParameterViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.resetToDefault();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel
                com.raltelor.mcremote.ui.parameters.parameter.ParameterViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.writeParameter();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel
                com.raltelor.mcremote.ui.parameters.parameter.ParameterViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // Case 2 is the read button, case 1 is reset-to-default and case 3 is send.
                    viewmodel.readParameter();
                }
                break;
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewmodel.hasUnits
//   flag 1 (0x2L): viewmodel.parameterValue
//   flag 2 (0x4L): viewmodel.defaultValueString
//   flag 3 (0x8L): viewmodel.parameterEdited
//   flag 4 (0x10L): viewmodel
//   flag 5 (0x20L): null
// flag mapping end
