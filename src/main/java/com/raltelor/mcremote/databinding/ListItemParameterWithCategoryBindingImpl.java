/*
 * Fills a row's category, name and value text views from a parameter model, and sets the value's
 * italic style from its edited state. setModel and invalidateAll raise bits in mDirtyFlags under
 * this object's lock and request a rebind. executeBindings copies and clears them, reads the four
 * model properties once, and then writes all four view settings. Bit 0x1 is a new model and 0x2 a
 * full refresh.
 */
package com.raltelor.mcremote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltelor.mcremote.ui.infra.binding.BindingAdaptersKt;

public class ListItemParameterWithCategoryBindingImpl extends ListItemParameterWithCategoryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id lookups are needed. All four views are found through their binding tags.
   */
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set at first, and the constructor's invalidateAll reduces this to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ListItemParameterWithCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps the tree into four slots: the root layout plus the three text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ListItemParameterWithCategoryBindingImpl(DataBindingComponent _bindingComponent, View _root,
    final Object[] bindings) {
    // Slots follow the layout's tag numbers, not the parameter order. Category is slot 2, name
    // slot 1 and value slot 3, so swapping these would show the wrong text in each view.
    super(_bindingComponent, _root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tags mapBindings used to find these views, now that the references are held in
    // fields.
    this.parameterCategory.setTag(null);
    this.parameterName.setTag(null);
    this.parameterValue.setTag(null);
    setRootTag(_root);
    // Queues the first bind, so all views are set even with no model yet, to null text and
    // non-italic.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment of 0x2 is enough, because that bit alone reruns every binding.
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
    // Only id 1, the model, is accepted. Others return false.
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
      // Raised under the lock that executeBindings uses to read and clear the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // No observable fields, so changes inside the model only show after setModel or
        // invalidateAll.
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear in one step. Bits raised while binding stay for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String modelGetCategory = null;
    java.lang.String modelGetName = null;
    com.raltelor.mcremote.ui.parameters.models.BaseParameter model = mModel;
    java.lang.String modelGetValueWithUnits = null;
    // Defaults used when the model is null: null strings clear the texts and false keeps the value
    // upright.
    boolean modelIsEdited = false;

    // 0x3 matches either bit, and all four properties are always read together.
    if ((dirtyFlags & 0x3L) != 0) {

        if (model != null) {
          // read model.name
          modelGetName = model.getName();
          // read model.category
          modelGetCategory = model.getCategory();
          // read model.valueWithUnits
          modelGetValueWithUnits = model.getValueWithUnits();
          // read model.isEdited()
          modelIsEdited = model.isEdited();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // All four updates run under the same mask, so the views always come from one snapshot of
      // the model.
      TextViewBindingAdapter.setText(this.parameterCategory, modelGetCategory);
      TextViewBindingAdapter.setText(this.parameterName, modelGetName);
      BindingAdaptersKt.setItalic(this.parameterValue, modelIsEdited);
      TextViewBindingAdapter.setText(this.parameterValue, modelGetValueWithUnits);
    }
  }
}
