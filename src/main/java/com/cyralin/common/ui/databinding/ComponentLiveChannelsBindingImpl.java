/*
 * Binds two observable strings to a layout whose root is a ConstraintLayout: the subtitle's value
 * becomes the text of subtitleView, and the title observable itself is passed to
 * ImageViewBindingAdapterKt.setImageUrl for liveIcon. The setters and the observable callbacks
 * only set dirty bits in mDirtyFlags under a lock and request a rebind. executeBindings later
 * takes and clears those bits in one step and updates only the views whose bits are set. The
 * constructor ends with invalidateAll, so the first pass binds both views even before any variable
 * is set.
 */
package com.cyralin.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyralin.common.ui.BR;
import com.cyralin.common.ui.R;
import com.cyralin.ui.databinding.ImageViewBindingAdapterKt;
import com.cyralin.utils.observable.ObservableString;

public class ComponentLiveChannelsBindingImpl extends ComponentLiveChannelsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression, mapped to their slots in the bindings
        // array; slot 0 is the root, and slots 1 and 2 are the two bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_channels_label, 3);
        sViewsWithIds.put(R.id.live_channels_frame, 4);
    }

    public ComponentLiveChannelsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, the two bound views and the two id-only views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ComponentLiveChannelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[4]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.subtitleView.setTag(null);
        this.root.setTag(null);
        this.liveIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, leaving only 0x4 set; both bind
                // masks in executeBindings (0x6 and 0x5) include 0x4, so the next pass refreshes
                // both views.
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
        // Returns false for any id other than title and subtitle, so a caller can tell the
        // variable does not belong to this layout; a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((ObservableString) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((ObservableString) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(ObservableString Title) {
        // Moves the change listener from the previous title observable to the new one under local
        // field 0, the same id that onFieldChange dispatches on.
        updateRegistration(0, Title);
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setSubtitle(ObservableString Subtitle) {
        updateRegistration(1, Subtitle);
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableString) object, fieldId);
            case 1 :
                return onSubtitleChanged((ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the title dirty and returns true to ask for a
     * rebind; any other property id is ignored and returns false.
     */
    private boolean onTitleChanged(ObservableString Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableString Subtitle, int fieldId) {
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
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ObservableString titleGet = mTitle;
        ObservableString subtitleGet = mSubtitle;
        String subtitleGetValue = null;
        boolean subtitleGetValueIsNull = false;
        String subtitleText = null;

        // 0x6 means a subtitle change or a full invalidation. Example: after setTitle alone the
        // bits are 0x1, so 0x1 & 0x6 is 0, and both this block and the text update are skipped;
        // only the icon block (0x1 & 0x5 = 0x1) runs.
        if ((dirtyFlags & 0x6L) != 0) {
            if (subtitleGet != null) {
                subtitleGetValue = subtitleGet.getValue();
            }
            subtitleGetValueIsNull = subtitleGetValue == null;
            if (subtitleGetValueIsNull) {
                // These bits go only into the local copy and record which branch the value took;
                // they never reach mDirtyFlags.
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // a missing subtitle value is shown as empty text
            subtitleText = subtitleGetValueIsNull ? "" : subtitleGetValue;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        // Runs on a title change or a full invalidation, passing the ObservableString itself
        // rather than a value read from it.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapterKt.setImageUrl(this.liveIcon, titleGet);
        }
    }
    /**
     * The all-ones start value is replaced by invalidateAll in the constructor, which runs after
     * field initializers.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): null
        flag 3 (0x8L): subtitle value != null
        flag 4 (0x10L): subtitle value == null
    flag mapping end*/
}
