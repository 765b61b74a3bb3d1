/*
 * Binds one fixture row from a TeamFixtureEvent. All eight views are located by binding tag, with
 * no includes or id lookups, and no observable fields are watched. Only setEvent and invalidateAll
 * can therefore make the row dirty. executeBindings copies the event's values into locals, splits
 * the broadcaster logo pair, and then writes every view in one block. It loads images through
 * helper adapters and supplies a shared placeholder drawable for the league crest and the team
 * logo.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;

import com.valberex.mancityapp.android.homescreen.BR;

public class ItemFixtureEventBindingImpl extends ItemFixtureEventBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFixtureEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots. 0 is the root constraint layout, 1 to 4 are the crest, date, hour and team
        // logo, 5 and 6 are the two broadcaster logos, and 7 is the broadcaster text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFixtureEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Every view here was found by its binding tag, so each tag is cleared after mapping.
        this.broadcasterLogoSecond.setTag(null);
        this.broadcasterLogoFirst.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.broadcasterText.setTag(null);
        this.leagueCrest.setTag(null);
        this.teamDate.setTag(null);
        this.teamHour.setTag(null);
        this.teamLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It alone is enough for executeBindings to write
                // every view.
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

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.event == variableId) {
            setEvent((com.valberex.mancityapp.android.modelui.homescreen.TeamFixtureEvent) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEvent(com.valberex.mancityapp.android.modelui.homescreen.TeamFixtureEvent Event) {
        this.event = Event;
        synchronized(this) {
            // Bit 0x1 marks the event as changed. requestRebind then schedules executeBindings
            // instead of running it inside this call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock means a setEvent that races with this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.valberex.mancityapp.android.modelui.homescreen.TeamFixtureEvent event = this.event;
        java.lang.String eventTeamDate = null;
        java.lang.String eventBroadcasterText = null;
        java.lang.String eventTeamLogo = null;
        boolean eventShowBroadcasterText = false;
        java.lang.String eventLeagueCrest = null;
        kotlin.Pair<java.lang.String, java.lang.String> eventBroadcasterLogos = null;
        java.lang.String eventTeamHour = null;
        java.lang.String eventBroadcasterLogosFirst = null;
        java.lang.String eventBroadcasterLogosSecond = null;

        // 0x3 covers both the event bit and the full-rebind bit, so either cause refreshes all
        // views. No view is updated selectively.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null event every local keeps its default, so texts and image URLs become
                // null and false goes to the visibility adapter.
                if (event != null) {
                    // read event.teamDate
                    eventTeamDate = event.getTeamDate();
                    // read event.broadcasterText
                    eventBroadcasterText = event.getBroadcasterText();
                    // read event.teamLogo
                    eventTeamLogo = event.getTeamLogo();
                    // read event.showBroadcasterText
                    eventShowBroadcasterText = event.getShowBroadcasterText();
                    // read event.leagueCrest
                    eventLeagueCrest = event.getLeagueCrest();
                    // read event.broadcasterLogos
                    eventBroadcasterLogos = event.getBroadcasterLogos();
                    // read event.teamHour
                    eventTeamHour = event.getTeamHour();
                }


                // A non-null event may still return a null pair, and both logo URLs then stay
                // null. For example, a pair of two URLs sends first to broadcasterLogoFirst and
                // second to broadcasterLogoSecond.
                if (eventBroadcasterLogos != null) {
                    // read event.broadcasterLogos.first
                    eventBroadcasterLogosFirst = eventBroadcasterLogos.getFirst();
                    // read event.broadcasterLogos.second
                    eventBroadcasterLogosSecond = eventBroadcasterLogos.getSecond();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.cyralin.ui.databinding.ImageViewBindingAdapterKt.loadImageUrl(this.broadcasterLogoSecond, eventBroadcasterLogosSecond);
            com.cyralin.ui.databinding.ImageViewBindingAdapterKt.loadImageUrl(this.broadcasterLogoFirst, eventBroadcasterLogosFirst);
            com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisible(this.broadcasterText, eventShowBroadcasterText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.broadcasterText, eventBroadcasterText);
            // The placeholder drawable is resolved from this view's context on every bind and
            // handed to the loader together with the URL.
            com.cyralin.ui.databinding.ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.leagueCrest, eventLeagueCrest, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.leagueCrest.getContext(), com.valberex.mancityapp.android.homescreen.R.drawable.image_placeholder), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamDate, eventTeamDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamHour, eventTeamHour);
            com.cyralin.ui.databinding.ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.teamLogo, eventTeamLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.teamLogo.getContext(), com.valberex.mancityapp.android.homescreen.R.drawable.image_placeholder), null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
}
