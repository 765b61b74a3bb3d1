/*
 * Binds an embedded league table card that nests an included league header binding. The listener
 * and table setters store values, flag bits and request a rebind. executeBindings forwards the
 * listener to the header and the table to both the header and the table component, then runs the
 * header's own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all pass
 * through to the header, so parent and child stay in step.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valberex.mancityapp.android.article.R;
import com.valberex.mancityapp.android.article.BR;
import com.valberex.mancityapp.android.article.view.EmbeddedTableComponent;
import com.valberex.mancityapp.android.modelui.fixture.LeagueTableViewModel;
import com.cyralin.ui.recyclerview.IListItemClickListener;

public class ItemEmbeddedTableBindingImpl extends ItemEmbeddedTableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // Five slots are used; the view in slot 0 contains one include,
        // item_embedded_table_league, whose binding goes into slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0
            , new String[] {"item_embedded_table_league"}
            , new int[] {2}
            , new int[] {R.layout.item_embedded_table_league});
        viewIdMap = new SparseIntArray();
        // The card and its frame container are found by id and stored in slots 3 and 4.
        viewIdMap.put(R.id.table_card, 3);
        viewIdMap.put(R.id.table_container, 4);
    }

    public ItemEmbeddedTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ItemEmbeddedTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 means one observed field, local id 0, which is the included header binding. Slot 1
        // is the table component and slot 0 the content layout.
        super(bindingComponent, root, 1
            , (ItemEmbeddedTableLeagueBinding) bindings[2]
            , (LinearLayout) bindings[0]
            , (FrameLayout) bindings[4]
            , (CardView) bindings[3]
            , (EmbeddedTableComponent) bindings[1]
            );
        // Registers the header as a contained binding, so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.leagueLayout);
        this.contentLayout.setTag(null);
        this.tableComponent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        // A full rebind of this card also forces a full rebind of the header.
        this.leagueLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, so the card can report pending even
        // when its own flags are clear.
        if (leagueLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((IListItemClickListener) variable);
        }
        // A home table row binds its item as viewModel (RecyclerViewHolder), an article its table as leagueTable.
        else if (BR.leagueTable == variableId || BR.viewModel == variableId) {
            // A value of another type under either id throws ClassCastException at this cast.
            setLeagueTable((LeagueTableViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable IListItemClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setLeagueTable(@Nullable LeagueTableViewModel LeagueTable) {
        this.leagueTable = LeagueTable;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.leagueTable);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        leagueLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLeagueLayout((ItemEmbeddedTableLeagueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeagueLayout(ItemEmbeddedTableLeagueBinding binding, int fieldId) {
        // Only a change reported for all of the header's properties, BR._all, sets bit 0x1; a
        // change to any single property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IListItemClickListener listener = this.listener;
        LeagueTableViewModel leagueTable = this.leagueTable;

        // Mask 0xa is listener or full rebind, and 0xc is league table or full rebind. Example:
        // after only setLeagueTable(t) the flags are 0x4, so the listener is not pushed again but
        // both the header and the table component receive t.
        if ((dirtyFlags & 0xaL) != 0) {
            this.leagueLayout.setListener(listener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.leagueLayout.setLeagueTable(leagueTable);
            this.tableComponent.setLeagueTableViewModel(leagueTable);
        }
        // This runs on every pass whatever the flags, so values just set on the header are applied
        // in the same pass.
        ViewDataBinding.executeBindingsOn(leagueLayout);
    }
    // 0x1 leagueLayout, 0x2 listener, 0x4 leagueTable, 0x8 full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
