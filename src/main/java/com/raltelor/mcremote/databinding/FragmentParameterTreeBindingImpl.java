/*
 * Concrete binding for fragment_parameter_tree with no variables and no observed fields, so its
 * rebind cycle only sets and clears one dirty bit. The constructor maps the three views, tags the
 * root and calls invalidateAll, which sets bit 1 and requests a rebind. executeBindings then
 * resets the flags to zero, after which hasPendingBindings reports false.
 */
package com.raltelor.mcremote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.raltelor.mcremote.R;

public class FragmentParameterTreeBindingImpl extends FragmentParameterTreeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // dirty flag
  private  long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // These views have ids but nothing bound to them: the recyclerview goes to array index 1 and
    // the FAB to index 2, matching the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.parameter_tree_recyclerview, 1);
    sViewsWithIds.put(R.id.fab_read, 2);
  }

  public FragmentParameterTreeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: index 0 is the root RelativeLayout, and 1 and 2 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentParameterTreeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FloatingActionButton) bindings[2]
        , (RelativeLayout) bindings[0]
        , (RecyclerView) bindings[1]
        );
    // Clears the tag that mapBindings used to locate the root layout, leaving the view's tag free.
    this.parameterTreeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 is the only flag this binding uses. Any nonzero value means a pass is pending.
      mDirtyFlags = 1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every variable id without storing anything, since the layout declares no
    // variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a pass only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}
