/*
 * Pushes a subtitle string and a colour resource value onto the subtitle TextView. Each setter
 * stores its value, sets its bit and requests a rebind. executeBindings consumes the bits and
 * updates only the text, only the colour, or both. The divider is held by id and receives no bound
 * value.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valberex.mancityapp.android.article.R;
import com.valberex.mancityapp.android.article.BR;
import com.cyralin.ui.databinding.TextViewBindingAdapterKt;

public class ItemEmbeddedMediaSubtitleBindingImpl extends ItemEmbeddedMediaSubtitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The divider is found by its id and stored in slot 2, unlike the bound views, which are
        // found by tag.
        viewIdMap.put(R.id.divider, 2);
    }

    public ItemEmbeddedMediaSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private ItemEmbeddedMediaSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 0 is the root LinearLayout, 1 the subtitle view and 2 the divider.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        this.root.setTag(null);
        // Only the two tag-mapped views have their tags cleared; the divider, which is mapped by
        // id, is left as it is.
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both masks 0x5 and 0x6, so the first pass sets both the text
                // and the colour.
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
        // Unknown ids return false, and a value of the wrong type for a known id fails its cast.
        boolean variableSet = true;
        if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (BR.textColor == variableId) {
            setTextColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setTextColor(@Nullable java.lang.Integer TextColor) {
        this.textColor = TextColor;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.textColor);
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
        java.lang.String subtitle = this.subtitle;
        java.lang.Integer textColor = this.textColor;
        int textColorUnboxed = 0;

        // safeUnbox maps a null colour to 0, and that 0 is what reaches setTextColorRes.
        if ((dirtyFlags & 0x6L) != 0) {
            textColorUnboxed = ViewDataBinding.safeUnbox(textColor);
        }
        // Example: after only setTextColor the flags are 0x2. Since 0x2 & 0x5 is zero the text is
        // not rewritten, while 0x2 & 0x6 is non-zero, so the colour is applied.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapterKt.setTextColorRes(this.subtitleView, textColorUnboxed);
        }
    }
    // 0x1 subtitle, 0x2 textColor, 0x4 full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
