/*
 * Writes the category model's name into the row's text view. setModel and invalidateAll set bits
 * in mDirtyFlags under this object's lock and then request a rebind. executeBindings later takes
 * and clears those bits, reads the model, and pushes the name into the view. Bit 0x1 marks a new
 * model and bit 0x2 a full refresh, and either bit causes the name to be rewritten.
 */
package com.raltelor.mcremote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltelor.mcremote.R;
import com.raltelor.mcremote.ui.parameters.models.ParameterCategory;

public class ListItemCategoryBindingImpl extends ListItemCategoryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Finds the ImageView by its id and puts it in slot 2. Slots 0 and 1 hold the root layout and
    // the name text view.
    sViewsWithIds.put(R.id.category_image, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  /**
   * Starts with all bits set. The constructor's invalidateAll then narrows this to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ListItemCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree into a three-slot array, and the private constructor below
    // unpacks it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ListItemCategoryBindingImpl(DataBindingComponent _bindingComponent, View _root,
    final Object[] bindings) {
    // Zero local fields means the model is not observed, so only setModel or invalidateAll start a
    // rebind.
    super(_bindingComponent, _root, 0
        , (ImageView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(_root);
    // Queues the first bind, so the name view is filled even before setModel is called. It gets a
    // null name then.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2 instead of OR-ing it, which drops any other bit. That is enough, because 0x2
        // alone makes executeBindings redo every view.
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
    // Only variable id 1 is handled here. Any other id returns false and leaves the binding
    // unchanged.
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
      // Uses the same lock that executeBindings holds while it reads and clears the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen in one locked step. A flag set while binding runs stays set for
      // the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelGetName = null;
    ParameterCategory model = mModel;

    // The mask 0x3 covers both bits. For example, after construction the flags are 0x2, and after
    // a later setModel they are 0x3, so the name is read in both cases.
    if ((dirtyFlags & 0x3L) != 0) {

        // A null model leaves the name null, which clears the text instead of keeping a stale
        // name.
        if (model != null) {
          // read model.name
          modelGetName = model.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, modelGetName);
    }
  }
}
