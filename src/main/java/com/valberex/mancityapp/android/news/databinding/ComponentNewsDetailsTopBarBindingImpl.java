/*
 * Binds the news-details top bar: an app bar whose right icon loads an image URL over a
 * placeholder, whose left icon is passed to setVisible with a collapsed flag, and which includes a
 * live-channels layout that receives the title and is passed to setVisible with an expanded flag.
 * Setters store a variable, set its dirty bit and request a rebind, while observables registered
 * under local ids 0 to 5 set their bits through onFieldChange. executeBindings takes and clears
 * the gathered bits, updates only the views whose mask meets them, then runs the included
 * live-channels binding in the same pass.
 */
package com.valberex.mancityapp.android.news.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.valberex.mancityapp.android.news.BR;
import com.valberex.mancityapp.android.news.R;
import com.valberex.mancityapp.android.news.category.NewsDetailsCommonFragmentViewModel;
import com.cyralin.common.ui.databinding.ComponentLiveChannelsBinding;
import com.cyralin.ui.databinding.ImageViewBindingAdapterKt;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;
import com.cyralin.utils.observable.ObservableString;

public class ComponentNewsDetailsTopBarBindingImpl extends ComponentNewsDetailsTopBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight bound slots. View 1 (constraintLayout) hosts the live-channels include in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] { "component_live_channels" },
                new int[] { 4 }, new int[] { com.cyralin.common.ui.R.layout.component_live_channels });
        // Views with ids but no expressions take slots 5 to 7, after the include slot, which is
        // why the constructor casts bindings[5], [6] and [7] to the collapsing toolbar, toolbar
        // and gallery icon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsingToolbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.gallery_icon, 7);
    }
    /**
     * One wrapper around the current click listener, created on first need and reused on every
     * later rebind, so the app bar keeps the same listener object while only its target changes.
     */
    private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 to 0x20 mirror local ids 0 to 5,
     * 0x40 the view model, 0x80 the click listener and 0x100 invalidateAll; the all-set start
     * value is replaced by 0x100 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ComponentNewsDetailsTopBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an eight-entry array with the tagged views at
        // 0 to 3, the include at 4 and the id-mapped views at 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ComponentNewsDetailsTopBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of local observable ids, 0 to 5, that onFieldChange dispatches on.
        super(bindingComponent, root, 6
            , (AppBarLayout) bindings[0]
            , (CollapsingToolbarLayout) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (ComponentLiveChannelsBinding) bindings[4]
            , (Toolbar) bindings[6]
            , (AppCompatImageView) bindings[7]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.appBarLayout.setTag(null);
        this.constraintLayout.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        // Records this binding as the container of the live-channels binding.
        setContainedBinding(this.liveChannelsBinding);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets every view.
        invalidateAll();
    }

    /**
     * Forwards clicks to the held listener; setValue returns null for a null listener, so a caller
     * hands the view null instead of a wrapper with nothing to call.
     */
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
                // Replaces rather than ORs the bits; 0x100 alone is enough because every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        // The include is invalidated too, so a full rebind also redraws the live-channels content.
        liveChannelsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work when either this binding or the included one has unbound
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (liveChannelsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the include so its LiveData follows the same lifecycle; the LiveData
        // registered here under id 5 likewise needs an owner to be followed.
        liveChannelsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id; an unknown id returns false, and a value of the wrong type fails
        // its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.expandedFlag == variableId) {
            setExpandedFlag((ObservableBoolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((ObservableString) variable);
        }
        else if (BR.collapsedFlag == variableId) {
            setCollapsedFlag((ObservableBoolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((NewsDetailsCommonFragmentViewModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpandedFlag(@Nullable ObservableBoolean ExpandedFlag) {
        // Registers the new flag under id 1 and drops the listener on the previous one, so later
        // toggles of this flag set bit 0x2 through onFieldChange.
        updateRegistration(1, ExpandedFlag);
        this.mExpandedFlag = ExpandedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.expandedFlag);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable ObservableString Title) {
        updateRegistration(2, Title);
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setCollapsedFlag(@Nullable ObservableBoolean CollapsedFlag) {
        updateRegistration(4, CollapsedFlag);
        this.mCollapsedFlag = CollapsedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.collapsedFlag);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable NewsDetailsCommonFragmentViewModel ViewModel) {
        // The view model itself is not observed; executeBindings registers its image URL and
        // square-image fields under ids 0 and 5 whenever bit 0x40 is set.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Not observed; it takes effect only in the next executeBindings, which wraps it for the
        // app bar.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable registered under a local id notifies; each case casts to the
        // type registered for that id.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrl((ObservableString) object, fieldId);
            case 1 :
                return onChangeExpandedFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTitle((ObservableString) object, fieldId);
            case 3 :
                return onChangeLiveChannels((ComponentLiveChannelsBinding) object, fieldId);
            case 4 :
                return onChangeCollapsedFlag((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsHighlighted((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(ObservableString ViewModelImageUrl, int fieldId) {
        // Only BR._all, the whole-object notice that ObservableBoolean.set sends, marks the bit; a
        // change to one named property returns false and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpandedFlag(ObservableBoolean ExpandedFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableString Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveChannels(ComponentLiveChannelsBinding LiveChannels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollapsedFlag(ObservableBoolean CollapsedFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHighlighted(LiveData ViewModelIsHighlighted, int fieldId) {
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
        // Takes and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean expandedFlag = this.mExpandedFlag;
        ObservableString title = this.mTitle;
        ObservableBoolean collapsedFlag = this.mCollapsedFlag;
        NewsDetailsCommonFragmentViewModel viewModel = this.mViewModel;
        View.OnClickListener clickListener = this.mClickListener;
        boolean expandedFlagValue = false;
        // 0x102 is the expanded-flag bit or invalidateAll; a null flag leaves the value false.
        if ((dirtyFlags & 0x102L) != 0 && expandedFlag != null) {
            expandedFlagValue = expandedFlag.get();
        }
        boolean collapsedFlagValue = false;
        if ((dirtyFlags & 0x110L) != 0 && collapsedFlag != null) {
            collapsedFlagValue = collapsedFlag.get();
        }
        // 0x161 joins invalidateAll, the view model, its square-image LiveData and its image URL.
        // For example, after setViewModel alone the bits are 0x40, 0x40 & 0x161 is nonzero, and
        // the URL and placeholder are recomputed.
        long viewModelDirtyFlags = dirtyFlags & 0x161L;
        ObservableString viewModelImageUrl;
        Drawable placeholder;
        if (viewModelDirtyFlags != 0) {
            LiveData viewModelIsHighlighted;
            if (viewModel != null) {
                viewModelImageUrl = viewModel.getImageUrl();
                viewModelIsHighlighted = viewModel.getSquareImage();
            } else {
                viewModelIsHighlighted = null;
                viewModelImageUrl = null;
            }
            // Re-registering each pass moves the listeners to the observables of the current view
            // model; with a null view model both ids 0 and 5 are unregistered.
            updateRegistration(0, viewModelImageUrl);
            updateLiveDataRegistration(5, viewModelIsHighlighted);
            // safeUnbox turns a null LiveData or an unset value into false, so with no view model
            // the standard background is chosen.
            boolean isHighlighted = safeUnbox(viewModelIsHighlighted != null ? (Boolean) viewModelIsHighlighted.getValue() : null);
            if (viewModelDirtyFlags != 0) {
                dirtyFlags |= isHighlighted ? 0x400L : 0x200L;
            }
            // placeholder shown while the image loads, depending on the highlight state
            Context context;
            int drawableRes;
            if (isHighlighted) {
                context = rightIcon.getContext();
                drawableRes = R.drawable.news_details_team_header_highlight_background;
            } else {
                context = rightIcon.getContext();
                drawableRes = R.drawable.news_details_team_header_background;
            }
            // Both branches resolve the drawable against the right icon's context.
            placeholder = AppCompatResources.getDrawable(context, drawableRes);
        } else {
            placeholder = null;
            viewModelImageUrl = null;
        }
        // 0x180 is invalidateAll or the click-listener bit.
        long clickListenerDirtyFlags = 0x180L & dirtyFlags;
        OnClickListenerImpl clickListenerImpl;
        if (clickListenerDirtyFlags != 0 && clickListener != null) {
            OnClickListenerImpl listenerImpl = mClickListenerOnClickAndroidViewViewOnClickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                mClickListenerOnClickAndroidViewViewOnClickListener = listenerImpl;
            }
            // A non-null listener yields the shared wrapper; when the listener is null the else
            // branch gives null, so the app bar's listener is removed.
            clickListenerImpl = listenerImpl.setValue(clickListener);
        } else {
            clickListenerImpl = null;
        }
        if (clickListenerDirtyFlags != 0) {
            this.appBarLayout.setOnClickListener(clickListenerImpl);
        }
        // collapsedFlagValue was read above under this same 0x110 mask, so it is current here.
        if ((dirtyFlags & 0x110L) != 0) {
            ViewBindingAdapterKt.setVisible(this.leftIcon, collapsedFlagValue);
        }
        if ((dirtyFlags & 0x161L) != 0) {
            // With a null view model the URL is null while the placeholder is still the standard
            // background.
            ImageViewBindingAdapterKt.setImageUrlWithPlaceholder(this.rightIcon, viewModelImageUrl, placeholder, null);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // The include receives the observable itself and binds it; this binding holds it under
            // id 2 only to rebind when it is replaced or notifies BR._all.
            this.liveChannelsBinding.setTitle(title);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // Passes the whole include root to setVisible with the expanded flag.
            ViewBindingAdapterKt.setVisible(this.liveChannelsBinding.getRoot(), expandedFlagValue);
        }
        // Runs the include's pending bindings now, so the title and flag set above are applied in
        // this same pass.
        executeBindingsOn(liveChannelsBinding);
    }
}
