/*
 * Binds an article list model onto a title, a published date, a thumbnail and an included category
 * label. setModel and invalidateAll raise bits in a dirty mask guarded by a lock and then request
 * a rebind. executeBindings copies the mask, reads the model, derives extra bits from the premium
 * state, writes its own views and finally runs the label's own pass. Bit 0x1 means the label
 * changed, 0x2 the model, 0x4 a full refresh, and 0x8 to 0x40 are derived.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valberex.mancityapp.android.article.BR;
import com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel;
import com.cyralin.common.ui.databinding.CategoryLabelViewBinding;

public class ItemListArticleBindingImpl extends ItemListArticleBinding  {

    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Layout index 0 includes the category label layout, and that label's binding goes into
        // slot 4 of the five mapped slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"category_label_view"}, new int[]{4}, new int[]{com.cyralin.common.ui.R.layout.category_label_view});
    }
    private static final SparseIntArray sViewsWithIds = null;

        public ItemListArticleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemListArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, for the included label, which onFieldChange handles as id
        // 0. The order of the slots must match the parameters of the base constructor.
        super(bindingComponent, root, 1
            , (com.cyralin.common.ui.databinding.CategoryLabelViewBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Links the label binding to this one, so a rebind the label requests is routed through
        // this binding.
        setContainedBinding(this.categoryLabel);
        this.container.setTag(null);
        this.publishedDate.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 covers the fixed label styling and also passes the 0x6 test for every view
                // driven by the model. The label is invalidated as well, so it fully rebinds in
                // the same pass.
                mDirtyFlags = 0x4L;
        }
        this.categoryLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included label counts too, because its pass runs at the end of this
        // binding's pass.
        if (categoryLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The variable is registered under BR.viewModel but is stored through setModel into
        // mModel.
        if (BR.viewModel == variableId) {
            setModel((ArticleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(ArticleItemViewModel model) {
        // A null model is accepted and binds the defaults: null texts, icon id 0, not premium, and
        // the date flag set to false.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on, so the included label uses the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.categoryLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategoryLabel((com.cyralin.common.ui.databinding.CategoryLabelViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategoryLabel(CategoryLabelViewBinding CategoryLabel, int fieldId) {
        // Any change to the label raises bit 0x1. That bit matches neither 0x6 nor 0x4, so the
        // next pass only reruns the label's own bindings; returning true tells the base class that
        // a rebind is needed.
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
        // Copies and clears the mask atomically, so a change made during binding sets a fresh bit
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPublishedDate = null;
        int modelSpanIconResId = 0;
        boolean modelShowDate = false;
        java.lang.String modelTitle = null;
        java.lang.String modelCategory = null;
        boolean modelIsPremium = false;
        com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel model = mModel;
        java.lang.String modelThumbnailUrl = null;
        int modelTitleTextColor = 0;

        // Example: setModel on an empty mask gives 0x2 and invalidateAll gives 0x4; both pass the
        // 0x6 test.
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
                    modelIsPremium = model.isPremium();
                    // read model.showDate
                    modelShowDate = model.isPublicationDateVisible();
                }


                // A premium article adds 0x50 and any other adds 0x28; of these bits only 0x8 is
                // tested later, as the gate for reading the category. Example: a non-premium model
                // with mask 0x2 ends up as 0x2A.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(modelIsPremium) {
                            dirtyFlags |= 0x50L;
                    }
                    else {
                            dirtyFlags |= 0x28L;
                    }
                }


                // The title colour switches between the premium and the normal article colour
                // resources, resolved against the title view.
                modelTitleTextColor = getColorFromResource(this.title, ((modelIsPremium) ? (com.valberex.mancityapp.android.article.R.color.premium_title) : (com.valberex.mancityapp.android.article.R.color.article_title)));
        }
        // the category is only shown for articles that are not premium
        if ((dirtyFlags & 0x8L) != 0 && model != null) {
            // read model.category
            modelCategory = model.getCategory();
        }
        // Clears the category when the model was not rebound or the article is premium, so a
        // premium item passes null to the label.
        if ((dirtyFlags & 0x6L) == 0 || modelIsPremium) {
            modelCategory = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The label is selected exactly when the article is premium.
            this.categoryLabel.setSelected(modelIsPremium);
            this.categoryLabel.setText(modelCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publishedDate, modelPublishedDate);
            com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.publishedDate, modelShowDate);
            com.cyralin.ui.databinding.ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.thumbnail, modelThumbnailUrl, null
, null);
            this.title.setTextColor(modelTitleTextColor);
            // The title text and a span icon resource id go to one adapter; a null model passes
            // icon id 0.
            com.cyralin.ui.databinding.TextViewBindingAdapterKt.setTextWithDrawable(this.title, modelTitle, modelSpanIconResId);
        }
        // The label colours and icon never change, so they are applied only on a full refresh and
        // not on each model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.categoryLabel.setNormalColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(),com.valberex.mancityapp.android.article.R.color.category_label_normal));
            this.categoryLabel.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.valberex.mancityapp.android.article.R.drawable.ic_category_label));
            this.categoryLabel.setSelectedColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(),com.valberex.mancityapp.android.article.R.color.category_label_selected));
        }
        // Runs last, so the label values set above are bound in this same pass; it also handles
        // passes raised only by bit 0x1.
        executeBindingsOn(categoryLabel);
    }
}
