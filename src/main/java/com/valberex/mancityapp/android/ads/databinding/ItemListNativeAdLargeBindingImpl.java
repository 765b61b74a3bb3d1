/*
 * Concrete binding for the large native-ad item. It records which of its two variables changed as
 * bits in dirtyFlags and defers view updates to executeBindings. That pass reads and resets the
 * bits under a lock. It rebinds the click container's listener when bit 1 or 2 is set, and shows
 * either the image and body or the progress bar when bit 0 or 2 is set.
 */
package com.valberex.mancityapp.android.ads.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.ads.R;
import com.valberex.mancityapp.android.ads.BR;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;

public class ItemListNativeAdLargeBindingImpl extends ItemListNativeAdLargeBinding {
    /**
     * There are no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private OnClickListenerImpl clickListenerImpl;
    // Bit 0: loading changed, bit 1: click listener changed, bit 2: full rebind
    private long dirtyFlags = -1;

    static {
        // Slots 5 and 6 of the mapped array come from these ids and become labelText and
        // contentLayout.
        sViewsWithIds.put(R.id.nativeAdLargeLabel, 5);
        sViewsWithIds.put(R.id.nativeAdLargeContent, 6);
    }

    public ItemListNativeAdLargeBindingImpl(DataBindingComponent d, View rootView) {
        // The seven-slot array returned here feeds the private constructor's casts.
        this(d, rootView, ViewDataBinding.mapBindings(d, rootView, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Marks the loading bit and reports a handled change only when the notification's property id
     * is BR.ALL.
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
            // Bit 2 is the one bit tested by both (j & 5) and (j & 6), so it forces every view
            // update on the next pass.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, where setLoading registers its flag, is watched; other ids return
        // false.
        if (i != 0) {
            return false;
        }
        return onLoadingChanged((ObservableBoolean) obj, i2);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Maps a variable id to its setter; unknown ids leave state unchanged and return false.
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
    public void setLoading(ObservableBoolean isLoading) {
        // Swaps slot 0's observer onto the new flag before storing it, so a later set on that flag
        // marks bit 0.
        updateRegistration(0, isLoading);
        this.mLoading = isLoading;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.IS_LOADING);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized (this) {
            // ORing keeps any pending loading bit. For example, a pending 1 becomes 3, and both
            // groups rebind on the next pass.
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
            // Taking and zeroing the bits together stops a concurrent setter's bit from being
            // wiped after it is read.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mClickListener;
        ObservableBoolean observableBoolean = this.mLoading;
        // Without bit 1 or 2, value stays null but is unused, because the container update below
        // needs the same bits.
        if ((j & 6) == 0 || onClickListener == null) {
            value = null;
        } else {
            // The cached wrapper keeps the container's listener object stable; only its delegate
            // changes.
            OnClickListenerImpl listenerImpl = this.clickListenerImpl;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                this.clickListenerImpl = listenerImpl;
            }
            value = listenerImpl.withDelegate(onClickListener);
        }
        if ((j & 5) != 0) {
            // A missing flag is read as false, so dirtyFlags 1 with mLoading null leaves adImage
            // and bodyText visible and progressBar gone.
            loading = observableBoolean != null ? observableBoolean.get() : false;
            showContent = !loading;
        } else {
            // This fallback is never passed to a view, since the visibility block below is guarded
            // by the same test.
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

    private ItemListNativeAdLargeBindingImpl(DataBindingComponent d, View rootView, Object[] objArr) {
        // Slots map as 0 rootCard, 1 clickContainer, 2 adImage, 3 progressBar, 4 bodyText, 5
        // labelText and 6 contentLayout, cast in the superclass parameter order.
        super(d, rootView, 1, (CardView) objArr[0], (LinearLayout) objArr[1], (ConstraintLayout) objArr[6], (ImageView) objArr[2], (TextView) objArr[4], (TextView) objArr[5], (ProgressBar) objArr[3]);
        // Clears tags only on the five views in slots 0 to 3 and 4; labelText and contentLayout,
        // which come from sViewsWithIds, are left as they are.
        this.rootCard.setTag(null);
        this.clickContainer.setTag(null);
        this.adImage.setTag(null);
        this.bodyText.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(rootView);
        // Starting from all bits set, this narrows dirtyFlags to bit 2 and schedules the initial
        // full bind.
        invalidateAll();
    }

    /**
     * Forwards clicks to whichever listener was last supplied to withDelegate.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener delegate;

        /**
         * The null return makes executeBindings pass null to the container, removing click
         * handling.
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
            // The delegate is non-null whenever this instance was returned by withDelegate.
            this.delegate.onClick(view);
        }
    }
}
