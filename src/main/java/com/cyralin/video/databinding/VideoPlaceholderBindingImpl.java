/*
 * Binds the placeholder layout to a SubscriptionInfo and a Boolean visible flag. The headline,
 * sub-headline and button text come straight from the info; the footer is formatted into a string
 * resource and parsed as HTML; and the flag sets the footer's visibility. The binding observes no
 * fields, so only the two setters and invalidateAll mark it dirty. executeBindings reads and
 * clears the flags and updates views by mask: 0x5 for visibility and 0x6 for texts.
 */
package com.cyralin.video.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralin.video.BR;
import com.cyralin.video.R;

public class VideoPlaceholderBindingImpl extends VideoPlaceholderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // bit 0x1: visible, 0x2: subscriptionInfo, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    public VideoPlaceholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree into 7 slots; 0 to 4 are tagged views, and 5 and 6 come from the id
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VideoPlaceholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots: nothing is registered, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
        );
        // The icon and content layout are found by id, so their tags are not cleared here.
        this.footerText.setTag(null);
        this.buttonText.setTag(null);
        this.container.setTag(null);
        this.subHeadline.setTag(null);
        this.headline.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // This layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cityzensIcon, 5);
        sViewsWithIds.put(R.id.contentLayout, 6);
    }


    /**
     * 0x4 is in both masks, so a full pass rebinds both the texts and the visibility.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts BR.visible and BR.subscriptionInfo; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.visible == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (BR.subscriptionInfo == variableId) {
            setSubscriptionInfo((com.valberex.mancityapp.android.modelui.cityzens.SubscriptionInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x1, which is only in mask 0x5, so only the footer's visibility rebinds.
     */
    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    /**
     * Marks 0x2, which is only in mask 0x6, so only the texts rebind.
     */
    @Override
    public void setSubscriptionInfo(@Nullable com.valberex.mancityapp.android.modelui.cityzens.SubscriptionInfo SubscriptionInfo) {
        this.subscriptionInfo = SubscriptionInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subscriptionInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock so bits set during the pass are kept for the
        // next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visible = false;
        java.lang.Boolean visible1 = this.visible;
        java.lang.String subscriptionInfoFooterOrEmpty = null;
        java.lang.String subscriptionInfoSubHeadline = null;
        java.lang.String subscriptionInfoButtonText = null;
        com.valberex.mancityapp.android.modelui.cityzens.SubscriptionInfo subscriptionInfo = this.subscriptionInfo;
        java.lang.String subscriptionInfoFooter = null;
        java.lang.String subscriptionInfoHeadline = null;
        boolean subscriptionInfoFooterIsNull = false;
        Spanned footerTextSpanned = null;

        // A null visible value unboxes to false.
        if ((dirtyFlags & 0x5L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(visible)
            visible = androidx.databinding.ViewDataBinding.safeUnbox(visible1);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null info leaves all four strings null, so the text views are cleared and the
                // footer is formatted with an empty string.
                if (subscriptionInfo != null) {
                    // read subscriptionInfo.subHeadline
                    subscriptionInfoSubHeadline = subscriptionInfo.getSubHeadline();
                    // read subscriptionInfo.buttonText
                    subscriptionInfoButtonText = subscriptionInfo.getButtonText();
                    // read subscriptionInfo.headline
                    subscriptionInfoHeadline = subscriptionInfo.getHeadline();
                    // read subscriptionInfo.footer
                    subscriptionInfoFooter = subscriptionInfo.getFooter();
                }


                // read subscriptionInfo.footer == null
                subscriptionInfoFooterIsNull = subscriptionInfoFooter == null;
            if((dirtyFlags & 0x6L) != 0) {
                if(subscriptionInfoFooterIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // A missing footer becomes "" before formatting, so the format argument is never null; the
        // formatted string is then parsed as HTML.
        if ((dirtyFlags & 0x6L) != 0) {

                // read subscriptionInfo.footer == null ? "" : subscriptionInfo.footer
                subscriptionInfoFooterOrEmpty = ((subscriptionInfoFooterIsNull) ? ("") : (subscriptionInfoFooter));
                footerTextSpanned = Html.fromHtml(footerText.getResources().getString(R.string.cityzens_subscription_footer, subscriptionInfoFooterOrEmpty));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All four text views are set together whenever subscriptionInfo changed or
            // invalidateAll ran.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, footerTextSpanned);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonText, subscriptionInfoButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subHeadline, subscriptionInfoSubHeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headline, subscriptionInfoHeadline);
        }
        // Only footerText's visibility follows the flag; for example, visible set to null passes
        // false.
        if ((dirtyFlags & 0x5L) != 0) {
            com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisibleOrInvisible(this.footerText, visible);
        }
    }
}
