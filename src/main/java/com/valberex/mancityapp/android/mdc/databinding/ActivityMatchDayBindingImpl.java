/*
 * Ties the match day layout to a MatchDayViewModel. It maps the inflated views into thirteen slots
 * and passes them to the base constructor, and on each pass it gives the model, game overview,
 * game status and kick-off text to the two included score bindings. setViewModel, the two observed
 * LiveData and invalidateAll each set a bit in mDirtyFlags: 0x1 overview, 0x2 status, 0x4 toolbar
 * score binding, 0x8 score binding, 0x10 view model, 0x20 everything. executeBindings takes and
 * clears the bits, reruns only the branches whose mask they match, then runs the nested bindings.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valberex.mancityapp.android.mdc.R;
import com.valberex.mancityapp.android.mdc.BR;
import com.valberex.mancityapp.android.mdc.viewmodel.MatchDayViewModel;
import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel;
import com.valberex.mancityapp.android.modelui.fixture.KickOff;
import com.valberex.mancityapp.android.modelui.matchinfo.GameOverview;
import com.valberex.mancityapp.android.modelui.mdc.GameStatus;
import com.cyralin.ui.AlwaysScrollableAppBarLayout;

public class ActivityMatchDayBindingImpl extends ActivityMatchDayBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are thirteen slots, one per mapped view. Slot 1, the collapsing toolbar, holds both
    // includes, at slots 2 and 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, 
            new String[] {"component_match_day_score_view", "component_match_day_toolbar_score_view"},
            new int[] {2, 3},
            new int[] {R.layout.component_match_day_score_view, R.layout.component_match_day_toolbar_score_view});
    // Ids for views not bound by an expression. They are stored at slots 4 to 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.coordinator_layout, 5);
    sViewsWithIds.put(R.id.app_bar_layout, 6);
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.tab_layout, 8);
    sViewsWithIds.put(R.id.view_pager, 9);
    sViewsWithIds.put(R.id.constraint_layout, 10);
    sViewsWithIds.put(R.id.fragment_container, 11);
    sViewsWithIds.put(R.id.status_bar_insets_view, 12);
  }

  /**
   * Slot 1 holds the collapsing toolbar, which the base class has no field for, so it is kept
   * here.
   */
  private final CollapsingToolbarLayout toolbarLayout;

  // Bit flags of the values that need rebinding; all set until the first pass
  private long mDirtyFlags = -1L;

  public ActivityMatchDayBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings walks the inflated tree and fills a 13-slot array, using the include table and
    // the id table to place each view or nested binding; the private constructor then reads each
    // one from a fixed index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityMatchDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are four local observer slots, matching onFieldChange: 0 overview LiveData, 1 status
    // LiveData, 2 toolbar score binding, 3 score binding. The root view at slot 0 is passed as
    // footerLayout.
    super(bindingComponent, root, 4
        , (ConstraintLayout) bindings[10]
        , (FragmentContainerView) bindings[11]
        , (AlwaysScrollableAppBarLayout) bindings[6]
        , (CoordinatorLayout) bindings[5]
        , (ComponentMatchDayScoreViewBinding) bindings[2]
        , (TabLayout) bindings[8]
        , (Toolbar) bindings[7]
        , (ComponentMatchDayToolbarScoreViewBinding) bindings[3]
        , (ViewPager) bindings[9]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[4]
        , (View) bindings[12]
        );
    // The included bindings are marked as contained, so their rebind requests are forwarded to
    // this binding.
    setContainedBinding(this.scoreBinding);
    setContainedBinding(this.toolbarScoreBinding);
    this.toolbarLayout = (CollapsingToolbarLayout) bindings[1];
    this.toolbarLayout.setTag(null);
    this.footerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are assigned rather than OR-ed. 0x20 lies inside every mask executeBindings
        // tests (0x31, 0x32, 0x30), so that bit alone forces a full reread and makes any pending
        // single bits redundant.
        mDirtyFlags = 32L;
    }
    scoreBinding.invalidateAll();
    toolbarScoreBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (scoreBinding.hasPendingBindings()) {
        return true;
    }
    if (toolbarScoreBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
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
        // 0x10 lies in masks 0x31, 0x32 and 0x30, so a new model rereads the overview, the status
        // and the kick-off text.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    scoreBinding.setLifecycleOwner(lifecycleOwner);
    toolbarScoreBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 and 1 match the updateLiveDataRegistration calls in executeBindings. An unknown slot
    // returns false, so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeOverview((LiveData<GameOverview>) object, fieldId);
      case 1 :
        return onChangeStatus((LiveData<GameStatus>) object, fieldId);
      case 2 :
        return onChangeToolbarScoreBinding((ComponentMatchDayToolbarScoreViewBinding) object, fieldId);
      case 3 :
        return onChangeScoreBinding((ComponentMatchDayScoreViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOverview(LiveData<GameOverview> Overview, int fieldId) {
    // Only a whole-object change (BR._all) marks the bit; a change reported with a specific
    // property id returns false and is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStatus(LiveData<GameStatus> Status, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarScoreBinding(ComponentMatchDayToolbarScoreViewBinding ToolbarScoreBinding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeScoreBinding(ComponentMatchDayScoreViewBinding ScoreBinding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that arrives during this pass
    // sets new bits for the next pass and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelFixtureItemKickOffMatchDisplayKickOffTime = null;
    MatchDayViewModel viewModel = this.viewModel;
    FixtureItemViewModel viewModelFixtureItem = null;
    KickOff viewModelFixtureItemKickOff = null;
    GameStatus statusGetValue = null;
    GameOverview overviewGetValue = null;
    LiveData<GameOverview> overview = null;
    LiveData<GameStatus> status = null;

    // For example, a status emission alone leaves dirtyFlags at 0x2. Masks 0x33 and 0x32 match but
    // 0x31 and 0x30 do not, so only the status is reread and only setStatus runs below.
    if ((dirtyFlags & 0x33L) != 0) {
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                // read viewModel.gameOverviewData
                overview = viewModel.getGameOverviewData();
            }
            // This observes the current overview LiveData in slot 0 in place of any earlier one,
            // and a null model unregisters it. LiveData is observed through the lifecycle owner
            // passed to setLifecycleOwner.
            updateLiveDataRegistration(0, overview);

            // read viewModel.gameOverviewData.getValue()
            overviewGetValue = overview != null ? overview.getValue() : null;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                // read viewModel.gameStatus
                status = viewModel.getGameStatus();
            }
            updateLiveDataRegistration(1, status);

            // read viewModel.gameStatus.getValue()
            statusGetValue = status != null ? status.getValue() : null;
        }
        if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.fixtureItem
                    viewModelFixtureItem = viewModel.getFixtureItem();
                }

                // Each link in the chain is null-checked. Any null leaves the kick-off text null,
                // and that null is still passed to setScoreText.
                if (viewModelFixtureItem != null) {
                    // read viewModel.fixtureItem.kickOff
                    viewModelFixtureItemKickOff = viewModelFixtureItem.getKickOff();
                }

                if (viewModelFixtureItemKickOff != null) {
                    // read viewModel.fixtureItem.kickOff.matchDisplayKickOffTime
                    viewModelFixtureItemKickOffMatchDisplayKickOffTime = viewModelFixtureItemKickOff.getMatchDisplayKickOffTime();
                }
        }
    }
    // The score view gets the whole model, while the toolbar score view gets only the kick-off
    // text as its score text.
    if ((dirtyFlags & 0x30L) != 0) {
        this.scoreBinding.setViewModel(viewModel);
        this.toolbarScoreBinding.setScoreText(viewModelFixtureItemKickOffMatchDisplayKickOffTime);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        this.toolbarScoreBinding.setOverview(overviewGetValue);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        this.toolbarScoreBinding.setStatus(statusGetValue);
    }
    // The nested bindings run after their variables were set above, so they bind the new values in
    // this same pass.
    executeBindingsOn(scoreBinding);
    executeBindingsOn(toolbarScoreBinding);
  }
}
