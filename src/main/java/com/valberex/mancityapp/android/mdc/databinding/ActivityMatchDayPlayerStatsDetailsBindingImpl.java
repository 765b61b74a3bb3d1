/*
 * Ties the player stats details layout to its activity view model. It maps the inflated views into
 * nine slots, then on each pass gives the model to the content binding and the current game
 * overview to the toolbar score binding. setViewModel, the observed overview LiveData and
 * invalidateAll set bits in mDirtyFlags: 0x1 overview, 0x2 content binding, 0x4 toolbar score
 * binding, 0x8 view model, 0x10 everything. executeBindings clears them, reruns only the matching
 * branches, then runs both nested bindings.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.valberex.mancityapp.android.mdc.R;
import com.valberex.mancityapp.android.mdc.BR;
import com.valberex.mancityapp.android.mdc.viewmodel.stats.MatchDayPlayerStatsDetailsActivityViewModel;
import com.valberex.mancityapp.android.modelui.matchinfo.GameOverview;

public class ActivityMatchDayPlayerStatsDetailsBindingImpl extends ActivityMatchDayPlayerStatsDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are nine slots. Slot 1, the coordinator layout, holds the content include at slot 4.
    // Slot 2, the toolbar, holds the score include at slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, 
            new String[] {"content_player_stats_details_activity"},
            new int[] {4},
            new int[] {R.layout.content_player_stats_details_activity});
    sIncludes.setIncludes(2, 
            new String[] {"component_match_day_toolbar_score_view"},
            new int[] {3},
            new int[] {R.layout.component_match_day_toolbar_score_view});
    // Views with no binding expressions go in slots 5 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.stats_app_bar_layout, 6);
    sViewsWithIds.put(R.id.header_image, 7);
    sViewsWithIds.put(R.id.status_bar_insets_view, 8);
  }

  /**
   * Slot 0 holds the root LinearLayout, which the base class does not expose.
   */
  private final LinearLayout rootLayout;

  // Bit flags of the values that need rebinding; all set until the first pass
  private long mDirtyFlags = -1L;

  public ActivityMatchDayPlayerStatsDetailsBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityMatchDayPlayerStatsDetailsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // There are three local observer slots, matching onFieldChange: 0 overview LiveData, 1 content
    // binding, 2 toolbar score binding. These are kept apart from the view slots in bindings.
    super(bindingComponent, root, 3
        , (ContentPlayerStatsDetailsActivityBinding) bindings[4]
        , (AppBarLayout) bindings[6]
        , (ImageView) bindings[7]
        , (CoordinatorLayout) bindings[1]
        , (Toolbar) bindings[2]
        , (ComponentMatchDayToolbarScoreViewBinding) bindings[3]
        , (View) bindings[5]
        , (View) bindings[8]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The included bindings are marked as contained, so their rebind requests are forwarded to
    // this binding.
    setContainedBinding(this.contentBinding);
    this.coordinatorLayout.setTag(null);
    this.toolbar.setTag(null);
    setContainedBinding(this.toolbarScoreBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies inside both masks, 0x19 and 0x18, so that bit alone forces a full reread.
        mDirtyFlags = 16L;
    }
    toolbarScoreBinding.invalidateAll();
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarScoreBinding.hasPendingBindings()) {
        return true;
    }
    if (contentBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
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
    this.viewModel = ViewModel;
    synchronized(this) {
        // 0x8 is in both masks, so a new model reaches the content binding and the overview is
        // reread.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarScoreBinding.setLifecycleOwner(lifecycleOwner);
    contentBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeOverview((LiveData<GameOverview>) object, fieldId);
      case 1 :
        return onChangeContentBinding((ContentPlayerStatsDetailsActivityBinding) object, fieldId);
      case 2 :
        return onChangeToolbarScoreBinding((ComponentMatchDayToolbarScoreViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOverview(LiveData<GameOverview> Overview, int fieldId) {
    // Only a whole-object change (BR._all) counts; other property ids are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContentBinding(ContentPlayerStatsDetailsActivityBinding ContentBinding,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarScoreBinding(
      ComponentMatchDayToolbarScoreViewBinding ToolbarScoreBinding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are taken and cleared under the lock, so changes made during this pass are kept
    // for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GameOverview overviewGetValue = null;
    MatchDayPlayerStatsDetailsActivityViewModel viewModel = this.viewModel;
    LiveData<GameOverview> overview = null;

    // For example, an overview emission sets only 0x1. Mask 0x19 matches, so the LiveData is
    // registered again and reread; 0x18 does not, so the content binding keeps its model and only
    // setOverview runs.
    if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.overview
                overview = viewModel.getOverview();
            }
            // This observes the overview LiveData in slot 0 in place of any earlier one; null
            // unregisters it.
            updateLiveDataRegistration(0, overview);

            // read viewModel.overview.getValue()
            overviewGetValue = overview != null ? overview.getValue() : null;
    }
    if ((dirtyFlags & 0x18L) != 0) {
        this.contentBinding.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        this.toolbarScoreBinding.setOverview(overviewGetValue);
    }
    // The nested bindings run last so they see the variables just set.
    executeBindingsOn(toolbarScoreBinding);
    executeBindingsOn(contentBinding);
  }
}
