/*
 * Binds the next-fixtures card and fans its model out to four included bindings: one header and
 * three fixture rows. The constructor maps a nine-slot view array, registers each include as
 * contained, and schedules a full bind. Changes arrive as bits in mDirtyFlags from setViewModel,
 * from an include reporting a whole-object change, or from invalidateAll. executeBindings takes
 * those bits under the lock and pushes heading, events and visibility to the children when the
 * model or a full rebind is pending. It then flushes every child's own pending bindings in the
 * same pass.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.valberex.mancityapp.android.homescreen.BR;

public class ItemListFixtureEventsBindingImpl extends ItemListFixtureEventsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots. The root linear layout (0) includes the header at 4, the fixtures layout (1)
        // includes the three rows at 5, 6 and 7, slots 2 and 3 are views found by tag, and
        // card_view is found by id at 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"item_list_fixture_lists_header"},
            new int[] {4}, new int[] {com.valberex.mancityapp.android.homescreen.R.layout.item_list_fixture_lists_header});
        sIncludes.setIncludes(1, new String[] {"item_fixture_event", "item_fixture_event", "item_fixture_event"},
            new int[] {5, 6, 7}, new int[] {com.valberex.mancityapp.android.homescreen.R.layout.item_fixture_event, com.valberex.mancityapp.android.homescreen.R.layout.item_fixture_event, com.valberex.mancityapp.android.homescreen.R.layout.item_fixture_event});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valberex.mancityapp.android.homescreen.R.id.card_view, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemListFixtureEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemListFixtureEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable local fields, numbered as onFieldChange expects: 0 to 2 are the fixture
        // rows and 3 is the header.
        super(bindingComponent, root, 4
            , (com.valberex.mancityapp.android.homescreen.databinding.ItemFixtureEventBinding) bindings[5]
            , (com.valberex.mancityapp.android.homescreen.databinding.ItemFixtureEventBinding) bindings[6]
            , (android.view.View) bindings[2]
            , (com.valberex.mancityapp.android.homescreen.databinding.ItemFixtureEventBinding) bindings[7]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.valberex.mancityapp.android.homescreen.databinding.ItemListFixtureListsHeaderBinding) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[8]
            );
        // Only tagged views get their tag cleared. cardView was found by id and keeps its tag.
        setContainedBinding(this.firstFixture);
        setContainedBinding(this.secondFixture);
        this.secondFixtureView.setTag(null);
        setContainedBinding(this.thirdFixture);
        this.thirdFixtureView.setTag(null);
        this.fixturesLayout.setTag(null);
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. It is set by assignment, so any pending per-field
                // bits are replaced.
                mDirtyFlags = 0x20L;
        }
        // Each include is invalidated too, so every child rewrites all of its own views when
        // executeBindingsOn reaches it.
        header.invalidateAll();
        firstFixture.invalidateAll();
        secondFixture.invalidateAll();
        thirdFixture.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in the same order they are flushed in executeBindings. The first
        // child with pending work ends the search.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (firstFixture.hasPendingBindings()) {
            return true;
        }
        if (secondFixture.hasPendingBindings()) {
            return true;
        }
        if (thirdFixture.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the constructor's count of four. Rows 0, 1 and 2 set bits 0x1,
        // 0x2 and 0x4, and the header sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstFixture((com.valberex.mancityapp.android.homescreen.databinding.ItemFixtureEventBinding) object, fieldId);
            case 1 :
                return onChangeSecondFixture((com.valberex.mancityapp.android.homescreen.databinding.ItemFixtureEventBinding) object, fieldId);
            case 2 :
                return onChangeThirdFixture((com.valberex.mancityapp.android.homescreen.databinding.ItemFixtureEventBinding) object, fieldId);
            case 3 :
                return onChangeHeader((com.valberex.mancityapp.android.homescreen.databinding.ItemListFixtureListsHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstFixture(com.valberex.mancityapp.android.homescreen.databinding.ItemFixtureEventBinding FirstFixture, int fieldId) {
        // Only a whole-object change is handled. Any other field id sets no bit and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondFixture(com.valberex.mancityapp.android.homescreen.databinding.ItemFixtureEventBinding SecondFixture, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdFixture(com.valberex.mancityapp.android.homescreen.databinding.ItemFixtureEventBinding ThirdFixture, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.valberex.mancityapp.android.homescreen.databinding.ItemListFixtureListsHeaderBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each include is given the same lifecycle owner as the card.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.firstFixture.setLifecycleOwner(lifecycleOwner);
        this.secondFixture.setLifecycleOwner(lifecycleOwner);
        this.thirdFixture.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.valberex.mancityapp.android.modelui.homescreen.TeamNextFixturesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.valberex.mancityapp.android.modelui.homescreen.TeamNextFixturesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 marks the model as changed, and it falls inside the 0x30 mask in
            // executeBindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a change that arrives
            // mid-pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.valberex.mancityapp.android.modelui.homescreen.TeamNextFixturesViewModel viewModel = this.viewModel;
        boolean viewModelFixturesViewModelSecondFixtureVisible = false;
        java.lang.String viewModelHeading = null;
        boolean viewModelFixturesViewModelThirdFixtureVisible = false;
        java.util.List<com.valberex.mancityapp.android.modelui.homescreen.TeamFixtureEvent> viewModelFixtures = null;
        com.valberex.mancityapp.android.modelui.homescreen.TeamFixtureEvent viewModelFixturesGet2 = null;
        com.valberex.mancityapp.android.modelui.homescreen.TeamFixtureEvent viewModelFixturesGet0 = null;
        com.valberex.mancityapp.android.modelui.homescreen.TeamFixtureEvent viewModelFixturesGet1 = null;

        // 0x30 is the model bit plus the full-rebind bit. A change reported only by a child, such
        // as 0x4 from thirdFixture, does not match, so nothing is re-pushed. Only the child flush
        // at the end runs in that case.
        if ((dirtyFlags & 0x30L) != 0) {



                // A null model leaves the heading null, both visibility flags false and the
                // fixture list null, so all three rows then receive null events.
                if (viewModel != null) {
                    // read viewModel.heading
                    viewModelHeading = viewModel.getHeading();
                    // read viewModel.secondFixtureVisible
                    viewModelFixturesViewModelSecondFixtureVisible = viewModel.getSecondFixtureVisible();
                    // read viewModel.fixtures
                    viewModelFixtures = viewModel.getFixtures();
                    // read viewModel.thirdFixtureVisible
                    viewModelFixturesViewModelThirdFixtureVisible = viewModel.getThirdFixtureVisible();
                }


                // getFromList returns null for an index outside the list, so a short list is
                // tolerated. For example, with two fixtures, indices 0 and 1 give events and index
                // 2 gives null. thirdFixture is then bound to null even if thirdFixtureVisible is
                // true.
                if (viewModelFixtures != null) {
                    // read viewModel.fixtures.get(2)
                    viewModelFixturesGet2 = androidx.databinding.ViewDataBinding.getFromList(viewModelFixtures, 2);
                    // read viewModel.fixtures.get(0)
                    viewModelFixturesGet0 = androidx.databinding.ViewDataBinding.getFromList(viewModelFixtures, 0);
                    // read viewModel.fixtures.get(1)
                    viewModelFixturesGet1 = androidx.databinding.ViewDataBinding.getFromList(viewModelFixtures, 1);
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Row visibility comes from the model's flags, not from the list size. Each row's root
            // and its companion view receive the same flag.
            this.firstFixture.setEvent(viewModelFixturesGet0);
            this.secondFixture.setEvent(viewModelFixturesGet1);
            com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisible(this.secondFixture.getRoot(), viewModelFixturesViewModelSecondFixtureVisible);
            com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisible(this.secondFixtureView, viewModelFixturesViewModelSecondFixtureVisible);
            this.thirdFixture.setEvent(viewModelFixturesGet2);
            com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisible(this.thirdFixture.getRoot(), viewModelFixturesViewModelThirdFixtureVisible);
            com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisible(this.thirdFixtureView, viewModelFixturesViewModelThirdFixtureVisible);
            this.header.setHeading(viewModelHeading);
        }
        // Flushes each include now, so the events and heading set just above reach the views in
        // this pass rather than on a later rebind.
        executeBindingsOn(header);
        executeBindingsOn(firstFixture);
        executeBindingsOn(secondFixture);
        executeBindingsOn(thirdFixture);
    }
    /* flag mapping
        flag 0 (0x1L): firstFixture
        flag 1 (0x2L): secondFixture
        flag 2 (0x4L): thirdFixture
        flag 3 (0x8L): header
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
