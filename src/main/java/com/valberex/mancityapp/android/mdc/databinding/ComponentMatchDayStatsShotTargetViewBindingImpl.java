/*
 * Binds a TeamStatsShotsItem into a shots row. Four count strings go to text views, a title
 * resource goes to the title, and homeGame picks the icon drawable. Nothing is observed: the item
 * is pushed in through setItem, which sets a bit and requests a rebind. executeBindings rereads
 * everything when that bit or the full-pass bit is set.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valberex.mancityapp.android.mdc.BR;
import com.valberex.mancityapp.android.mdc.R;
import com.valberex.mancityapp.android.modelui.mdc.TeamStatsShotsItem;

public class ComponentMatchDayStatsShotTargetViewBindingImpl extends ComponentMatchDayStatsShotTargetViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views. All seven views, in slots 0 to 6, are found
        // by binding tags, and the private constructor clears those tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;

    public ComponentMatchDayStatsShotTargetViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ComponentMatchDayStatsShotTargetViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 leaves onFieldChange nothing to handle, so it returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.awayShotsOffView.setTag(null);
        this.awayShotsOnView.setTag(null);
        this.homeShotsOffView.setTag(null);
        this.homeShotsOnView.setTag(null);
        this.iconView.setTag(null);
        this.statTitleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-pass bit; together with bit 0 from setItem it forms the 0x3
                // mask used for both reading and writing.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // The variable id is BR.viewModel, but the value must be a TeamStatsShotsItem or the
            // cast fails.
            if (BR.viewModel == variableId) {
                setItem((TeamStatsShotsItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(TeamStatsShotsItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String itemAwayTeamShotsOffTarget = null;
        int itemStatTitleResId = 0;
        String itemHomeTeamShotsOffTarget = null;
        String itemAwayTeamShotsOnTarget = null;
        Drawable itemHomeGameDrawable = null;
        boolean itemHomeGame = false;
        String itemHomeTeamShotsOnTarget = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeamStatsShotsItem item = mItem;

        // A null item leaves the four strings null, the title id 0 and homeGame false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.homeTeamShotsOffTarget
                    itemHomeTeamShotsOffTarget = item.getHomeTeamShotsOffTarget();
                    // read item.awayTeamShotsOnTarget
                    itemAwayTeamShotsOnTarget = item.getAwayTeamShotsOnTarget();
                    // read item.awayTeamShotsOffTarget
                    itemAwayTeamShotsOffTarget = item.getAwayTeamShotsOffTarget();
                    // read item.homeTeamShotsOnTarget
                    itemHomeTeamShotsOnTarget = item.getHomeTeamShotsOnTarget();
                    // read item.statTitleResId
                    itemStatTitleResId = item.getStatTitleResId();
                    // read item.homeGame
                    itemHomeGame = item.isHomeGame();
                }
            // The icon below is chosen from homeGame: true gives ic_shots_home and false gives
            // ic_shots_away, so a null item gets the away icon. The drawable is loaded with the
            // icon view's context each time this block runs.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHomeGame) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read item.homeGame ? home drawable : away drawable
                itemHomeGameDrawable = AppCompatResources.getDrawable(iconView.getContext(), itemHomeGame ? R.drawable.ic_shots_home : R.drawable.ic_shots_away);
        }
        // This uses the same mask as the read block, so every local written here was set during
        // this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.awayShotsOffView, itemAwayTeamShotsOffTarget);
            TextViewBindingAdapter.setText(this.awayShotsOnView, itemAwayTeamShotsOnTarget);
            TextViewBindingAdapter.setText(this.homeShotsOffView, itemHomeTeamShotsOffTarget);
            TextViewBindingAdapter.setText(this.homeShotsOnView, itemHomeTeamShotsOnTarget);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, itemHomeGameDrawable);
            // setText with an int loads the string resource with that id through the title view's
            // resources.
            this.statTitleView.setText(itemStatTitleResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.homeGame ? home drawable : away drawable
        flag 3 (0x8L): item.homeGame ? home drawable : away drawable
    flag mapping end*/
}
