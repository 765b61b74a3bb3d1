/*
 * Binds the league header: it loads the league crest into the logo with a placeholder and routes
 * clicks on the name text to the item click listener with the current league table. The setters
 * store values and set bits. executeBindings reloads the crest when the table changes and attaches
 * the click callback only on a full rebind. The callback reads the fields when a click arrives, so
 * a listener set later still takes effect without a rebind.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.article.R;
import com.valberex.mancityapp.android.article.BR;
import com.valberex.mancityapp.android.article.generated.callback.OnClickListener;
import com.valberex.mancityapp.android.modelui.fixture.LeagueTableViewModel;
import com.cyralin.ui.databinding.ImageViewBindingAdapterKt;
import com.cyralin.ui.recyclerview.IListItemClickListener;

public class ItemEmbeddedTableLeagueBindingImpl extends ItemEmbeddedTableLeagueBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    /**
     * Created once with source id 1 and this binding as its target; its clicks arrive in
     * onSourceClick.
     */
    private final View.OnClickListener nameClickCallback;

    public ItemEmbeddedTableLeagueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout in 0, the logo in 1 and the name text in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private ItemEmbeddedTableLeagueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.logoImage.setTag(null);
        this.nameText.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Built after super returns, since it needs this; it is attached to the name view only in
        // executeBindings.
        this.nameClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both masks used in executeBindings, so the first pass loads
                // the crest and attaches the callback.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((IListItemClickListener) variable);
        }
        else if (BR.leagueTable == variableId) {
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
            // No mask in executeBindings includes 0x1, so this bit only makes a rebind pending.
            // The new listener is picked up by onSourceClick on the next click.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setLeagueTable(@Nullable LeagueTableViewModel LeagueTable) {
        this.leagueTable = LeagueTable;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.leagueTable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LeagueTableViewModel leagueTable = this.leagueTable;
        java.lang.String leagueTableLeagueCrestUrl = null;

        // Mask 0x6 is league table or full rebind. A null table leaves the URL null, and that null
        // is still passed to the loader together with the placeholder drawable.
        if ((dirtyFlags & 0x6L) != 0) {
                if (leagueTable != null) {
                    // read leagueTable.leagueCrestUrl
                    leagueTableLeagueCrestUrl = leagueTable.getLeagueCrestUrl();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageView logoImage = this.logoImage;
            ImageViewBindingAdapterKt.loadImageWithPlaceholder(logoImage, leagueTableLeagueCrestUrl, AppCompatResources.getDrawable(logoImage.getContext(), R.drawable.league_crest_placeholder), null);
        }
        // Only the full-rebind bit attaches the click callback, because the callback object never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.nameText.setOnClickListener(nameClickCallback);
        }
    }

    @Override
    public final void onSourceClick(int sourceId, View callbackArg_0) {
        IListItemClickListener listener = this.listener;
        LeagueTableViewModel leagueTable = this.leagueTable;
        // With no listener the click is dropped; otherwise the listener receives the league table
        // as it is at that moment, which may be null.
        if (listener != null) {
            listener.onItemClick(leagueTable);
        }
    }
    // 0x1 listener, 0x2 leagueTable, 0x4 full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
