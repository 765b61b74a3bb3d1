/*
 * Binds an embedded article header by pushing a title string, a click listener and a nullable
 * visibility flag onto four views found in the inflated layout. Each setter stores its value, sets
 * one bit in dirtyFlags under the object lock and asks for a rebind. executeBindings later takes
 * and clears those bits under the same lock and touches only the views whose bit, or the
 * full-rebind bit, is set. Setters may run in any order and any number of times before a rebind,
 * since only the last stored value is read.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valberex.mancityapp.android.article.BR;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;

public class ItemEmbeddedHeaderBindingImpl extends ItemEmbeddedHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    public ItemEmbeddedHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the tagged views under root; with no includes
        // and no id map, every slot comes from a tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ItemEmbeddedHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot order must match the super constructor's parameters: 3 is the subtitle text, 0 the
        // root layout, 2 the title text and 1 the icon. The leading 0 is the count of observed
        // fields, so none are tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        // The mapping tags are cleared once the views are held in fields; setRootTag then attaches
        // this binding to the root view.
        this.subtitleText.setTag(null);
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if no setter is ever called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the bits rather than OR-ing them in, replacing the all-ones
                // starting value; 0x8 alone is enough because every mask in executeBindings
                // includes it.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not use, so callers can offer ids the
        // binding ignores. A value of the wrong type for a known id fails its cast.
        boolean variableSet = true;
        if (BR.headerTitle == variableId) {
            setHeaderTitle((java.lang.String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.headerVisible == variableId) {
            setHeaderVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderVisible(@Nullable java.lang.Boolean HeaderVisible) {
        // The field is written before the bit is set under the lock, so a rebind that later takes
        // the lock and sees the bit also sees the new value.
        this.mHeaderVisible = HeaderVisible;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.headerVisible);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setHeaderTitle(@Nullable java.lang.String HeaderTitle) {
        this.mHeaderTitle = HeaderTitle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerTitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter that runs during the pass
        // marks a fresh bit for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String headerTitle = this.mHeaderTitle;
        View.OnClickListener clickListener = this.mClickListener;
        java.lang.Boolean headerVisible = this.mHeaderVisible;
        boolean headerVisibleUnboxed = false;

        // Mask 0xc is headerVisible or full rebind; safeUnbox turns a null Boolean into false
        // before it reaches the icon.
        if ((dirtyFlags & 0xcL) != 0) {
            headerVisibleUnboxed = ViewDataBinding.safeUnbox(headerVisible);
        }
        // Mask 0xa: the listener is set on the view held in subtitleText, and a null listener is
        // passed through as is.
        if ((dirtyFlags & 0xaL) != 0) {
            this.subtitleText.setOnClickListener(clickListener);
        }
        // Example: after only setHeaderTitle the flags are 0x1. Then 0x1 & 0x9 is non-zero while
        // 0x1 & 0xa and 0x1 & 0xc are zero, so only the title text is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, headerTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapterKt.setVisible(this.iconView, headerVisibleUnboxed);
        }
    }
    // 0x1 headerTitle, 0x2 clickListener, 0x4 headerVisible, 0x8 full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
