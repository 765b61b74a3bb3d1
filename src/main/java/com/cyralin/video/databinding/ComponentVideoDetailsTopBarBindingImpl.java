/*
 * Binds the video-details top bar layout to a VideoDetailsViewModel. It observes five LiveData
 * values from the view model and the included placeholder binding, and turns them into the app bar
 * and scrim colors, the video view's visibility, and the placeholder's visibility and content.
 * setViewModel, invalidateAll and the onFieldChange handlers record changes as bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits, re-reads and
 * re-registers only the LiveData whose masks match, and writes the results to the views. The
 * placeholder binding gets its variables here, is executed at the end of the same pass, and shares
 * this binding's lifecycle owner.
 */
package com.cyralin.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cyralin.video.BR;
import com.cyralin.video.R;

public class ComponentVideoDetailsTopBarBindingImpl extends ComponentVideoDetailsTopBarBinding {

    /**
     * Both static tables are filled once in the static block, shared by all instances, and read by
     * mapBindings to build the slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // bits 0x1-0x20: observed fields, 0x40: viewModel, 0x80: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated view tree into 7 slots (indices 0 to 6) using the static tables. The
     * private constructor then casts each index to a fixed view type, so the layout and these
     * tables must stay in step.
     */
    public ComponentVideoDetailsTopBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ComponentVideoDetailsTopBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed-field slots, matching onFieldChange cases 0 to 5. Slots 5
        // and 6 come from the id table and slot 4 is the included placeholder binding.
        super(bindingComponent, root, 6
                , (com.google.android.material.appbar.AppBarLayout) bindings[0]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
                , (com.cyralin.video.databinding.VideoPlaceholderBinding) bindings[4]
                , (com.valberex.mancityapp.android.media.brightcove.view.McVideoView) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
        );
        // Clears the tags that mapBindings used to locate tagged views. The toolbar and back arrow
        // are found by id, and the placeholder is a binding rather than a view, so none of them
        // get a setTag call.
        this.appBar.setTag(null);
        this.collapsingToolbar.setTag(null);
        // Links the placeholder binding to this one as its container; its bindings are then run
        // through executeBindingsOn at the end of this binding's pass.
        setContainedBinding(this.placeholder);
        this.videoView.setTag(null);
        this.videoContainer.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass reads and binds everything.
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 2, the video container, includes the video_placeholder layout, whose binding is
        // placed in slot 4.
        sIncludes.setIncludes(2, new String[]{"video_placeholder"}, new int[]{4}, new int[]{R.layout.video_placeholder});
        sViewsWithIds = new SparseIntArray();
        // Views without binding tags are mapped by id: the toolbar into slot 5 and the back arrow
        // into slot 6.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.backArrow, 6);
    }


    /**
     * Replaces the flags with 0x80 rather than ORing it in; 0x80 is part of every mask in
     * executeBindings. The placeholder is invalidated as well so the included layout also rebinds
     * in full.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 128;
        }
        placeholder.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if the placeholder has pending
     * bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cyralin.video.viewmodel.VideoDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model, marks bit 0x40, notifies listeners of the viewModel property, and
     * schedules a rebind. 0x40 is in every read mask, so a new view model makes all five LiveData
     * be re-read and re-registered. With null, every LiveData local stays null and every unboxed
     * value becomes false.
     */
    @Override
    public void  setViewModel(@Nullable com.cyralin.video.viewmodel.VideoDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the placeholder too, so both bindings observe LiveData with the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        placeholder.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The slot numbers are the ones executeBindings passes to updateLiveDataRegistration: 0
     * loading, 1 subscription info, 3 logged-in, 4 premium, 5 cast state. Slot 2 is the
     * placeholder binding. A true return means a dirty bit was set; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSubscriptionInfoLiveData((androidx.lifecycle.LiveData<com.valberex.mancityapp.android.modelui.cityzens.SubscriptionInfo>) object, fieldId);
            case 2 :
                return onChangePlaceholder((com.cyralin.video.databinding.VideoPlaceholderBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsUserLoggedInLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsPremiumLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelCastState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets the bit 1 << slot, only when fieldId is BR.all; any other field id is
     * ignored and returns false.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptionInfoLiveData(androidx.lifecycle.LiveData<com.valberex.mancityapp.android.modelui.cityzens.SubscriptionInfo> ViewModelSubscriptionInfoLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in none of the read or write masks in executeBindings, so a change reported only
     * by the placeholder rebinds nothing here and just leads to executeBindingsOn(placeholder).
     */
    private boolean onChangePlaceholder(com.cyralin.video.databinding.VideoPlaceholderBinding Placeholder, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsUserLoggedInLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsUserLoggedInLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPremiumLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPremiumLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCastState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCastState, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so bits set while this pass runs are kept for the
     * next pass rather than lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyralin.video.viewmodel.VideoDetailsViewModel viewModel = this.viewModel;
        boolean viewModelIsLoadingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsUserLoggedInLiveData = null;
        boolean viewModelCastStateGetValue = false;
        java.lang.Boolean viewModelIsLoadingGetValue2 = null;
        java.lang.Boolean viewModelCastStateGetValue3 = null;
        boolean viewModelIsUserLoggedInLiveDataGetValueInversedValue6 = false;
        boolean viewModelIsPremiumLiveDataGetValue = false;
        java.lang.Boolean viewModelIsPremiumLiveDataGetValue3 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPremiumLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCastState = null;
        int collapsingToolbarContentScrimAppBarColorIsPremium5CityColor3 = 0;
        int appBarColorIsPremium5CityColor2 = 0;
        com.valberex.mancityapp.android.modelui.cityzens.SubscriptionInfo viewModelSubscriptionInfoLiveDataGetValue2 = null;
        androidx.lifecycle.LiveData<com.valberex.mancityapp.android.modelui.cityzens.SubscriptionInfo> viewModelSubscriptionInfoLiveData = null;
        java.lang.Boolean viewModelIsUserLoggedInLiveDataGetValue3 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;

        // 0xfb is every bit except the placeholder's 0x4, so if only the placeholder changed, no
        // view-model values are read.
        if ((dirtyFlags & 0xfbL) != 0) {


            // 0xc1 is 0x80 (invalidate all), 0x40 (view model) and 0x1 (loading). For example,
            // after setViewModel the flags are 0x40, and 0x40 & 0xc1 = 0x40, so this block runs; a
            // premium-only change (0x10) skips it.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Points the slot-0 observer at the current LiveData so later emissions come
                    // back through onFieldChange case 0; it runs even when the view model is null.
                    updateLiveDataRegistration(0, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue2 = viewModelIsLoading.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()))
                viewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue2));
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subscriptionInfoLiveData
                        viewModelSubscriptionInfoLiveData = viewModel.getSubscriptionInfoLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelSubscriptionInfoLiveData);


                    if (viewModelSubscriptionInfoLiveData != null) {
                        // read viewModel.subscriptionInfoLiveData.getValue()
                        viewModelSubscriptionInfoLiveDataGetValue2 = viewModelSubscriptionInfoLiveData.getValue();
                    }
            }
            // 0xc8 adds the logged-in bit 0x8; a null logged-in value counts as false, so the
            // placeholder's visible flag becomes true.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isUserLoggedInLiveData
                        viewModelIsUserLoggedInLiveData = viewModel.getIsUserLoggedInLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelIsUserLoggedInLiveData);


                    if (viewModelIsUserLoggedInLiveData != null) {
                        // read viewModel.isUserLoggedInLiveData.getValue()
                        viewModelIsUserLoggedInLiveDataGetValue3 = viewModelIsUserLoggedInLiveData.getValue();
                    }
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUserLoggedInLiveData.getValue())
                viewModelIsUserLoggedInLiveDataGetValueInversedValue6 = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUserLoggedInLiveDataGetValue3);
            }
            // 0xd0 adds the premium bit 0x10. Both colors depend only on isPremium: premium uses
            // premiumMagenta for both, otherwise the scrim uses colorPrimaryDark and the app bar
            // uses cityBlue. A null value unboxes to false and picks the non-premium pair.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isPremiumLiveData
                        viewModelIsPremiumLiveData = viewModel.getIsPremiumLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelIsPremiumLiveData);


                    if (viewModelIsPremiumLiveData != null) {
                        // read viewModel.isPremiumLiveData.getValue()
                        viewModelIsPremiumLiveDataGetValue3 = viewModelIsPremiumLiveData.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPremiumLiveData.getValue())
                viewModelIsPremiumLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPremiumLiveDataGetValue3);

                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelIsPremiumLiveDataGetValue) {
                            dirtyFlags |= 0xa00L;
                    }
                    else {
                            dirtyFlags |= 0x500L;
                    }
                }


                    // read isPremium ? (@color/premiumMagenta) : (@color/colorPrimaryDark)
                    collapsingToolbarContentScrimAppBarColorIsPremium5CityColor3 = getColorFromResource(this.collapsingToolbar, viewModelIsPremiumLiveDataGetValue ? R.color.premiumMagenta : R.color.colorPrimaryDark);
                    // read isPremium ? (@color/premiumMagenta) : (@color/cityBlue)
                    appBarColorIsPremium5CityColor2 = getColorFromResource(this.appBar, viewModelIsPremiumLiveDataGetValue ? R.color.premiumMagenta : R.color.cityBlue);
            }
            // 0xe0 adds the cast-state bit 0x20; a null cast value unboxes to false.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.castState
                        viewModelCastState = viewModel.getCastState();
                    }
                    updateLiveDataRegistration(5, viewModelCastState);


                    if (viewModelCastState != null) {
                        // read viewModel.castState.getValue()
                        viewModelCastStateGetValue3 = viewModelCastState.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.castState.getValue())
                viewModelCastStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCastStateGetValue3);
            }
        }

        // Each write uses the same mask as its read above, so a view is touched only when its
        // inputs may have changed. The app bar background and the collapsing toolbar scrim are
        // both color drawables.
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.appBar, androidx.databinding.adapters.Converters.convertColorToDrawable(appBarColorIsPremium5CityColor2));
            this.collapsingToolbar.setContentScrim(androidx.databinding.adapters.Converters.convertColorToDrawable(collapsingToolbarContentScrimAppBarColorIsPremium5CityColor3));
        }
        // The raw cast-state value, not its negation, drives the placeholder root through
        // setVisibleOrGone.
        if ((dirtyFlags & 0xe0L) != 0) {
            com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.placeholder.getRoot(), viewModelCastStateGetValue);
        }
        // The placeholder's setters only mark it dirty and request a rebind; its views change when
        // executeBindingsOn runs below.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.placeholder.setVisible(viewModelIsUserLoggedInLiveDataGetValueInversedValue6);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.placeholder.setSubscriptionInfo(viewModelSubscriptionInfoLiveDataGetValue2);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The video view gets the negated loading value computed above.
            com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisibleOrInvisible(this.videoView, viewModelIsLoadingGetValue);
        }
        // Runs last, after the setters above, so the placeholder binds the values just passed to
        // it in this same pass.
        executeBindingsOn(placeholder);
    }
}
