/*
 * Binds the main fragment layout to a MainFragmentViewModel and keeps it in step with four of the
 * view model's LiveData values. The setter and the change handlers set bits in mDirtyFlags and
 * schedule a rebind. executeBindings takes and clears those bits, re-reads only the values whose
 * bits are set, and pushes them into the views and into two included title bindings. Clicks on the
 * read-all and reset buttons come back through _internalCallbackOnClick, which forwards each one
 * to the view model according to its source id.
 */
package com.raltelor.mcremote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltelor.mcremote.BR;
import com.raltelor.mcremote.R;

/**
 * Implementing the callback Listener lets the two click callbacks built in the constructor hand
 * each click back to this object, tagged with the source id they were created with.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding implements com.raltelor.mcremote.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array is sized to the 16 binding slots used by the constructor. Each setIncludes
        // call places one group_title layout, included inside the container in slot 2 or slot 3,
        // into slot 7 or slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(2, 
            new String[] {"group_title"},
            new int[] {7},
            new int[] {com.raltelor.mcremote.R.layout.group_title});
        sIncludes.setIncludes(3, 
            new String[] {"group_title"},
            new int[] {8},
            new int[] {com.raltelor.mcremote.R.layout.group_title});
        // Views that have an id but no binding expression get slots 9 to 15 here, so mapBindings
        // can find them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 9);
        sViewsWithIds.put(2131231031, 10);
        sViewsWithIds.put(2131230837, 11);
        sViewsWithIds.put(2131231077, 12);
        sViewsWithIds.put(2131230960, 13);
        sViewsWithIds.put(2131230791, 14);
        sViewsWithIds.put(2131230888, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mReadAllCallback;
    /**
     * Both click callbacks are final and are created once in the constructor. executeBindings
     * attaches them only on a pass that carries the 0x80 bit.
     */
    @Nullable
    private final android.view.View.OnClickListener mResetAllCallback;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a 16-slot array from the inflated tree using sIncludes and sViewsWithIds.
     * Slot 0 is the root RelativeLayout, as the cast in the private constructor shows.
     */
    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed fields. It matches localFieldId 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageButton) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (com.raltelor.mcremote.databinding.GroupTitleBinding) bindings[8]
            , (com.raltelor.mcremote.databinding.GroupTitleBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[12]
            );
        // Clears the tag each bound view carried in the inflated layout, which frees View tags for
        // other use. setRootTag then records this binding on the root view.
        this.categoriesTitleLayout.setTag(null);
        this.fabReadAll.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.parametersFromFile.setTag(null);
        this.recentLayout.setTag(null);
        this.recentTitleLayout.setTag(null);
        this.resetAllValues.setTag(null);
        setRootTag(root);
        // listeners
        mReadAllCallback = new com.raltelor.mcremote.generated.callback.OnClickListener(this, 2);
        // Source ids 2 and 1 must match the cases in _internalCallbackOnClick: 2 calls
        // readAllParameters and 1 calls resetParameterValues.
        mResetAllCallback = new com.raltelor.mcremote.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones starting value with 0x80 and schedules the first
        // executeBindings. That first pass attaches the listeners and sets the static titles.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned, not OR-ed. 0x80 sits inside each of the 0xc1, 0xc2, 0xc4
                // and 0xc8 masks, so 0x80 alone makes every block in executeBindings run. For
                // example, 0x80 & 0xc1 = 0x80, which is non-zero.
                mDirtyFlags = 0x80L;
        }
        titleRecent.invalidateAll();
        titleCategories.invalidateAll();
        // requestRebind only schedules executeBindings; the work does not happen inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included title binding has any. The own
        // flags are read under the same lock the setters and change handlers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleRecent.hasPendingBindings()) {
            return true;
        }
        if (titleCategories.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the view model, the same id later passed to notifyPropertyChanged. Any
        // other id changes nothing and returns false.
        if (3 == variableId) {
            setViewmodel((com.raltelor.mcremote.ui.main.MainFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.raltelor.mcremote.ui.main.MainFragmentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x40 is in all four 0xc? masks, so a new view model makes executeBindings re-read
            // and re-register all four LiveData fields. The listeners are not re-attached, because
            // 0x80 stays clear.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner to both included title bindings makes them observe their LiveData
        // under the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleRecent.setLifecycleOwner(lifecycleOwner);
        titleCategories.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 are the slots executeBindings registers through updateLiveDataRegistration,
        // and ids 4 and 5 stand for the two included title bindings. Returning true tells the base
        // class that the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelRecentCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelHasRecents((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelParametersSource((androidx.lifecycle.MutableLiveData<com.raltelor.mcremote.infra.ParametersSource>) object, fieldId);
            case 3 :
                return onChangeViewmodelFileName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTitleRecent((com.raltelor.mcremote.databinding.GroupTitleBinding) object, fieldId);
            case 5 :
                return onChangeTitleCategories((com.raltelor.mcremote.databinding.GroupTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelRecentCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelRecentCount, int fieldId) {
        // A LiveData change arrives with BR._all. Any narrower field id is ignored and returns
        // false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHasRecents(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelHasRecents, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelParametersSource(androidx.lifecycle.MutableLiveData<com.raltelor.mcremote.infra.ParametersSource> ViewmodelParametersSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFileName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFileName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleRecent(com.raltelor.mcremote.databinding.GroupTitleBinding TitleRecent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleCategories(com.raltelor.mcremote.databinding.GroupTitleBinding TitleCategories, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock. A change that lands while views are
        // being updated therefore sets fresh bits and leads to another pass, instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelRecentCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelHasRecents = null;
        com.raltelor.mcremote.ui.main.MainFragmentViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<com.raltelor.mcremote.infra.ParametersSource> viewmodelParametersSource = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFileName = null;
        java.lang.Integer viewmodelRecentCountGetValue = null;
        java.lang.String mainTitleRecentViewmodelRecentCount = null;
        java.lang.Boolean viewmodelHasRecentsGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelHasRecents = false;
        com.raltelor.mcremote.infra.ParametersSource viewmodelParametersSourceGetValue = null;
        java.lang.String viewmodelFileNameGetValue = null;

        // 0xc1 is the recentCount bit 0x1 plus the view model bit 0x40 plus the invalidate bit
        // 0x80. The later masks follow the same pattern with 0x2, 0x4 and 0x8. For example, a
        // hasRecents change sets only 0x2, and 0x2 & 0xc1 = 0, so this block is skipped.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.recentCount
                    viewmodelRecentCount = viewmodel.getRecentCount();
                }
                // The call runs even when the LiveData is null. That drops the observer on slot 0
                // when the view model is absent, instead of leaving the old one attached.
                updateLiveDataRegistration(0, viewmodelRecentCount);


                // The count is concatenated as an Integer. A count of 3 gives the title text
                // followed by " [3]", and a null value is written as "null" inside the brackets.
                if (viewmodelRecentCount != null) {
                    // read viewmodel.recentCount.getValue()
                    viewmodelRecentCountGetValue = viewmodelRecentCount.getValue();
                }


                // read ((@string/main_title_recent) + (" [")) + (viewmodel.recentCount.getValue()) + ("]")
                mainTitleRecentViewmodelRecentCount = ((getRoot().getResources().getString(R.string.main_title_recent)) + (" [")) + (viewmodelRecentCountGetValue) + ("]");
        }
        // safeUnbox turns a null Boolean, from a missing view model or an unset value, into false
        // instead of throwing.
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.hasRecents
                    viewmodelHasRecents = viewmodel.getHasRecents();
                }
                updateLiveDataRegistration(1, viewmodelHasRecents);


                if (viewmodelHasRecents != null) {
                    // read viewmodel.hasRecents.getValue()
                    viewmodelHasRecentsGetValue = viewmodelHasRecents.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasRecents.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelHasRecents = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasRecentsGetValue);
        }
        // The value stays null when there is no view model or no source yet. The image adapter
        // below receives that null.
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.parametersSource
                    viewmodelParametersSource = viewmodel.getParametersSource();
                }
                updateLiveDataRegistration(2, viewmodelParametersSource);


                if (viewmodelParametersSource != null) {
                    // read viewmodel.parametersSource.getValue()
                    viewmodelParametersSourceGetValue = viewmodelParametersSource.getValue();
                }
        }
        // The file name read here feeds only the tooltip, which is set further down.
        if ((dirtyFlags & 0xc8L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.fileName
                    viewmodelFileName = viewmodel.getFileName();
                }
                updateLiveDataRegistration(3, viewmodelFileName);


                if (viewmodelFileName != null) {
                    // read viewmodel.fileName.getValue()
                    viewmodelFileNameGetValue = viewmodelFileName.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.fabReadAll.setOnClickListener(mReadAllCallback);
            this.resetAllValues.setOnClickListener(mResetAllCallback);
            // The categories title comes from a string resource, and both titles are made visible
            // with a constant true. Nothing here depends on view model data, so only the 0x80 bit
            // from invalidateAll reaches this block.
            this.titleCategories.setTitle((getRoot().getResources().getString(R.string.main_title_categories)));
            this.titleCategories.setVisibility(true);
            this.titleRecent.setVisibility(true);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1

            com.raltelor.mcremote.ui.infra.binding.BindingAdaptersKt.setParametersSourceImage(this.parametersFromFile, viewmodelParametersSourceGetValue);
        }
        // View.setTooltipText exists only from API 26. On older devices the check skips it, and
        // the file name is never shown as a tooltip.
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 26

            if (getBuildSdkInt() >= 26) {
                this.parametersFromFile.setTooltipText(viewmodelFileNameGetValue);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            com.raltelor.mcremote.ui.infra.binding.BindingAdaptersKt.setVisibility(this.recentLayout, androidxDatabindingViewDataBindingSafeUnboxViewmodelHasRecents);
            // One boolean drives both the recents layout and the reset-all button, so they change
            // visibility together.
            com.raltelor.mcremote.ui.infra.binding.BindingAdaptersKt.setVisibility(this.resetAllValues, androidxDatabindingViewDataBindingSafeUnboxViewmodelHasRecents);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            this.titleRecent.setTitle(mainTitleRecentViewmodelRecentCount);
        }
        // This runs the included bindings after the title and visibility setters above, so their
        // own pending changes apply in the same pass.
        executeBindingsOn(titleRecent);
        executeBindingsOn(titleCategories);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The switch dispatches on the source id fixed when each callback was built in the
        // constructor.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewmodel
                com.raltelor.mcremote.ui.main.MainFragmentViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // A click that arrives while no view model is set does nothing.
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.readAllParameters();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.raltelor.mcremote.ui.main.MainFragmentViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // Case 1 is the reset-all button; case 2 above is the read-all floating
                    // button.
                    viewmodel.resetParameterValues();
                }
                break;
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewmodel.recentCount
//   flag 1 (0x2L): viewmodel.hasRecents
//   flag 2 (0x4L): viewmodel.parametersSource
//   flag 3 (0x8L): viewmodel.fileName
//   flag 4 (0x10L): titleRecent
//   flag 5 (0x20L): titleCategories
//   flag 6 (0x40L): viewmodel
//   flag 7 (0x80L): null
// flag mapping end
