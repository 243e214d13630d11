/*
 * Shows a parameter's name in a layout whose root is itself the text view. Setting the model or
 * invalidating sets a bit in mDirtyFlags under this object's lock and requests a rebind.
 * executeBindings then copies and clears the bits, reads getName from the model, and writes it to
 * the view. Bit 0x1 means a new model and 0x2 means refresh everything.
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

public class ListItemParameterNameBindingImpl extends ListItemParameterNameBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views are looked up by id. The single tagged view fills slot 0.
   */
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final TextView mboundView0;

  /**
   * All bits are set at first, and the constructor's invalidateAll leaves only 0x2.
   */
  private long mDirtyFlags = -1L;

  public ListItemParameterNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps the tree into a one-element array that the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ListItemParameterNameBindingImpl(DataBindingComponent _bindingComponent, View _root,
    final Object[] bindings) {
    // No local observable fields, so changes inside the model do not trigger a rebind on their
    // own.
    super(_bindingComponent, _root, 0
        );
    this.mboundView0 = (TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(_root);
    // Schedules an initial bind, so the view gets text, null if no model is set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough, since 0x2 forces every binding to run.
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
    // Id 1 is the model. Other ids are rejected with false.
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
      // The flag is set under the lock and before the rebind request, so executeBindings sees it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // No fields are observed, so nothing here causes a rebind.
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags together keeps bits set during binding for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelGetName = null;
    com.raltelor.mcremote.ui.parameters.models.BaseParameter model = mModel;

    // 0x3 matches either a new model (0x1) or a full refresh (0x2).
    if ((dirtyFlags & 0x3L) != 0) {

        // A null model yields null text, which clears the view.
        if (model != null) {
          // read model.name
          modelGetName = model.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView0, modelGetName);
    }
  }
}
