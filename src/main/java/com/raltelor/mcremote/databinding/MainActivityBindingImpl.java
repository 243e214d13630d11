/*
 * Binds the main screen's result list visibility to a LiveData Boolean from the view model.
 * mDirtyFlags tracks three causes under this object's lock: 0x1 when the observed LiveData reports
 * a change, 0x2 when a new view model is set, and 0x4 for a full refresh. executeBindings copies
 * and clears the flags. It then re-registers the observer on the current LiveData, reads its
 * value, and passes the unboxed result to setVisibility. LiveData changes reach onFieldChange only
 * while a lifecycle owner is set on the binding.
 */
package com.raltelor.mcremote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.raltelor.mcremote.BR;
import com.raltelor.mcremote.R;
import com.raltelor.mcremote.ui.infra.binding.BindingAdaptersKt;
import com.raltelor.mcremote.ui.main.MainViewModel;

public class MainActivityBindingImpl extends MainActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The toolbar and search view have no binding tags, so they are found by id into slots 2 and
    // 3.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.searchView, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set at first. The constructor's invalidateAll then leaves only 0x4.
   */
  private long mDirtyFlags = -1L;

  public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps the tree into four slots: the root, the RecyclerView, the toolbar and the search view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MainActivityBindingImpl(DataBindingComponent _bindingComponent, View _root,
    final Object[] bindings) {
    // One local field slot, index 0, holds the observer for hasSearchResults.
    super(_bindingComponent, _root, 1
        , (RecyclerView) bindings[1]
        , (MaterialSearchView) bindings[3]
        , (Toolbar) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only tag-mapped views need their tags cleared. The toolbar and search view were found by id.
    this.searchParameterRecyclerview.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone reruns every binding, so other bits can be dropped.
        mDirtyFlags = 0x4L;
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
    // Variable id 3 is the view model. Any other id returns false.
    if (3 == variableId) {
      setViewmodel((MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable MainViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // Raised under the lock and before the rebind request, so executeBindings sees it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the hasSearchResults LiveData registered in executeBindings. Other slots do not
      // exist, so they return false.
      case 0 :
        return onChangeViewmodelHasSearchResults((MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewmodelHasSearchResults(MutableLiveData<java.lang.Boolean> ViewmodelHasSearchResults, int fieldId) {
    // Only a whole-value change counts. It marks 0x1 and returns true so the library schedules a
    // rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear happen together, so a LiveData change during binding is kept for the
      // next pass.
      mDirtyFlags = 0;
    }
    MutableLiveData<java.lang.Boolean> viewmodelHasSearchResults = null;
    java.lang.Boolean viewmodelHasSearchResultsGetValue = null;
    MainViewModel viewmodel = mViewmodel;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelHasSearchResults = false;

    // 0x7 matches any of the three causes, so the LiveData is re-read whether it changed, the view
    // model changed, or everything was invalidated.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewmodel != null) {
          // read viewmodel.hasSearchResults
          viewmodelHasSearchResults = viewmodel.getHasSearchResults();
        }
        // Moves the slot-0 observer to the current LiveData. With a null view model the LiveData
        // is null and the slot is left unobserved.
        updateLiveDataRegistration(0, viewmodelHasSearchResults);


        if (viewmodelHasSearchResults != null) {
          // read viewmodel.hasSearchResults.getValue()
          viewmodelHasSearchResultsGetValue = viewmodelHasSearchResults.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasSearchResults.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewmodelHasSearchResults = ViewDataBinding.safeUnbox(viewmodelHasSearchResultsGetValue);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      BindingAdaptersKt.setVisibility(this.searchParameterRecyclerview, androidxDatabindingViewDataBindingSafeUnboxViewmodelHasSearchResults);
    }
  }
}
// flag mapping
//   flag 0 (0x1L): viewmodel.hasSearchResults
//   flag 1 (0x2L): viewmodel
//   flag 2 (0x4L): null
// flag mapping end
