/*
 * Binds an article model onto the large list item: a title, a published date, a thumbnail, a
 * padlock status icon and a category label included inside the container. Setters raise bits in a
 * dirty mask guarded by a lock and request a rebind. executeBindings copies the mask, reads the
 * model, derives bits from the premium and padlock flags, writes its own views and then runs the
 * label's pass. Bits 0x1, 0x2 and 0x4 mean a label change, a model change and a full refresh; 0x8
 * to 0x40 are derived.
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

public class ItemListArticleLargeBindingImpl extends ItemListArticleLargeBinding  {

    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The label layout is included inside layout index 1, the container, and its binding fills
        // slot 6 of the seven slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"category_label_view"}, new int[]{6}, new int[]{com.cyralin.common.ui.R.layout.category_label_view});
    }
    private static final SparseIntArray sViewsWithIds = null;

        public ItemListArticleLargeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns seven slots: the card at 0, the container at 1 and the included
        // label at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemListArticleLargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, for the included label, and onFieldChange dispatches it as
        // id 0. The slot casts must follow the order of the base constructor's parameters.
        super(bindingComponent, root, 1
            , (com.cyralin.common.ui.databinding.CategoryLabelViewBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Links the label binding to this one, so a rebind the label requests is routed through
        // this binding.
        setContainedBinding(this.categoryLabel);
        this.container.setTag(null);
        this.publishedDate.setTag(null);
        this.cardView.setTag(null);
        this.statusIcon.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 selects both the fixed label styling and every view driven by the model. The
                // label is invalidated too, so it rebinds fully in the same pass.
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
        // Pending work in the included label counts as well, because its pass runs at the end of
        // this binding's pass.
        if (categoryLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The variable id is BR.viewModel, even though the field is called mModel.
        if (BR.viewModel == variableId) {
            setModel((ArticleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(ArticleItemViewModel model) {
        // A null model is accepted; the next pass then binds null texts, no premium state, no date
        // and the no-padlock icon.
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
        // A change to the label raises 0x1. That bit passes neither the 0x6 test nor the 0x4 test,
        // so only the label's own pass runs again; returning true asks the base class for a
        // rebind.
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
        // Copies and clears the mask in one locked step, so a setModel call made during binding
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPublishedDate = null;
        java.lang.String modelTitle = null;
        boolean modelShowPadlockIcon = false;
        java.lang.String modelCategory = null;
        boolean modelIsPremium = false;
        com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel model = mModel;
        boolean modelShowDate = false;
        java.lang.String modelImageUrl = null;
        android.graphics.drawable.Drawable statusIconDrawable = null;

        if ((dirtyFlags & 0x6L) != 0) {



                if (model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.publishedDate
                    modelPublishedDate = model.getPublishedDate();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.isPremium
                    modelIsPremium = model.isPremium();
                    // read model.showDate
                    modelShowDate = model.isPublicationDateVisible();
                    // read model.showPadlockIcon
                    modelShowPadlockIcon = model.getShowPadlockIcon();
                }


                // A premium article adds 0x10 and any other adds 0x8; only 0x8 is tested below, as
                // the gate for reading the category.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(modelIsPremium) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // A visible padlock adds 0x40 and anything else adds 0x20. Example: a non-premium
                // model without a padlock and with mask 0x2 ends up as 0x2A.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(modelShowPadlockIcon) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // Picks the padlock or the no-padlock drawable from the status icon's context;
                // with a null model the flag is false, so the no-padlock drawable is used.
                statusIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(statusIcon.getContext(), ((modelShowPadlockIcon) ? (com.valberex.mancityapp.android.article.R.drawable.ic_padlock) : (com.valberex.mancityapp.android.article.R.drawable.ic_no_padlock)));
        }
        // the category is only shown for articles that are not premium
        if ((dirtyFlags & 0x8L) != 0 && model != null) {
            // read model.category
            modelCategory = model.getCategory();
        }
        // Clears the category when the model was not rebound or the article is premium, so a
        // premium article passes null to the label.
        if ((dirtyFlags & 0x6L) == 0 || modelIsPremium) {
            modelCategory = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The label is selected exactly when the article is premium.
            this.categoryLabel.setSelected(modelIsPremium);
            this.categoryLabel.setText(modelCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publishedDate, modelPublishedDate);
            com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.publishedDate, modelShowDate);
            // The status icon takes whichever drawable was resolved above.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconDrawable);
            com.cyralin.ui.databinding.ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.thumbnail, modelImageUrl, null
, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitle);
        }
        // The large variant uses its own normal colour and icon but shares the selected colour;
        // these are applied only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.categoryLabel.setNormalColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(),com.valberex.mancityapp.android.article.R.color.category_label_large_normal));
            this.categoryLabel.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.valberex.mancityapp.android.article.R.drawable.ic_category_label_large));
            this.categoryLabel.setSelectedColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(),com.valberex.mancityapp.android.article.R.color.category_label_selected));
        }
        // Runs last, so the label values set above are bound in this pass; it also handles passes
        // raised only by bit 0x1.
        executeBindingsOn(categoryLabel);
    }
}
