/*
 * Loads the image URL from a HomescreenImagePromoViewModel into the ShapeableImageView inside the
 * FrameLayout root. setModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings then clears the bits and reloads the image, with image_placeholder as the
 * placeholder.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.homescreen.BR;
import com.valberex.mancityapp.android.homescreen.R;
import com.cyralin.ui.databinding.ImageViewBindingAdapterKt;

public class ItemListHomescreenImagePromoBindingImpl extends ItemListHomescreenImagePromoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, mapBindings finds just the two bound views: the
        // root at index 0 and the image at index 1.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;
    // variables
    private long mDirtyFlags = -1L;

    public ItemListHomescreenImagePromoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemListHomescreenImagePromoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.frameLayout.setTag(null);
        // The image view is held only in this class, not on the base binding.
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidate and setModel uses 0x1; executeBindings acts on
                // either bit.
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
        if (BR.viewModel == variableId) {
            setModel((com.valberex.mancityapp.android.modelui.homescreen.HomescreenImagePromoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.valberex.mancityapp.android.modelui.homescreen.HomescreenImagePromoViewModel Model) {
        // There is no equality check, so every call sets 0x1 and reloads the image, even for the
        // same model.
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrl = null;

        com.valberex.mancityapp.android.modelui.homescreen.HomescreenImagePromoViewModel viewModel = this.viewModel;
        // Mask 0x3 covers both bits. With a null model the URL stays null, and
        // loadImageWithPlaceholder still gets the placeholder drawable.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                }


                // read image_placeholder
                ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.mboundView1, viewModelImageUrl, AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.image_placeholder), null);
        }
    }
}
