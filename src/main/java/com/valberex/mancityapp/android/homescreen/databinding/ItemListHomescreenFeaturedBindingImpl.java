/*
 * Binds an ArticleItemViewModel to a featured article card: title, date, main image, square
 * thumbnail, padlock and video visibility, content background colour, and an included category
 * label. Setting the model or calling invalidateAll sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later copies and clears those bits, reads every model property once and
 * pushes the values to the views. The included category label binding is kept in step with this
 * one: it is invalidated, checked for pending work and given the lifecycle owner together with
 * this binding, and it is executed at the end of each pass.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.valberex.mancityapp.android.homescreen.BR;
import com.valberex.mancityapp.android.homescreen.R;

public class ItemListHomescreenFeaturedBindingImpl extends ItemListHomescreenFeaturedBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The one include: the view at index 5 holds the category_label_view layout, whose binding
        // is stored at index 8 of the 10-slot array built by mapBindings.
        sIncludes.setIncludes(5, new String[] {"category_label_view"}, new int[] {8}, new int[] {R.layout.category_label_view});
        sViewsWithIds = new SparseIntArray();
        // featured_container has an id but no binding expression, so it is mapped to index 9 only
        // to be handed to the base binding.
        sViewsWithIds.put(R.id.featured_container, 9);
    }
    // variables
    private long mDirtyFlags = -1L;

    public ItemListHomescreenFeaturedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Finds the 10 views described by sIncludes and sViewsWithIds in the inflated root and
        // passes the array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemListHomescreenFeaturedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the included category label, which
        // onFieldChange handles; each cast must match the array index mapBindings assigned to that
        // view.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.cyralin.common.ui.databinding.CategoryLabelViewBinding) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.valberex.mancityapp.android.media.brightcove.view.McBaseVideoView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // Clears each bound view's tag once it has been mapped, so the value used to locate it
        // does not stay on the view.
        this.card.setTag(null);
        // Makes the category label binding a child of this one, so its rebind requests go through
        // this binding.
        this.setContainedBinding(categoryLabel);
        this.dateText.setTag(null);
        this.contentLayout.setTag(null);
        this.image.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.secondaryIcon.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value of mDirtyFlags with 0x4 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone is enough: the 0x6 mask in
                // executeBindings already covers every model-driven view, and 0x4 also triggers
                // the fixed label colours and icon.
                mDirtyFlags = 0x4L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        categoryLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, since executeBindings always ends by
        // running the include.
        if (categoryLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id, so the caller can see the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setModel((com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel Model) {
        // There is no comparison with the old model, so any call, even with the same model or
        // null, sets 0x2 and rewrites every model-driven view.
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes lifecycle-aware data with the same owner as
        // this binding.
        this.categoryLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included category label, the only local field reserved by the count
        // of 1 in the constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeCategoryLabel((com.cyralin.common.ui.databinding.CategoryLabelViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategoryLabel(com.cyralin.common.ui.databinding.CategoryLabelViewBinding CategoryLabel, int fieldId) {
        // Only a whole-binding change (BR._all) of the include sets 0x1. No branch in
        // executeBindings tests 0x1, so the resulting pass only re-runs the include.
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
        // Flag bits are 0x1 for an include change, 0x2 for a new viewModel and 0x4 for a full
        // invalidate. Within this pass, 0x28 or 0x50 is added for the non-premium or the premium
        // branch.
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving mid-pass sets fresh
        // bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in force when viewModel is null: null strings and false flags.
        // isPremium then counts as false, which picks default_background and the non-premium
        // branch.
        int contentLayoutBackgroundColor = 0;
        java.lang.String viewModelPublishedDate = null;
        boolean viewModelIsPremium = false;
        boolean viewModelIsPublicationDateVisible = false;
        boolean viewModelSquareThumbnailVisible = false;
        boolean viewModelShowVideoPlayer = false;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelImageUrl = null;
        boolean viewModelShowPadlockIcon = false;
        java.lang.String viewModelSquareThumbnailUrl = null;
        java.lang.String viewModelCategory = null;

        com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel viewModel = this.viewModel;
        // Any model change or full invalidate reads every property again; no property is tracked
        // on its own.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.squareThumbnailVisible
                    viewModelSquareThumbnailVisible = viewModel.getSquareThumbnailVisible();
                    // read viewModel.showVideoPlayer
                    viewModelShowVideoPlayer = viewModel.getShowVideoPlayer();
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.squareThumbnailUrl
                    viewModelSquareThumbnailUrl = viewModel.getSquareThumbnailUrl();
                    // read viewModel.publishedDate
                    viewModelPublishedDate = viewModel.getPublishedDate();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.premium
                    viewModelIsPremium = viewModel.isPremium();
                    // read viewModel.publicationDateVisible
                    viewModelIsPublicationDateVisible = viewModel.isPublicationDateVisible();
                    // read viewModel.showPadlockIcon
                    viewModelShowPadlockIcon = viewModel.getShowPadlockIcon();
                }

                // Records the premium choice as extra bits. Premium adds 0x50 and non-premium adds
                // 0x28, and only bit 0x8 is tested, to decide whether the category is read.
                // Example: a new non-premium model gives 0x2 | 0x28 = 0x2A, so the category is
                // read; a premium one gives 0x52, so the category stays null.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(viewModelIsPremium) {
                            dirtyFlags |= 0x50L;
                    }
                    else {
                            dirtyFlags |= 0x28L;
                    }
                }

                // read viewModel.isPremium ? premium_background : default_background
                contentLayoutBackgroundColor = ViewDataBinding.getColorFromResource(contentLayout, viewModelIsPremium ? R.color.premium_background : R.color.default_background);

                // read viewModel.category when not premium
                viewModelCategory = ((dirtyFlags & 0x8L) != 0) ? ((viewModel != null) ? viewModel.getCategory() : null) : null;
                // read viewModel.isPremium ? null : viewModel.category
                viewModelCategory = ((dirtyFlags & 0x6L) != 0) ? ((viewModelIsPremium) ? null : viewModelCategory) : null;

        }
        // Uses the same 0x6 mask as the read block, so a null model passes null text, null URLs
        // and false flags to the views.
        if ((dirtyFlags & 0x6L) != 0) {

            // Premium selects the label and leaves its text null; non-premium leaves it unselected
            // and shows the category text.
            this.categoryLabel.setSelected(viewModelIsPremium);

            this.categoryLabel.setText(viewModelCategory);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelPublishedDate);

            com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.dateText, viewModelIsPublicationDateVisible);

            // The colour resolved from premium_background or default_background is wrapped as a
            // drawable and used as the layout background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(contentLayoutBackgroundColor));

            // The main image gets no placeholder, unlike the thumbnail below, which uses
            // image_placeholder.
            com.cyralin.ui.databinding.ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.image, viewModelImageUrl, null, null);

            com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.icon, viewModelSquareThumbnailVisible);

            com.cyralin.ui.databinding.ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.icon, viewModelSquareThumbnailUrl, AppCompatResources.getDrawable(icon.getContext(), R.drawable.image_placeholder), null);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);

            com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisibleOrInvisible(this.secondaryIcon, viewModelShowPadlockIcon);

            // The padlock flag drives both the secondary icon and setBlockPlayer, so a shown
            // padlock and a blocked player always go together.
            com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisibleOrInvisible(this.videoView, viewModelShowVideoPlayer);
                    this.videoView.setBlockPlayer(viewModelShowPadlockIcon);

        }
        // Only a full invalidate sets the label's fixed colours and icon; setting a new model
        // alone leaves them as they were.
        if ((dirtyFlags & 0x4L) != 0) {

                this.categoryLabel.setNormalColor(getColorFromResource(getRoot(), R.color.category_label_primary));
                this.categoryLabel.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.category_label_background));
                this.categoryLabel.setSelectedColor(getColorFromResource(getRoot(), R.color.category_label_secondary));
        }
        // Runs after setSelected and setText, so the include shows the new values in this same
        // pass.
        executeBindingsOn(categoryLabel);
    }
}
