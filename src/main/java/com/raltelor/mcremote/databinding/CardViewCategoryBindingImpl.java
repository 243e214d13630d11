/*
 * Shows a category's name in a card whose name text view has no id and is reached only through the
 * bindings array. setModel records the model, marks bit 0x1 dirty and asks for a rebind;
 * invalidateAll marks bit 0x2. executeBindings clears the flags under lock and writes the name
 * when either bit is set.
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

public class CardViewCategoryBindingImpl extends CardViewCategoryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The image view is found by id and placed in slot 2; slot 0 is the root layout and slot 1 the
    // name text view.
    sViewsWithIds.put(R.id.category_image, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  /**
   * All bits are set at first so the object reports pending bindings before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public CardViewCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CardViewCategoryBindingImpl(DataBindingComponent _bindingComponent, View _root,
    final Object[] bindings) {
    super(_bindingComponent, _root, 0
        , (ImageView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The name view is held only in this class, because the abstract parent exposes just the
    // image.
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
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
    // Only variable id 1, the model, is accepted; the cast throws ClassCastException when the
    // value is not a ParameterCategory.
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelGetName = null;
    ParameterCategory model = mModel;

    // Either the model bit or the full-refresh bit (mask 0x3) leads to reading the name; with a
    // null model the name stays null and null is what gets written.
    if ((dirtyFlags & 0x3L) != 0) {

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
