/*
 * Binds one league table row onto eight views of a row layout: the team name, played, goal
 * difference, points and position texts, the crest and form images, and the row background.
 * Setting the row or refreshing everything raises a bit in a dirty mask that is guarded by a lock,
 * then asks for a rebind. executeBindings copies and clears that mask, reads every row property in
 * one step and writes them all to the views. Bit 0x1 means the row changed and bit 0x2 means a
 * full refresh.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.article.BR;
import com.valberex.mancityapp.android.modelui.fixture.LeagueTableRow;

public class ItemEmbeddedTableRowBindingImpl extends ItemEmbeddedTableRowBinding  {

    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x2
     * straight away.
     */
    private long mDirtyFlags = -1L;

    /**
     * The row layout includes no other layouts and lists no extra id-only views, so both lookup
     * tables passed to mapBindings are null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

        /**
         * mapBindings walks the root view and returns an array of 8 slots, one for each bound
         * view, which the private constructor then unpacks.
         */
        public ItemEmbeddedTableRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemEmbeddedTableRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields because the row is a plain object that nothing
        // observes. Each slot is cast in the order the base constructor expects, so the slot
        // indices and the parameter order must stay in step with the layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tag each bound view carried for the lookup, then tags the root with this
        // binding.
        this.crestImage.setTag(null);
        this.formImage.setTag(null);
        this.goalDiffText.setTag(null);
        this.playedText.setTag(null);
        this.pointsText.setTag(null);
        this.positionText.setTag(null);
        this.rowLayout.setTag(null);
        this.teamNameText.setTag(null);
        setRootTag(root);
        // Forces a first bind pass, so the views receive the default values even before any row is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the mask, because a full refresh covers the row bit as well; 0x2
        // on its own still passes the 0x3 test in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is set; there are no child bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Lets generic callers set the variable by id. Only BR.row is recognised; any other id
        // returns false and leaves the state untouched.
        boolean variableSet = true;
        if (BR.row == variableId) {
            setRow((LeagueTableRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRow(LeagueTableRow row) {
        // The row is stored before its bit is raised under the lock. A null row is accepted, and
        // the next pass then binds null texts and zero resource ids.
        this.row = row;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.row);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change can never mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask in one locked step. A setRow call that arrives during binding
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the row is null: null strings, and zero for the resource
        // ids and colours.
        java.lang.String rowGoalDifference = null;
        int rowPositionChangeDrawableResId = 0;
        java.lang.String rowPoints = null;
        int rowBackgroundResColor = 0;
        java.lang.String rowShortName = null;
        java.lang.String rowCrestUrl = null;
        java.lang.String rowPlayed = null;
        java.lang.String rowPosition = null;
        com.valberex.mancityapp.android.modelui.fixture.LeagueTableRow row = this.row;
        int rowTextResColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // All properties are read together, so the views below get one consistent snapshot
                // of the row.
                if (row != null) {
                    // read row.goalDifference
                    rowGoalDifference = row.getGoalDifference();
                    // read row.positionChangeDrawableResId
                    rowPositionChangeDrawableResId = row.getPositionChangeDrawableResId();
                    // read row.points
                    rowPoints = row.getPoints();
                    // read row.backgroundResColor
                    rowBackgroundResColor = row.getBackgroundResColor();
                    // read row.shortName
                    rowShortName = row.getShortName();
                    // read row.crestUrl
                    rowCrestUrl = row.getCrestUrl();
                    // read row.played
                    rowPlayed = row.getPlayed();
                    // read row.position
                    rowPosition = row.getPosition();
                    // read row.textResColor
                    rowTextResColor = row.getTextResColor();
                }
        }
        // Example: after setRow the mask is 0x1 and after invalidateAll it is 0x2; either value
        // passes 0x3, so every view is rewritten on each pass, and all five text views share one
        // text colour resource.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goalDiffText, rowGoalDifference);
            com.cyralin.ui.databinding.TextViewBindingAdapterKt.setTextColorRes(this.goalDiffText, rowTextResColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playedText, rowPlayed);
            com.cyralin.ui.databinding.TextViewBindingAdapterKt.setTextColorRes(this.playedText, rowTextResColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, rowPosition);
            com.cyralin.ui.databinding.TextViewBindingAdapterKt.setTextColorRes(this.positionText, rowTextResColor);
            com.cyralin.ui.databinding.ImageViewBindingAdapterKt.setImageResource(this.formImage, rowPositionChangeDrawableResId);
            com.cyralin.ui.databinding.ViewBindingAdapterKt.setBackgroundColorRes(this.rowLayout, rowBackgroundResColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsText, rowPoints);
            com.cyralin.ui.databinding.TextViewBindingAdapterKt.setTextColorRes(this.pointsText, rowTextResColor);
            // The placeholder drawable is resolved from the crest view's own context on every pass
            // and handed to the image loader together with the crest URL; the last argument is
            // passed as null.
            com.cyralin.ui.databinding.ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.crestImage, rowCrestUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(crestImage.getContext(), com.valberex.mancityapp.android.article.R.drawable.ic_crest_placeholder)
, null);
            com.cyralin.ui.databinding.TextViewBindingAdapterKt.setTextColorRes(this.teamNameText, rowTextResColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamNameText, rowShortName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): row
        flag 1 (0x2L): null
    flag mapping end*/
}
