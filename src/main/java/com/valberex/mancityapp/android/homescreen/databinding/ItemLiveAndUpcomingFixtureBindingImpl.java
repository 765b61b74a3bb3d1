/*
 * Fills a fixture card from a LiveAndUpcomingFixtureViewModel. setViewModel sets a dirty bit and
 * requests a rebind. executeBindings then reads date texts, the competition name, the crest URL,
 * and drawable and colour resource ids, and applies them to the ten views held by the base class.
 * There is no click handling and no field observation, so the card shows the model's values only
 * as of the last setViewModel or invalidateAll.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.valberex.mancityapp.android.homescreen.BR;
import com.valberex.mancityapp.android.homescreen.R;
import com.valberex.mancityapp.android.modelui.homescreen.LiveAndUpcomingFixtureViewModel;
import com.cyralin.ui.databinding.ImageViewBindingAdapterKt;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;

public class ItemLiveAndUpcomingFixtureBindingImpl extends ItemLiveAndUpcomingFixtureBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray = null;
    // property
    private long dirtyFlags = -1L;

    public ItemLiveAndUpcomingFixtureBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten views are mapped: 0 root, 1 top gradient, 2 badge, 3 crest, 4 competition name, 5
        // border, 6 divider, 7 date, 8 date-time, 9 bottom gradient. The constructor below casts
        // them in the base constructor's parameter order, not in index order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, sparseIntArray));
    }

    private ItemLiveAndUpcomingFixtureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[9]
                , (AppCompatImageView) bindings[2]
                , (View) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[4]
                , (ShapeableImageView) bindings[3]
                , (View) bindings[6]
                , (View) bindings[1]
        );
        this.bottomGradientView.setTag(null);
        this.badgeImageView.setTag(null);
        this.borderView.setTag(null);
        this.rootLayout.setTag(null);
        this.dateTextView.setTag(null);
        this.dateTimeTextView.setTag(null);
        this.competitionNameTextView.setTag(null);
        this.opponentCrestImageView.setTag(null);
        this.dividerView.setTag(null);
        this.topGradientView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation and 0x1 a new view model. The single 0x3 mask in
            // executeBindings matches either bit, so both cause every view to be reapplied.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no watched fields and no change can be reported
        // here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // viewModel is the only variable this layout accepts; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((LiveAndUpcomingFixtureViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(LiveAndUpcomingFixtureViewModel viewModel) {
        // The BR id is viewModel, but the value is kept in the base class field fixtureViewModel,
        // which executeBindings reads.
        this.fixtureViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setViewModel call during this pass sets
            // its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // fields
        LiveAndUpcomingFixtureViewModel fixtureViewModel = this.fixtureViewModel;
        // getters
        String fixtureViewModelGetDateText = null;
        int fixtureViewModelGetTopGradientResId = 0;
        int fixtureViewModelGetBorderResId = 0;
        int fixtureViewModelGetBadgeResId = 0;
        String fixtureViewModelGetCompetitionName = null;
        int fixtureViewModelGetDividerColorResId = 0;
        String fixtureViewModelGetDateTime = null;
        String fixtureViewModelGetOpponentCrestUrl = null;
        int fixtureViewModelGetBottomGradientResId = 0;

        // Example: after setViewModel, dirtyFlags is 0x1; 0x1 & 0x3 is 1, so every getter is read
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, the strings stay null and the resource ids stay 0, and those
            // defaults are still passed to the adapters below.
            if (fixtureViewModel != null) {
                fixtureViewModelGetDateText = fixtureViewModel.getDateText();
                fixtureViewModelGetTopGradientResId = fixtureViewModel.getTopGradientResId();
                fixtureViewModelGetBorderResId = fixtureViewModel.getBorderResId();
                fixtureViewModelGetBadgeResId = fixtureViewModel.getBadgeResId();
                fixtureViewModelGetCompetitionName = fixtureViewModel.getCompetitionName();
                fixtureViewModelGetDividerColorResId = fixtureViewModel.getDividerColorResId();
                fixtureViewModelGetDateTime = fixtureViewModel.getDateTime();
                fixtureViewModelGetOpponentCrestUrl = fixtureViewModel.getOpponentCrestUrl();
                fixtureViewModelGetBottomGradientResId = fixtureViewModel.getBottomGradientResId();
            }
        }

        // This uses the same mask as the read above, so views are written exactly when fresh
        // values were read.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapterKt.setVectorBackground(this.bottomGradientView, fixtureViewModelGetBottomGradientResId);
            ImageViewBindingAdapterKt.setImageResource(this.badgeImageView, fixtureViewModelGetBadgeResId);
            ViewBindingAdapterKt.setVectorBackground(this.borderView, fixtureViewModelGetBorderResId);
            TextViewBindingAdapter.setText(this.dateTextView, fixtureViewModelGetDateText);
            TextViewBindingAdapter.setText(this.dateTimeTextView, fixtureViewModelGetDateTime);
            TextViewBindingAdapter.setText(this.competitionNameTextView, fixtureViewModelGetCompetitionName);
            // The crest image loads from its URL with placeholder_crest as the fallback drawable,
            // resolved from the crest view's own context.
            ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.opponentCrestImageView, fixtureViewModelGetOpponentCrestUrl
                    , AppCompatResources.getDrawable(this.opponentCrestImageView.getContext(), R.drawable.placeholder_crest)
                    , null);
            ViewBindingAdapterKt.setBackgroundColorRes(this.dividerView, fixtureViewModelGetDividerColorResId);
            ViewBindingAdapterKt.setVectorBackground(this.topGradientView, fixtureViewModelGetTopGradientResId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from setViewModel or invalidateAll until the next executeBindings clears the
            // flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
