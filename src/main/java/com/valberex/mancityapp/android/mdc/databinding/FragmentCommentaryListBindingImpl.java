/*
 * Binds a commentary list screen to a CommentaryListViewModel: a text view shows a plural "new
 * comments" string, the content frame's visibility follows the next-page-loading LiveData, and an
 * included base_recycler_view binding receives the same view model. Setters and LiveData callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and refreshes only the views whose masks match. The included recycler binding is
 * invalidated, given the lifecycle owner and executed together with this binding, so both stay in
 * step.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valberex.mancityapp.android.mdc.BR;

public class FragmentCommentaryListBindingImpl extends FragmentCommentaryListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all; slot 0, the root, includes base_recycler_view, and mapBindings stores
        // that included binding in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"base_recycler_view"}, new int[] {3}, new int[] {com.cyralin.common.ui.R.layout.base_recycler_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // progressBar takes part in no expression, so it is found by its id and stored in slot 4.
        sViewsWithIds.put(com.valberex.mancityapp.android.mdc.R.id.progressBar, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentCommentaryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a five-element array that the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCommentaryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields: 0 is the new-comment-count LiveData, 1
        // is the included recycler binding and 2 is the next-page-loading LiveData. These ids must
        // match the switch in onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (com.valberex.mancityapp.android.mdc.view.SwipeableTextView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (com.cyralin.common.ui.databinding.BaseRecyclerViewBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clears the tag that was used to find this view during mapping.
        this.commentaryList.setTag(null);
        // Makes this binding the container of the included one, so that binding's updates are
        // driven from here.
        setContainedBinding(this.recyclerBinding);
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass that evaluates every expression before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and every mask tested in executeBindings contains
                // it. Assigning it, rather than OR-ing, also replaces the all-ones starting value
                // of mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        // The included layout must be refreshed as well, or its views would keep stale values.
        recyclerBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@NonNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recyclerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; the included binding can still be pending when this one is
        // clean.
        if (recyclerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int callbackArg_1) {
        // localFieldId is the slot given to updateLiveDataRegistration or to the constructor's
        // field count; an unknown id is ignored by returning false.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentCountLiveData((androidx.lifecycle.MutableLiveData) object, callbackArg_1);
            case 1 :
                return onChangeRecyclerBinding((com.cyralin.common.ui.databinding.BaseRecyclerViewBinding) object, callbackArg_1);
            case 2 :
                return onChangeAvailabilityLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, callbackArg_1);
        }
        return false;
    }
    private boolean onChangeCommentCountLiveData(androidx.lifecycle.MutableLiveData object, int fieldId) {
        // Only a whole-object change counts here; returning true makes the base class schedule a
        // rebind, and bit 0x1 limits it to the comment text.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerBinding(com.cyralin.common.ui.databinding.BaseRecyclerViewBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    // Bit 0x2 appears in no mask in executeBindings, so it only marks the binding
                    // as pending.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvailabilityLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // viewModel is the only variable this layout accepts; any other id returns false so the
        // caller knows it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.valberex.mancityapp.android.mdc.viewmodel.commentary.CommentaryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.valberex.mancityapp.android.mdc.viewmodel.commentary.CommentaryListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks the view model as replaced, which every expression depends on.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.valberex.mancityapp.android.mdc.viewmodel.commentary.CommentaryListViewModel ViewModel = mViewModel;
        // viewModel.nextPageLoading.getValue(), unboxed
        boolean ViewModelNextPageLoadingGetBooleanValue = false;
        // quantity text for viewModel.newCommentCount
        java.lang.String newCommentsText = null;

        // 0x1d covers the count LiveData (0x1), the loading LiveData (0x4), the view model (0x8)
        // and a full refresh (0x10).
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 means the count LiveData, the view model or a full refresh. A loading-only
            // change (0x4) skips this block and leaves newCommentsText null, which is fine because
            // the setText below uses the same mask.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null ? viewModel.newCommentCount : null
                    androidx.lifecycle.LiveData<java.lang.Integer> ViewModelNewCommentCount1 = (ViewModel != null) ? ViewModel.getNewCommentCount() : null;
                    // Observes the current LiveData under field 0 and drops any earlier one, so a
                    // swapped view model stops feeding this binding.
                    updateLiveDataRegistration(0, ViewModelNewCommentCount1);

                    java.lang.Integer ViewModelNewCommentCountGet = (ViewModelNewCommentCount1 != null) ? ViewModelNewCommentCount1.getValue() : null;
                    android.content.res.Resources resources = this.commentaryList.getResources();
                    int pluralsId = com.valberex.mancityapp.android.mdc.R.plurals.new_comments;
                    // the result of this lookup is not used
                    resources.getQuantityString(pluralsId, safeUnbox(ViewModelNewCommentCountGet), ViewModelNewCommentCountGet);
                    // The count selects the plural form and is also the format argument; for
                    // example, 3 picks the "other" form with 3 filled in. A null count selects
                    // form 0 with a null argument.
                    newCommentsText = this.commentaryList.getResources().getQuantityString(pluralsId, safeUnbox(ViewModelNewCommentCountGet), ViewModelNewCommentCountGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel != null ? viewModel.nextPageLoading : null
                    androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNextPageLoading1 = (ViewModel != null) ? ViewModel.getNextPageLoading() : null;
                    updateLiveDataRegistration(2, ViewModelNextPageLoading1);

                    // safeUnbox turns a null value, or a missing view model, into false.
                    ViewModelNextPageLoadingGetBooleanValue = safeUnbox((ViewModelNextPageLoading1 != null) ? ViewModelNextPageLoading1.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentaryList, newCommentsText);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Only a new view model or a full refresh (0x18) reaches the recycler binding;
            // LiveData changes do not.
            this.recyclerBinding.setViewModel(ViewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // contentLayout's visibility is driven by the unboxed next-page-loading value.
            com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.contentLayout, ViewModelNextPageLoadingGetBooleanValue);
        }
        // Runs the included binding after this pass, so it binds with the view model just handed
        // to it.
        androidx.databinding.ViewDataBinding.executeBindingsOn(recyclerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
