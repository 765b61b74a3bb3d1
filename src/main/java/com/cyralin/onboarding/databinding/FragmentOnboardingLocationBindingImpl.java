/*
 * Puts three click listeners on the buttons of the location layout and records which ones changed
 * in a bit mask, so each rebind only touches the affected buttons. The constructor maps the
 * inflated views into an eight-slot array, hands them to the parent's final fields, and marks
 * everything dirty. Each setter stores its listener, sets its own bit under the instance lock and
 * requests a rebind. executeBindings then takes and clears the mask and installs a reusable
 * forwarding wrapper, or null, on each dirty button.
 */
package com.cyralin.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cyralin.onboarding.BR;
import com.cyralin.onboarding.R;

public class FragmentOnboardingLocationBindingImpl extends FragmentOnboardingLocationBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Assigns array slots 4 to 7 to views found by resource id. Slots 0 to 3 are not listed here;
     * they are the four views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_container, 4);
        sViewsWithIds.put(R.id.image_location, 5);
        sViewsWithIds.put(R.id.text_location_message, 6);
        sViewsWithIds.put(R.id.text_description, 7);
    }

    /**
     * Each wrapper is created on first use in executeBindings and reused afterwards. It forwards
     * clicks to whichever listener was stored in it last.
     */
    private OnClickListenerImpl primaryClickImpl;
    private OnClickListenerImpl1 continueClickImpl;
    private OnClickListenerImpl2 secondaryClickImpl;
    /**
     * The bits are 0x1 continue, 0x2 primary, 0x4 secondary and 0x8 full rebind. The start value
     * of -1 sets every bit, but the constructor replaces it with 0x8 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentOnboardingLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7, which the private constructor reads below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root, 1 continue button, 2 primary button, 3 secondary button, 4
        // container, 5 icon, 6 header text, 7 subtitle text.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.continueButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings installs all three listeners,
        // including null ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings (0x9, 0xa, 0xc), so this one bit
                // makes all three buttons update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings clears the mask, and
            // true again after any setter.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // never a change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown variable id changes no state and returns false. A non-null value of the wrong
        // type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.continueClickListener == variableId) {
            setContinueClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.locationPrimaryClickListener == variableId) {
            setPrimaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.locationSecondaryClickListener == variableId) {
            setSecondaryClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryClickListener(@Nullable android.view.View.OnClickListener PrimaryClickListener) {
        this.primaryClickListener = PrimaryClickListener;
        synchronized(this) {
            // Marks only the primary bit. For example, mask 0x2 gives 0x9&0x2=0, 0xa&0x2=2 and
            // 0xc&0x2=0, so only the primary button is reset.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells this binding's property-change callbacks about the change;
        // the button itself is only updated when the requested rebind runs.
        notifyPropertyChanged(BR.locationPrimaryClickListener);
        super.requestRebind();
    }
    @Override
    public void setSecondaryClickListener(@Nullable android.view.View.OnClickListener SecondaryClickListener) {
        this.secondaryClickListener = SecondaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.locationSecondaryClickListener);
        super.requestRebind();
    }
    /**
     * The parent does not declare this setter, so it is reached through this class or through
     * setVariable with BR.continueClickListener.
     */
    public void setContinueClickListener(@Nullable android.view.View.OnClickListener ContinueClickListener) {
        this.continueClickListener = ContinueClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.continueClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter called during this pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so every step below works with the same three
        // listeners.
        android.view.View.OnClickListener continueClickListener = this.continueClickListener;
        android.view.View.OnClickListener primaryClickListener = this.primaryClickListener;
        android.view.View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        OnClickListenerImpl1 continueClickImplItemCOAndroidVie = null;
        OnClickListenerImpl primaryClickImplItemCOAndroidVie = null;
        OnClickListenerImpl2 secondaryClickImplItemCOAndroidVie = null;
        // 0x9 is the continue bit plus the full-rebind bit.
        long dirtyFlags_0 = dirtyFlags & 0x9L;
        if (dirtyFlags_0 != 0) {
            // A null listener leaves the local wrapper null, and that null clears the button's
            // click listener further down.
            if (continueClickListener != null) {
                    if (continueClickImpl == null) {
                        continueClickImpl = new OnClickListenerImpl1();
                    }
                    // The wrapper is reused, so its target is replaced instead of a new wrapper
                    // being made on each rebind.
                    continueClickImpl.mValue = continueClickListener;
                continueClickImplItemCOAndroidVie = continueClickImpl;
            }
        }
        long dirtyFlags_1 = dirtyFlags & 0xaL;
        if (dirtyFlags_1 != 0) {
            if (primaryClickListener != null) {
                    if (primaryClickImpl == null) {
                        primaryClickImpl = new OnClickListenerImpl();
                    }
                    primaryClickImpl.mValue = primaryClickListener;
                primaryClickImplItemCOAndroidVie = primaryClickImpl;
            }
        }
        long dirtyFlags_2 = dirtyFlags & 0xcL;
        if (dirtyFlags_2 != 0) {
            if (secondaryClickListener != null) {
                    if (secondaryClickImpl == null) {
                        secondaryClickImpl = new OnClickListenerImpl2();
                    }
                    secondaryClickImpl.mValue = secondaryClickListener;
                secondaryClickImplItemCOAndroidVie = secondaryClickImpl;
            }
        }
        // Only buttons with dirty listeners are touched. The others keep the wrapper they already
        // hold, which still points at their current listener.
        if (dirtyFlags_1 != 0) {
            this.primaryButton.setOnClickListener(primaryClickImplItemCOAndroidVie);
        }
        if (dirtyFlags_2 != 0) {
            this.secondaryButton.setOnClickListener(secondaryClickImplItemCOAndroidVie);
        }
        if (dirtyFlags_0 != 0) {
            this.continueButton.setOnClickListener(continueClickImplItemCOAndroidVie);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener mValue;

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.mValue = value;
            // Returns null for a null value, so the result can go straight to setOnClickListener
            // to clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // mValue is non-null whenever executeBindings installs this wrapper, because it only
            // does so with a non-null listener.
            this.mValue.onClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener mValue;

        public OnClickListenerImpl1 setValue(android.view.View.OnClickListener value) {
            this.mValue = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.mValue.onClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener mValue;

        public OnClickListenerImpl2 setValue(android.view.View.OnClickListener value) {
            this.mValue = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.mValue.onClick(arg0);
        }
    }
}
