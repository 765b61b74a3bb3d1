/*
 * Binds one ObservableString into a goals-stat layout. setText registers the string as local field
 * 0, stores it and marks bit 0x1. executeBindings pushes it into valueView through
 * setObservableText whenever bit 0x1 or the invalidate bit 0x2 is set. A change of the registered
 * string returns through onChangeText, which sets 0x1 again and, by returning true, leads to
 * another rebind.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.mdc.BR;
import com.valberex.mancityapp.android.mdc.R;
import com.cyralin.ui.databinding.TextViewBindingAdapterKt;
import com.cyralin.utils.observable.ObservableString;

public class ComponentMatchDayPlayerStatsDetailsGoalsStatViewBindingImpl extends ComponentMatchDayPlayerStatsDetailsGoalsStatViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // firstValueView is found only by id at slot 2 and is never bound here; the root at slot 0
        // and valueView at slot 1 are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstValueView, 2);
    }

    // views
    private final ConstraintLayout mboundView0;

    public ComponentMatchDayPlayerStatsDetailsGoalsStatViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ComponentMatchDayPlayerStatsDetailsGoalsStatViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field holds the text registration; slot 2 feeds firstValueView and slot
        // 1 feeds valueView, in the parent's parameter order.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks full invalidation; executeBindings treats it like a text change
                // through the 0x3 mask.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.text == variableId) {
            setText((ObservableString) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(ObservableString Text) {
        // Registration comes first so the listener moves to the new string before the reference
        // and bit change; a null text drops the listener.
        updateRegistration(0, Text);
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeText((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeText(ObservableString Text, int fieldId) {
        // Only whole-object notifications mark the bit; other field ids return false, so no rebind
        // follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a text change during this pass sets 0x1 for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableString text = mText;

        // mText can be null, for example before any setText call, and is passed on as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapterKt.setObservableText(this.valueView, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
