/*
 * Binds one stat row: a count observable whose int value goes to countText through
 * setTextResource, and a label observable shown in labelText. setCount and setLabel register each
 * observable under local ids 0 and 1, set dirty bits 0x1 and 0x2 and request a rebind. A later
 * notification from either observable sets the same bit through onFieldChange. executeBindings
 * takes and clears the bits and updates only the text views whose bits were set.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.mdc.BR;
import com.cyralin.ui.databinding.TextViewBindingAdapterKt;
import com.cyralin.utils.observable.ObservableString;

public class ComponentMatchDayPlayerStatsDetailsStatViewBindingImpl extends ComponentMatchDayPlayerStatsDetailsStatViewBinding  {

    /**
     * Neither table is needed, since the layout has no included layouts and no views found only by
     * id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    
    public ComponentMatchDayPlayerStatsDetailsStatViewBindingImpl(DataBindingComponent bindingComponent,
                                                                  View root) {
        // Three slots: 0 is the root, 1 is labelText and 2 is countText, as the private
        // constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ComponentMatchDayPlayerStatsDetailsStatViewBindingImpl(DataBindingComponent bindingComponent, View root,
                                                                   Object[] bindings) {
        // 2 local field ids, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in both masks, 0x5 and 0x6, so it alone makes both text views bind.
            this.dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeLabel((ObservableString) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCount(ObservableInt object, int fieldId) {
        // Only whole-value notifications mark a bit; other field ids return false and schedule
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabel(ObservableString object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Unlike the main-stats binding, this one has no child bindings to ask.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.count == variableId) {
            // A value of the wrong type makes the cast throw, and an unknown id returns false.
            setCount((ObservableInt) variable);
        }
        else if (BR.label == variableId) {
            setLabel((ObservableString) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(ObservableInt Count) {
        // Registering before storing moves the id-0 listener from the previous observable to the
        // new one, and a null Count leaves nothing registered.
        updateRegistration(0, Count);
        this.count = Count;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }
    @Override
    public void setLabel(ObservableString Label) {
        updateRegistration(1, Label);
        this.label = Label;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read into locals once, after the flags are cleared, so a setter called
        // during binding only affects the next pass.
        ObservableInt count = this.count;
        ObservableString label = this.label;
        int countGet = 0;

        // A null count leaves countGet at 0, and 0 is still passed to setTextResource, which clears
        // the text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (count != null) {
                    // read count.get()
                    countGet = count.get();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            
            TextViewBindingAdapterKt.setTextResource(this.countText, countGet);
        }
        // label goes to setObservableText as it is, null included.
        if ((dirtyFlags & 0x6L) != 0) {
            
            TextViewBindingAdapterKt.setObservableText(this.labelText, label);
        }
    }
    /**
     * Every bit starts set, but the constructor's invalidateAll overwrites the value with 0x4.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): label
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
