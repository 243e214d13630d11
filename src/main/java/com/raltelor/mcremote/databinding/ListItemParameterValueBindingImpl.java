/*
 * Displays a parameter's value with units and sets italic style from whether the parameter is
 * edited. setModel and invalidateAll set dirty bits in mDirtyFlags under this object's lock and
 * request a rebind. executeBindings copies and clears the bits, reads both values from the model,
 * and applies them to the single text view. Bit 0x1 marks a new model and 0x2 a full refresh.
 */
package com.raltelor.mcremote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltelor.mcremote.ui.infra.binding.BindingAdaptersKt;

public class ListItemParameterValueBindingImpl extends ListItemParameterValueBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id lookups are needed. The one tagged view lands in slot 0.
   */
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final TextView mboundView0;

  /**
   * Begins with all bits set, and the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ListItemParameterValueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Builds a one-slot array of the tagged view for the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ListItemParameterValueBindingImpl(DataBindingComponent _bindingComponent, View _root,
    final Object[] bindings) {
    // No observed fields, so edits inside the model show only after setModel or invalidateAll.
    super(_bindingComponent, _root, 0
        );
    this.mboundView0 = (TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(_root);
    // Forces an initial bind, so style and text are set even before a model arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with 0x2, which alone makes every binding run again.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Id 1 is the model. Any other id returns false.
    if (1 == variableId) {
      setModel((com.raltelor.mcremote.ui.parameters.models.BaseParameter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.raltelor.mcremote.ui.parameters.models.BaseParameter Model) {
    this.mModel = Model;
    synchronized(this) {
      // Set under the lock shared with executeBindings so the bit is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // Nothing is observed, so no field change asks for a rebind.
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and zeroing in one locked step keeps bits raised during binding for the next pass.
      mDirtyFlags = 0;
    }
    com.raltelor.mcremote.ui.parameters.models.BaseParameter model = mModel;
    java.lang.String modelGetValueWithUnits = null;
    // Stays false with a null model, so the italic adapter gets false and the text gets null.
    boolean modelIsEdited = false;

    // Either bit in 0x3 causes both the value and the edited state to be read.
    if ((dirtyFlags & 0x3L) != 0) {

        if (model != null) {
          // read model.valueWithUnits
          modelGetValueWithUnits = model.getValueWithUnits();
          // read model.isEdited()
          modelIsEdited = model.isEdited();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Style and text come from the same snapshot of the model, taken in this pass.
      BindingAdaptersKt.setItalic(this.mboundView0, modelIsEdited);
      TextViewBindingAdapter.setText(this.mboundView0, modelGetValueWithUnits);
    }
  }
}
