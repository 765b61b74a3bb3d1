/*
 * Binds the simple news details screen: the top bar and common blocks receive the view model, and
 * the scroll view background follows its primaryTextColor. The constructor maps a 6-slot view
 * array, wires the two included bindings and schedules a full pass. Changes set bits in
 * mDirtyFlags. executeBindings clears those bits under a lock, reruns only the groups whose masks
 * they hit, then runs the children.
 */
package com.valberex.mancityapp.android.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valberex.mancityapp.android.news.BR;

public class FragmentNewsDetailsSimpleBindingImpl extends FragmentNewsDetailsSimpleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The top bar sits inside slot 1 (coordinator) with its binding at slot 3; the common
        // block sits inside slot 2 (scroll view) with its binding at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"component_news_details_top_bar"}, new int[] {3}, new int[] {com.valberex.mancityapp.android.news.R.layout.component_news_details_top_bar});
        sIncludes.setIncludes(2, new String[] {"component_news_details_common"}, new int[] {4}, new int[] {com.valberex.mancityapp.android.news.R.layout.component_news_details_common});
        sViewsWithIds = new SparseIntArray();
        // The overlay is found by id and lands in slot 5, the last of the 6.
        sViewsWithIds.put(com.valberex.mancityapp.android.news.R.id.overlay_view, 5);
    }
    public FragmentNewsDetailsSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNewsDetailsSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: 0 top bar, 1 common, 2 primaryTextColor. Slot 0 is the root
        // content layout.
        super(bindingComponent, root, 3
            , (com.valberex.mancityapp.android.news.databinding.ComponentNewsDetailsCommonBinding) bindings[4]
            , (com.valberex.mancityapp.android.news.databinding.ComponentNewsDetailsTopBarBinding) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[5]
            );
        setContainedBinding(commonLayout);
        setContainedBinding(topBarLayout);
        this.coordinatorLayout.setTag(null);
        this.scrollView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so this call overrides the all-ones start value
        // of mDirtyFlags with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 top bar, 0x2 common, 0x4 primaryTextColor, 0x8 view model replaced,
                // 0x10 full pass. 0x10 alone hits both masks 0x1c and 0x18, so every group reruns.
                mDirtyFlags = 16L;
        }
        topBarLayout.invalidateAll();
        commonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBarLayout.hasPendingBindings()) {
            return true;
        }
        if (commonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.valberex.mancityapp.android.news.category.NewsDetailsCommonFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.valberex.mancityapp.android.news.category.NewsDetailsCommonFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 lies in both masks, so a new view model is re-read, re-observed and pushed to
            // the children.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBarLayout.setLifecycleOwner(lifecycleOwner);
        commonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 2 matches the updateRegistration call in executeBindings; an unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.valberex.mancityapp.android.news.databinding.ComponentNewsDetailsTopBarBinding) object, fieldId);
            case 1 :
                return onChangeCommon((com.valberex.mancityapp.android.news.databinding.ComponentNewsDetailsCommonBinding) object, fieldId);
            case 2 :
                return onChangeViewModelPrimaryTextColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.valberex.mancityapp.android.news.databinding.ComponentNewsDetailsTopBarBinding TopBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommon(com.valberex.mancityapp.android.news.databinding.ComponentNewsDetailsCommonBinding Common, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryTextColor(androidx.databinding.ObservableInt ViewModelPrimaryTextColor, int fieldId) {
        // Only BR._all marks the colour dirty; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes made during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPrimaryTextColorGet = 0;
        androidx.databinding.ObservableInt viewModelPrimaryTextColor = null;
        com.valberex.mancityapp.android.news.category.NewsDetailsCommonFragmentViewModel viewModel = this.viewModel;

        // 0x1c means full pass, new view model or colour change. Example: the colour observable
        // fires and sets 0x4; 0x4 & 0x1c is non-zero but 0x4 & 0x18 is zero, so only the
        // background is reapplied and the children keep their view model.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.primaryTextColor
                    viewModelPrimaryTextColor = viewModel.getPrimaryTextColor();
                }
                // Null unregisters slot 2, and the colour then stays at its default of 0.
                updateRegistration(2, viewModelPrimaryTextColor);


                if (viewModelPrimaryTextColor != null) {
                    // read viewModel.primaryTextColor.get()
                    viewModelPrimaryTextColorGet = viewModelPrimaryTextColor.get();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.commonLayout.setViewModel(viewModel);
            this.topBarLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.cyralin.ui.databinding.ViewBindingAdapterKt.setBackgroundColorRes(this.scrollView, viewModelPrimaryTextColorGet);
        }
        // Children run after they are handed the view model, within the same pass.
        executeBindingsOn(this.topBarLayout);
        executeBindingsOn(this.commonLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
