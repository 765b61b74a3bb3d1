/*
 * Binds the video details screen to a VideoDetailsViewModel. Setting the view model, a change in
 * one of its LiveData or observable fields, or a full invalidation each sets a bit in a dirty mask
 * and requests a rebind. executeBindings later takes and clears the mask, re-reads only the
 * view-model sources whose bits are set, re-registers observers on them and pushes the derived
 * values into the views. The included top bar and category label bindings share this binding's
 * lifecycle owner and invalidation, and the top bar also receives the view model. Both are
 * executed at the end of each pass, and every access to the mask is synchronized on the binding.
 */
package com.cyralin.video.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.valberex.mancityapp.android.article.view.ArticleContentLayout;
import com.valberex.mancityapp.android.modelui.article.ArticleContent;
import com.valberex.mancityapp.android.modelui.article.ArticleDetails;
import com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel;
import com.cyralin.common.ui.databinding.CategoryLabelViewBinding;
import com.cyralin.htmltext.HtmlTextView;
import com.cyralin.ui.databinding.MarginBindingAdapterKt;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;
import com.cyralin.utils.observable.ObservableString;
import com.cyralin.video.BR;
import com.cyralin.video.R;
import com.cyralin.video.component.FurtherWatchingVideoComponent;
import com.cyralin.video.viewmodel.VideoDetailsViewModel;

import java.util.List;

/**
 * Each of the ten observed sources owns one low bit of the dirty mask, 0x1 through 0x200 in local
 * field order; 0x400 marks a new view model and 0x800 a full invalidation.
 */
public class ActivityVideoDetailsBindingImpl extends ActivityVideoDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen views are mapped. Indexes 0 to 9 are bound views. 10 and 11 are the included top
        // bar and category label layouts, hosted in views 1 and 2. 12 to 15 are views that are
        // only looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Index 1 hosts the top bar layout, whose binding is placed at slot 10 of the mapped
        // array, so the constructor receives a ComponentVideoDetailsTopBarBinding there instead of
        // a plain view.
        sIncludes.setIncludes(1, new String[] {"component_video_details_top_bar"}, new int[] {10}, new int[] {R.layout.component_video_details_top_bar});
        sIncludes.setIncludes(2, new String[] {"category_label_view"}, new int[] {11}, new int[] {com.cyralin.common.ui.R.layout.category_label_view});
        // Views with an id but no expression, keyed by id resource and mapped to their slot in the
        // same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.scroll_view, 13);
        sViewsWithIds.put(R.id.content_layout, 14);
        sViewsWithIds.put(R.id.status_bar_insets_view, 15);
    }
    // variables
    private IOnFurtherWatchingItemClickListenerImpl mViewModelOnFurtherWatchingItemClickedBridgeListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVideoDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 16-slot array using the two
        // static tables, which the private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityVideoDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local observable fields and must match the ids 0 to 9 handled in
        // onFieldChange; the casts only hold while the slot layout in the static block matches the
        // layout file.
        super(bindingComponent, root, 10
            , (FrameLayout) bindings[5]
            , (ConstraintLayout) bindings[14]
            , (FurtherWatchingVideoComponent) bindings[9]
            , (CoordinatorLayout) bindings[1]
            , (View) bindings[12]
            , (ArticleContentLayout) bindings[6]
            , (View) bindings[7]
            , (CategoryLabelViewBinding) bindings[11]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[8]
            , (LinearLayout) bindings[0]
            , (NestedScrollView) bindings[13]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (ComponentVideoDetailsTopBarBinding) bindings[10]
            , (View) bindings[15]
            );
        // Tags on the bound views are cleared now that each view is held in a field.
        this.frameLayout.setTag(null);
        this.furtherWatchingVideo.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.articleContent.setTag(null);
        this.secondView.setTag(null);
        // Registers the included binding as contained by this one, as is done for the top bar
        // below.
        setContainedBinding(this.categoryLabel);
        this.contentLinearLayout.setTag(null);
        this.titleText.setTag(null);
        this.footerLinearLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.subtitleText.setTag(null);
        setContainedBinding(this.topBar);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass fills every bound view and applies the
        // fixed resources in the 0x800 block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x800 is stored, replacing any pending bits: every top-level mask tested in
                // executeBindings contains 0x800, and the heading gate is derived inside one of
                // them, so this single bit forces all expressions to be re-read.
                mDirtyFlags = 0x800L;
        }

        // The included bindings are invalidated too, so they rebind fully when they are executed
        // at the end of executeBindings.
        this.topBar.invalidateAll();
        this.categoryLabel.invalidateAll();


        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on so LiveData observed by the included bindings follows the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
        this.categoryLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration or updateLiveDataRegistration
        // in executeBindings; ids 3 and 7 name the included bindings. Unknown ids return false,
        // which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeArticle((androidx.lifecycle.LiveData<com.valberex.mancityapp.android.modelui.article.ArticleDetails>) object, fieldId);
            case 1 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeHeading((com.cyralin.utils.observable.ObservableString) object, fieldId);
            case 3 :
                return onChangeCategoryLabel((com.cyralin.common.ui.databinding.CategoryLabelViewBinding) object, fieldId);
            case 4 :
                return onChangeVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItems((androidx.lifecycle.LiveData<java.util.List<com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel>>) object, fieldId);
            case 6 :
                return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeTopBar((com.cyralin.video.databinding.ComponentVideoDetailsTopBarBinding) object, fieldId);
            case 8 :
                return onChangePremium((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeUserPremium((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, signalled with BR._all, sets this source's bit and returns true
     * so a rebind is requested; any other property id is ignored. The nine handlers below follow
     * the same pattern with their own bit.
     */
    private boolean onChangeArticle(androidx.lifecycle.LiveData<com.valberex.mancityapp.android.modelui.article.ArticleDetails> object, int fieldId) {
        if (fieldId == com.cyralin.video.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == com.cyralin.video.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeading(com.cyralin.utils.observable.ObservableString object, int fieldId) {
        if (fieldId == com.cyralin.video.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCategoryLabel(com.cyralin.common.ui.databinding.CategoryLabelViewBinding object, int fieldId) {
        if (fieldId == com.cyralin.video.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == com.cyralin.video.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(androidx.lifecycle.LiveData<java.util.List<com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel>> object, int fieldId) {
        if (fieldId == com.cyralin.video.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.databinding.ObservableInt object, int fieldId) {
        if (fieldId == com.cyralin.video.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBar(com.cyralin.video.databinding.ComponentVideoDetailsTopBarBinding object, int fieldId) {
        if (fieldId == com.cyralin.video.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePremium(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == com.cyralin.video.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserPremium(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == com.cyralin.video.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and its value must be a VideoDetailsViewModel or the cast
     * fails; any other id returns false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VideoDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every top-level mask in executeBindings, so a new model re-reads every
            // source on the next pass and moves the observers to its fields (the heading only when
            // premium is false).
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners of this binding's own viewModel property before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Turns the dirty bits into view updates in two stages: first each source whose bit is set is
     * read from the view model into locals, with defaults for the rest, then each view is written
     * only when a mask covering its inputs is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so changes arriving during this pass
            // set fresh bits and cause another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VideoDetailsViewModel viewModel = mViewModel;
        float furtherWatchingMarginTop = 0.0F;
        boolean summaryIsNull;
        boolean premium;
        Drawable promoBackgroundDrawable;
        int detailsBackgroundColor;
        String summary;
        List<ArticleContent> contentList;
        List itemsValue;
        boolean hasContent;
        Boolean premiumValue;
        String title;
        IOnFurtherWatchingItemClickListenerImpl itemClickListener;
        int buttonTextRes;
        boolean loading;
        boolean titleIsNull;
        boolean hasSummary;
        boolean userHasPremium;
        boolean furtherWatchingVisible;

        // 0xf77 covers every bit below 0x1000 except 0x8 and 0x80, the included bindings; a change
        // reported by them alone skips all reads and only re-executes them at the end.
        if ((dirtyFlags & 0xf77L) != 0L) {
            // 0xc01 is the article bit plus a new view model or full invalidation; the same
            // pattern, own bit plus 0xc00, gates the other sources below, with 0xd04 adding the
            // heading bit.
            long articleDirty = dirtyFlags & 0xc01L;
            if (articleDirty != 0L) {
                // read viewModel.article
                LiveData viewModelArticle = null;
                if (viewModel != null) {
                    viewModelArticle = viewModel.getVideoDetailsLiveData();
                }
                // Points slot 0 at the current LiveData, or drops its observer when the view model
                // is null, so a later value change reports local field id 0.
                updateLiveDataRegistration(0, viewModelArticle);
                ArticleDetails viewModelArticleDetails = null;
                if (viewModelArticle != null) {
                    viewModelArticleDetails = (ArticleDetails) viewModelArticle.getValue();
                }
                if (viewModelArticleDetails != null) {
                    contentList = viewModelArticleDetails.getContentList();
                    title = viewModelArticleDetails.getTitle();
                    summary = viewModelArticleDetails.getSummary();
                } else {
                    summary = null;
                    contentList = null;
                    title = null;
                }
                // A null content list counts as size 0; for example three items give hasContent
                // true and a top margin of 0, while a null or empty list gives hasContent false
                // and the margin from further_watching_margin_top.
                int contentSize = 0;
                if (contentList != null) {
                    contentSize = contentList.size();
                }
                titleIsNull = title == null;
                summaryIsNull = summary == null;
                // TextUtils.isEmpty is true for both null and "", so either one hides the
                // description view through hasSummary.
                boolean summaryEmpty = TextUtils.isEmpty(summary);
                if (articleDirty != 0L) {
                    // These high bits record which branch was taken, in the local copy of the mask
                    // only; the stored mask was already cleared above.
                    dirtyFlags |= titleIsNull ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0xc01L) != 0L) {
                    dirtyFlags |= summaryIsNull ? 0x800000L : 0x400000L;
                }
                boolean contentEmpty = contentSize == 0;
                hasContent = contentSize > 0;
                hasSummary = !summaryEmpty;
                if ((dirtyFlags & 0xc01L) != 0L) {
                    dirtyFlags |= contentEmpty ? 0x200000L : 0x100000L;
                }
                // without article content the further watching list gets its own top margin
                if (contentEmpty) {
                    furtherWatchingMarginTop = this.furtherWatchingVideo.getResources().getDimension(R.dimen.further_watching_margin_top);
                }
            } else {
                // When the article is not dirty these defaults are never written to views, because
                // every article write below is gated by the same 0xc01 mask.
                summary = null;
                contentList = null;
                title = null;
                hasContent = false;
                titleIsNull = false;
                summaryIsNull = false;
                hasSummary = false;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                // read viewModel.loading
                LiveData viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getDetailsAvailableLiveData();
                }
                updateLiveDataRegistration(1, viewModelLoading);
                // safeUnbox turns a null LiveData or an unset value into false, which hides
                // titleText at the end of the pass.
                loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                // read viewModel.visibility
                LiveData viewModelVisibility = null;
                if (viewModel != null) {
                    viewModelVisibility = viewModel.getShowFurtherWatchingLiveData();
                }
                updateLiveDataRegistration(4, viewModelVisibility);
                furtherWatchingVisible = ViewDataBinding.safeUnbox(viewModelVisibility != null ? (Boolean) viewModelVisibility.getValue() : null);
            } else {
                furtherWatchingVisible = false;
            }
            // The listener object is created once, kept in a field and re-pointed at the current
            // view model on each pass; with no view model, null is passed to
            // setOnItemClickListener by the 0xc00 write below.
            if ((dirtyFlags & 0xc00L) != 0L && viewModel != null) {
                IOnFurtherWatchingItemClickListenerImpl listener = mViewModelOnFurtherWatchingItemClickedBridgeListener;
                if (listener == null) {
                    listener = new IOnFurtherWatchingItemClickListenerImpl();
                    mViewModelOnFurtherWatchingItemClickedBridgeListener = listener;
                }
                itemClickListener = listener.setValue(viewModel);
            } else {
                itemClickListener = null;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                // read viewModel.items
                LiveData viewModelItems = null;
                if (viewModel != null) {
                    viewModelItems = viewModel.getFurtherWatchingItemsLiveData();
                }
                updateLiveDataRegistration(5, viewModelItems);
                if (viewModelItems != null) {
                    itemsValue = (List) viewModelItems.getValue();
                } else {
                    itemsValue = null;
                }
            } else {
                itemsValue = null;
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                // read viewModel.buttonText()
                ObservableInt viewModelButtonText = null;
                if (viewModel != null) {
                    viewModelButtonText = viewModel.getButtonTextResId();
                }
                // The button text is an ObservableInt, so it is registered with updateRegistration
                // rather than the LiveData variant; a missing observable leaves resource id 0.
                updateRegistration(6, viewModelButtonText);
                if (viewModelButtonText != null) {
                    buttonTextRes = viewModelButtonText.get();
                } else {
                    buttonTextRes = 0;
                }
            } else {
                buttonTextRes = 0;
            }
            // 0xd04 also includes the heading bit 0x4 because the category label text depends on
            // both premium and heading, while 0xd00 leaves it out so a heading change alone does
            // not reload the premium drawables and colours.
            if ((dirtyFlags & 0xd04L) != 0L) {
                // read viewModel.premium
                LiveData viewModelPremium = null;
                if (viewModel != null) {
                    viewModelPremium = viewModel.getIsPremiumLiveData();
                }
                updateLiveDataRegistration(8, viewModelPremium);
                if (viewModelPremium != null) {
                    premiumValue = (Boolean) viewModelPremium.getValue();
                } else {
                    premiumValue = null;
                }
                premium = ViewDataBinding.safeUnbox(premiumValue);
                if ((dirtyFlags & 0xd00L) != 0L) {
                    // premium true adds 0x8000 and 0x20000, false adds 0x4000 and 0x10000,
                    // recording the choice in the local mask.
                    dirtyFlags |= premium ? 0x28000L : 0x14000L;
                }
                if ((dirtyFlags & 0xd04L) != 0L) {
                    // 0x40000 is set only when premium is false and is the sole gate for reading
                    // the heading below; for example a null premium value unboxes to false, sets
                    // 0x40000, and the heading is read.
                    dirtyFlags |= premium ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0xd00L) != 0L) {
                    // Both drawables and the footer colour swap between premium and normal
                    // variants on the same flag.
                    promoBackgroundDrawable = premium ? AppCompatResources.getDrawable(this.secondView.getContext(), R.drawable.promo_premium_bg)
                            : AppCompatResources.getDrawable(this.secondView.getContext(), R.drawable.promo_bg);
                    detailsBackgroundColor = ViewDataBinding.getColorFromResource(this.footerLinearLayout, premium ? R.color.details_background_premium : R.color.details_background);
                } else {
                    promoBackgroundDrawable = null;
                    detailsBackgroundColor = 0;
                }
            } else {
                promoBackgroundDrawable = null;
                detailsBackgroundColor = 0;
                premiumValue = null;
                premium = false;
            }
            if ((dirtyFlags & 0xe00L) != 0L) {
                // read viewModel.userPremium
                LiveData viewModelUserPremium = null;
                if (viewModel != null) {
                    viewModelUserPremium = viewModel.getHasPremiumAccessLiveData();
                }
                // Slot 9 follows the premium access LiveData; a null value unboxes to false.
                updateLiveDataRegistration(9, viewModelUserPremium);
                userHasPremium = ViewDataBinding.safeUnbox(viewModelUserPremium != null ? (Boolean) viewModelUserPremium.getValue() : null);
            } else {
                userHasPremium = false;
            }
        } else {
            furtherWatchingMarginTop = 0.0F;
            promoBackgroundDrawable = null;
            hasContent = false;
            hasSummary = false;
            titleIsNull = false;
            furtherWatchingVisible = false;
            userHasPremium = false;
            itemsValue = null;
            itemClickListener = null;
            premium = false;
            premiumValue = null;
            contentList = null;
            summary = null;
            loading = false;
            buttonTextRes = 0;
            title = null;
            summaryIsNull = false;
            detailsBackgroundColor = 0;
        }
        // Recomputed from the local mask, which now also carries the branch bits; only the low
        // article, view-model and invalidation bits decide this test.
        long articleDirty = dirtyFlags & 0xc01L;
        String summaryText;
        String titleText;
        if (articleDirty != 0L) {
            // A null title or summary is shown as an empty string.
            summaryText = summaryIsNull ? "" : summary;
            titleText = titleIsNull ? "" : title;
        } else {
            summaryText = null;
            titleText = null;
        }
        String heading;
        // The heading is read and observed only when premium is false; when premium is true no
        // registration is made here and the label gets null text.
        if ((dirtyFlags & 0x40000L) != 0L) {
            // read viewModel.heading
            ObservableString viewModelHeading = null;
            if (viewModel != null) {
                viewModelHeading = viewModel.getCategoryName();
            }
            updateRegistration(2, viewModelHeading);
            if (viewModelHeading != null) {
                heading = viewModelHeading.getValue();
            } else {
                heading = null;
            }
        } else {
            heading = null;
        }
        // With premium false and heading "News" the label text below is "News"; with premium true
        // it is null even though the heading is set.
        long premiumDirty = dirtyFlags & 0xd04L;
        // the heading is only shown on the category label for non-premium content
        String categoryLabelText = premiumDirty == 0L || premium ? null : heading;
        if (articleDirty != 0L) {
            ViewBindingAdapterKt.setVisibleOrGone(this.frameLayout, hasContent);
            // The margin is applied on every article change, so it returns to 0 once content
            // appears.
            MarginBindingAdapterKt.setTopMargin(this.furtherWatchingVideo, furtherWatchingMarginTop);
            this.articleContent.setContent(contentList);
            TextViewBindingAdapter.setText(this.descriptionText, summaryText);
            ViewBindingAdapterKt.setVisibleOrGone(this.descriptionText, hasSummary);
            TextViewBindingAdapter.setText(this.subtitleText, titleText);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            this.furtherWatchingVideo.setItems(itemsValue);
        }
        if ((dirtyFlags & 0xd00L) != 0L) {
            this.furtherWatchingVideo.setHasPremiumContent(premium);
            ViewBindingAdapter.setBackground(this.secondView, promoBackgroundDrawable);
            this.categoryLabel.setSelected(premiumValue);
            ViewBindingAdapter.setBackground(this.footerLinearLayout, Converters.convertColorToDrawable(detailsBackgroundColor));
        }
        // The top bar receives the view model before executeBindingsOn below, so it binds the new
        // model in this same pass.
        if ((dirtyFlags & 0xc00L) != 0L) {
            this.furtherWatchingVideo.setOnItemClickListener(itemClickListener);
            this.topBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            ViewBindingAdapterKt.setVisibleOrGone(this.furtherWatchingVideo, furtherWatchingVisible);
        }
        // Fixed colours, theme and drawables are applied only when the full-invalidation bit is
        // set, which happens on construction and on each invalidateAll call, not on data changes.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.articleContent.setOrderedListNumberColor(ViewDataBinding.getColorFromResource(this.articleContent, R.color.ordered_list_number));
            this.articleContent.setTextColor(ViewDataBinding.getColorFromResource(this.articleContent, R.color.article_text));
            this.articleContent.setThemeType(HtmlTextView.HtmlThemeType.DARK);
            this.articleContent.setUnorderedListDrawable(AppCompatResources.getDrawable(this.articleContent.getContext(), R.drawable.bullet));
            this.categoryLabel.setNormalColor(ViewDataBinding.getColorFromResource(getRoot(), R.color.category_label_text));
            this.categoryLabel.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.category_label_background));
            this.categoryLabel.setSelectedColor(ViewDataBinding.getColorFromResource(getRoot(), R.color.category_label_accent));
        }
        if ((dirtyFlags & 0xe00L) != 0L) {
            this.articleContent.setUserHasPremium(userHasPremium);
        }
        if (premiumDirty != 0L) {
            this.categoryLabel.setText(categoryLabelText);
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            // buttonTextRes is a string resource id passed to setText(int), not text.
            this.titleText.setText(buttonTextRes);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            ViewBindingAdapterKt.setVisibleOrGone(this.titleText, loading);
        }
        // The included bindings run after this binding's writes, including the top bar's new view
        // model.
        ViewDataBinding.executeBindingsOn(this.topBar);
        ViewDataBinding.executeBindingsOn(this.categoryLabel);
    }
    /**
     * Reports pending work if this mask is non-zero or either included binding has pending work;
     * the lock is released before the included bindings are asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.topBar.hasPendingBindings()) {
            return true;
        }
        if (this.categoryLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bridges the component's click callback to the view model: setValue stores the model and
     * returns null instead of the listener when the model is null, so the caller then sets no
     * listener.
     */
    public static class IOnFurtherWatchingItemClickListenerImpl implements com.cyralin.video.component.FurtherWatchingVideoComponent.IOnFurtherWatchingItemClickListener {
        private com.cyralin.video.viewmodel.VideoDetailsViewModel value;
        public IOnFurtherWatchingItemClickListenerImpl setValue(com.cyralin.video.viewmodel.VideoDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked item to onFurtherWatchingItemClicked on the stored view model.
         */
        @Override
        public void onItemClick(com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel item) { value.onFurtherWatchingItemClicked(item); }
    }

}
