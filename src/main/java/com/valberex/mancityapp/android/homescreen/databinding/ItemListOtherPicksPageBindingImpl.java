/*
 * Binds a row of four image tiles to an OtherPicksPageViewModel and forwards a tap on each tile to
 * an IListItemClickListener. Each setter records what changed as a bit in dirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits, reads each tile's visibility and
 * image URL from the view model, and pushes them to the four ShapeableImageViews. The four click
 * listeners are built once in the constructor with source ids 1 to 4. They route back through
 * onViewClick, which reads the listener and view model current at the time of the tap.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valberex.mancityapp.android.homescreen.BR;
import com.valberex.mancityapp.android.homescreen.R;
import com.valberex.mancityapp.android.generated.callback.OnClickListener;
import com.valberex.mancityapp.android.modelui.homescreen.OtherPickImageViewModel;
import com.valberex.mancityapp.android.modelui.homescreen.OtherPicksPageViewModel;
import com.cyralin.ui.databinding.ImageViewBindingAdapterKt;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;
import com.cyralin.ui.recyclerview.IListItemClickListener;

public class ItemListOtherPicksPageBindingImpl extends ItemListOtherPicksPageBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray = null;
    // listeners
    private final View.OnClickListener fourthItemClickListener;
    /**
     * Each listener carries the source id that onViewClick switches on: 1 for the first tile
     * through 4 for the fourth, matching the image each one is attached to.
     */
    private final View.OnClickListener secondItemClickListener;
    private final View.OnClickListener thirdItemClickListener;
    private final View.OnClickListener firstItemClickListener;
    // property
    private long dirtyFlags = -1L;

    public ItemListOtherPicksPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five tagged views are mapped: index 0 is the root ConstraintLayout and indices 1 to 4
        // are the images, cast in that order into the base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray));
    }

    private ItemListOtherPicksPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[1]
                , (ShapeableImageView) bindings[2]
                , (ShapeableImageView) bindings[3]
                , (ShapeableImageView) bindings[4]
                , (ConstraintLayout) bindings[0]
        );
        // The tags are needed only to find the views during mapBindings; clearing them frees
        // View.getTag for other uses, and setRootTag then ties the root view to this binding.
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.tertiaryImage.setTag(null);
        this.quaternaryImage.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        this.fourthItemClickListener = new OnClickListener(this, 4);
        this.secondItemClickListener = new OnClickListener(this, 2);
        this.thirdItemClickListener = new OnClickListener(this, 3);
        this.firstItemClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit layout of dirtyFlags: 0x1 means a new item click listener, 0x2 a new view model,
            // 0x4 a full invalidation. Assigning 0x4 rather than OR-ing it in is enough, because
            // the 0x6 and 0x4 masks in executeBindings both match it, so a full pass reapplies
            // every view and every listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are watched. Changes inside the view
        // model do not trigger a rebind; only a new setViewModel call or invalidateAll does.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true only for the two variable ids this layout declares; false tells the caller
        // the id does not belong here.
        if (BR.itemClickListener == variableId) {
            setItemClickListener((IListItemClickListener) value);
        } else if (BR.viewModel == variableId) {
            setViewModel((OtherPicksPageViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItemClickListener(IListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        synchronized (this) {
            // No mask in executeBindings includes 0x1, so a new listener rebinds no views.
            // onViewClick picks the new listener up at the next tap by reading the field directly.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    public void setViewModel(OtherPicksPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 falls inside the 0x6 mask, so a new view model refreshes visibility and images.
            // It falls outside 0x4, so the click listeners stay as they are.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to the OnClickListener in the constructor; any id outside 1 to
        // 4 falls through and does nothing.
        switch (sourceId) {
            case 1: {
                IListItemClickListener itemClickListener = this.itemClickListener;
                OtherPicksPageViewModel viewModel = this.viewModel;
                // A tap is dropped while either the listener or the view model is unset, so clicks
                // before both are bound have no effect; every case uses the same guard.
                if (itemClickListener != null && viewModel != null) {
                    // firstItem
                    itemClickListener.onItemClick(viewModel.getFirstItem());
                }
                break;
            }
            case 2: {
                IListItemClickListener itemClickListener = this.itemClickListener;
                OtherPicksPageViewModel viewModel = this.viewModel;
                if (itemClickListener != null && viewModel != null) {
                    // secondItem
                    itemClickListener.onItemClick(viewModel.getSecondItem());
                }
                break;
            }
            case 3: {
                IListItemClickListener itemClickListener = this.itemClickListener;
                OtherPicksPageViewModel viewModel = this.viewModel;
                if (itemClickListener != null && viewModel != null) {
                    // thirdItem
                    itemClickListener.onItemClick(viewModel.getThirdItem());
                }
                break;
            }
            case 4: {
                IListItemClickListener itemClickListener = this.itemClickListener;
                OtherPicksPageViewModel viewModel = this.viewModel;
                if (itemClickListener != null && viewModel != null) {
                    // fourthItem
                    itemClickListener.onItemClick(viewModel.getFourthItem());
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the same lock as the setters means a setter
            // racing with this pass adds its bit for the next pass rather than losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // fields
        OtherPicksPageViewModel viewModel = this.viewModel;
        // getters
        boolean secondItemVisible = false;
        OtherPickImageViewModel thirdItem = null;
        OtherPickImageViewModel fourthItem = null;
        boolean firstItemVisible = false;
        OtherPickImageViewModel firstItem = null;
        boolean thirdItemVisible = false;
        OtherPickImageViewModel secondItem = null;
        boolean fourthItemVisible = false;
        String thirdItemGetImageUrl = null;
        String fourthItemGetImageUrl = null;
        String firstItemGetImageUrl = null;
        String secondItemGetImageUrl = null;

        // Example: after only setViewModel, dirtyFlags is 0x2; 0x2 & 0x6 is 0x2, so the view model
        // is read again, while 0x2 & 0x4 is 0, so the listeners are not reattached.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null view model, all four visibility flags stay false and all four URLs stay
            // null, and those defaults still go to the adapters below.
            if (viewModel != null) {
                secondItemVisible = viewModel.getSecondItemVisible();
                thirdItem = viewModel.getThirdItem();
                fourthItem = viewModel.getFourthItem();
                firstItemVisible = viewModel.getFirstItemVisible();
                firstItem = viewModel.getFirstItem();
                thirdItemVisible = viewModel.getThirdItemVisible();
                secondItem = viewModel.getSecondItem();
                fourthItemVisible = viewModel.getFourthItemVisible();
            }
            // Each item is checked on its own, so a null item only yields a null URL for its own
            // tile.
            if (thirdItem != null) {
                thirdItemGetImageUrl = thirdItem.getImageUrl();
            }
            if (fourthItem != null) {
                fourthItemGetImageUrl = fourthItem.getImageUrl();
            }
            if (firstItem != null) {
                firstItemGetImageUrl = firstItem.getImageUrl();
            }
            if (secondItem != null) {
                secondItemGetImageUrl = secondItem.getImageUrl();
            }
        }
        // The listener objects are final and never replaced, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.primaryImage.setOnClickListener(this.firstItemClickListener);
            this.secondaryImage.setOnClickListener(this.secondItemClickListener);
            this.tertiaryImage.setOnClickListener(this.thirdItemClickListener);
            this.quaternaryImage.setOnClickListener(this.fourthItemClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapterKt.setVisibleOrInvisible(this.primaryImage, firstItemVisible);
            // The placeholder drawable is resolved from each image's own context on every pass
            // that matches 0x6.
            ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.primaryImage, firstItemGetImageUrl
                    , AppCompatResources.getDrawable(this.primaryImage.getContext(), R.drawable.placeholder_other_pick)
                    , false);
            ViewBindingAdapterKt.setVisibleOrInvisible(this.secondaryImage, secondItemVisible);
            ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.secondaryImage, secondItemGetImageUrl
                    , AppCompatResources.getDrawable(this.secondaryImage.getContext(), R.drawable.placeholder_other_pick)
                    , false);
            ViewBindingAdapterKt.setVisibleOrInvisible(this.tertiaryImage, thirdItemVisible);
            ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.tertiaryImage, thirdItemGetImageUrl
                    , AppCompatResources.getDrawable(this.tertiaryImage.getContext(), R.drawable.placeholder_other_pick)
                    , false);
            ViewBindingAdapterKt.setVisibleOrInvisible(this.quaternaryImage, fourthItemVisible);
            ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.quaternaryImage, fourthItemGetImageUrl
                    , AppCompatResources.getDrawable(this.quaternaryImage.getContext(), R.drawable.placeholder_other_pick)
                    , false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll call until the next executeBindings clears the
            // flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
