/*
 * Binds a CommentaryItem to one row in a single direction, filling a label, an HTML content view,
 * an image, a match time and a title. setCommentaryItem sets bit 0x1 and invalidateAll sets bit
 * 0x2. Either way, executeBindings clears the flags, reads every getter of the item once and
 * writes text, HTML, visibility and the image URL to the views. No field of the item is observed,
 * so changes inside it show only after the item is set again or the binding is invalidated.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.valberex.mancityapp.android.mdc.BR;
import com.valberex.mancityapp.android.modelui.mdc.CommentaryItem;
import com.cyralin.htmltext.HtmlTextView;
import com.cyralin.ui.databinding.ImageViewBindingAdapterKt;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;

public class ItemListMediaCommentaryBindingImpl extends ItemListMediaCommentaryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;

    public ItemListMediaCommentaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six views are mapped. Going by the constructor's casts: root at 0, match time at 1,
        // title at 2, content at 3, image at 4 and comment label at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemListMediaCommentaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[5]
            , (HtmlTextView) bindings[3]
            , (ShapeableImageView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.commentLabel.setTag(null);
        this.content.setTag(null);
        this.commentaryImage.setTag(null);
        this.matchTime.setTag(null);
        this.title.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are reset even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. Both flags pass the single 0x3 mask in
                // executeBindings, so a full rebind and an item change do the same work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any invalidation until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The variable id is BR.viewModel, not a commentary-specific id. Any other id returns false so
        // the caller can tell it was not accepted.
        if (BR.viewModel == variableId) {
            setCommentaryItem((CommentaryItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCommentaryItem(CommentaryItem CommentaryItem) {
        this.mCommentaryItem = CommentaryItem;
        synchronized(this) {
            // Marks the item dirty so the next executeBindings re-reads all of its getters.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the variable under BR.viewModel has changed, before
        // the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the local field count is 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving mid-bind sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        // field commentaryItem
        CommentaryItem commentaryItem = mCommentaryItem;
        // field commentaryItem.getContent()
        java.lang.String CommentaryItemContent = null;
        // field commentaryItem.getImageLabel()
        java.lang.String CommentaryItemImageLabel = null;
        // field commentaryItem.getMatchTime()
        java.lang.String CommentaryItemMatchTime = null;
        // field commentaryItem.isImageAvailable()
        boolean CommentaryItemIsImageAvailable = false;
        // field commentaryItem.getContentVisible()
        boolean CommentaryItemContentVisible = false;
        // field commentaryItem.getTitle()
        java.lang.String CommentaryItemTitle = null;
        // field commentaryItem.getCommentLabelVisible()
        boolean CommentaryItemCommentLabelVisible = false;
        // field commentaryItem.getCommentaryImageUrl()
        java.lang.String CommentaryItemCommentaryImageUrl = null;
        // field commentaryItem.getTitleVisible()
        boolean CommentaryItemTitleVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, every string stays null and every flag stays false. Those
                // values are still written to the views below, so the row's text is cleared and
                // setVisible is called with false.
                if (commentaryItem != null) {
                    // read commentaryItem.getContent()
                    CommentaryItemContent = commentaryItem.getContent();
                    // read commentaryItem.getImageLabel()
                    CommentaryItemImageLabel = commentaryItem.getImageLabel();
                    // read commentaryItem.getMatchTime()
                    CommentaryItemMatchTime = commentaryItem.getMatchTime();
                    // read commentaryItem.isImageAvailable()
                    CommentaryItemIsImageAvailable = commentaryItem.isImageAvailable();
                    // read commentaryItem.getContentVisible()
                    CommentaryItemContentVisible = commentaryItem.getContentVisible();
                    // read commentaryItem.getTitle()
                    CommentaryItemTitle = commentaryItem.getTitle();
                    // read commentaryItem.getCommentLabelVisible()
                    CommentaryItemCommentLabelVisible = commentaryItem.getCommentLabelVisible();
                    // read commentaryItem.getCommentaryImageUrl()
                    CommentaryItemCommentaryImageUrl = commentaryItem.getCommentaryImageUrl();
                    // read commentaryItem.getTitleVisible()
                    CommentaryItemTitleVisible = commentaryItem.getTitleVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.commentLabel, CommentaryItemImageLabel);
            ViewBindingAdapterKt.setVisible(this.commentLabel, CommentaryItemCommentLabelVisible);
            // The content is set through the HtmlTextView's own setHtml rather than
            // TextViewBindingAdapter, so it is treated as HTML, not plain text.
            this.content.setHtml(CommentaryItemContent);
            ViewBindingAdapterKt.setVisible(this.content, CommentaryItemContentVisible);
            // Image visibility comes from isImageAvailable. The URL is still passed to loadImageWithPlaceholder
            // on the next line whatever that flag is.
            ViewBindingAdapterKt.setVisible(this.commentaryImage, CommentaryItemIsImageAvailable);
            // No placeholder drawable is passed, and the Boolean argument is null.
            ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.commentaryImage, CommentaryItemCommentaryImageUrl, (android.graphics.drawable.Drawable) null, (java.lang.Boolean) null);
            TextViewBindingAdapter.setText(this.matchTime, CommentaryItemMatchTime);
            TextViewBindingAdapter.setText(this.title, CommentaryItemTitle);
            ViewBindingAdapterKt.setVisible(this.title, CommentaryItemTitleVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentaryItem
        flag 1 (0x2L): null
    flag mapping end*/
}
