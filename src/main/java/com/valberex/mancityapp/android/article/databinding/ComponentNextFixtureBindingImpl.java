/*
 * Binds the next-fixture article component: it holds five variables (ticket text, two click
 * listeners, a scores-visible flag and the fixture content) and pushes them into its own views and
 * two included child bindings. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock, updates only
 * the views whose bits are set, and finally runs both child bindings. invalidateAll sets a bit
 * that every mask matches, so the first pass after construction writes every value.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.view.View;

import com.valberex.mancityapp.android.article.BR;

public class ComponentNextFixtureBindingImpl extends ComponentNextFixtureBinding {

    /**
     * Describes a 14-slot binding array in which the view at index 0 includes item_embedded_header
     * and item_embedded_images, with their bindings stored at indices 3 and 4.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[] {"item_embedded_header", "item_embedded_images"},
            new int[] {3, 4},
            new int[] {com.valberex.mancityapp.android.article.R.layout.item_embedded_header, com.valberex.mancityapp.android.article.R.layout.item_embedded_images});
        // Maps view ids to slots 5 through 13 so mapBindings can put each of those views at a
        // fixed index, which the constructor below then casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valberex.mancityapp.android.article.R.id.guideline_end, 5);
        sViewsWithIds.put(com.valberex.mancityapp.android.article.R.id.guideline_start, 6);
        sViewsWithIds.put(com.valberex.mancityapp.android.article.R.id.first_image, 7);
        sViewsWithIds.put(com.valberex.mancityapp.android.article.R.id.second_image, 8);
        sViewsWithIds.put(com.valberex.mancityapp.android.article.R.id.second_label, 9);
        sViewsWithIds.put(com.valberex.mancityapp.android.article.R.id.first_label, 10);
        sViewsWithIds.put(com.valberex.mancityapp.android.article.R.id.barrier, 11);
        sViewsWithIds.put(com.valberex.mancityapp.android.article.R.id.third_label, 12);
        sViewsWithIds.put(com.valberex.mancityapp.android.article.R.id.space, 13);
    }
    /**
     * Bits: 0x1 header child changed, 0x2 images child changed, 0x4 buyTicketsText, 0x8
     * clickListener, 0x10 scoresVisible, 0x20 nextFixtureContent, 0x40 allFixtureClickListener,
     * 0x80 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ComponentNextFixtureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ComponentNextFixtureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves local field slots 0 and 1 for the header and images bindings,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Space) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.valberex.mancityapp.android.article.databinding.ItemEmbeddedHeaderBinding) bindings[3]
            , (com.valberex.mancityapp.android.article.databinding.ItemEmbeddedImagesBinding) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            );
        // Clearing the tags that were used to locate these views during mapping lets the views
        // carry ordinary tags afterwards.
        this.buyTicketsView.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.imagesBinding);
        this.venueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits, and 0x80 falls inside
                // every mask in executeBindings, so one pass refreshes everything.
                mDirtyFlags = 0x80L;
        }
        // The children are invalidated too, so their own values are rewritten when
        // executeBindingsOn runs them.
        headerBinding.invalidateAll();
        imagesBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding or either included binding has unprocessed
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (imagesBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an id that is not one of the five variables; a value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.buyTicketsText == variableId) {
            setBuyTicketsText((java.lang.String) variable);
        }
        else if (BR.clickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.scoresVisible == variableId) {
            setScoresVisible((java.lang.Boolean) variable);
        }
        else if (BR.nextFixtureContent == variableId) {
            setNextFixtureContent((com.valberex.mancityapp.android.modelui.article.NextFixtureArticleContent) variable);
        }
        else if (BR.allFixtureClickListener == variableId) {
            setOnAllFixtureClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNextFixtureContent(com.valberex.mancityapp.android.modelui.article.NextFixtureArticleContent NextFixtureContent) {
        this.mNextFixtureContent = NextFixtureContent;
        // Each setter ORs in its own bit, so several calls before the next pass collect into one
        // rebind, e.g. setScoresVisible then setOnClickListener gives 0x18.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.nextFixtureContent);
        super.requestRebind();
    }
    @Override
    public void setBuyTicketsText(java.lang.String buyTicketsText) {
        this.mBuyTicketsText = buyTicketsText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.buyTicketsText);
        super.requestRebind();
    }
    @Override
    public void setScoresVisible(java.lang.Boolean scoresVisible) {
        this.mScoresVisible = scoresVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.scoresVisible);
        super.requestRebind();
    }
    @Override
    public void setOnAllFixtureClickListener(android.view.View.OnClickListener allFixtureClickListener) {
        this.mOnAllFixtureClickListener = allFixtureClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.allFixtureClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(android.view.View.OnClickListener clickListener) {
        this.mOnClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on so the included layouts observe with the same owner as
        // the parent.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.imagesBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the header binding and slot 1 the images binding; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.valberex.mancityapp.android.article.databinding.ItemEmbeddedHeaderBinding) object, fieldId);
            case 1 :
                return onChangeImages((com.valberex.mancityapp.android.article.databinding.ItemEmbeddedImagesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.valberex.mancityapp.android.article.databinding.ItemEmbeddedHeaderBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) marks the header bit; any other field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImages(com.valberex.mancityapp.android.article.databinding.ItemEmbeddedImagesBinding Images, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // sets a new bit and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buyTicketsText = mBuyTicketsText;
        android.view.View.OnClickListener clickListener = mOnClickListener;
        java.lang.Boolean scoresVisible = mScoresVisible;
        com.valberex.mancityapp.android.modelui.article.NextFixtureArticleContent nextFixtureContent = mNextFixtureContent;
        android.view.View.OnClickListener allFixtureClickListener = mOnAllFixtureClickListener;
        java.lang.String nextFixtureContentFixtureItemVenue = null;
        // Each mask pairs one variable bit with the 0x80 invalidate bit; for example, after only
        // setScoresVisible the flags are 0x10, so only the 0x90 mask is nonzero and only
        // setHeaderVisible runs.
        long dirtyFlagsAndConst = dirtyFlags & 0x84L;
        long dirtyFlagsAndConst2 = dirtyFlags & 0x88L;
        long dirtyFlagsAndConst3 = dirtyFlags & 0x90L;
        long dirtyFlagsAndConst4 = dirtyFlags & 0xa0L;
        long dirtyFlagsAndConst5 = dirtyFlags & 0xc0L;

        if (dirtyFlagsAndConst4 != 0) {
            // The venue stays null if the content or its fixture item is null, and that null is
            // what the venue view receives.
            if (nextFixtureContent != null) {
                // read nextFixtureContent.fixtureItem
                com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel nextFixtureContentFixtureItem = nextFixtureContent.getFixtureItem();
                if (nextFixtureContentFixtureItem != null) {
                    // read nextFixtureContent.fixtureItem.venue
                    nextFixtureContentFixtureItemVenue = nextFixtureContentFixtureItem.getVenue();
                }
            }
        }
        if (dirtyFlagsAndConst2 != 0) {
            this.buyTicketsView.setOnClickListener(clickListener);
        }
        if (dirtyFlagsAndConst3 != 0) {
            this.headerBinding.setHeaderVisible(scoresVisible);
        }
        if (dirtyFlagsAndConst5 != 0) {
            this.headerBinding.setClickListener(allFixtureClickListener);
        }
        if (dirtyFlagsAndConst != 0) {
            this.headerBinding.setHeaderTitle(buyTicketsText);
        }
        if (dirtyFlagsAndConst4 != 0) {
            this.imagesBinding.setContent(nextFixtureContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.venueView, nextFixtureContentFixtureItemVenue);
        }
        // Both children run on every pass, even when no parent bit matched, so their own pending
        // changes are still applied.
        executeBindingsOn(headerBinding);
        executeBindingsOn(imagesBinding);
    }
}
