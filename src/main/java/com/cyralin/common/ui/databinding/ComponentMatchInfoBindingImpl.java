/*
 * Fills the match info sub-layout from two model objects. Competition info supplies the name, date
 * and logo URL, and time info supplies the time text plus resource ids for the label color and the
 * icon. A resource id of 0 means none: the icon is cleared and the label falls back to the default
 * match time color. Setters set dirty bits and request a rebind, and executeBindings reads a
 * model's getters only when that model's bit or the full-invalidation bit is set, so the two
 * halves refresh independently.
 */
package com.cyralin.common.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valberex.mancityapp.android.modelui.matchinfo.MatchEventCompetitionInfo;
import com.valberex.mancityapp.android.modelui.matchinfo.MatchEventTimeInfo;
import com.cyralin.common.ui.BR;
import com.cyralin.common.ui.R;
import com.cyralin.ui.databinding.ImageViewBindingAdapterKt;

public class ComponentMatchInfoBindingImpl extends ComponentMatchInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The frame and the group have ids but no expressions, so they take slots 6 and 7 after
        // the root and the five bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.competition_logo_frame, 6);
        sViewsWithIds.put(R.id.match_time_group, 7);
    }

    public ComponentMatchInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ComponentMatchInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Neither model is observed (count 0), so a change inside a model object shows only after
        // its setter is called again.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (Group) bindings[7]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            );
        this.root.setTag(null);
        this.dateLabel.setTag(null);
        this.nameLabel.setTag(null);
        this.logo.setTag(null);
        this.timeLabel.setTag(null);
        this.timeIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to both masks, 0x5 for time and 0x6 for competition, so one pass
                // refreshes every view.
                mDirtyFlags = 0x4L;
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
        if (BR.timeInfo == variableId) {
            setTimeInfo((MatchEventTimeInfo) variable);
        }
        else if (BR.competitionInfo == variableId) {
            setCompetitionInfo((MatchEventCompetitionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompetitionInfo(MatchEventCompetitionInfo CompetitionInfo) {
        this.mCompetitionInfo = CompetitionInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.competitionInfo);
        super.requestRebind();
    }

    @Override
    public void setTimeInfo(MatchEventTimeInfo TimeInfo) {
        this.mTimeInfo = TimeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.timeInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MatchEventTimeInfo timeInfo = mTimeInfo;
        MatchEventCompetitionInfo competitionInfo = mCompetitionInfo;
        String timeInfoGetTimeText = null;
        int timeInfoGetTimeLabelColorRes = 0;
        int timeInfoGetTimeDrawableRes = 0;
        boolean timeDrawableResIsZero = false;
        boolean timeLabelColorIsZero = false;
        String competitionInfoCompetitionLogoUrl = null;
        String competitionInfoCompetitionDate = null;
        String competitionInfoCompetitionName = null;
        int timeLabelTextColor = 0;
        Drawable timeIconDrawable = null;

        // A null timeInfo leaves the text null and both ids at 0, so the label gets the default
        // color and the icon is cleared.
        if ((dirtyFlags & 0x5L) != 0) {
            if (timeInfo != null) {
                timeInfoGetTimeDrawableRes = timeInfo.getTimeDrawableRes();
                timeInfoGetTimeText = timeInfo.getTimeText();
                timeInfoGetTimeLabelColorRes = timeInfo.getTimeLabelColorRes();
            }
            timeDrawableResIsZero = timeInfoGetTimeDrawableRes == 0;
            timeLabelColorIsZero = timeInfoGetTimeLabelColorRes == 0;
            // Bits set only in the local copy choose the branches below: 0x20 or 0x40 for the
            // icon, 0x8 or 0x10 for the color; they are never written back to mDirtyFlags.
            if(timeDrawableResIsZero) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            if(timeLabelColorIsZero) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // A null competitionInfo leaves the name, date and URL null, so both labels get null text
        // and the logo loader gets a null URL.
        if ((dirtyFlags & 0x6L) != 0 && competitionInfo != null) {
            competitionInfoCompetitionName = competitionInfo.getCompetitionName();
            competitionInfoCompetitionDate = competitionInfo.getCompetitionDate();
            competitionInfoCompetitionLogoUrl = competitionInfo.getCompetitionLogoUrl();
        }

        // resources are only resolved when a non-zero id was given
        Drawable timeDrawable = (dirtyFlags & 0x20L) != 0
                ? ContextCompat.getDrawable(getRoot().getContext(), timeInfoGetTimeDrawableRes) : null;
        int timeLabelColor = (dirtyFlags & 0x8L) != 0
                ? ContextCompat.getColor(getRoot().getContext(), timeInfoGetTimeLabelColorRes) : 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // Example: a color id of 0 sets 0x10, so timeLabelColor stays 0 and the label uses
            // R.color.match_time_label_default; a nonzero id sets 0x8, and the resolved color is
            // used instead.
            timeLabelTextColor = timeLabelColorIsZero
                    ? ViewDataBinding.getColorFromResource(this.timeLabel, R.color.match_time_label_default)
                    : timeLabelColor;
            timeIconDrawable = timeDrawableResIsZero ? null : timeDrawable;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.dateLabel, competitionInfoCompetitionDate);
            TextViewBindingAdapter.setText(this.nameLabel, competitionInfoCompetitionName);
            ImageView logoView = this.logo;
            // The placeholder is resolved from the logo view's context on every pass that touches
            // competition info.
            ImageViewBindingAdapterKt.loadImageWithPlaceholder(logoView, competitionInfoCompetitionLogoUrl,
                    AppCompatResources.getDrawable(logoView.getContext(), R.drawable.competition_logo_placeholder),
                    Boolean.TRUE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.timeLabel, timeInfoGetTimeText);
            this.timeLabel.setTextColor(timeLabelTextColor);
            // A null drawable, from a zero id or a null timeInfo, clears the icon.
            ImageViewBindingAdapter.setImageDrawable(this.timeIcon, timeIconDrawable);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeInfo
        flag 1 (0x2L): competitionInfo
        flag 2 (0x4L): null
        flag 3 (0x8L): timeLabelColorRes != 0
        flag 4 (0x10L): timeLabelColorRes == 0
        flag 5 (0x20L): timeDrawableRes != 0
        flag 6 (0x40L): timeDrawableRes == 0
    flag mapping end*/
}
