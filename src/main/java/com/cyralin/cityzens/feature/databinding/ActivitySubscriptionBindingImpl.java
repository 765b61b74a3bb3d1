/*
 * Pushes four LiveData values from SubscriptionViewModel into the subscription screen's views.
 * Each LiveData change, view model change or full invalidation sets a bit in mDirtyFlags.
 * executeBindings copies and clears the flags under the lock, then reads only the LiveData whose
 * masks match. It also re-points each observer slot at the current LiveData before writing text
 * and visibility. The price step adds a derived bit, 0x80, to the local copy only; that bit
 * decides whether the price string is formatted.
 */
package com.cyralin.cityzens.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.cyralin.cityzens.feature.R;
import com.cyralin.cityzens.feature.BR;
import com.cyralin.cityzens.feature.subscription.SubscriptionViewModel;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;

public class ActivitySubscriptionBindingImpl extends ActivitySubscriptionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 4 to 9 of the bindings array to views that have ids but no bound expressions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.subscription_container, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.logo, 7);
        sViewsWithIds.put(R.id.label_text, 8);
        sViewsWithIds.put(R.id.icon, 9);
    }
    // dirty bits: 0x1 headline, 0x2 loading, 0x4 price, 0x8 footer, 0x10 view model
    private long mDirtyFlags = -1L;

    public ActivitySubscriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 10-element array: slots 0 to 3 come from the tagged views that carry
        // expressions, and slots 4 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 here is the number of LiveData slots used by updateLiveDataRegistration and
        // onFieldChange. By slot, the root is 0, descriptionText is 1, titleText is 2 and
        // subscribeButton is 3.
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (FrameLayout) bindings[4]
            , (Button) bindings[3]
            , (ImageView) bindings[9]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            );
        // The tags used to locate these views are cleared once the views are mapped.
        this.subscribeButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first executeBindings pass writes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask that executeBindings tests (0x3f, 0x31, 0x32, 0x34, 0x38),
                // so one bit refreshes all four values. Assigning here also replaces the initial
                // -1.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-invalidation bit 0x20.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids are the slot numbers passed to updateLiveDataRegistration: 0 headline, 1
        // isLoading, 2 priceLabel and 3 benefitsText. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeadlineData((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangePriceData((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeFooterData((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadlineData(LiveData<String> HeadlineData, int fieldId) {
        // Only BR.all (0) marks the headline dirty. Any other fieldId changes nothing and returns
        // false.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceData(LiveData<String> PriceData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterData(LiveData<String> FooterData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 70 (BR.viewModel) is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((SubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SubscriptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is included in all four per-value masks, so a new view model makes the next
            // pass re-read every LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings; the bits set above decide what gets re-read.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change during this pass sets
            // fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelHeadlineData = null;
        String viewModelHeadlineDataGetValue = null;
        LiveData<Boolean> viewModelIsLoading = null;
        Boolean viewModelIsLoadingGetValue = null;
        boolean notLoading = false;
        LiveData<String> viewModelPriceData = null;
        String viewModelPriceDataGetValue = null;
        boolean hasPrice = false;
        LiveData<String> viewModelFooterData = null;
        String viewModelFooterDataGetValue = null;
        String formattedPrice = null;
        String buttonText = null;
        SubscriptionViewModel viewModel = mViewModel;

        // 0x3f covers bits 0x1 to 0x20, so this block is skipped only when nothing relevant is
        // dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the headline bit 0x1 plus the view-model bit 0x10 and the full-invalidation
            // bit 0x20.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.headline
                    viewModelHeadlineData = viewModel.getHeadline();
                }

                // This runs even when the view model is null. It points slot 0's observer at the
                // current headline LiveData, or at none when that is null, so later changes arrive
                // as onFieldChange(0, ...).
                updateLiveDataRegistration(0, viewModelHeadlineData);


                if (viewModelHeadlineData != null) {
                    // read viewModel.headline.getValue()
                    viewModelHeadlineDataGetValue = viewModelHeadlineData.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }

                updateLiveDataRegistration(1, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }

                // safeUnbox treats a null value as false, so a missing or unset isLoading gives
                // notLoading true. An isLoading value of true gives false.
                notLoading = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue));
            }
            if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.priceLabel
                    viewModelPriceData = viewModel.getPriceLabel();
                }

                updateLiveDataRegistration(2, viewModelPriceData);


                if (viewModelPriceData != null) {
                    // read viewModel.priceLabel.getValue()
                    viewModelPriceDataGetValue = viewModelPriceData.getValue();
                }

                // The flag bits added here live only in the local copy. For example, a price value
                // of non-null sets 0x80, which causes the formatting step below.
                hasPrice = viewModelPriceDataGetValue != null;
                if(hasPrice) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.benefitsText
                    viewModelFooterData = viewModel.getBenefitsText();
                }

                updateLiveDataRegistration(3, viewModelFooterData);


                if (viewModelFooterData != null) {
                    // read viewModel.benefitsText.getValue()
                    viewModelFooterDataGetValue = viewModelFooterData.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x80L) != 0) {

                // Substitutes the price value into the subscription_price_text format string.
                formattedPrice = String.format(this.subscribeButton.getResources().getString(R.string.subscription_price_text), viewModelPriceDataGetValue);
        }

        if ((dirtyFlags & 0x34L) != 0) {

                // With no price value the button shows the subscription_free_text string;
                // otherwise it shows the formatted price.
                buttonText = hasPrice ? formattedPrice : this.subscribeButton.getResources().getString(R.string.subscription_free_text);
                TextViewBindingAdapter.setText(this.subscribeButton, buttonText);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // notLoading decides the button's visibility, so the button changes when loading
                // starts or ends.
                ViewBindingAdapterKt.setVisibleOrInvisible(this.subscribeButton, notLoading);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // headline goes to titleText, and benefitsText goes to descriptionText.
                TextViewBindingAdapter.setText(this.titleText, viewModelHeadlineDataGetValue);
        }
        // 0x38 is the benefitsText bit 0x8 together with the view-model and full-invalidation
        // bits.
        if ((dirtyFlags & 0x38L) != 0) {

                TextViewBindingAdapter.setText(this.descriptionText, viewModelFooterDataGetValue);
        }
    }
}
