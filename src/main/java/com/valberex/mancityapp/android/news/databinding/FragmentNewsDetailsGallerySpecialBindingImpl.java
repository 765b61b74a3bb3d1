/*
 * Implements the gallery-special binding by spreading one view model and one click listener over
 * two included bindings and its own views. The view model goes to the top bar and the common
 * component; its loading-visible observable is given to the top bar as its collapsed flag, and its
 * background-colour resource is applied to the scroll view. The listener reaches the top bar
 * unchanged and the action button through a reusable wrapper. Bits 0x1 to 0x8 track local ids 0 to
 * 3, 0x10 the view model, 0x20 the listener and 0x40 invalidateAll; executeBindings applies the
 * changed parts and then runs both includes.
 */
package com.valberex.mancityapp.android.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valberex.mancityapp.android.news.BR;
import com.valberex.mancityapp.android.news.R;
import com.valberex.mancityapp.android.news.category.galleryspecial.NewsDetailsGallerySpecialFragmentViewModel;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;

public class FragmentNewsDetailsGallerySpecialBindingImpl extends FragmentNewsDetailsGallerySpecialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the top-bar include takes slot 4 inside view 1, the common include takes
        // slot 5 inside view 2, and the overlay and content frame take 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] { "component_news_details_top_bar" },
                new int[] { 4 }, new int[] { R.layout.component_news_details_top_bar });
        sIncludes.setIncludes(2, new String[] { "component_news_details_common" },
                new int[] { 5 }, new int[] { R.layout.component_news_details_common });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlayView, 6);
        sViewsWithIds.put(R.id.contentFrame, 7);
    }
    /**
     * Shared click wrapper, kept across rebinds so the action button keeps one listener object
     * whose target is swapped.
     */
    private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Pending-change bits guarded by synchronized(this); the all-set start value is replaced by
     * 0x40 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentNewsDetailsGallerySpecialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentNewsDetailsGallerySpecialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local observable ids: the common include, loading-visible, the top-bar include and the
        // background colour, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (ComponentNewsDetailsCommonBinding) bindings[5]
            , (ComponentNewsDetailsTopBarBinding) bindings[4]
            , (FrameLayout) bindings[7]
            , (AppCompatButton) bindings[3]
            , (LinearLayout) bindings[0]
            , (CoordinatorLayout) bindings[1]
            , (NestedScrollView) bindings[2]
            , (View) bindings[6]
            );
        // Records this binding as the container of both includes.
        setContainedBinding(this.commonBinding);
        setContainedBinding(this.topBarBinding);
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.coordinator.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x40, so this alone rebinds every view;
                // both includes are invalidated as well.
                mDirtyFlags = 0x40L;
        }
        topBarBinding.invalidateAll();
        commonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding's bits first, then each include in turn.
        if (topBarBinding.hasPendingBindings()) {
            return true;
        }
        if (commonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both includes get the owner, so LiveData the top bar registers for its view model is
        // followed inside this screen too.
        super.setLifecycleOwner(lifecycleOwner);
        topBarBinding.setLifecycleOwner(lifecycleOwner);
        commonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NewsDetailsGallerySpecialFragmentViewModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Not observed itself; executeBindings registers its loading-visible and background-colour
     * fields under ids 1 and 3.
     */
    public void setViewModel(@Nullable NewsDetailsGallerySpecialFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 2 are the includes, 1 and 3 the view-model observables; each handler sets its
        // bit only for BR._all.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonBinding((ComponentNewsDetailsCommonBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTopBarBinding((ComponentNewsDetailsTopBarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelBackgroundColorRes((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonBinding(ComponentNewsDetailsCommonBinding CommonBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingVisible(ObservableBoolean ViewModelLoadingVisible, int fieldId) {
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
    private boolean onChangeViewModelBackgroundColorRes(ObservableInt ViewModelBackgroundColorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        NewsDetailsGallerySpecialFragmentViewModel viewModel = mViewModel;
        View.OnClickListener clickListener = mClickListener;
        OnClickListenerImpl clickListenerImpl = null;
        int viewModelBackgroundColorResGetValue = 0;
        ObservableBoolean viewModelLoadingVisible;

        // 0x5a covers invalidateAll, the view model, the background colour and loading-visible,
        // the only bits that require view-model fields to be read.
        if ((dirtyFlags & 0x5aL) != 0) {
            if ((dirtyFlags & 0x52L) != 0) {
                if (viewModel != null) {
                    viewModelLoadingVisible = viewModel.getLoadingVisible();
                } else {
                    viewModelLoadingVisible = null;
                }
                // Registers the current loading-visible observable, or clears id 1 when it is
                // null, so its changes set bit 0x2 and rebind; the top bar below receives the
                // observable itself, not its value.
                updateRegistration(1, viewModelLoadingVisible);
                if (viewModelLoadingVisible != null) {
                    viewModelLoadingVisible.get();
                }
            } else {
                viewModelLoadingVisible = null;
            }
            // 0x58 is invalidateAll, the view model or the background colour; a null view model or
            // observable leaves the colour resource at 0.
            if ((dirtyFlags & 0x58L) != 0) {
                ObservableInt viewModelBackgroundColorRes;
                if (viewModel != null) {
                    viewModelBackgroundColorRes = viewModel.getBackgroundColor();
                } else {
                    viewModelBackgroundColorRes = null;
                }
                updateRegistration(3, viewModelBackgroundColorRes);
                if (viewModelBackgroundColorRes != null) {
                    viewModelBackgroundColorResGetValue = viewModelBackgroundColorRes.get();
                }
            }
        } else {
            viewModelLoadingVisible = null;
        }

        // 0x60 is invalidateAll or the listener bit. Example: setClickListener(null) gives bits
        // 0x20, the wrapper step is skipped, and both the top bar and the action button receive
        // null.
        long clickListenerDirtyFlags = dirtyFlags & 0x60L;
        if (clickListenerDirtyFlags != 0 && clickListener != null) {
            OnClickListenerImpl listenerImpl = mClickListenerOnClickAndroidViewViewOnClickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                mClickListenerOnClickAndroidViewViewOnClickListener = listenerImpl;
            }
            clickListenerImpl = listenerImpl.setValue(clickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Both includes get the same view model object; the top bar reads its image URL and
            // square-image fields from it.
            this.commonBinding.setViewModel(viewModel);
            this.topBarBinding.setViewModel(viewModel);
        }
        if (clickListenerDirtyFlags != 0) {
            // The top bar receives the raw listener and wraps it for its own app bar.
            this.topBarBinding.setClickListener(clickListener);
            this.actionButton.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // Passing the observable lets the top bar register it under its own id 4 and follow
            // later changes directly.
            this.topBarBinding.setCollapsedFlag(viewModelLoadingVisible);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // The colour resource goes through setBackgroundColorRes; 0 is passed when no colour
            // is available.
            ViewBindingAdapterKt.setBackgroundColorRes(this.scrollView, viewModelBackgroundColorResGetValue);
        }
        // The includes run after this binding has pushed the new variables into them, so they bind
        // the updated values in this pass.
        executeBindingsOn(topBarBinding);
        executeBindingsOn(commonBinding);
    }
}
