/*
 * Concrete group_title binding. It writes title into the buttonConnect TextView and passes
 * visibility to BindingAdaptersKt.setVisibility for the root LinearLayout. No LiveData is
 * observed, so work arrives only through setTitle, setVisibility or invalidateAll; each sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings swaps the flags to zero under the lock and
 * updates only the views whose bits are set.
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

import com.raltelor.mcremote.R;
import com.raltelor.mcremote.ui.infra.binding.BindingAdaptersKt;

public class GroupTitleBindingImpl extends GroupTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;
  // dirty flag
  private  long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The divider has nothing bound to it and sits at index 2.
    sViewsWithIds.put(R.id.divider, 2);
  }

  public GroupTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: 0 is the root LinearLayout, 1 is buttonConnect and 2 is the divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private GroupTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (View) bindings[2]
        );
    this.buttonConnect.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 4 is the full-rebind bit and lies inside both the 0x5 and 0x6 masks.
      mDirtyFlags = 4L;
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
    // Id 2 is title and id 4 is visibility, the same ids the setters pass to
    // notifyPropertyChanged.
    if (2 == variableId) {
      setTitle((String) variable);
    }
    else if (4 == variableId) {
      setVisibility((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      // Bit 1 falls only inside the 0x5 mask, so only the text is rewritten.
      mDirtyFlags |= (long) 1;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setVisibility(@Nullable Boolean Visibility) {
    this.mVisibility = Visibility;
    synchronized(this) {
      // Bit 2 falls only inside the 0x6 mask, so only the visibility adapter runs.
      mDirtyFlags |= (long) 2;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swapping under the lock keeps a setter that runs mid-pass from losing its bit.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    java.lang.Boolean visibility = mVisibility;
    boolean androidxDatabindingViewDataBindingSafeUnboxVisibility = false;

    // 0x6 is bits 2 and 4. A null visibility unboxes to false.
    if ((dirtyFlags & 0x6L) != 0) {
        // read androidx.databinding.ViewDataBinding.safeUnbox(visibility)
        androidxDatabindingViewDataBindingSafeUnboxVisibility = androidx.databinding.ViewDataBinding.safeUnbox(visibility);
    }
    // 0x5 is bits 1 and 4. Example: after setTitle alone the flags are 1, so 1 & 0x5 is 1 and 1 &
    // 0x6 is 0, and only setText runs.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.buttonConnect, title);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Visibility applies to the whole root LinearLayout, not just the title text.
      BindingAdaptersKt.setVisibility(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxVisibility);
    }
  }
}
