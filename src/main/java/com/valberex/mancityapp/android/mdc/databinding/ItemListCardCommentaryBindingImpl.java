/*
 * Binds a card commentary row to a CommentaryItem. The item's red-card flag chooses between the
 * red and yellow icon, label, side-bar color and content description, while title, match time and
 * HTML content are copied straight from the item. The item is read directly, not observed, so the
 * views refresh only through setItem or invalidateAll. Either call sets a bit in mDirtyFlags, and
 * executeBindings applies all values at once.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.valberex.mancityapp.android.mdc.R;
import com.valberex.mancityapp.android.mdc.BR;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;

public class ItemListCardCommentaryBindingImpl extends ItemListCardCommentaryBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView6;

    public ItemListCardCommentaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root LinearLayout, 1 match time, 2 icon, 3 action text, 4 title, 5 HTML
        // content and 6 the colored side bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemListCardCommentaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.cyralin.htmltext.HtmlTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.contentText.setTag(null);
        this.iconImage.setTag(null);
        this.actionText.setTag(null);
        this.matchTimeText.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; together with 0x1 from setItem it forms the 0x3
                // mask tested in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The variable is called viewModel in the layout but is stored through setItem; other ids
        // return false.
        if (BR.viewModel == variableId) {
            setItem((com.valberex.mancityapp.android.modelui.mdc.CommentaryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.valberex.mancityapp.android.modelui.mdc.CommentaryItem Item) {
        this.mViewModel = Item;
        synchronized(this) {
            // Any new item, including null or the same object again, marks the whole row for
            // rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int callbackArg_1) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a setItem made during binding
            // trigger another pass.
            mDirtyFlags = 0;
        }
        // item
        com.valberex.mancityapp.android.modelui.mdc.CommentaryItem Item = mViewModel;
        // text shown next to the card icon
        java.lang.String mActionText = null;
        // item != null ? item.titleVisible : false
        boolean mTitleVisible = false;
        // item != null ? item.content : null
        java.lang.String ItemMContent = null;
        // item != null ? item.title : null
        java.lang.String ItemMTitle = null;
        // item != null ? item.matchTime : null
        java.lang.String ItemMMatchTime = null;
        // background color of the side bar
        int backgroundColor = 0;
        // card icon and its description
        Drawable iconDrawable = null;
        java.lang.String iconDescription = null;
        // item != null ? item.redCard : false
        boolean ItemMRedCard = false;

        // Every value depends on the item, so one mask, 0x3, covers both a new item and a full
        // refresh.
        if ((dirtyFlags & 0x3L) != 0) {


            // read item != null ? item.content : null
            ItemMContent = ((Item != null) ? (Item.getContent()) : (null));
            // read item != null ? item.titleVisible : false
            mTitleVisible = ((Item != null) ? (Item.getTitleVisible()) : (false));
            // read item != null ? item.redCard : false
            ItemMRedCard = ((Item != null) ? (Item.isRedCard()) : (false));
            // read item != null ? item.title : null
            ItemMTitle = ((Item != null) ? (Item.getTitle()) : (null));
            // read item != null ? item.matchTime : null
            ItemMMatchTime = ((Item != null) ? (Item.getMatchTime()) : (null));
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= ItemMRedCard ? 680L : 340L;
            }


            // For example, redCard true gives ic_red_card, the red_card string and the red_card
            // color; false gives the yellow set of all three.
            iconDrawable = AppCompatResources.getDrawable(this.iconImage.getContext(), ItemMRedCard ? R.drawable.ic_red_card : R.drawable.ic_yellow_card);
            mActionText = this.actionText.getResources().getString(ItemMRedCard ? R.string.red_card : R.string.yellow_card);
            // The color is resolved with the side-bar view's context, then turned into a drawable
            // for its background below.
            backgroundColor = getColorFromResource(this.mboundView6, ItemMRedCard ? R.color.red_card : R.color.yellow_card);
            iconDescription = this.iconImage.getResources().getString(ItemMRedCard ? R.string.red_card : R.string.yellow_card);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Content goes through setHtml, unlike the plain setText used for the other text
            // views.
            this.contentText.setHtml(ItemMContent);
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconDrawable);
            TextViewBindingAdapter.setText(this.actionText, mActionText);
            TextViewBindingAdapter.setText(this.matchTimeText, ItemMMatchTime);
            TextViewBindingAdapter.setText(this.titleText, ItemMTitle);
            // The title text is set first, then its visibility follows the item's titleVisible
            // flag, which is false for a null item.
            ViewBindingAdapterKt.setVisibleOrGone(this.titleText, mTitleVisible);
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(backgroundColor));
            // Content descriptions are set only when the build SDK level is 4 or higher.
            if(getBuildSdkInt() >= 4) {
                this.iconImage.setContentDescription(iconDescription);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
