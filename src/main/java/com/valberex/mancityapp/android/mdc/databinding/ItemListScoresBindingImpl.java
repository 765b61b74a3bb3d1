/*
 * Binds a LiveScoreViewModel to a row of two team names and two scores in a single direction.
 * setViewModel sets bit 0x1 and invalidateAll sets bit 0x2. Both pass the 0x3 mask, so
 * executeBindings reads all four getters and writes all four views. Names go through
 * TextViewBindingAdapter.setText, while the int scores go through setIntText. Nothing is observed,
 * so a score update shows only when the view model is set again or the binding is invalidated.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valberex.mancityapp.android.mdc.BR;
import com.valberex.mancityapp.android.modelui.mdc.LiveScoreViewModel;
import com.cyralin.ui.databinding.TextViewBindingAdapterKt;

public class ItemListScoresBindingImpl extends ItemListScoresBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;

    public ItemListScoresBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped: root at 0, home name at 1, home score at 2, away score at 3 and
        // away name at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemListScoresBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.awayTeamNameView.setTag(null);
        this.awayTeamScoreView.setTag(null);
        this.homeTeamNameView.setTag(null);
        this.homeTeamScoreView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag and takes the same 0x3 path as a view model change.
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
        if (BR.viewModel == variableId) {
            // Accepted under BR.viewModel; any other id returns false.
            setViewModel((LiveScoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(LiveScoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model dirty so all four values are re-read on the next bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing here can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
                // The flags are cleared under the lock after copying, so changes during the bind
                // wait for the next pass.
                mDirtyFlags = 0;
        }
        // field viewModel
        LiveScoreViewModel viewModel = mViewModel;
        // field viewModel.getAwayTeamName()
        java.lang.String viewModelAwayTeamName = null;
        // field viewModel.getAwayTeamScore()
        int viewModelAwayTeamScore = 0;
        // field viewModel.getHomeTeamName()
        java.lang.String viewModelHomeTeamName = null;
        // field viewModel.getHomeTeamScore()
        int viewModelHomeTeamScore = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, both names stay null and both scores stay 0, and these
                // values are still written to the views.
                if (viewModel != null) {
                    // read viewModel.getAwayTeamName()
                    viewModelAwayTeamName = viewModel.getAwayTeamName();
                    // read viewModel.getAwayTeamScore()
                    viewModelAwayTeamScore = viewModel.getAwayTeamScore();
                    // read viewModel.getHomeTeamName()
                    viewModelHomeTeamName = viewModel.getHomeTeamName();
                    // read viewModel.getHomeTeamScore()
                    viewModelHomeTeamScore = viewModel.getHomeTeamScore();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.awayTeamNameView, viewModelAwayTeamName);
            // Scores are ints, so they go through setIntText rather than the String setText used
            // for the names.
            TextViewBindingAdapterKt.setIntText(this.awayTeamScoreView, viewModelAwayTeamScore);
            TextViewBindingAdapter.setText(this.homeTeamNameView, viewModelHomeTeamName);
            TextViewBindingAdapterKt.setIntText(this.homeTeamScoreView, viewModelHomeTeamScore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
