/*
 * Binds a PlayerStatsViewModel to one row in a single direction. It loads the player image with a
 * placeholder, sets the name and stat text, and shows or hides the percentage unit view.
 * setPlayerStats sets bit 0x1 and invalidateAll sets bit 0x2. Both pass the same 0x3 mask, so
 * executeBindings reads every getter and writes every view each time. Nothing inside the view
 * model is observed, so its changes appear only when it is set again or the binding is
 * invalidated.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valberex.mancityapp.android.mdc.R;
import com.valberex.mancityapp.android.mdc.BR;
import com.valberex.mancityapp.android.modelui.mdc.PlayerStatsViewModel;
import com.cyralin.ui.databinding.ImageViewBindingAdapterKt;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;

public class ItemListPlayerStatsBindingImpl extends ItemListPlayerStatsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;

    public ItemListPlayerStatsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped: root at 0, image at 1, name at 2, stat value at 3 and percentage
        // unit at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemListPlayerStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, so no observable is registered and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.playerImage.setTag(null);
        this.playerName.setTag(null);
        this.statValue.setTag(null);
        this.percentageUnit.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag and leads to the same 0x3 work as an item change.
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
        // Accepted under BR.viewModel; other ids return false.
        if (BR.viewModel == variableId) {
            setPlayerStats((PlayerStatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPlayerStats(PlayerStatsViewModel PlayerStats) {
        this.mPlayerStats = PlayerStats;
        synchronized(this) {
            // Marks the view model dirty. The rebind requested below re-reads all four getters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes during the bind are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        // field playerStats
        PlayerStatsViewModel playerStats = mPlayerStats;
        // field playerStats.getStatValue()
        java.lang.String PlayerStatsStatValue = null;
        // field playerStats.getPlayerName()
        java.lang.String PlayerStatsPlayerName = null;
        // field playerStats.getPlayerImageUrl()
        java.lang.String PlayerStatsPlayerImageUrl = null;
        // field playerStats.isPercentageValueUnit()
        boolean PlayerStatsIsPercentageValueUnit = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the name, value and URL stay null and the unit flag stays
                // false, and they are still written to the views.
                if (playerStats != null) {
                    // read playerStats.getStatValue()
                    PlayerStatsStatValue = playerStats.getStatValue();
                    // read playerStats.getPlayerName()
                    PlayerStatsPlayerName = playerStats.getPlayerName();
                    // read playerStats.getPlayerImageUrl()
                    PlayerStatsPlayerImageUrl = playerStats.getPlayerImageUrl();
                    // read playerStats.isPercentageValueUnit()
                    PlayerStatsIsPercentageValueUnit = playerStats.isPercentageValueUnit();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder drawable is fetched from resources on every bind and passed with
            // Boolean.TRUE.
            ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.playerImage, PlayerStatsPlayerImageUrl, AppCompatResources.getDrawable(this.playerImage.getContext(), R.drawable.player_image_placeholder), java.lang.Boolean.TRUE);
            TextViewBindingAdapter.setText(this.playerName, PlayerStatsPlayerName);
            TextViewBindingAdapter.setText(this.statValue, PlayerStatsStatValue);
            // The unit view's visibility follows isPercentageValueUnit. For example, a model
            // reporting true gives setVisible(percentageUnit, true).
            ViewBindingAdapterKt.setVisible(this.percentageUnit, PlayerStatsIsPercentageValueUnit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerStats
        flag 1 (0x2L): null
    flag mapping end*/
}
