/*
 * Keeps the add-parameter form in step with its view model: an error string is shown in a label,
 * three boolean LiveData values each drive one radio button, and each edit of the password field
 * calls the view model's onValueChanged. setViewmodel, invalidateAll and LiveData change callbacks
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits,
 * re-registers the LiveData observers whose bits are set, then updates only the matching views.
 * Bits 0x1 to 0x8 stand for the error, third, second and first password flags, 0x10 for a new view
 * model and 0x20 for a full refresh, which also installs the text watcher.
 */
package com.raltelor.mcremote.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.raltelor.mcremote.ui.config.AddParametersViewModel;
import com.raltelor.mcremote.ui.infra.binding.BindingAdaptersKt;

public class FragmentAddParameterBindingImpl extends FragmentAddParameterBinding implements AfterTextChanged.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the included view is located by id, in slot 6; the other views come from their binding
   * tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.include, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * A single listener built in the constructor and reused; it routes each password edit to
   * _internalCallbackAfterTextChanged with source id 1.
   */
  @Nullable
  private final TextViewBindingAdapter.AfterTextChanged mCallback3;

  /**
   * All bits are set at first so pending bindings are reported even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentAddParameterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentAddParameterBindingImpl(DataBindingComponent _bindingComponent, View _root,
    final Object[] bindings) {
    // The 4 declares LiveData slots 0 to 3 used by onFieldChange and updateLiveDataRegistration.
    // View slots: error label 5, include 6, password 4, milkline 3, scr 1, tech 2.
    super(_bindingComponent, _root, 4
        , (TextView) bindings[5]
        , (View) bindings[6]
        , (EditText) bindings[4]
        , (RadioButton) bindings[3]
        , (RadioButton) bindings[1]
        , (RadioButton) bindings[2]
        );
    this.addParameterError.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.passwordText.setTag(null);
    this.radioMilkline.setTag(null);
    this.radioScr.setTag(null);
    this.radioTech.setTag(null);
    setRootTag(_root);
    // The callback must exist before invalidateAll, because the full-refresh pass is what attaches
    // it to the password field.
    mCallback3 = new AfterTextChanged(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x20 is set, but every mask tested in executeBindings includes 0x20, so all views
        // refresh and the text watcher is installed.
        mDirtyFlags = 0x20L;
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
    // Variable id 3 is the view model; any other id returns false.
    if (3 == variableId) {
      setViewmodel((AddParametersViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewmodel(@Nullable AddParametersViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // 0x10 is in every value mask (0x31, 0x32, 0x34, 0x38), so a new view model re-reads all
      // four LiveData values and re-registers their observers, yet it lacks 0x20 and so does not
      // reinstall the text watcher.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case number matches the slot index given to updateLiveDataRegistration; an unknown slot
    // returns false and causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelError((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewmodelThirdPasswordEntered((MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewmodelSecondPasswordEntered((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeViewmodelFirstPasswordEntered((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelError(MutableLiveData<String> ViewmodelError, int fieldId) {
    // fieldId 0 means the LiveData value itself changed; only then is the error bit marked and
    // true returned, which makes the library schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelThirdPasswordEntered(MutableLiveData<Boolean> ViewmodelThirdPasswordEntered, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelSecondPasswordEntered(MutableLiveData<Boolean> ViewmodelSecondPasswordEntered, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelFirstPasswordEntered(MutableLiveData<Boolean> ViewmodelFirstPasswordEntered, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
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
      mDirtyFlags = 0;
    }
    MutableLiveData<java.lang.String> viewmodelError = null;
    java.lang.String viewmodelErrorGetValue = null;
    MutableLiveData<java.lang.Boolean> viewmodelThirdPasswordEntered = null;
    boolean viewmodelThirdPasswordEnteredValueUnboxed = false;
    MutableLiveData<java.lang.Boolean> viewmodelSecondPasswordEntered = null;
    boolean viewmodelSecondPasswordEnteredValueUnboxed = false;
    MutableLiveData<java.lang.Boolean> viewmodelFirstPasswordEntered = null;
    AddParametersViewModel viewmodel = mViewmodel;
    boolean viewmodelFirstPasswordEnteredValueUnboxed = false;

    // Mask 0x3f covers every bit, so any dirty flag enters the read phase.
    if ((dirtyFlags & 0x3fL) != 0) {

      if ((dirtyFlags & 0x31L) != 0) {

          if (viewmodel != null) {
            // read viewmodel.error
            viewmodelError = viewmodel.getError();
          }
        // Registration runs even when the view model or its LiveData is null, dropping or
        // replacing the previous observer so slot 0 tracks the current error LiveData.
        updateLiveDataRegistration(0, viewmodelError);

          if (viewmodelError != null) {
            // read viewmodel.error.getValue()
            viewmodelErrorGetValue = viewmodelError.getValue();
          }
      }
      // Example: when only the third-password LiveData changes the flags are 0x2; 0x2 & 0x32 is
      // nonzero, so this block re-reads it (a null value or missing LiveData unboxes to false),
      // while the 0x31, 0x34 and 0x38 blocks are skipped.
      if ((dirtyFlags & 0x32L) != 0) {

          if (viewmodel != null) {
            // read viewmodel.thirdPasswordEntered
            viewmodelThirdPasswordEntered = viewmodel.getThirdPasswordEntered();
          }
        updateLiveDataRegistration(1, viewmodelThirdPasswordEntered);

          // read ViewmodelThirdPasswordEntered.getValue()
          viewmodelThirdPasswordEnteredValueUnboxed = ViewDataBinding.safeUnbox(viewmodelThirdPasswordEntered != null ? viewmodelThirdPasswordEntered.getValue() : null);
      }
      if ((dirtyFlags & 0x34L) != 0) {

          if (viewmodel != null) {
            // read viewmodel.secondPasswordEntered
            viewmodelSecondPasswordEntered = viewmodel.getSecondPasswordEntered();
          }
        updateLiveDataRegistration(2, viewmodelSecondPasswordEntered);

          // read ViewmodelSecondPasswordEntered.getValue()
          viewmodelSecondPasswordEnteredValueUnboxed = ViewDataBinding.safeUnbox(viewmodelSecondPasswordEntered != null ? viewmodelSecondPasswordEntered.getValue() : null);
      }
      if ((dirtyFlags & 0x38L) != 0) {

          if (viewmodel != null) {
            // read viewmodel.firstPasswordEntered
            viewmodelFirstPasswordEntered = viewmodel.getFirstPasswordEntered();
          }
        updateLiveDataRegistration(3, viewmodelFirstPasswordEntered);

          // read ViewmodelFirstPasswordEntered.getValue()
          viewmodelFirstPasswordEnteredValueUnboxed = ViewDataBinding.safeUnbox(viewmodelFirstPasswordEntered != null ? viewmodelFirstPasswordEntered.getValue() : null);
      }
    }
    if ((dirtyFlags & 0x31L) != 0) {

      TextViewBindingAdapter.setText(this.addParameterError, viewmodelErrorGetValue);
    }
    if ((dirtyFlags & 0x20L) != 0) {

      // Runs only on a full refresh and sets just the after-text-changed callback, with no
      // before-change, on-change or inverse-binding listener.
      TextViewBindingAdapter.setTextWatcher(this.passwordText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback3, (InverseBindingListener)null);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      // The third flag drives the milkline button, the first the scr button and the second the
      // tech button, so button order differs from flag order.
      BindingAdaptersKt.setPasswordEntered(this.radioMilkline, viewmodelThirdPasswordEnteredValueUnboxed);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      BindingAdaptersKt.setPasswordEntered(this.radioScr, viewmodelFirstPasswordEnteredValueUnboxed);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      BindingAdaptersKt.setPasswordEntered(this.radioTech, viewmodelSecondPasswordEnteredValueUnboxed);
    }
  }

  /**
   * Called after each edit of the password field; the sourceId and the edited text are not used,
   * and with no view model set the edit is dropped.
   */
  public final void _internalCallbackAfterTextChanged(int sourceId , Editable callbackArg_0) {
    // localize variables for thread safety
    boolean viewmodelJavaLangObjectNull = false;
    AddParametersViewModel viewmodel = mViewmodel;

    viewmodelJavaLangObjectNull = (viewmodel) != (null);
    if (viewmodelJavaLangObjectNull) {

      viewmodel.onValueChanged();
    }
  }
}
