/*
 * Binds one further-watching list item to an ArticleItemViewModel: the title with an icon, the
 * published date, the thumbnail URL, and an included category label whose text and selected state
 * depend on whether the item is premium. The view model is read through plain getters, not
 * LiveData, so the item rebinds only after setViewModel or invalidateAll marks it dirty.
 * executeBindings reads under mask 0x6, applies fixed label styling only on a full invalidation,
 * and ends by executing the label binding.
 */
package com.cyralin.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cyralin.common.ui.R;
import com.cyralin.video.BR;

public class ItemFurtherWatchingVideoBindingImpl extends ItemFurtherWatchingVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // bit 0x1: categoryLabel, 0x2: viewModel, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    public ItemFurtherWatchingVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 view slots. Slot 4 holds the included category label, slot 5 bottomScrim and slot 6
        // the item background.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemFurtherWatchingVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed slot: slot 0, used by the category label binding.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[5]
                , (com.cyralin.common.ui.databinding.CategoryLabelViewBinding) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[6]
        );
        // Links the label binding to this one so its bindings run through executeBindingsOn at the
        // end of this pass.
        setContainedBinding(this.categoryLabel);
        // Clears the tags that mapBindings used; bottomScrim and the item background are found by
        // id, so they are not listed here.
        this.publishedDate.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The container at slot 0 includes category_label_view into slot 4. R is the imported
        // common UI R class, so these ids, and the colors and drawable used in executeBindings,
        // must exist there.
        sIncludes.setIncludes(0, new String[]{"category_label_view"}, new int[]{4}, new int[]{R.layout.category_label_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomScrim, 5);
        sViewsWithIds.put(R.id.further_watching_item_background, 6);
    }


    /**
     * Replaces all flags with 0x4. It is part of mask 0x6 and is the only bit that triggers the
     * fixed label styling in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        categoryLabel.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work is either a dirty bit here or pending bindings in the category label.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (categoryLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x2, which is in mask 0x6, so the next pass calls every getter again. A null view
     * model gives null texts, icon id 0 and a non-premium item.
     */
    @Override
    public void  setViewModel(@Nullable com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the category label binding as well.
        super.setLifecycleOwner(lifecycleOwner);
        categoryLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategoryLabel((com.cyralin.common.ui.databinding.CategoryLabelViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 only for BR.all. No mask in executeBindings includes 0x1, so such a change only
     * leads to executeBindingsOn(categoryLabel).
     */
    private boolean onChangeCategoryLabel(com.cyralin.common.ui.databinding.CategoryLabelViewBinding CategoryLabel, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock so bits set during the pass are kept for the
        // next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIsPremiumViewModelIsPremiumCategory = null;
        com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel viewModel = this.viewModel;
        boolean viewModelIsPremium = false;
        java.lang.String viewModelPublishedDate = null;
        java.lang.String viewModelCategory = null;
        int viewModelSpanIconResId = 0;
        java.lang.String viewModelIsPremiumViewModelIsPremiumThumbnailUrl = null;
        java.lang.String viewModelTitle = null;

        // 0x6 is 0x4 (invalidate all) or 0x2 (view model).
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.spanIconResId
                    viewModelSpanIconResId = viewModel.getSpanIconResId();
                    // read viewModel.publishedDate
                    viewModelPublishedDate = viewModel.getPublishedDate();
                    // read viewModel.thumbnailUrl
                    viewModelIsPremiumViewModelIsPremiumThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.isPremium
                    viewModelIsPremium = viewModel.isPremium();
                }

            // A non-premium item sets 0x8 so the category is read below; a premium item sets 0x10
            // and the category getter is never called. Example: after setViewModel with a premium
            // item, the flags become 0x2 | 0x10 = 0x12, and 0x12 & 0x8 = 0, so the category stays
            // null.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelIsPremium) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // With a null view model, 0x8 is still set because isPremium defaults to false,
                // but the category stays null.
                if (viewModel != null) {
                    // read viewModel.category
                    viewModelCategory = viewModel.getCategory();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read viewModel.isPremium ? null : viewModel.category
                viewModelIsPremiumViewModelIsPremiumCategory = ((viewModelIsPremium) ? (null) : (viewModelCategory));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The label's selected state follows isPremium. The thumbnail is loaded from the URL
            // with both extra arguments null, and the title is set together with the span icon
            // resource id.
            this.categoryLabel.setSelected(viewModelIsPremium);
            this.categoryLabel.setText(viewModelIsPremiumViewModelIsPremiumCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publishedDate, viewModelPublishedDate);
            com.cyralin.ui.databinding.ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.thumbnail, viewModelIsPremiumViewModelIsPremiumThumbnailUrl, null, null);
            com.cyralin.ui.databinding.TextViewBindingAdapterKt.setTextWithDrawable(this.title, viewModelTitle, viewModelSpanIconResId);
        }
        // Runs only after invalidateAll (0x4), not on a view model change. It sets the label's
        // transparent normal color, the premium video icon, and the premium indicator color used
        // when selected.
        if ((dirtyFlags & 0x4L) != 0) {
            this.categoryLabel.setNormalColor(getColorFromResource(getRoot(), R.color.transparent));
            this.categoryLabel.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_premium_video));
            this.categoryLabel.setSelectedColor(getColorFromResource(getRoot(), R.color.indicatorPremium));
        }
        // Executes the label's pending bindings after its setters above, so it binds the new
        // values in this pass.
        executeBindingsOn(categoryLabel);
    }
}
