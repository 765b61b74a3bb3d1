/*
 * Fills an image card from a LiveAndUpcomingImageViewModel, using the same dirty-flag cycle as the
 * fixture card. setViewModel sets bit 0x1 and requests a rebind. executeBindings reads the image
 * URL, date text, border and bottom gradient resource ids, then applies them to the four content
 * views. No fields are observed and no clicks are handled.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.valberex.mancityapp.android.homescreen.BR;
import com.valberex.mancityapp.android.homescreen.R;
import com.valberex.mancityapp.android.modelui.homescreen.LiveAndUpcomingImageViewModel;
import com.cyralin.ui.databinding.ImageViewBindingAdapterKt;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;

public class ItemLiveAndUpcomingImageBindingImpl extends ItemLiveAndUpcomingImageBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray = null;
    // property
    private long dirtyFlags = -1L;

    public ItemLiveAndUpcomingImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped: 0 root, 1 image, 2 date text, 3 border, 4 bottom gradient; the
        // constructor casts them in the base constructor's parameter order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray));
    }

    private ItemLiveAndUpcomingImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (View) bindings[3]
                , (TextView) bindings[2]
                , (ShapeableImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        this.bottomGradientView.setTag(null);
        this.borderView.setTag(null);
        this.dateTextView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation and 0x1 a new view model; the 0x3 mask in
            // executeBindings matches both.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no watched fields and this always reports no
        // change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.viewModel == variableId) {
            setViewModel((LiveAndUpcomingImageViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(LiveAndUpcomingImageViewModel viewModel) {
        // The BR id is viewModel, while the value is kept in the base class field imageViewModel.
        this.imageViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a concurrent setViewModel bit for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // fields
        LiveAndUpcomingImageViewModel imageViewModel = this.imageViewModel;
        // getters
        String imageViewModelGetImageUrl = null;
        String imageViewModelGetDateText = null;
        int imageViewModelGetBorderResId = 0;
        int imageViewModelGetBottomGradientResId = 0;

        // Example: a fresh binding after invalidateAll has dirtyFlags 0x2; 0x2 & 0x3 is 2, so the
        // model is read and all four views are written.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, the URL and text stay null and both resource ids stay 0, and
            // these defaults are still applied below.
            if (imageViewModel != null) {
                imageViewModelGetImageUrl = imageViewModel.getImageUrl();
                imageViewModelGetDateText = imageViewModel.getDateText();
                imageViewModelGetBorderResId = imageViewModel.getBorderResId();
                imageViewModelGetBottomGradientResId = imageViewModel.getBottomGradientResId();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapterKt.setVectorBackground(this.bottomGradientView, imageViewModelGetBottomGradientResId);
            ViewBindingAdapterKt.setVectorBackground(this.borderView, imageViewModelGetBorderResId);
            TextViewBindingAdapter.setText(this.dateTextView, imageViewModelGetDateText);
            // placeholder_image is resolved from the image view's context and passed as the
            // fallback drawable for the URL load.
            ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.imageView, imageViewModelGetImageUrl
                    , AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.placeholder_image)
                    , null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
