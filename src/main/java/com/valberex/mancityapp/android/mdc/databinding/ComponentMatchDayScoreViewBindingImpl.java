/*
 * Binds a match-day score header to a MatchDayViewModel. The view model's observable values
 * control whether a team badge, a video container and a loading bar are visible, and they feed
 * five inputs of an included match event binding. Setting the model, a change in one of its
 * observed values, or a full invalidation sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then copies and clears those bits and rereads only the values whose own bit, the
 * model bit or the full-pass bit is set. It re-registers observers on those values, pushes the
 * results into the views, and finally runs the included binding's pending pass.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.valberex.mancityapp.android.mdc.BR;
import com.valberex.mancityapp.android.mdc.viewmodel.MatchDayViewModel;
import com.valberex.mancityapp.android.media.brightcove.view.McVideoView;
import com.valberex.mancityapp.android.modelui.matchinfo.GameOverview;
import com.valberex.mancityapp.android.modelui.matchinfo.MatchEventCompetitionInfo;
import com.valberex.mancityapp.android.modelui.matchinfo.MatchEventTimeInfo;
import com.cyralin.common.ui.R;
import com.cyralin.common.ui.databinding.ComponentMatchEventBinding;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;

public class ComponentMatchDayScoreViewBindingImpl extends ComponentMatchDayScoreViewBinding  {

    /**
     * Built once in the static block and read by mapBindings in the public constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 14 covers binding slots 0 to 13. Slot 0 is the root, 1 to 3 are tagged views, 4
        // is the included match event and 5 to 13 are views found by id. The casts in the private
        // constructor rely on these slot numbers.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Index 0 places the include inside the root layout; its binding goes into slot 4, which
        // the private constructor casts to ComponentMatchEventBinding.
        sIncludes.setIncludes(
            0, new String[] {"component_match_event"},
            new int[] { 4 },
            new int[] { R.layout.component_match_event });
        // These views have ids but no binding tags, so mapBindings puts each one into the slot
        // given here; executeBindings never writes to any of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valberex.mancityapp.android.mdc.R.id.score_video_view, 5);
        sViewsWithIds.put(com.valberex.mancityapp.android.mdc.R.id.score_text_container, 6);
        sViewsWithIds.put(com.valberex.mancityapp.android.mdc.R.id.score_secondary_text, 7);
        sViewsWithIds.put(com.valberex.mancityapp.android.mdc.R.id.score_primary_text, 8);
        sViewsWithIds.put(com.valberex.mancityapp.android.mdc.R.id.score_separator, 9);
        sViewsWithIds.put(com.valberex.mancityapp.android.mdc.R.id.city_plus_segment, 10);
        sViewsWithIds.put(com.valberex.mancityapp.android.mdc.R.id.city_plus_bottom_text, 11);
        sViewsWithIds.put(com.valberex.mancityapp.android.mdc.R.id.city_plus_subscribe_button, 12);
        sViewsWithIds.put(com.valberex.mancityapp.android.mdc.R.id.match_day_image, 13);
    }

    public ComponentMatchDayScoreViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills the 14-slot array, using sIncludes and
        // sViewsWithIds to place each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ComponentMatchDayScoreViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of observed local fields, ids 0 to 7; these match the cases in
        // onFieldChange and the ids passed to the registration calls in executeBindings.
        super(bindingComponent, root, 8
            , (AppCompatTextView) bindings[8]
            , (LinearLayout) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (View) bindings[9]
            , (ComponentMatchEventBinding) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (McVideoView) bindings[5]
            , (FrameLayout) bindings[2]
            , (ProgressBar) bindings[3]
            , (ConstraintLayout) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (AppCompatImageView) bindings[13]
            );
        // Makes matchEvent a child of this binding, so its rebinds run as part of this binding's
        // pass through executeBindingsOn.
        setContainedBinding(this.matchEvent);
        // The tags on these views served only to place them in slots during mapBindings, so they
        // are cleared here.
        this.teamBadge.setTag(null);
        this.containerLayout.setTag(null);
        this.videoContainer.setTag(null);
        this.loadingBar.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because bit 9 is inside every read mask in
                // executeBindings (0x301 through 0x380), so this bit alone forces every value to
                // be reread and any older pending bits add nothing.
                mDirtyFlags = 0x200L;
        }
        // The included binding is invalidated as well, so a full pass also reapplies all of its
        // own bindings.
        matchEvent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because this binding runs
        // that work in executeBindings.
        if (matchEvent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only BR.model is accepted; any other id returns false, which tells the caller this
            // layout has no such variable.
            if (BR.model == variableId) {
                setViewModel((MatchDayViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(MatchDayViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 8 is part of every read mask. A new model, or null, therefore makes the next
            // pass reread all seven values and move each observer registration from the old
            // model's objects to the new ones.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own LiveData observers follow the same
        // lifecycle as this binding's.
        matchEvent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration or updateLiveDataRegistration for
        // that object, and each handler sets bit 1 << id; for example, id 5 (overviewLoaded) sets
        // 0x20. A true result makes the base class schedule a rebind, and an unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingOverview((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelOverviewLiveData((LiveData<GameOverview>) object, fieldId);
            case 2 :
                return onChangeViewModelHighlightedLiveData((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitleLiveData((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeMatchEvent((ComponentMatchEventBinding) object, fieldId);
            case 5 :
                return onChangeViewModelLoadingOverviewLiveData((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelTimeInfoLiveData((LiveData<MatchEventTimeInfo>) object, fieldId);
            case 7 :
                return onChangeViewModelCompetitionInfoLiveData((LiveData<MatchEventCompetitionInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingOverview(ObservableBoolean ViewModelLoadingOverview, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit. A notification for any other field id
        // is ignored, and no rebind follows; every handler below follows the same rule with its
        // own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOverviewLiveData(LiveData<GameOverview> ViewModelOverviewLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHighlightedLiveData(LiveData<Boolean> ViewModelHighlightedLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleLiveData(LiveData<String> ViewModelTitleLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMatchEvent(ComponentMatchEventBinding MatchEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingOverviewLiveData(LiveData<Boolean> ViewModelLoadingOverviewLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeInfoLiveData(LiveData<MatchEventTimeInfo> ViewModelTimeInfoLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompetitionInfoLiveData(LiveData<MatchEventCompetitionInfo> ViewModelCompetitionInfoLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits and leads to another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy keeps the whole pass reading from one model reference.
        MatchDayViewModel viewModel = this.viewModel;
        boolean viewModelLoadingOverviewGet = false;
        boolean notViewModelLoadingOverviewGet = false;
        GameOverview viewModelOverviewLiveDataGetValue = null;
        Boolean viewModelHighlightedLiveDataGetValue = null;
        String viewModelTitleLiveDataGetValue = null;
        boolean safeUnboxViewModelLoadingOverviewLiveDataGetValue = false;
        boolean notSafeUnboxViewModelLoadingOverviewLiveDataGetValue = false;
        MatchEventTimeInfo viewModelTimeInfoLiveDataGetValue = null;
        MatchEventCompetitionInfo viewModelCompetitionInfoLiveDataGetValue = null;

        // 0x3ef is every bit except bit 4 (matchEvent), so this block runs only when at least one
        // read is needed. Each inner mask is one value's bit plus 0x300, the model and full-pass
        // bits. For example, after setViewModel (0x100) every block runs, while a change to
        // overviewLoaded alone (0x20) runs only the 0x320 block.
        if ((dirtyFlags & 0x3efL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                // read viewModel.mainImageLoaded
                ObservableBoolean viewModelLoadingOverview = viewModel != null ? viewModel.getMainImageLoaded() : null;
                // Points local field 0 at this ObservableBoolean, or drops the observation when it
                // is null, so that later changes reach case 0 in onFieldChange.
                updateRegistration(0, viewModelLoadingOverview);
                if (viewModelLoadingOverview != null) {
                    viewModelLoadingOverviewGet = viewModelLoadingOverview.get();
                }
                // A null view model or a null mainImageLoaded reads as false, so the negated value
                // is true.
                notViewModelLoadingOverviewGet = !viewModelLoadingOverviewGet;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // read viewModel.gameOverviewData
                LiveData<GameOverview> viewModelOverviewLiveData = viewModel != null ? viewModel.getGameOverviewData() : null;
                // A null model or null LiveData leaves the value null, and that null is still
                // passed to setOverview below.
                updateLiveDataRegistration(1, viewModelOverviewLiveData);
                if (viewModelOverviewLiveData != null) {
                    viewModelOverviewLiveDataGetValue = viewModelOverviewLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                // read viewModel.showVideoPlayer
                LiveData<Boolean> viewModelHighlightedLiveData = viewModel != null ? viewModel.getShowVideoPlayer() : null;
                updateLiveDataRegistration(2, viewModelHighlightedLiveData);
                if (viewModelHighlightedLiveData != null) {
                    viewModelHighlightedLiveDataGetValue = viewModelHighlightedLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                // read viewModel.penaltiesText
                LiveData<String> viewModelTitleLiveData = viewModel != null ? viewModel.getPenaltiesText() : null;
                updateLiveDataRegistration(3, viewModelTitleLiveData);
                if (viewModelTitleLiveData != null) {
                    viewModelTitleLiveDataGetValue = viewModelTitleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // read viewModel.overviewLoaded
                LiveData<Boolean> viewModelLoadingOverviewLiveData = viewModel != null ? viewModel.getOverviewLoaded() : null;
                updateLiveDataRegistration(5, viewModelLoadingOverviewLiveData);
                // safeUnbox turns a null LiveData or a null value into false, so with no model the
                // match event is gone and the loading bar is shown.
                safeUnboxViewModelLoadingOverviewLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelLoadingOverviewLiveData != null ? viewModelLoadingOverviewLiveData.getValue() : null);
                notSafeUnboxViewModelLoadingOverviewLiveDataGetValue = ViewDataBinding.safeUnbox(!safeUnboxViewModelLoadingOverviewLiveDataGetValue);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                // read viewModel.detailsReady
                LiveData<MatchEventTimeInfo> viewModelTimeInfoLiveData = viewModel != null ? viewModel.getDetailsReady() : null;
                // This LiveData comes from getDetailsReady and holds a MatchEventTimeInfo, which
                // is passed to setTimeInfo.
                updateLiveDataRegistration(6, viewModelTimeInfoLiveData);
                if (viewModelTimeInfoLiveData != null) {
                    viewModelTimeInfoLiveDataGetValue = viewModelTimeInfoLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                // read viewModel.competitionInfo
                LiveData<MatchEventCompetitionInfo> viewModelCompetitionInfoLiveData = viewModel != null ? viewModel.getCompetitionInfo() : null;
                updateLiveDataRegistration(7, viewModelCompetitionInfoLiveData);
                if (viewModelCompetitionInfoLiveData != null) {
                    viewModelCompetitionInfoLiveDataGetValue = viewModelCompetitionInfoLiveData.getValue();
                }
            }
        }
        // The match event is shown when overviewLoaded is true, and the loading bar when
        // it is false. Both are driven only by flag 5 or a full pass.
        if ((dirtyFlags & 0x320L) != 0) {
            ViewBindingAdapterKt.setVisibleOrGone(this.matchEvent.getRoot(), safeUnboxViewModelLoadingOverviewLiveDataGetValue);
            ViewBindingAdapterKt.setVisibleOrGone(this.loadingBar, notSafeUnboxViewModelLoadingOverviewLiveDataGetValue);
        }
        // Each write block uses the same mask as its read block. A local that kept its default
        // only because its read was skipped is therefore never written to a view.
        if ((dirtyFlags & 0x302L) != 0) {
            // These setters only change the included binding's variables and dirty bits; the match
            // event's views change when executeBindingsOn runs at the end of this method.
            this.matchEvent.setOverview(viewModelOverviewLiveDataGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.matchEvent.setCompetitionInfo(viewModelCompetitionInfoLiveDataGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.matchEvent.setTimeInfo(viewModelTimeInfoLiveDataGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.matchEvent.setText(viewModelTitleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The boxed value is passed as it is, so a null from the LiveData reaches
            // setHighlighted as null.
            this.matchEvent.setHighlighted(viewModelHighlightedLiveDataGetValue);
        }
        // teamBadge and videoContainer always get opposite states, both taken from the
        // ObservableBoolean and not from overviewLoaded.
        if ((dirtyFlags & 0x301L) != 0) {
            ViewBindingAdapterKt.setVisibleOrInvisible(this.teamBadge, notViewModelLoadingOverviewGet);
            ViewBindingAdapterKt.setVisibleOrInvisible(this.videoContainer, viewModelLoadingOverviewGet);
        }
        // Runs the included binding's pending pass after all the setters above, so it applies this
        // pass's values together.
        executeBindingsOn(matchEvent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mainImageLoaded
        flag 1 (0x2L): viewModel.gameOverviewData
        flag 2 (0x4L): viewModel.showVideoPlayer
        flag 3 (0x8L): viewModel.penaltiesText
        flag 4 (0x10L): matchEvent
        flag 5 (0x20L): viewModel.overviewLoaded
        flag 6 (0x40L): viewModel.detailsReady
        flag 7 (0x80L): viewModel.competitionInfo
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
