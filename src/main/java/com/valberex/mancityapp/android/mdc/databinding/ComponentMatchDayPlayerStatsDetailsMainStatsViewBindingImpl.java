/*
 * Binds the main stats panel of a player's match-day stats screen. A view model's observable
 * fields drive a player image, name, squad number, pass-accuracy chart and text, and two included
 * stat rows. Each observable is registered under a local field id, and a change notification
 * reaches onFieldChange, which sets the matching bit in dirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits, re-reads only the view-model fields whose bits
 * are set, and pushes them into the views or the child bindings. Setting the view model or calling
 * invalidateAll sets a bit that every mask includes, so everything is refreshed.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valberex.mancityapp.android.mdc.R;
import com.valberex.mancityapp.android.mdc.BR;
import com.valberex.mancityapp.android.mdc.component.stats.PassAccuracyChart;
import com.valberex.mancityapp.android.mdc.viewmodel.stats.MatchDayPlayerStatsDetailsActivityViewModel;
import com.cyralin.ui.databinding.ImageViewBindingAdapterKt;
import com.cyralin.ui.databinding.TextViewBindingAdapterKt;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;
import com.cyralin.utils.observable.ObservableString;

public class ComponentMatchDayPlayerStatsDetailsMainStatsViewBindingImpl extends ComponentMatchDayPlayerStatsDetailsMainStatsViewBinding  {

    /**
     * Layout tables shared by every instance: which slots of the bindings array hold included
     * layouts and which hold views found only by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 is the number of slots in the bindings array, the same count passed to mapBindings
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        int[] iArr = new int[2];
        iArr[0] = R.layout.component_match_day_player_stats_details_stat_view;
        iArr[1] = R.layout.component_match_day_player_stats_details_stat_view;
        int[] iArr2 = new int[2];
        iArr2[0] = 7;
        iArr2[1] = 8;
        // Both includes sit under slot 0, the root, and use the same stat-row layout; they fill
        // slots 7 and 8, which become firstStatView and secondStatView.
        sIncludes.setIncludes(0, new String[]{"component_match_day_player_stats_details_stat_view", "component_match_day_player_stats_details_stat_view"}, iArr2, iArr);
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 13 hold views located by resource id; they get a typed reference but no bound
        // data.
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.statsContainer, 10);
        sViewsWithIds.put(R.id.subtitleText, 11);
        sViewsWithIds.put(R.id.titleText, 12);
        sViewsWithIds.put(R.id.contentLayout, 13);
    }

    private final ConstraintLayout rootLayout;
    
    public ComponentMatchDayPlayerStatsDetailsMainStatsViewBindingImpl(DataBindingComponent bindingComponent,
                                                                       View root) {
        // mapBindings walks the inflated view tree and returns the 14-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ComponentMatchDayPlayerStatsDetailsMainStatsViewBindingImpl(DataBindingComponent bindingComponent,
                                                                        View root, Object[] bindings) {
        // 12 is the number of local field ids, matching cases 0 to 11 in onFieldChange; slot
        // numbers here must stay in step with the static tables above.
        super(bindingComponent, root, 12
                , (TextView) bindings[12]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[10]
                , (View) bindings[9]
                , (ComponentMatchDayPlayerStatsDetailsStatViewBinding) bindings[7]
                , (ComponentMatchDayPlayerStatsDetailsStatViewBinding) bindings[8]
                , (PassAccuracyChart) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each bound view has its tag cleared once it has been mapped into a field.
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        // setContainedBinding makes this binding the parent of each included stat row, so the rows
        // rebind along with it.
        setContainedBinding(this.firstStatView);
        setContainedBinding(this.secondStatView);
        this.passAccuracyChart.setTag(null);
        this.secondValueView.setTag(null);
        this.firstLabelView.setTag(null);
        this.secondLabelView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // Queues a first full bind even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than ORing them: bit 0x2000 is in every mask in
            // executeBindings, so it alone makes every block run.
            this.dirtyFlags = 0x2000L;
        }
        // The included rows keep their own dirty flags, so they have to be invalidated separately.
        this.firstStatView.invalidateAll();
        this.secondStatView.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner as this one.
        this.firstStatView.setLifecycleOwner(lifecycleOwner);
        this.secondStatView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateRegistration for the observable that
        // fired; ids 0 to 11 map in order to dirty bits 0x1 to 0x800, and any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeHasData((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRankValue((ObservableInt) object, fieldId);
            case 2 :
                return onChangeTitleText((ObservableString) object, fieldId);
            case 3 :
                return onChangeSubtitleText((ObservableString) object, fieldId);
            case 4 :
                return onChangeValueText((ObservableString) object, fieldId);
            case 5 :
                return onChangeLabelText((ObservableString) object, fieldId);
            case 6 :
                return onChangeDetailText((ObservableString) object, fieldId);
            case 7 :
                return onChangeStatViewOne((ComponentMatchDayPlayerStatsDetailsStatViewBinding) object, fieldId);
            case 8 :
                return onChangeProgressValue((ObservableInt) object, fieldId);
            case 9 :
                return onChangeMaxValue((ObservableInt) object, fieldId);
            case 10 :
                return onChangeMinValue((ObservableInt) object, fieldId);
            case 11 :
                return onChangeStatViewTwo((ComponentMatchDayPlayerStatsDetailsStatViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHasData(ObservableBoolean object, int fieldId) {
        // Only a whole-value notification (BR._all) marks the bit and returns true so a rebind is
        // scheduled; any other field id is ignored and returns false, and every handler below
        // follows the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRankValue(ObservableInt object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleText(ObservableString object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleText(ObservableString object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeValueText(ObservableString object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabelText(ObservableString object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailText(ObservableString object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 is set when the first included row reports a change.
     */
    private boolean onChangeStatViewOne(ComponentMatchDayPlayerStatsDetailsStatViewBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressValue(ObservableInt object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMaxValue(ObservableInt object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMinValue(ObservableInt object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatViewTwo(ComponentMatchDayPlayerStatsDetailsStatViewBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a notification that has not been
            // bound yet; the two child rows are asked only when this binding itself has nothing
            // pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstStatView.hasPendingBindings()) {
            return true;
        }
        if (this.secondStatView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; a value of another type makes the cast throw a
        // ClassCastException, and any other id returns false.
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
        // Bit 0x1000 is part of every mask in executeBindings, so a new view model, or null, makes
        // every field be re-read and re-registered on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1000L;
        }
        // notifyPropertyChanged tells listeners on this binding that viewModel changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a notification that arrives
            // while binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each local starts as null, false or 0; each read block and its apply block below share
        // one mask, so a view only gets a value read in this same pass.
        MatchDayPlayerStatsDetailsActivityViewModel ViewModel = this.mViewModel;
        ObservableBoolean ViewModelHasPassAccuracy = null;
        android.graphics.drawable.Drawable viewClCGetDrawableViewRRDrawablePlayerPlaceholder = null;
        ObservableInt ViewModelSquadNumber = null;
        ObservableString ViewModelTouches = null;
        ObservableString ViewModelPassAccuracyText = null;
        boolean ViewModelHasPassAccuracyGet = false;
        ObservableString ViewModelSavesOrPasses = null;
        ObservableInt ViewModelSavesOrPassesCount = null;
        ObservableInt ViewModelTouchesCount = null;
        boolean ViewModelSquadNumberGetViewModelSquadNumberGetGTGR = false;
        ObservableString ViewModelPlayerImageUrl = null;
        ObservableString ViewModelPlayerName = null;
        int ViewModelSquadNumberGet = 0;
        ObservableInt ViewModelPassAccuracyPercent = null;
        
        // the included stat views (0x80, 0x800) do not need any view model reads
        if ((dirtyFlags & 0x377fL) != 0) {
            
            
            // Example: a hasPassAccuracy change sets 0x1, and 0x1 & 0x3001 is non-zero, so this
            // block re-reads that field while the blocks whose masks lack 0x1 are skipped.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.hasPassAccuracy
                        ViewModelHasPassAccuracy = ViewModel.getHasPassAccuracy();
                    }
                    // Registering under id 0 moves the listener to the current observable; with a
                    // null view model, null is registered and ViewModelHasPassAccuracyGet stays
                    // false.
                    updateRegistration(0, ViewModelHasPassAccuracy);

                if (ViewModelHasPassAccuracy != null) {
                    // read ViewModel.hasPassAccuracy.get()
                    ViewModelHasPassAccuracyGet = ViewModelHasPassAccuracy.get();
                }
            }
            // Squad number 7 gives a true visibility flag; 0, a negative number or a missing
            // observable (read as 0) gives false.
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.squadNumber
                        ViewModelSquadNumber = ViewModel.getSquadNumber();
                    }
                    updateRegistration(1, ViewModelSquadNumber);

                if (ViewModelSquadNumber != null) {
                    // read ViewModel.squadNumber.get()
                    ViewModelSquadNumberGet = ViewModelSquadNumber.get();
                }


                // read (ViewModel.squadNumber.get()) > (0)
                ViewModelSquadNumberGetViewModelSquadNumberGetGTGR = (ViewModelSquadNumberGet) > (0);
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.touches
                        ViewModelTouches = ViewModel.getTouches();
                    }
                    updateRegistration(2, ViewModelTouches);
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.passAccuracy
                        ViewModelPassAccuracyText = ViewModel.getPassAccuracy();
                    }
                    updateRegistration(3, ViewModelPassAccuracyText);
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.savesOrPasses
                        ViewModelSavesOrPasses = ViewModel.getSavesOrPasses();
                    }
                    updateRegistration(4, ViewModelSavesOrPasses);
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.playerImageUrl
                        ViewModelPlayerImageUrl = ViewModel.getPlayerImageUrl();
                    }
                    updateRegistration(5, ViewModelPlayerImageUrl);
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.playerName
                        ViewModelPlayerName = ViewModel.getPlayerName();
                    }
                    updateRegistration(6, ViewModelPlayerName);
            }
            // The observable from getLabelResId is registered under id 8 and later handed to the
            // first stat row as its count; the row also registers its own listener on it.
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.labelResId
                        ViewModelSavesOrPassesCount = ViewModel.getLabelResId();
                    }
                    updateRegistration(8, ViewModelSavesOrPassesCount);

                if (ViewModelSavesOrPassesCount != null) {
                    // read ViewModel.labelResId.get()
                    ViewModelSavesOrPassesCount.get();
                }
            }
            // In the same way, getSecondaryLabelResId under id 9 becomes the second stat row's
            // count.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.secondaryLabelResId
                        ViewModelTouchesCount = ViewModel.getSecondaryLabelResId();
                    }
                    updateRegistration(9, ViewModelTouchesCount);

                if (ViewModelTouchesCount != null) {
                    // read ViewModel.secondaryLabelResId.get()
                    ViewModelTouchesCount.get();
                }
            }
            // passAccuracyPercent, under id 10, goes to the chart as the observable itself rather
            // than its int value.
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.passAccuracyPercent
                        ViewModelPassAccuracyPercent = ViewModel.getPassAccuracyPercent();
                    }
                    updateRegistration(10, ViewModelPassAccuracyPercent);

                if (ViewModelPassAccuracyPercent != null) {
                    // read ViewModel.passAccuracyPercent.get()
                    ViewModelPassAccuracyPercent.get();
                }
            }
        }
        // The image URL observable and the placeholder drawable both go to
        // setImageUrlWithPlaceholder, with true as its last argument.
        if ((dirtyFlags & 0x3020L) != 0) {
            
            android.widget.ImageView view = this.iconView;
            
            // The placeholder drawable is looked up again on every image URL change, using the
            // iconView's own context.
            viewClCGetDrawableViewRRDrawablePlayerPlaceholder = AppCompatResources.getDrawable(view.getContext(), R.drawable.player_placeholder);

            ImageViewBindingAdapterKt.setImageUrlWithPlaceholder(this.iconView, ViewModelPlayerImageUrl, viewClCGetDrawableViewRRDrawablePlayerPlaceholder, java.lang.Boolean.valueOf(true));
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            
            // The stat rows receive observables, not values, and each row then rebinds its own
            // text when those observables fire.
            this.firstStatView.setCount(ViewModelSavesOrPassesCount);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            
            this.firstStatView.setLabel(ViewModelSavesOrPasses);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            
            this.secondStatView.setCount(ViewModelTouchesCount);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            
            this.secondStatView.setLabel(ViewModelTouches);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            
            this.passAccuracyChart.setProgress(ViewModelPassAccuracyPercent);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            
            TextViewBindingAdapterKt.setObservableText(this.secondValueView, ViewModelPassAccuracyText);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            
            // When hasPassAccuracy is missing or false, firstLabelView gets setVisible(false).
            ViewBindingAdapterKt.setVisible(this.firstLabelView, ViewModelHasPassAccuracyGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            
            TextViewBindingAdapterKt.setObservableText(this.secondLabelView, ViewModelPlayerName);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            
            // footerView's text and visibility both come from the same read, so they cannot
            // disagree within one pass.
            TextViewBindingAdapterKt.setIntText(this.footerView, ViewModelSquadNumberGet);

            ViewBindingAdapterKt.setVisibleOrGone(this.footerView, ViewModelSquadNumberGetViewModelSquadNumberGetGTGR);
        }
        // The child rows are bound last, so the counts and labels set above reach their views in
        // this same pass.
        ViewDataBinding.executeBindingsOn(this.firstStatView);
        ViewDataBinding.executeBindingsOn(this.secondStatView);
    }
    /**
     * Every bit starts set, but the constructor's invalidateAll replaces the value with 0x2000
     * before any binding runs.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasPassAccuracy
        flag 1 (0x2L): viewModel.squadNumber
        flag 2 (0x4L): viewModel.touches
        flag 3 (0x8L): viewModel.passAccuracyText
        flag 4 (0x10L): viewModel.savesOrPasses
        flag 5 (0x20L): viewModel.playerImageUrl
        flag 6 (0x40L): viewModel.playerName
        flag 7 (0x80L): firstStatView
        flag 8 (0x100L): viewModel.savesOrPassesCount
        flag 9 (0x200L): viewModel.touchesCount
        flag 10 (0x400L): viewModel.passAccuracyPercent
        flag 11 (0x800L): secondStatView
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): invalidate all
    flag mapping end*/
}
