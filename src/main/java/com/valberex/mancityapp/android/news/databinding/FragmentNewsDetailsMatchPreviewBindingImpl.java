/*
 * Implements the match-preview binding, which drives the shared top bar from one view model. The
 * view model goes to both includes; its content-visible observable becomes the top bar's expanded
 * flag, which the top bar passes to setVisible for its live-channels include, its title observable
 * becomes the top bar title that reaches the live-channels include, and its background-colour
 * resource is applied to the scroll view. Bits 0x1 to 0x10 track local ids 0 to 4, 0x20 the view
 * model and 0x40 invalidateAll; executeBindings reads only the view-model fields whose masks
 * changed, passes them on, then runs both includes.
 */
package com.valberex.mancityapp.android.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valberex.mancityapp.android.news.BR;
import com.valberex.mancityapp.android.news.R;
import com.valberex.mancityapp.android.news.category.matchpreview.NewsDetailsMatchPreviewFragmentViewModel;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;
import com.cyralin.utils.observable.ObservableString;

public class FragmentNewsDetailsMatchPreviewBindingImpl extends FragmentNewsDetailsMatchPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the top-bar include at 3 inside view 1, the content include at 4 inside view
        // 2, and the overlay at 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] { "component_news_details_top_bar" },
                new int[] { 3 }, new int[] { R.layout.component_news_details_top_bar });
        sIncludes.setIncludes(2, new String[] { "component_match_preview_content" },
                new int[] { 4 }, new int[] { R.layout.component_match_preview_content });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlayView, 5);
    }
    /**
     * Pending-change bits guarded by synchronized(this); the constructor's invalidateAll replaces
     * the all-set start value with 0x40.
     */
    private long mDirtyFlags = -1L;

    public FragmentNewsDetailsMatchPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNewsDetailsMatchPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local observable ids, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (ComponentMatchPreviewContentBinding) bindings[4]
            , (ComponentNewsDetailsTopBarBinding) bindings[3]
            , (LinearLayout) bindings[0]
            , (CoordinatorLayout) bindings[1]
            , (NestedScrollView) bindings[2]
            , (View) bindings[5]
            );
        setContainedBinding(this.contentBinding);
        setContainedBinding(this.topBarBinding);
        this.contentLayout.setTag(null);
        this.coordinator.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask in executeBindings, so it alone forces a full rebind.
                mDirtyFlags = 0x40L;
        }
        topBarBinding.invalidateAll();
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBarBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to both includes so LiveData in them, such as the top bar's square-image
        // value, is followed with this owner.
        topBarBinding.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NewsDetailsMatchPreviewFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model itself is not observed; its content-visible, title and background-colour
     * fields are registered under ids 1, 3 and 4 in executeBindings.
     */
    public void setViewModel(@Nullable NewsDetailsMatchPreviewFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 2 are the includes, the rest are view-model observables; each handler sets its
        // bit only for BR._all.
        switch (localFieldId) {
            case 0 :
                return onChangeContentBinding((ComponentMatchPreviewContentBinding) object, fieldId);
            case 1 :
                return onChangeViewModelContentVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTopBarBinding((ComponentNewsDetailsTopBarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelBackgroundColorRes((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentBinding(ComponentMatchPreviewContentBinding ContentBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisible(ObservableBoolean ViewModelContentVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBarBinding(ComponentNewsDetailsTopBarBinding TopBarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableString ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackgroundColorRes(ObservableInt ViewModelBackgroundColorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes made during this pass set bits for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsDetailsMatchPreviewFragmentViewModel viewModel = mViewModel;
        ObservableInt viewModelBackgroundColorRes = null;
        int viewModelBackgroundColorResGet = 0;
        ObservableBoolean viewModelContentVisible = null;
        ObservableString viewModelTitle;

        // 0x7a joins invalidateAll, the view model, background colour, title and content-visible;
        // view-model fields are read only when one of them is set.
        if ((dirtyFlags & 0x7aL) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelContentVisible = viewModel.getContentVisible();
                } else {
                    viewModelContentVisible = null;
                }
                // Registering the current observable, or clearing id 1 when it is null, makes
                // later changes set bit 0x2 and send it to the top bar again.
                updateRegistration(1, viewModelContentVisible);
                if (viewModelContentVisible != null) {
                    viewModelContentVisible.get();
                }
            } else {
                viewModelContentVisible = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                // The top bar also registers this title under its own id 2; here a notice only
                // re-sends the same object.
                updateRegistration(3, viewModelTitle);
            } else {
                viewModelTitle = null;
            }
            // 0x70 is invalidateAll, the view model or the background colour; with no view model
            // id 4 is cleared and the colour resource stays 0.
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    viewModelBackgroundColorRes = viewModel.getBackgroundColor();
                }
                updateRegistration(4, viewModelBackgroundColorRes);
                if (viewModelBackgroundColorRes != null) {
                    viewModelBackgroundColorResGet = viewModelBackgroundColorRes.get();
                }
            }
        } else {
            viewModelBackgroundColorRes = null;
            viewModelTitle = null;
        }

        // Example: after setViewModel the bits are 0x20, so every test below with 0x20 in its mask
        // passes; both includes get the view model, the top bar gets a fresh expanded flag and
        // title, and the scroll view gets its colour.
        if ((dirtyFlags & 0x60L) != 0) {
            this.contentBinding.setViewModel(viewModel);
            this.topBarBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Passed as an observable so the top bar follows later toggles through its own
            // registration.
            this.topBarBinding.setExpandedFlag(viewModelContentVisible);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.topBarBinding.setTitle(viewModelTitle);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ViewBindingAdapterKt.setBackgroundColorRes(this.scrollView, viewModelBackgroundColorResGet);
        }
        // The includes run after their variables were set above, so they bind this pass's values.
        executeBindingsOn(topBarBinding);
        executeBindingsOn(contentBinding);
    }
}
