/*
 * Binds a match event row and forwards most of its variables into two included bindings.
 * Competition and time info go to matchInfoBinding, and overview and highlighted go to
 * scoresBinding; only text is applied here, to timeLabel and to the visibility of timeLabel and
 * accentBar. Setters set dirty bits and request a rebind. executeBindings pushes each changed
 * value into its child and then runs both children's bindings in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach into both children.
 */
package com.cyralin.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.valberex.mancityapp.android.modelui.matchinfo.GameOverview;
import com.valberex.mancityapp.android.modelui.matchinfo.MatchEventCompetitionInfo;
import com.valberex.mancityapp.android.modelui.matchinfo.MatchEventTimeInfo;
import com.cyralin.common.ui.BR;
import com.cyralin.common.ui.R;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;

public class ComponentMatchEventBindingImpl extends ComponentMatchEventBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes two layouts whose bindings land in slots 3 and 4 of the
        // six-slot array; the divider has only an id and takes slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0
            , new String[] {"component_match_info", "component_match_scores"}
            , new int[] {3, 4}
            , new int[] {R.layout.component_match_info,
                R.layout.component_match_scores});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.match_event_divider, 5);
    }

    public ComponentMatchEventBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ComponentMatchEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 means the included bindings are tracked as local fields 0 and
        // 1, which onFieldChange dispatches on.
        super(bindingComponent, root, 2
            , (ComponentMatchInfoBinding) bindings[3]
            , (View) bindings[5]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (View) bindings[1]
            , (ComponentMatchScoresBinding) bindings[4]
            );
        // Makes this binding the container of the child, so the child's rebind requests go through
        // this binding instead of scheduling their own.
        setContainedBinding(this.matchInfoBinding);
        this.accentBar.setTag(null);
        this.timeLabel.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.scoresBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every forwarding mask, so one pass re-pushes all values into the
                // children; the children are also invalidated so that their own views refresh.
                mDirtyFlags = 0x80L;
        }
        matchInfoBinding.invalidateAll();
        scoresBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, because the children are bound from
        // this binding's pass.
        if (matchInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (scoresBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.timeInfo == variableId) {
            setTimeInfo((MatchEventTimeInfo) variable);
        }
        else if (BR.competitionInfo == variableId) {
            setCompetitionInfo((MatchEventCompetitionInfo) variable);
        }
        else if (BR.highlighted == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (BR.overview == variableId) {
            setOverview((GameOverview) variable);
        }
        else if (BR.text == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOverview(GameOverview Overview) {
        this.mOverview = Overview;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.overview);
        super.requestRebind();
    }

    @Override
    public void setCompetitionInfo(MatchEventCompetitionInfo CompetitionInfo) {
        this.mCompetitionInfo = CompetitionInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.competitionInfo);
        super.requestRebind();
    }

    @Override
    public void setTimeInfo(MatchEventTimeInfo TimeInfo) {
        this.mTimeInfo = TimeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.timeInfo);
        super.requestRebind();
    }

    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(Boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so both included bindings use the same lifecycle owner as this row.
        super.setLifecycleOwner(lifecycleOwner);
        matchInfoBinding.setLifecycleOwner(lifecycleOwner);
        scoresBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMatchInfoBinding((ComponentMatchInfoBinding) object, fieldId);
            case 1 :
                return onChangeScoresBinding((ComponentMatchScoresBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change in an included binding sets 0x1 (0x2 for scores). No forwarding mask
     * tests these bits, but the nonzero value makes hasPendingBindings true, and executeBindingsOn
     * runs on every pass.
     */
    private boolean onChangeMatchInfoBinding(ComponentMatchInfoBinding MatchInfoBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScoresBinding(ComponentMatchScoresBinding ScoresBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means a setter that runs mid-pass marks
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MatchEventTimeInfo timeInfo = mTimeInfo;
        MatchEventCompetitionInfo competitionInfo = mCompetitionInfo;
        Boolean highlighted = mHighlighted;
        GameOverview overview = mOverview;
        String text = mText;
        boolean textIsNotEmpty = false;

        // Example: with 0x40 set, the text "90'" has length 3, which is greater than 0, so
        // textIsNotEmpty is true; null or an empty string leaves it false.
        if ((dirtyFlags & 0xc0L) != 0 && (text != null ? text.length() : 0) > 0) {
            textIsNotEmpty = true;
        }
        // 0x88 means competitionInfo or a full invalidation; each mask below pairs one variable's
        // bit with 0x80 in the same way.
        if ((dirtyFlags & 0x88L) != 0) {
            this.matchInfoBinding.setCompetitionInfo(competitionInfo);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.matchInfoBinding.setTimeInfo(timeInfo);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.timeLabel, text);
            // The same flag drives both views, so the label and the accent bar are always shown or
            // hidden together.
            ViewBindingAdapterKt.setVisible(this.timeLabel, textIsNotEmpty);
            ViewBindingAdapterKt.setVisible(this.accentBar, textIsNotEmpty);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.scoresBinding.setOverview(overview);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.scoresBinding.setHighlighted(highlighted);
        }
        // Runs the children's pending bindings after their variables are set above, so the
        // children reflect this pass.
        executeBindingsOn(matchInfoBinding);
        executeBindingsOn(scoresBinding);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): matchInfoBinding
        flag 1 (0x2L): scoresBinding
        flag 2 (0x4L): timeInfo
        flag 3 (0x8L): competitionInfo
        flag 4 (0x10L): highlighted
        flag 5 (0x20L): overview
        flag 6 (0x40L): text
        flag 7 (0x80L): null
    flag mapping end*/
}
