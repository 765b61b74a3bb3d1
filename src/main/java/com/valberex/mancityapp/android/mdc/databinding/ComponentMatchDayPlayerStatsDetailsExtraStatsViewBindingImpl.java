/*
 * Binds the extra-stats panel to a MatchDayPlayerStatsDetailsActivityViewModel. A root
 * LinearLayout holds one extra-stat include directly and a FlexboxLayout that holds three more
 * extra-stat includes and the goals include. Setting the model or invalidating marks bits in
 * mDirtyFlags and requests a rebind. executeBindings then reads the model's observable strings,
 * registers them so their changes set further bits, and pushes them into the includes. It also
 * swaps visibility between the lone first stat and the flexbox group by isGoalkeeper(). Every
 * include also receives the lifecycle owner, invalidation and a forced run of its own bindings.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;
import com.valberex.mancityapp.android.mdc.BR;
import com.valberex.mancityapp.android.mdc.R;
import com.valberex.mancityapp.android.mdc.viewmodel.stats.MatchDayPlayerStatsDetailsActivityViewModel;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;
import com.cyralin.utils.observable.ObservableString;

public class ComponentMatchDayPlayerStatsDetailsExtraStatsViewBindingImpl extends ComponentMatchDayPlayerStatsDetailsExtraStatsViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots are mapped: 0 is the root LinearLayout, 1 is the flexbox, and 2 to 6 are
        // included layouts; the root itself includes only the extra-stat layout at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0,
            new String[] {"component_match_day_player_stats_details_extra_stat_view"},
            new int[] {6},
            new int[] {R.layout.component_match_day_player_stats_details_extra_stat_view});
        // The flexbox includes slots 2, 3, 4 and 5; only slot 4 uses the goals-stat layout, so its
        // binding type differs from the other three.
        sIncludes.setIncludes(
            1,
            new String[] {"component_match_day_player_stats_details_extra_stat_view", "component_match_day_player_stats_details_extra_stat_view", "component_match_day_player_stats_details_goals_stat_view", "component_match_day_player_stats_details_extra_stat_view"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.component_match_day_player_stats_details_extra_stat_view, R.layout.component_match_day_player_stats_details_extra_stat_view, R.layout.component_match_day_player_stats_details_goals_stat_view, R.layout.component_match_day_player_stats_details_extra_stat_view});
        sViewsWithIds = null;
    }

    // views
    private final FlexboxLayout mboundView1;
    private final LinearLayout mboundView0;

    public ComponentMatchDayPlayerStatsDetailsExtraStatsViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ComponentMatchDayPlayerStatsDetailsExtraStatsViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local fields are reserved, matching ids 0 to 9 in onFieldChange. Slot 6 becomes
        // extraStatOne, 5 extraStatTwo, 4 goalsStat, 2 extraStatThree and 3 extraStatFour, so
        // extraStatOne is the include outside the flexbox.
        super(bindingComponent, root, 10
                , (ComponentMatchDayPlayerStatsDetailsExtraStatViewBinding) bindings[6]
                , (ComponentMatchDayPlayerStatsDetailsExtraStatViewBinding) bindings[5]
                , (ComponentMatchDayPlayerStatsDetailsGoalsStatViewBinding) bindings[4]
                , (ComponentMatchDayPlayerStatsDetailsExtraStatViewBinding) bindings[2]
                , (ComponentMatchDayPlayerStatsDetailsExtraStatViewBinding) bindings[3]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags on bound views act as markers for mapBindings and are cleared once the views are
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FlexboxLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks each include as owned by this binding, so their rebind requests are routed through
        // this parent.
        setContainedBinding(this.extraStatOne);
        setContainedBinding(this.extraStatTwo);
        setContainedBinding(this.goalsStat);
        setContainedBinding(this.extraStatThree);
        setContainedBinding(this.extraStatFour);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x800 is set rather than every bit. Because 0x800 is in every mask checked in
        // executeBindings, it still refreshes all values, the visibility pair and the labels; the
        // labels depend on this bit alone.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        extraStatThree.invalidateAll();
        extraStatFour.invalidateAll();
        goalsStat.invalidateAll();
        extraStatTwo.invalidateAll();
        extraStatOne.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or any of the five includes still
        // has some, stopping at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (extraStatThree.hasPendingBindings()) {
            return true;
        }
        if (extraStatFour.hasPendingBindings()) {
            return true;
        }
        if (goalsStat.hasPendingBindings()) {
            return true;
        }
        if (extraStatTwo.hasPendingBindings()) {
            return true;
        }
        if (extraStatOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MatchDayPlayerStatsDetailsActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MatchDayPlayerStatsDetailsActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is in every value mask, so a new model, null included, causes all five
            // strings and both visibility flags to be reread.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to all five includes so their own registrations follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.extraStatThree.setLifecycleOwner(lifecycleOwner);
        this.extraStatFour.setLifecycleOwner(lifecycleOwner);
        this.goalsStat.setLifecycleOwner(lifecycleOwner);
        this.extraStatTwo.setLifecycleOwner(lifecycleOwner);
        this.extraStatOne.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n sets dirty bit 1<<n. Ids 0, 3, 4, 6 and 8 are the model strings registered
        // in executeBindings (goals, shots, goals again, assists, total passes). Ids 1, 2, 5, 7
        // and 9 are typed as the included bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeStringFlag1((ObservableString) object, fieldId);
            case 1 :
                return onChangeExtraStatBindingFlag2((ComponentMatchDayPlayerStatsDetailsExtraStatViewBinding) object, fieldId);
            case 2 :
                return onChangeExtraStatBindingFlag4((ComponentMatchDayPlayerStatsDetailsExtraStatViewBinding) object, fieldId);
            case 3 :
                return onChangeStringFlag8((ObservableString) object, fieldId);
            case 4 :
                return onChangeStringFlag10((ObservableString) object, fieldId);
            case 5 :
                return onChangeExtraStatBindingFlag20((ComponentMatchDayPlayerStatsDetailsExtraStatViewBinding) object, fieldId);
            case 6 :
                return onChangeStringFlag40((ObservableString) object, fieldId);
            case 7 :
                return onChangeExtraStatBindingFlag80((ComponentMatchDayPlayerStatsDetailsExtraStatViewBinding) object, fieldId);
            case 8 :
                return onChangeStringFlag100((ObservableString) object, fieldId);
            case 9 :
                return onChangeGoalsStatBinding((ComponentMatchDayPlayerStatsDetailsGoalsStatViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStringFlag1(ObservableString String, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit, and returning true lets the base
        // class request a rebind; other property ids return false and trigger nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExtraStatBindingFlag2(ComponentMatchDayPlayerStatsDetailsExtraStatViewBinding ExtraStatBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExtraStatBindingFlag4(ComponentMatchDayPlayerStatsDetailsExtraStatViewBinding ExtraStatBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStringFlag8(ObservableString String, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStringFlag10(ObservableString String, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExtraStatBindingFlag20(ComponentMatchDayPlayerStatsDetailsExtraStatViewBinding ExtraStatBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStringFlag40(ObservableString String, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExtraStatBindingFlag80(ComponentMatchDayPlayerStatsDetailsExtraStatViewBinding ExtraStatBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStringFlag100(ObservableString String, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9 maps to bit 0x200, the last bit below the view-model bit 0x400 and the invalidate
     * bit 0x800.
     */
    private boolean onChangeGoalsStatBinding(ComponentMatchDayPlayerStatsDetailsGoalsStatViewBinding GoalsStatBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchDayPlayerStatsDetailsActivityViewModel viewModel = mViewModel;
        boolean viewModelSingleStatShown = false;
        boolean otherStatsShown = false;
        ObservableString goalsStatTextViewText = null;
        ObservableString extraStatOneValueView = null;
        ObservableString extraStatTwoValueView = null;
        ObservableString extraStatThreeValueView = null;
        ObservableString extraStatFourValueView = null;

        // 0xd59 is the union of the masks below (0x1, 0x8, 0x10, 0x40, 0x100, 0x400, 0x800); if
        // none is set, no model value is reread.
        if ((dirtyFlags & 0xd59L) != 0) {


            // Each block rereads one string when its field bit, 0x400 or 0x800 is set. For
            // example, a shots change sets only 0x8, which matches 0xc08 alone, so only
            // extraStatThree is refetched and updated.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        extraStatOneValueView = viewModel.getGoals();
                    }
                    // Moves the field-0 listener to the new string, or drops it when the value is
                    // null, so later changes of this string set bit 0x1.
                    updateRegistration(0, extraStatOneValueView);
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        extraStatThreeValueView = viewModel.getShots();
                    }
                    updateRegistration(3, extraStatThreeValueView);
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // Reads the same getGoals() string as extraStatOne but under field 4, so
                        // it keeps its own registration and bit 0x10.
                        goalsStatTextViewText = viewModel.getGoals();
                    }
                    updateRegistration(4, goalsStatTextViewText);
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        extraStatTwoValueView = viewModel.getAssists();
                    }
                    updateRegistration(6, extraStatTwoValueView);
            }
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        extraStatFourValueView = viewModel.getTotalPasses();
                    }
                    updateRegistration(8, extraStatFourValueView);
            }
            if ((dirtyFlags & 0xc00L) != 0) {


                if (viewModel != null) {
                    viewModelSingleStatShown = viewModel.isGoalkeeper();
                }
                // With a null model nothing is fetched, singleStatShown stays false and
                // otherStatsShown becomes true, so the flexbox group gets true and extraStatOne
                // gets false.
                otherStatsShown = !viewModelSingleStatShown;
            }
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // either the first stat alone or the group of the other stats is visible
            ViewBindingAdapterKt.setVisibleOrGone(this.mboundView1, otherStatsShown);
            // extraStatOne is toggled through its root view because it lies outside the flexbox.
            // When isGoalkeeper() is true it gets true and the flexbox gets false; any other
            // player gets the reverse.
            ViewBindingAdapterKt.setVisibleOrGone(this.extraStatOne.getRoot(), viewModelSingleStatShown);
        }
        // Labels come from string resources and never read the model, so they are set only on full
        // invalidation, not on setViewModel.
        if ((dirtyFlags & 0x800L) != 0) {

            this.extraStatOne.setText(String.format(getRoot().getResources().getString(R.string.extra_stat_one_label)));
            this.extraStatTwo.setText(String.format(getRoot().getResources().getString(R.string.extra_stat_two_label)));
            this.extraStatThree.setText(String.format(getRoot().getResources().getString(R.string.extra_stat_three_label)));
            this.extraStatFour.setText(String.format(getRoot().getResources().getString(R.string.extra_stat_four_label)));
        }
        // Each setter uses the same mask as its fetch block above, so it never pushes an unfetched
        // default.
        if ((dirtyFlags & 0xc01L) != 0) {

            this.extraStatOne.setObservableText(extraStatOneValueView);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.extraStatTwo.setObservableText(extraStatTwoValueView);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.goalsStat.setText(goalsStatTextViewText);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.extraStatThree.setObservableText(extraStatThreeValueView);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.extraStatFour.setObservableText(extraStatFourValueView);
        }
        // Running the includes' bindings after their inputs were set makes them render in this
        // same pass.
        executeBindingsOn(extraStatThree);
        executeBindingsOn(extraStatFour);
        executeBindingsOn(goalsStat);
        executeBindingsOn(extraStatTwo);
        executeBindingsOn(extraStatOne);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
