/*
 * Binds an ArticleItemViewModel to a home-screen article row: a thumbnail, a title with an inline
 * icon, a published date and an included category label. Setters and change callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock, reads the model once and pushes the values to the views. The category label is a
 * nested binding, so invalidation, pending checks, the lifecycle owner and execution are each
 * passed on to it. Bit 0x4 is set only by invalidateAll, and it drives the one-time setup of the
 * label's colours and icon.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.article.BR;

public class ItemListHomescreenArticleBindingImpl extends ItemListHomescreenArticleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five view slots are mapped; the included category label sits in slot 4 and is hosted by
        // the root in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0,
            new String[] {"category_label_view"},
            new int[] {4},
            new int[] {com.cyralin.common.ui.R.layout.category_label_view});
        sViewsWithIds = null;
    }

    // dirty flags: 0x1 categoryLabel, 0x2 model, 0x4 invalidate all,
    // 0x8 model not premium, 0x10 model premium
    private long mDirtyFlags = -1L;

    public ItemListHomescreenArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of five views, in the slot order that
        // the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemListHomescreenArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The 1 is the count of observed local fields; field 0 is the category label binding,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.cyralin.common.ui.databinding.CategoryLabelViewBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Registers the label as a child binding, so its changes come back through onFieldChange
        // with local field id 0.
        setContainedBinding(this.categoryLabel);
        this.publishedDate.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Leaves 0x4 set, so the first executeBindings applies both the model values and the
        // label's fixed colours and icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x4 alone passes every check
                // in executeBindings that leads to a view update.
                mDirtyFlags = 0x4L;
        }
        categoryLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any flag is set here or if the nested label binding has its own
            // pending changes.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setModel((com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 refreshes only the model-derived views; the label's fixed styling in the 0x4
            // block is not reapplied.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the nested label observes on the same lifecycle as this row.
        categoryLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCategoryLabelChanged((com.cyralin.common.ui.databinding.CategoryLabelViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onCategoryLabelChanged(com.cyralin.common.ui.databinding.CategoryLabelViewBinding CategoryLabel, int fieldId) {
        // Only a whole-binding change (BR._all) from the label sets 0x1; other field ids are
        // ignored and return false.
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
            // Snapshot and clear under the lock, so flags set by another thread during this pass
            // are kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPublishedDate = null;
        com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel model = this.mModel;
        java.lang.String modelThumbnailUrl = null;
        int modelSpanIconResId = 0;
        java.lang.String modelTitle = null;
        java.lang.String modelCategory = null;
        boolean modelIsPremiumBooleanTrue = false;
        boolean modelIsPremiumBooleanFalseModelIsPublicationDateVisible = false;

        // 0x6 means the model changed (0x2) or everything was invalidated (0x4). With a null model
        // every local keeps its default: null strings, icon id 0, not premium.
        if ((dirtyFlags & 0x6L) != 0) {



                if (model != null) {
                    // read model.spanIconResId
                    modelSpanIconResId = model.getSpanIconResId();
                    // read model.publishedDate
                    modelPublishedDate = model.getPublishedDate();
                    // read model.thumbnailUrl
                    modelThumbnailUrl = model.getThumbnailUrl();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.isPremium
                    modelIsPremiumBooleanTrue = model.isPremium();
                    // read model.isPublicationDateVisible
                    modelIsPremiumBooleanFalseModelIsPublicationDateVisible = model.isPublicationDateVisible();
                }
            // Turns the premium read into bit 0x10 or 0x8, so the category is read only for
            // non-premium models. For example, isPremium false sets 0x8 and getCategory runs
            // below.
            if((dirtyFlags & 0x6L) != 0) {
                if(modelIsPremiumBooleanTrue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {



                if (model != null) {
                    // read model.category
                    modelCategory = model.getCategory();
                }
        }
        // premium articles show no category text
        if ((dirtyFlags & 0x6L) == 0 || modelIsPremiumBooleanTrue) {
            // When neither model bit is set, the category also stays null, but it is not applied
            // because the view block below is skipped.
            modelCategory = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The selected state follows premium, so a premium row shows the label in the selected
            // colour set in the 0x4 block.
            this.categoryLabel.setSelected(modelIsPremiumBooleanTrue);
            this.categoryLabel.setText(modelCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publishedDate, modelPublishedDate);
            // Date visibility comes straight from isPublicationDateVisible; a null model passes
            // false.
            com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.publishedDate, modelIsPremiumBooleanFalseModelIsPublicationDateVisible);
            com.cyralin.ui.databinding.ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.thumbnail, modelThumbnailUrl, null, null);
            // Title text and icon resource id are applied together; with a null model the id is 0.
            com.cyralin.ui.databinding.TextViewBindingAdapterKt.setTextWithDrawable(this.title, modelTitle, modelSpanIconResId);
        }
        // Colours and icon come from resources and never depend on the model, so they are applied
        // only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.categoryLabel.setNormalColor(getColorFromResource(getRoot(), com.valberex.mancityapp.android.article.R.color.category_label_normal));
            this.categoryLabel.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.valberex.mancityapp.android.article.R.drawable.category_label_icon));
            this.categoryLabel.setSelectedColor(getColorFromResource(getRoot(), com.valberex.mancityapp.android.article.R.color.category_label_selected));
        }
        // Always runs, so the label binds its own pending changes even when this pass set no view
        // bits, for example when only 0x1 was set.
        executeBindingsOn(categoryLabel);
    }
}
