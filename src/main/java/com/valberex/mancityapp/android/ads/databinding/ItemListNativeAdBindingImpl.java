/*
 * Concrete binding for the native-ad item that turns two variables into view state. Setters and
 * loading-flag notifications set bits in dirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits in one synchronized step. It updates only the views tied to the
 * dirty bits: the click container's listener, and the visibility of the image, the body text and
 * the progress bar.
 */
package com.valberex.mancityapp.android.ads.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.ads.R;
import com.valberex.mancityapp.android.ads.BR;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;

public class ItemListNativeAdBindingImpl extends ItemListNativeAdBinding {
    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private OnClickListenerImpl clickListenerImpl;
    // Bit 0: loading changed, bit 1: click listener changed, bit 2: full rebind
    private long dirtyFlags = -1;

    static {
        // Puts the label view's id at slot 5 of the array mapBindings fills, which the private
        // constructor passes on as labelText.
        sViewsWithIds.put(R.id.nativeAdLabel, 5);
    }

    public ItemListNativeAdBindingImpl(DataBindingComponent d, View rootView) {
        // mapBindings fills a six-slot view array, and the private constructor casts each slot to
        // its view type.
        this(d, rootView, ViewDataBinding.mapBindings(d, rootView, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Only a BR.ALL notification from the registered flag marks bit 0 and returns true; any other
     * property id changes nothing and returns false.
     */
    private boolean onLoadingChanged(ObservableBoolean observable, int i) {
        if (i != BR.ALL) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 2 alone makes both (j & 5) and (j & 6) nonzero in
            // executeBindings, so the next pass reapplies the listener and all three visibilities.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the slot setLoading registers, so only loading-flag changes reach
        // onLoadingChanged.
        if (i != 0) {
            return false;
        }
        return onLoadingChanged((ObservableBoolean) obj, i2);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Any id other than these two applies nothing and returns false.
        if (BR.ON_AD_CLICKED == i) {
            setClickListener((View.OnClickListener) obj);
        } else if (BR.IS_LOADING != i) {
            return false;
        } else {
            setLoading((ObservableBoolean) obj);
        }
        return true;
    }

    @Override
    public void setLoading(ObservableBoolean loading) {
        // Moves slot 0's observer from any earlier flag to this one, so later set calls on it
        // reach onFieldChange.
        updateRegistration(0, loading);
        this.mLoading = loading;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.IS_LOADING);
        // Only schedules the work; the views change on the next executeBindings.
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized (this) {
            // Bit 1 alone gives dirtyFlags 2, so (2 & 6) = 2 and (2 & 5) = 0: only the listener is
            // rebound and the visibilities stay untouched.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.ON_AD_CLICKED);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        OnClickListenerImpl value;
        boolean loading = false;
        boolean showContent;
        synchronized (this) {
            // Reading and clearing under the lock means a bit set by a setter during this pass
            // survives for the following pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mClickListener;
        ObservableBoolean observableBoolean = this.mLoading;
        // The wrapper is built only when bit 1 or 2 is set and a listener exists; a null listener
        // leaves value null, which then clears the container's listener.
        if ((j & 6) == 0 || onClickListener == null) {
            value = null;
        } else {
            OnClickListenerImpl listenerImpl = this.clickListenerImpl;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                this.clickListenerImpl = listenerImpl;
            }
            value = listenerImpl.withDelegate(onClickListener);
        }
        if ((j & 5) != 0) {
            // A null flag counts as false. Example: flag true gives image and body gone and
            // progress bar visible; false gives the reverse.
            loading = observableBoolean != null ? observableBoolean.get() : false;
            showContent = !loading;
        } else {
            // showContent is read only under the same (j & 5) test, so this value is never
            // applied.
            showContent = false;
        }
        if ((j & 6) != 0) {
            this.clickContainer.setOnClickListener(value);
        }
        if ((j & 5) != 0) {
            ViewBindingAdapterKt.setVisibleOrGone(this.adImage, showContent);
            ViewBindingAdapterKt.setVisibleOrGone(this.bodyText, showContent);
            ViewBindingAdapterKt.setVisibleOrGone(this.progressBar, loading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    private ItemListNativeAdBindingImpl(DataBindingComponent d, View rootView, Object[] objArr) {
        // The array slots are 0 root, 1 clickContainer, 2 adImage, 3 bodyText, 4 progressBar and 5
        // labelText, reordered here into the superclass parameter order. The local field count of
        // 1 is the single loading-flag slot.
        super(d, rootView, 1, (ConstraintLayout) objArr[0], (ConstraintLayout) objArr[1], (ImageView) objArr[2], (TextView) objArr[3], (TextView) objArr[5], (ProgressBar) objArr[4]);
        // Tags are cleared on the views in slots 0 to 4. labelText, located through sViewsWithIds,
        // keeps its tag.
        this.rooLayout.setTag(null);
        this.clickContainer.setTag(null);
        this.adImage.setTag(null);
        this.bodyText.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(rootView);
        // Replaces the initial all-ones dirtyFlags with bit 2 and requests the first full pass.
        invalidateAll();
    }

    /**
     * One instance is kept per binding and reused across passes; only its delegate is swapped.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener delegate;

        /**
         * Returns null for a null delegate, which clears the container's listener, and returns
         * itself otherwise.
         */
        public OnClickListenerImpl withDelegate(View.OnClickListener onClickListener) {
            this.delegate = onClickListener;
            if (onClickListener == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Relies on withDelegate having stored a non-null delegate before this listener was
            // attached.
            this.delegate.onClick(view);
        }
    }
}
