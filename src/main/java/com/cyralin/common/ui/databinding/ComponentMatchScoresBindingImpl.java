/*
 * Binds a match-score layout to two variables, a GameOverview and a highlighted flag. Each setter
 * and invalidateAll records a bit in dirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits under the object's lock and redraws only the views the set bits cover: names,
 * scorers and crests follow the overview, and both score views follow the highlighted flag. No
 * observable fields are watched, so only a setter or invalidateAll starts a new pass.
 */
package com.cyralin.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.valberex.mancityapp.android.modelui.matchinfo.GameOverview;
import com.cyralin.common.ui.BR;
import com.cyralin.common.ui.R;
import com.cyralin.ui.databinding.ImageViewBindingAdapterKt;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;

public class ComponentMatchScoresBindingImpl extends ComponentMatchScoresBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;
    // views
    private final ConstraintLayout rootLayout;
    // values
    private long dirtyFlags = -1;

    public ComponentMatchScoresBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 9 slots; with no id table every bound view must carry a binding tag,
        // and slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    private ComponentMatchScoresBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order fixes which superclass field gets which view: slot 6 becomes awayName and
        // slot 1 becomes homeLogo, so tags and this list must match. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[7], (ShapeableImageView) bindings[5], (ShapeableImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[4]
        );
        this.awayName.setTag(null);
        this.awayScorers.setTag(null);
        this.awayLogo.setTag(null);
        this.homeLogo.setTag(null);
        this.homeName.setTag(null);
        this.homeScorers.setTag(null);
        this.awayScore.setTag(null);
        this.homeScore.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 stands for everything, 0x1 for highlighted and 0x2 for overview; the masks
            // 0x5 and 0x6 in executeBindings each join one variable with this bit.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell that this layout lacks that variable;
        // a non-null value of the wrong type throws ClassCastException at the cast.
        if (BR.highlighted == variableId) {
            setHighlighted((Boolean) variable);
        } else if (BR.overview == variableId) {
            setOverview((GameOverview) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOverview(GameOverview Overview) {
        this.mOverview = Overview;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.overview);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(Boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a setter called during this pass leaves its bit
        // for the next pass rather than having it wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean viewModelHighlightedGet = mHighlighted;
        GameOverview viewModelOverview = mOverview;
        boolean viewModelHighlightedBoolean = false;
        String viewModelAwayScorers = null;
        String viewModelHomeScore = null;
        String viewModelAwayTeamName = null;
        String viewModelAwayTeamCrestUrl = null;
        String viewModelHomeScorers = null;
        String viewModelAwayScore = null;
        String viewModelHomeTeamCrestUrl = null;
        String viewModelHomeTeamName = null;
        boolean viewModelIsAwayScorersNotEmpty = false;
        boolean viewModelIsHomeScorersNotEmpty = false;

        // safeUnbox turns a null highlighted value into false, so both scores are then passed
        // false.
        if ((dirtyFlags & 0x5L) != 0) {
            viewModelHighlightedBoolean = safeUnbox(viewModelHighlightedGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModelOverview != null) {
                // read overview.awayTeamScorers
                viewModelAwayScorers = viewModelOverview.getAwayTeamScorers();
                // read overview.homeTeamScore
                viewModelHomeScore = viewModelOverview.getHomeTeamScore();
                // read overview.awayTeamName
                viewModelAwayTeamName = viewModelOverview.getAwayTeamName();
                // read overview.awayTeamCrestUrl
                viewModelAwayTeamCrestUrl = viewModelOverview.getAwayTeamCrestUrl();
                // read overview.homeTeamScorers
                viewModelHomeScorers = viewModelOverview.getHomeTeamScorers();
                // read overview.awayTeamScore
                viewModelAwayScore = viewModelOverview.getAwayTeamScore();
                // read overview.homeTeamCrestUrl
                viewModelHomeTeamCrestUrl = viewModelOverview.getHomeTeamCrestUrl();
                // read overview.homeTeamName
                viewModelHomeTeamName = viewModelOverview.getHomeTeamName();
            }

            // Only an exact empty string counts as empty: "" passes false to setVisibleOrGone,
            // while null, as with no overview, passes true.
            viewModelIsAwayScorersNotEmpty = !"".equals(viewModelAwayScorers);
            viewModelIsHomeScorersNotEmpty = !"".equals(viewModelHomeScorers);
        }
        // A highlighted-only change (bit 0x1) skips this block, so the texts and crests are
        // reloaded only when the overview changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.awayName, viewModelAwayTeamName);
            TextViewBindingAdapter.setText(this.awayScorers, viewModelAwayScorers);
            ViewBindingAdapterKt.setVisibleOrGone(this.awayScorers, viewModelIsAwayScorersNotEmpty);
            // Each crest gets crest_placeholder, resolved from that view's own context on every
            // pass.
            ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.awayLogo, viewModelAwayTeamCrestUrl, AppCompatResources.getDrawable(this.awayLogo.getContext(), R.drawable.crest_placeholder), true);
            ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.homeLogo, viewModelHomeTeamCrestUrl, AppCompatResources.getDrawable(this.homeLogo.getContext(), R.drawable.crest_placeholder), true);
            TextViewBindingAdapter.setText(this.homeName, viewModelHomeTeamName);
            TextViewBindingAdapter.setText(this.homeScorers, viewModelHomeScorers);
            ViewBindingAdapterKt.setVisibleOrGone(this.homeScorers, viewModelIsHomeScorersNotEmpty);
            TextViewBindingAdapter.setText(this.awayScore, viewModelAwayScore);
            TextViewBindingAdapter.setText(this.homeScore, viewModelHomeScore);
        }
        // For example, setHighlighted(true) sets 0x1; since 0x1 & 0x5 is nonzero, both scores get
        // true from one shared flag.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapterKt.setVisibleOrInvisible(this.awayScore, viewModelHighlightedBoolean);
            ViewBindingAdapterKt.setVisibleOrInvisible(this.homeScore, viewModelHighlightedBoolean);
        }
    }
}
