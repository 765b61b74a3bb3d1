/*
 * Binds a goal commentary row to a CommentaryItem, copying its title, match time and HTML content
 * into text views. The same item sets the image's visibility and the URL it loads. The item is
 * read directly rather than observed, so a refresh comes only from setItem or invalidateAll.
 * Either call sets a bit in mDirtyFlags, which executeBindings takes and clears before writing
 * every bound view.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valberex.mancityapp.android.mdc.BR;

public class ItemListGoalCommentaryBindingImpl extends ItemListGoalCommentaryBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // secondaryText takes part in no expression, so it is found by id and stored in slot 5; no
        // value is bound to it below.
        sViewsWithIds.put(com.valberex.mancityapp.android.mdc.R.id.secondaryText, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemListGoalCommentaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root LinearLayout, 1 match time, 2 title, 3 HTML content, 4 image and 5
        // secondaryText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemListGoalCommentaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means onFieldChange never has anything to handle and returns false.
        super(bindingComponent, root, 0
            , (com.cyralin.htmltext.HtmlTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.contentText.setTag(null);
        this.titleText.setTag(null);
        this.image.setTag(null);
        this.matchTimeText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the 0x3 mask in executeBindings reacts to it and to
                // setItem's 0x1.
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
        if (BR.viewModel == variableId) {
            // Ids other than viewModel are refused by returning false.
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
            // Setting any item, even null, marks the whole row for rebinding.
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
            // The snapshot and reset under the lock keep a concurrent setItem from being lost.
            mDirtyFlags = 0;
        }
        // item != null ? item.imageAvailable : false
        boolean mOverrideImage = false;
        // item != null ? item.titleVisible : false
        boolean mTitleVisible = false;
        // item != null ? item.commentaryImageUrl : null
        java.lang.String ItemMCommentaryImageUrl = null;
        // item
        com.valberex.mancityapp.android.modelui.mdc.CommentaryItem Item = mViewModel;
        // item != null ? item.title : null
        java.lang.String ItemMTitleText = null;
        // item != null ? item.matchTime : null
        java.lang.String ItemMMatchTime = null;
        // item != null ? item.content : null
        java.lang.String ItemMContent = null;

        // One mask covers every value, because each one is read from the item.
        if ((dirtyFlags & 0x3L) != 0) {


            // read item != null ? item.commentaryImageUrl : null
            ItemMCommentaryImageUrl = ((Item != null) ? (Item.getCommentaryImageUrl()) : (null));
            // read item != null ? item.title : null
            ItemMTitleText = ((Item != null) ? Item.getTitle() : null);
            // read item != null ? item.matchTime : null
            ItemMMatchTime = ((Item != null) ? Item.getMatchTime() : null);
            // read item != null ? item.content : null
            ItemMContent = ((Item != null) ? Item.getContent() : null);
            // read item != null ? item.titleVisible : false
            mTitleVisible = ((Item != null) ? Item.getTitleVisible() : false);
            // read item != null ? item.imageAvailable : false
            mOverrideImage = ((Item != null) ? Item.isImageAvailable() : false);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // HTML content goes through setHtml, while the other text views use plain setText.
            this.contentText.setHtml(ItemMContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ItemMTitleText);
            // The title is filled first and then shown or hidden by the item's titleVisible flag.
            com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.titleText, mTitleVisible);
            // Visibility is set before loading, and a null item passes false here and a null URL
            // below.
            com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.image, mOverrideImage);
            // loadImageWithPlaceholder receives the item's image URL and null for both remaining
            // arguments.
            com.cyralin.ui.databinding.ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.image, ItemMCommentaryImageUrl, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchTimeText, ItemMMatchTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
