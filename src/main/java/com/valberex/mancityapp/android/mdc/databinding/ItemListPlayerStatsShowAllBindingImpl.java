/*
 * Binds a ShowAllListItemViewModel to a single Button that is also the layout root. On each bind
 * it reads getShouldBeExpanded and sets the button text to one of two string resources.
 * setViewModel sets bit 0x1 and invalidateAll sets bit 0x2, and both lead to the same 0x3 work.
 * The expanded state is not observed, so the text changes only when the view model is set again or
 * the binding is invalidated.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valberex.mancityapp.android.mdc.R;
import com.valberex.mancityapp.android.mdc.BR;
import com.valberex.mancityapp.android.modelui.mdc.ShowAllListItemViewModel;

public class ItemListPlayerStatsShowAllBindingImpl extends ItemListPlayerStatsShowAllBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ItemListPlayerStatsShowAllBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single view is mapped: the button at index 0, which is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemListPlayerStatsShowAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[0]
            );
        this.showAllButton.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the button gets its show_all text even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag and passes the same 0x3 mask as a view model change.
                mDirtyFlags = 0x2L;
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
            // The value is cast to ShowAllListItemViewModel, so an object of another type under
            // BR.viewModel throws ClassCastException.
            setViewModel((ShowAllListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ShowAllListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model dirty so the next bind recomputes the button text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing here can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
                // The flags are cleared under the lock after copying, so a change made mid-bind is
                // not lost.
                mDirtyFlags = 0;
        }
        java.lang.String androidShowAllButtonTextCollapseShowAllCollapaesAndroidShowAllButtonTextShowAllShowAll = null;
        // field viewModel
        ShowAllListItemViewModel viewModel = mViewModel;
        // field viewModel.getShouldBeExpanded()
        boolean viewModelShouldBeExpanded = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves shouldBeExpanded false, which later selects the
                // show_all string.
                if (viewModel != null) {
                    // read viewModel.getShouldBeExpanded()
                    viewModelShouldBeExpanded = viewModel.getShouldBeExpanded();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelShouldBeExpanded) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read viewModel.getShouldBeExpanded() ? @string/show_all_collapse : @string/show_all
                androidShowAllButtonTextCollapseShowAllCollapaesAndroidShowAllButtonTextShowAllShowAll = ((viewModelShouldBeExpanded) ? (showAllButton.getResources().getString(R.string.show_all_collapse)) : (showAllButton.getResources().getString(R.string.show_all)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, shouldBeExpanded true gives the show_all_collapse string, while false
            // or a null model gives show_all. Both strings are read from the button's own
            // resources.
            TextViewBindingAdapter.setText(this.showAllButton, androidShowAllButtonTextCollapseShowAllCollapaesAndroidShowAllButtonTextShowAllShowAll);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
