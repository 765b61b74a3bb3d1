/*
 * Binds the article list screen to its view model. Three values are observed: a LiveData<Boolean>
 * from getNextPageLoadingState in slot 0 controls loadingBar, an ObservableBoolean from
 * getSubcategoryVisibilityState in slot 2 controls listContainer, and the included recycler
 * binding sits in slot 1. Each source and the view model setter set their own dirty bit.
 * executeBindings then re-reads only the sources whose masks match and finishes by running the
 * recycler binding.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.view.View;

import com.valberex.mancityapp.android.article.BR;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;

public class FragmentArticleListBindingImpl extends FragmentArticleListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A nine-slot array; the linear layout at index 1 includes base_recycler_view, whose
        // binding goes to index 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[] {"base_recycler_view"},
            new int[] {4},
            new int[] {com.cyralin.common.ui.R.layout.base_recycler_view});
        // Slots 5 through 8 are filled by id; slots 0 to 3 are the coordinator, the including
        // linear layout, the list container and the loading bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valberex.mancityapp.android.article.R.id.tab_layout, 5);
        sViewsWithIds.put(com.valberex.mancityapp.android.article.R.id.divider, 6);
        sViewsWithIds.put(com.valberex.mancityapp.android.article.R.id.app_bar_layout, 7);
        sViewsWithIds.put(com.valberex.mancityapp.android.article.R.id.tc_premium_tabs, 8);
    }
    /**
     * Bits: 0x1 list LiveData emitted, 0x2 recycler child changed, 0x4 ObservableBoolean changed,
     * 0x8 view model replaced, 0x10 full invalidation.
     */
    private long mDirtyFlags = -1L;
    /**
     * Held only so that its tag can be cleared; it hosts the included recycler layout.
     */
    private final android.widget.LinearLayout mboundView1;

    public FragmentArticleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentArticleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 reserves the LiveData, recycler-binding and ObservableBoolean slots used by
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.cyralin.common.ui.databinding.BaseRecyclerViewBinding) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.view.View) bindings[8]
            );
        setContainedBinding(this.recyclerViewBinding);
        this.coordinator.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.loadingBar.setTag(null);
        this.listContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask in executeBindings, so the next pass reads both
                // sources and passes the view model to the child again.
                mDirtyFlags = 0x10L;
        }
        recyclerViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.valberex.mancityapp.android.article.viewmodel.ArticleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.valberex.mancityapp.android.article.viewmodel.ArticleListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.recyclerViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData, slot 1 the included binding and slot 2 the ObservableBoolean;
        // unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeListData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeRecyclerView((com.cyralin.common.ui.databinding.BaseRecyclerViewBinding) object, fieldId);
            case 2 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListData(androidx.lifecycle.LiveData<java.lang.Boolean> ListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerView(com.cyralin.common.ui.databinding.BaseRecyclerViewBinding RecyclerView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valberex.mancityapp.android.article.viewmodel.ArticleListViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelListData = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        boolean viewModelListDataGetValue = false;

        // 0x1d covers every bit except 0x2, so a change reported only by the recycler child skips
        // the reads and just lets the child run at the end.
        if ((dirtyFlags & 0x1dL) != 0) {
                // 0x19 matches invalidation, a new view model or a LiveData emission; for example,
                // flags 0x4 alone skip this block and leave loadingBar as it is.
                if ((dirtyFlags & 0x19L) != 0) {
                        // read viewModel.listData
                        viewModelListData = (viewModel != null) ? viewModel.getNextPageLoadingState() : null;
                        updateLiveDataRegistration(0, viewModelListData);

                        // read viewModel.listData.getValue(), false when there is no value
                        viewModelListDataGetValue = safeUnbox(viewModelListData != null ? viewModelListData.getValue() : null);
                }
                // 0x1c matches invalidation, a new view model or a toggle of the
                // ObservableBoolean; registering in slot 2 before get() ties future toggles to bit
                // 0x4.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getSubcategoryVisibilityState();
                        }
                        updateRegistration(2, viewModelLoading);

                        if (viewModelLoading != null) {
                            // read viewModel.loading.get()
                            viewModelLoadingGet = viewModelLoading.get();
                        }
                }
        }
        // The child receives the view model only when the view model was set or everything was
        // invalidated, not on emissions from either source.
        if ((dirtyFlags & 0x18L) != 0) {
            this.recyclerViewBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapterKt.setVisibleOrGone(this.loadingBar, viewModelListDataGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapterKt.setVisibleOrGone(this.listContainer, viewModelLoadingGet);
        }
        // The recycler binding runs on every pass so its own pending bits are applied.
        executeBindingsOn(recyclerViewBinding);
    }
}
