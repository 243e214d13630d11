/*
 * Concrete fragment_save_to_file binding that keeps the file-name EditText and the error TextView
 * in step with SaveToFileViewModel. It observes two LiveData slots: slot 0 is hasError and slot 1
 * is fileName. A change in either, a new view model, or invalidateAll sets bits in mDirtyFlags.
 * executeBindings reads and clears those bits in one locked step, then refreshes only the views
 * tied to them. Edits flow back through a text watcher: the inverse listener writes the typed text
 * into fileName, and the after-text callback calls onValueChanged on the view model.
 */
package com.raltelor.mcremote.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.raltelor.mcremote.R;
import com.raltelor.mcremote.generated.callback.AfterTextChanged;
import com.raltelor.mcremote.ui.infra.binding.BindingAdaptersKt;
import com.raltelor.mcremote.ui.main.SaveToFileViewModel;

public class FragmentSaveToFileBindingImpl extends FragmentSaveToFileBinding implements AfterTextChanged.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Forwards afterTextChanged events to _internalCallbackAfterTextChanged with source id 1.
   */
  @Nullable
  private final TextViewBindingAdapter.AfterTextChanged mCallback1;
  /**
   * Inverse binding for the EditText text. It copies the current text into viewmodel.fileName, and
   * drops the edit when either the view model or its fileName LiveData is null.
   */
  private InverseBindingListener fileNameandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewmodel.fileName.getValue()
      //         is viewmodel.getFileName().setValue((String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(fileName);
      // localize variables for thread safety
      SaveToFileViewModel viewmodel = mViewmodel;
      MutableLiveData<String> viewmodelFileName = null;
      boolean viewmodelJavaLangObjectNull = false;
      boolean viewmodelFileNameJavaLangObjectNull = false;

      viewmodelJavaLangObjectNull = (viewmodel) != (null);
      if (viewmodelJavaLangObjectNull) {
        viewmodelFileName = viewmodel.getFileName();

        viewmodelFileNameJavaLangObjectNull = (viewmodelFileName) != (null);
        if (viewmodelFileNameJavaLangObjectNull) {
          viewmodelFileName.setValue(((String) (callbackArg_0)));
        }
      }
    }
  };
  // dirty flag
  private  long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with ids but nothing bound: parameter_val_layout is index 3 and file_extemtion is
    // index 4, matching the casts below.
    sViewsWithIds.put(R.id.parameter_val_layout, 3);
    sViewsWithIds.put(R.id.file_extemtion, 4);
  }

  public FragmentSaveToFileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 is the root LinearLayout, 1 is fileName, 2 is saveParameterError, and 3 and 4
    // come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentSaveToFileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the LiveData slot count, matching the ids 0 and 1 used by updateLiveDataRegistration.
    super(bindingComponent, root, 2
        , (TextView) bindings[4]
        , (EditText) bindings[1]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[2]
        );
    this.fileName.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.saveParameterError.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new AfterTextChanged(this, 1);
    // Runs after mCallback1 is assigned, so the first pass, with bit 8 set, installs the watcher
    // with a non-null after-text callback.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 8 is the full-rebind bit. It satisfies all three masks in executeBindings and is the
      // only bit that installs the text watcher, so data changes alone never re-add it.
      mDirtyFlags = 8L;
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
    // Id 3 is the viewmodel variable, the same id setViewmodel passes to notifyPropertyChanged.
    // Any other id is rejected with false.
    if (3 == variableId) {
      setViewmodel((SaveToFileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable SaveToFileViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // Bit 4 falls inside both the 0xd and 0xe masks, so the next pass re-reads hasError and
      // fileName from the new object and re-points slots 0 and 1 at them.
      mDirtyFlags |= (long) 4;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 for hasError and 1 for
    // fileName. Returning true asks the base class to rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelHasError((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewmodelFileName((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelHasError(MutableLiveData<Boolean> ViewmodelHasError, int fieldId) {
    // fieldId 0 stands for the LiveData value itself. Bit 1 refreshes only the error view.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= (long) 1;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelFileName(MutableLiveData<String> ViewmodelFileName, int fieldId) {
    // Bit 2 falls only inside the 0xe mask, so only the EditText text is refreshed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= (long) 2;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    String viewmodelFileNameGetValue = null;
    MutableLiveData<String> viewmodelFileName = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelHasErrorGetValue = false;
    MutableLiveData<Boolean> viewmodelHasError = null;
    Boolean viewmodelHasErrorGetValue = null;
    // Copying and zeroing the flags under the lock means a change that arrives during this pass
    // sets fresh bits and gets another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SaveToFileViewModel viewmodel = mViewmodel;

    if ((dirtyFlags & 0xfL) != 0) {
      // 0xd is bits 1, 4 and 8. Example: after only a fileName change the flags are 2, 2 & 0xd is
      // 0, so hasError is neither re-read nor re-registered.
      if ((dirtyFlags & 0xdL) != 0) {

        // read viewmodel != null ? viewmodel.getHasError() : null
        viewmodelHasError = ((viewmodel) != (null)) ? viewmodel.getHasError() : (null);

        // Registering a null LiveData, when no view model is set, drops whatever slot 0 observed
        // before.
        updateLiveDataRegistration(0, viewmodelHasError);

        if (viewmodelHasError != null) {
          // read viewmodel.hasError.value
          viewmodelHasErrorGetValue = viewmodelHasError.getValue();
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasError.value)
        androidxDatabindingViewDataBindingSafeUnboxViewmodelHasErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasErrorGetValue);
      }
      // 0xe is bits 2, 4 and 8: a fileName change, a new view model, or a full invalidate.
      if ((dirtyFlags & 0xeL) != 0) {

        // read viewmodel != null ? viewmodel.getFileName() : null
        viewmodelFileName = ((viewmodel) != (null)) ? viewmodel.getFileName() : (null);

        updateLiveDataRegistration(1, viewmodelFileName);

        if (viewmodelFileName != null) {
          // read viewmodel.fileName.value
          viewmodelFileNameGetValue = viewmodelFileName.getValue();
        }
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // Runs before the watcher line below, so on the first pass the EditText is filled before any
      // watcher is attached.
      TextViewBindingAdapter.setText(this.fileName, viewmodelFileNameGetValue);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // The before-change and on-change callbacks are null. After-change goes to mCallback1, and
      // fileNameandroidTextAttrChanged pushes the text back into the view model.
      TextViewBindingAdapter.setTextWatcher(this.fileName, (null), (null), mCallback1, fileNameandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // safeUnbox turned a null view model or an unset hasError into false, so setVisibility
      // always receives a primitive.
      BindingAdaptersKt.setVisibility(this.saveParameterError, androidxDatabindingViewDataBindingSafeUnboxViewmodelHasErrorGetValue);
    }
  }

  @Override
  public final void _internalCallbackAfterTextChanged(int sourceId , Editable callbackArg_0) {
    // localize variables for thread safety
    boolean viewmodelJavaLangObjectNull = false;
    SaveToFileViewModel viewmodel = mViewmodel;

    // sourceId is not checked because mCallback1 is the only callback. Edits made while no view
    // model is set are ignored.
    viewmodelJavaLangObjectNull = (viewmodel) != (null);
    if (viewmodelJavaLangObjectNull) {
      viewmodel.onValueChanged();
    }
  }
}
