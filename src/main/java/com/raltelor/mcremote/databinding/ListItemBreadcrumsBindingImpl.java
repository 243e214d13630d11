/*
 * Concrete breadcrumb-row binding that shows a ParameterCategory. The name goes into the name
 * TextView, the text is bold when the category is last, and the divider gets visibility only when
 * the category is not last. The model is a plain variable with no LiveData, so changes arrive only
 * through setModel (bit 1) or invalidateAll (bit 2). Either bit makes executeBindings recompute
 * all three view updates from the current model.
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

import com.raltelor.mcremote.ui.infra.binding.BindingAdaptersKt;
import com.raltelor.mcremote.ui.parameters.models.ParameterCategory;

public class ListItemBreadcrumsBindingImpl extends ListItemBreadcrumsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final RelativeLayout mboundView0;
  // dirty flag
  private  long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    // No extra id map is needed, since the root, name and divider all have values bound to them.
    sViewsWithIds = null;
  }

  public ListItemBreadcrumsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: 0 is the root RelativeLayout, 1 is name and 2 is divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ListItemBreadcrumsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    // Clears the tags mapBindings used to find these views, leaving each tag free.
    this.divider.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.name.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 2 is the full-rebind bit; the 0x3 mask in executeBindings treats it the same as bit 1.
      mDirtyFlags = 2L;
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
    // Id 1 is the model variable, the same id setModel passes to notifyPropertyChanged.
    if (1 == variableId) {
      setModel((ParameterCategory) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable ParameterCategory Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 1 marks a new model and is read through the 0x3 mask.
      mDirtyFlags |= (long) 1;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    boolean modelIsLast = false;
    boolean modelLastNot = false;
    java.lang.String modelName = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxModelLast = false;
    // Swapping the flags to zero under the lock keeps a setModel that runs mid-pass from losing
    // its bit.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ParameterCategory model = mModel;

    // 0x3 covers both bits, so any change refreshes name, divider and bold together.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null model, modelName stays null and isLast stays false. The divider then receives
      // true and bold receives false.
      if (model != null) {
        // read model.name
        modelName = model.getName();
        // read model.isLast
        modelIsLast = model.isLast();
      }
        // read !model.isLast
        modelLastNot = !modelIsLast;

        // read androidx.databinding.ViewDataBinding.safeUnbox(model.isLast)
        androidxDatabindingViewDataBindingSafeUnboxModelLast = androidx.databinding.ViewDataBinding.safeUnbox(modelIsLast);
    }
    // Example: for the last category, isLast is true, so the divider gets false and the name gets
    // bold true. For any earlier category the reverse holds.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdaptersKt.setVisibility(this.divider, modelLastNot);
      TextViewBindingAdapter.setText(this.name, modelName);
      BindingAdaptersKt.setBold(this.name, androidxDatabindingViewDataBindingSafeUnboxModelLast);
    }
  }
}
