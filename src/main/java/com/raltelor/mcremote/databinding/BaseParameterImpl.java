/*
 * Fills a parameter list row from a BaseParameter model: name, value with units, description, and
 * italic styling of the value when the model reports it was edited. setModel and invalidateAll set
 * bits in a dirty-flag word and request a rebind; executeBindings later takes and clears those
 * bits under the object's lock and pushes the model's values into the views. Bit 0x1 means the
 * model changed and 0x2 means a full refresh, and both lead to the same full update.
 */
package com.raltelor.mcremote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltelor.mcremote.R;
import com.raltelor.mcremote.ui.infra.binding.BindingAdaptersKt;

public class BaseParameterImpl extends BaseParameter {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Holds the views that are found by id rather than by binding tag, keyed to their slot in the
   * bindings array; the image view lands in slot 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.parameter_image, 4);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts at -1 with all bits set, so a binding counts as pending from construction; the
   * constructor's invalidateAll then narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public BaseParameterImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 5 slots: root 0, name 1, value 2, description 3, image 4, which the casts
    // in the private constructor rely on.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BaseParameterImpl(DataBindingComponent _bindingComponent, View _root,
    final Object[] bindings) {
    super(_bindingComponent, _root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The tags used to find these views during mapping are cleared now that the views are held in
    // fields.
    this.mboundView0.setTag(null);
    this.parameterDescription.setTag(null);
    this.parameterName.setTag(null);
    this.parameterValue.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Variable id 1 is the model; any other id returns false so the caller learns this layout has
    // no such variable.
    if (1 == variableId) {
      setModel((com.raltelor.mcremote.ui.parameters.models.BaseParameter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.raltelor.mcremote.ui.parameters.models.BaseParameter Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged informs observers of the model property, and requestRebind schedules
    // executeBindings rather than running it at once.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered by this binding, so every field change is ignored and
    // causes no rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed together under the lock, so a change made while the views
      // are updated sets new bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelGetDescription = null;
    java.lang.String modelGetName = null;
    com.raltelor.mcremote.ui.parameters.models.BaseParameter model = mModel;
    java.lang.String modelGetValueWithUnits = null;
    boolean modelIsEdited = false;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null model each value keeps its null or false default, and those defaults are
        // still pushed to the views below.
        if (model != null) {
          // read model.name
          modelGetName = model.getName();
          // read model.valueWithUnits
          modelGetValueWithUnits = model.getValueWithUnits();
          // read model.isEdited()
          modelIsEdited = model.isEdited();
          // read model.description
          modelGetDescription = model.getDescription();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.parameterDescription, modelGetDescription);
      TextViewBindingAdapter.setText(this.parameterName, modelGetName);
      BindingAdaptersKt.setItalic(this.parameterValue, modelIsEdited);
      TextViewBindingAdapter.setText(this.parameterValue, modelGetValueWithUnits);
    }
  }
}
