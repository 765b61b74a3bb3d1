/*
 * Ties the article screen's tab strip to the view model. executeBindings gets a LiveData<Boolean>
 * from getHasCategories, registers it in slot 0 so that later emissions reach onFieldChange, and
 * passes its unboxed value to setVisibleOrGone for the tab layout and the separator. Setting the
 * view model, a LiveData emission and invalidateAll each set their own bit, and any of them causes
 * that whole read and apply sequence to run.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.view.View;

import com.valberex.mancityapp.android.article.BR;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;

public class FragmentArticleBindingImpl extends FragmentArticleBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included here; only the view pager is found by id, into slot 3 of the
        // four-slot array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valberex.mancityapp.android.article.R.id.view_pager, 3);
    }
    /**
     * Bits: 0x1 LiveData emitted, 0x2 view model replaced, 0x4 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public FragmentArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root linear layout, slots 1 and 2 are the tab layout and separator, and
        // slot 3 is the view pager; the count 1 reserves the single LiveData slot.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.tabLayout.setTag(null);
        this.separatorView.setTag(null);
        this.tabContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.valberex.mancityapp.android.article.viewmodel.ArticleFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bit is ORed in, so setting the view model marks it dirty whether or not a LiveData
     * emission is also pending.
     */
    public void setViewModel(com.valberex.mancityapp.android.article.viewmodel.ArticleFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelData, int fieldId) {
        // A LiveData registration always reports BR._all, so each emission sets bit 0x1.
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
            mDirtyFlags = 0;
        }
        com.valberex.mancityapp.android.article.viewmodel.ArticleFragmentViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelData = null;
        boolean viewModelDataGetValue = false;

        // Mask 0x7 covers every bit, so any pending change repeats the whole read; a null view
        // model leaves the LiveData null and the value false.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getHasCategories();
                }
                // Registering before the value is read swaps the observer to the current LiveData,
                // so replacing the view model stops updates from the old one.
                updateLiveDataRegistration(0, viewModelData);

                // read viewModel.data.getValue(), false when there is no value
                viewModelDataGetValue = safeUnbox(viewModelData != null ? viewModelData.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null view model or a LiveData without a value, both views receive false.
            ViewBindingAdapterKt.setVisibleOrGone(this.tabLayout, viewModelDataGetValue);
            ViewBindingAdapterKt.setVisibleOrGone(this.separatorView, viewModelDataGetValue);
        }
    }
}
