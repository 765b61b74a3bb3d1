/*
 * Binds a load-error row to an IRecyclerViewViewModel, watching its errorState and emptyState
 * LiveData and wiring the retry button to onRefresh. setViewModel, invalidateAll and LiveData
 * changes reported through onFieldChange each set a dirty bit and request a rebind.
 * executeBindings takes the bits under the lock, re-registers the observed LiveData and derives
 * visibility from their Boolean values. The retry button and detail view follow the error flag,
 * while the title and message depend on both flags.
 */
package com.cyralin.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cyralin.common.ui.BR;
import com.cyralin.common.ui.R;
import com.valberex.mancityapp.android.generated.callback.OnClickListener;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;
import com.cyralin.ui.recyclerview.IRecyclerViewViewModel;

public class RecyclerLoadErrorBindingImpl extends RecyclerLoadErrorBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Only the icon is found by id, filling slot 5; slots 0 to 4 come from binding tags.
        viewIds.put(R.id.icon, 5);
    }

    // listeners
    private final View.OnClickListener retryClickListener;
    // values
    private long dirtyFlags = -1;

    public RecyclerLoadErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private RecyclerLoadErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observed slots 0 for errorState and 1 for emptyState. Bindings map as 0
        // root, 1 detailView, 2 titleView, 3 messageView, 4 retryButton and 5 iconView.
        super(bindingComponent, root, 2, (ImageView) bindings[5], (TextView) bindings[2], (Button) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (ConstraintLayout) bindings[0]
        );
        this.titleView.setTag(null);
        this.retryButton.setTag(null);
        this.messageView.setTag(null);
        this.detailView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        retryClickListener = new OnClickListener(this, 1);
        // The listener must exist before this call, since the first pass, carrying bit 0x8,
        // attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 errorState changed, 0x2 emptyState changed, 0x4 view model replaced, 0x8
            // everything; executeBindings adds 0x20 or 0x10 for an empty value of true or false.
            dirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((IRecyclerViewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(IRecyclerViewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any id other than 0 or 1
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorState((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeEmptyState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorState(LiveData<Boolean> ErrorState, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1; returning true tells the base class to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyState(LiveData<Boolean> EmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IRecyclerViewViewModel viewModel = this.viewModel;
        LiveData<?> viewModelErrorState = null;
        Boolean viewModelErrorStateGet = null;
        boolean viewModelErrorStateGetBoolean = false;
        LiveData<?> viewModelEmptyState = null;
        boolean viewModelEmptyStateGetBoolean = false;
        boolean viewModelErrorStateHidden = false;
        boolean viewModelIsVisibleGetState = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers an error-state change, a new view model or a full rebind, but not an
            // emptyState-only change.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorState
                    viewModelErrorState = viewModel.getErrorState();
                }
                // Registering the current LiveData, or null, replaces whatever slot 0 observed
                // before, so a new view model's error state is the one watched.
                updateLiveDataRegistration(0, viewModelErrorState);

                if (viewModelErrorState != null) {
                    // read viewModel.errorState.getValue()
                    viewModelErrorStateGet = (Boolean) viewModelErrorState.getValue();
                }

                viewModelErrorStateGetBoolean = safeUnbox(viewModelErrorStateGet);
            }
            LiveData<?> viewModelEmptyStateSource;
            if (viewModel != null) {
                // read viewModel.emptyState
                viewModelEmptyStateSource = viewModel.getEmptyState();
            } else {
                viewModelEmptyStateSource = null;
            }
            viewModelEmptyState = viewModelEmptyStateSource;
            // The empty state is read and re-registered on any dirty bit, since the title and
            // message always depend on it.
            updateLiveDataRegistration(1, viewModelEmptyState);

            // read viewModel.emptyState.getValue()
            viewModelEmptyStateGetBoolean = safeUnbox(viewModelEmptyState != null ? (Boolean) viewModelEmptyState.getValue() : null);
            if ((dirtyFlags & 0xfL) != 0) {
                // True adds 0x20, which makes the next block read the error state; false adds 0x10
                // instead.
                if (viewModelEmptyStateGetBoolean) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // Runs only for an empty list, so the error flag is known even when the 0xd block was
        // skipped.
        if ((dirtyFlags & 0x20L) != 0) {

            if (viewModel != null) {
                // read viewModel.errorState
                viewModelErrorState = viewModel.getErrorState();
            }
            updateLiveDataRegistration(0, viewModelErrorState);

            // falls back to the previously read value when there is no error state
            viewModelErrorStateGetBoolean = safeUnbox(viewModelErrorState != null ? (Boolean) viewModelErrorState.getValue() : viewModelErrorStateGet);

            viewModelErrorStateHidden = !viewModelErrorStateGetBoolean;
        }
        // title and message are only shown for an empty list without an error
        if ((dirtyFlags & 0xfL) != 0 && viewModelEmptyStateGetBoolean) {
            // Example: empty true with error false gives hidden true, so both views get true;
            // empty true with error true gives false; empty false keeps the default false.
            viewModelIsVisibleGetState = viewModelErrorStateHidden;
        }
        if ((dirtyFlags & 0xfL) != 0) {

            ViewBindingAdapterKt.setVisibleOrInvisible(this.titleView, viewModelIsVisibleGetState);
            ViewBindingAdapterKt.setVisibleOrInvisible(this.messageView, viewModelIsVisibleGetState);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.retryButton.setOnClickListener(this.retryClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null or false errorState passes false: to setVisibleOrGone for the button and to
            // setVisibleOrInvisible for the detail text.
            ViewBindingAdapterKt.setVisibleOrGone(this.retryButton, viewModelErrorStateGetBoolean);
            ViewBindingAdapterKt.setVisibleOrInvisible(this.detailView, viewModelErrorStateGetBoolean);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        IRecyclerViewViewModel viewModel = this.viewModel;
        // The single listener (source id 1) is the only caller, so sourceId is not checked; with
        // no view model set, a click does nothing.
        if (viewModel != null) {
            viewModel.onRefresh();
        }
    }
}
