/*
 * Binds a NewsDetailsCommonFragmentViewModel to a news details layout made of a root LinearLayout,
 * a background view, three text views, an ArticleContentLayout and two included bindings for
 * author info and date. Each setter or observable change sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits, re-reads only the view model
 * properties whose bits are set, moves the listeners onto them and pushes the values into the
 * views. The included bindings are invalidated, given the lifecycle owner and executed together
 * with this binding.
 */
package com.valberex.mancityapp.android.news.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.valberex.mancityapp.android.news.BR;
import com.valberex.mancityapp.android.news.category.NewsDetailsCommonFragmentViewModel;
import com.cyralin.common.ui.R;
import com.cyralin.common.ui.databinding.ComponentAuthorInfoBinding;
import com.cyralin.common.ui.databinding.ComponentDateBinding;
import com.cyralin.htmltext.HtmlTextView;
import com.cyralin.ui.databinding.TextViewBindingAdapterKt;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;
import com.cyralin.utils.observable.ObservableString;

import java.util.List;

public class ComponentNewsDetailsCommonBindingImpl extends ComponentNewsDetailsCommonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at binding index 0 contains component_author_info and component_date, whose
        // bindings land at indices 6 and 7 of the 8-slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            0, new String[]{"component_author_info", "component_date"},
            new int[]{6, 7},
            new int[]{R.layout.component_author_info,
                    R.layout.component_date});
        // Left null, so mapBindings gets no id-to-index table for extra views.
        sViewsWithIds = null;
    }
    // views
    private final ComponentAuthorInfoBinding authorInfoBinding;
    /**
     * Binding of the included date layout. It is linked as a contained binding and executed at the
     * end of executeBindings, after its variables are set.
     */
    private final ComponentDateBinding dateBinding;
    /**
     * The view at binding index 3, whose background color follows viewModel.backgroundColor.
     */
    private final View backgroundView;

    public ComponentNewsDetailsCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills an 8-element array that matches sIncludes, and
        // the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ComponentNewsDetailsCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observable slots, matching the local field ids 0 to 14 that
        // updateRegistration and onFieldChange use. Binding indices 0, 5, 1, 4 and 2 go to the
        // superclass view fields in its parameter order.
        super(bindingComponent, root, 15
            , (android.widget.LinearLayout) bindings[0]
            , (com.valberex.mancityapp.android.article.view.ArticleContentLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Once a view is held in a field, its tag is reset to null.
        this.container.setTag(null);
        this.authorInfoBinding = (com.cyralin.common.ui.databinding.ComponentAuthorInfoBinding) bindings[6];
        // Links the included author info binding to this one as its container.
        setContainedBinding(this.authorInfoBinding);
        this.dateBinding = (com.cyralin.common.ui.databinding.ComponentDateBinding) bindings[7];
        setContainedBinding(this.dateBinding);
        this.backgroundView = (View) bindings[3];
        this.backgroundView.setTag(null);
        this.articleContent.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.timeView.setTag(null);
        // Marks the root view as belonging to this binding, then invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces any pending bits, including the
                // all-ones start value, with just the full-refresh bit 0x10000. Nothing is
                // skipped, because every mask tested in executeBindings includes 0x10000, so all
                // blocks run.
                mDirtyFlags = 0x10000L;
        }
        // The included bindings keep their own dirty state, so each is invalidated separately, and
        // then one rebind request covers all three.
        authorInfoBinding.invalidateAll();
        dateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock guards only this binding's own flags. Pending work also counts if either
            // included binding still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (authorInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (dateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id leaves state unchanged and returns false,
        // telling the caller that the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.valberex.mancityapp.android.news.category.NewsDetailsCommonFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.valberex.mancityapp.android.news.category.NewsDetailsCommonFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8000 is part of every per-property mask. A new view model, or null, therefore
            // makes the next executeBindings re-read every property and move all observable
            // registrations onto the new instance.
            mDirtyFlags |= 0x8000L;
        }
        // Observers of the variable itself are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded to both included bindings. The LiveData slots 12 and 14 of this
        // binding are observed through the owner given here.
        authorInfoBinding.setLifecycleOwner(lifecycleOwner);
        dateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings, so each case casts to the type registered
        // in that slot. An unknown slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onInt0Changed((ObservableInt) object, fieldId);
            case 1 :
                return onInt1Changed((ObservableInt) object, fieldId);
            case 2 :
                return onInt2Changed((ObservableInt) object, fieldId);
            case 3 :
                return onBoolean3Changed((ObservableBoolean) object, fieldId);
            case 4 :
                return onString4Changed((ObservableString) object, fieldId);
            case 5 :
                return onString5Changed((ObservableString) object, fieldId);
            case 6 :
                return onString6Changed((ObservableString) object, fieldId);
            case 7 :
                return onString7Changed((ObservableString) object, fieldId);
            case 8 :
                return onString8Changed((ObservableString) object, fieldId);
            case 9 :
                return onString9Changed((ObservableString) object, fieldId);
            case 10 :
                return onInt10Changed((ObservableInt) object, fieldId);
            case 11 :
                return onInt11Changed((ObservableInt) object, fieldId);
            case 12 :
                return onLiveData12Changed((LiveData) object, fieldId);
            case 13 :
                return onInt13Changed((ObservableInt) object, fieldId);
            case 14 :
                return onLiveData14Changed((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onInt0Changed(ObservableInt ViewModelBackgroundColor, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true to request a rebind;
        // any other field id is ignored. The handlers below follow the same rule, each with its
        // own bit, from 0x2 for slot 1 up to 0x4000 for slot 14.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onInt1Changed(ObservableInt ViewModelTintColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onInt2Changed(ObservableInt ViewModelSecondaryTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBoolean3Changed(ObservableBoolean ViewModelAuthorVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onString4Changed(ObservableString ViewModelAuthorImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onString5Changed(ObservableString ViewModelAuthorName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onString6Changed(ObservableString ViewModelPublishedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onString7Changed(ObservableString ViewModelCategoryName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onString8Changed(ObservableString ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onString9Changed(ObservableString ViewModelSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onInt10Changed(ObservableInt ViewModelAuthorTextStyle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onInt11Changed(ObservableInt ViewModelIconColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData12Changed(LiveData ViewModelCitizensEnabled, int fieldId) {
        // This follows the same rule as the observable handlers: bit 0x1000, which reruns the
        // citizens-enabled read and setUserHasPremium, is set only for BR._all.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onInt13Changed(ObservableInt ViewModelDividerColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData14Changed(LiveData ViewModelContentList, int fieldId) {
        // Setting 0x4000 makes the next pass re-read the content list and call setContent again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and causes another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once. If it is null, every local below keeps its default (0,
        // false or null), those defaults are pushed to the views, and each registration is given
        // null.
        NewsDetailsCommonFragmentViewModel viewModel = this.mViewModel;
        int viewModelBackgroundColorGet = 0;
        int viewModelTintColorGet = 0;
        ObservableInt viewModelTintColor = null;
        int viewModelSecondaryTextColorGet = 0;
        boolean viewModelAuthorVisibleGet = false;
        ObservableString viewModelAuthorImageUrl = null;
        ObservableString viewModelAuthorName = null;
        ObservableString viewModelPublishedDate = null;
        ObservableString viewModelCategoryName = null;
        ObservableString viewModelTitle = null;
        ObservableString viewModelSummary = null;
        boolean viewModelSummaryIsNotEmpty = false;
        ObservableInt viewModelAuthorTextStyle = null;
        ObservableInt viewModelIconColor = null;
        boolean viewModelCitizensEnabledGetValue = false;
        ObservableInt viewModelDividerColor = null;
        List viewModelContentListGetValue = null;

        // 0x1ffff covers all 17 bits: slots 0 to 14, the view model bit 0x8000 and the
        // full-refresh bit 0x10000. The read phase therefore runs whenever anything is dirty.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Each mask joins one property bit with 0x8000 and 0x10000. For example, 0x18001 is
            // 0x10000 + 0x8000 + 0x1, so the background color is re-read on a full refresh, on a
            // new view model, or on a change in slot 0.
            if ((dirtyFlags & 0x18001L) != 0) {
                    ObservableInt viewModelBackgroundColor = null;
                    if (viewModel != null) {
                        // read viewModel.backgroundColor
                        viewModelBackgroundColor = viewModel.getBackgroundColor();
                    }
                    // The slot 0 listener is moved to the current observable, or dropped when that
                    // observable is null, before the value is read. Later changes then reach
                    // onInt0Changed.
                    updateRegistration(0, viewModelBackgroundColor);

                    if (viewModelBackgroundColor != null) {
                        // read viewModel.backgroundColor.get()
                        viewModelBackgroundColorGet = viewModelBackgroundColor.get();
                    }
            }
            // viewModelTintColor is declared outside this block because the apply phase uses both
            // the observable itself (for articleContent) and its int value (for subtitleView and
            // timeView).
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tintColor
                        viewModelTintColor = viewModel.getTintColor();
                    }
                    updateRegistration(1, viewModelTintColor);

                    if (viewModelTintColor != null) {
                        // read viewModel.tintColor.get()
                        viewModelTintColorGet = viewModelTintColor.get();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                    ObservableInt viewModelSecondaryTextColor = null;
                    if (viewModel != null) {
                        // read viewModel.secondaryTextColor
                        viewModelSecondaryTextColor = viewModel.getSecondaryTextColor();
                    }
                    updateRegistration(2, viewModelSecondaryTextColor);

                    if (viewModelSecondaryTextColor != null) {
                        // read viewModel.secondaryTextColor.get()
                        viewModelSecondaryTextColorGet = viewModelSecondaryTextColor.get();
                    }
            }
            // With no view model or no authorVisible observable, the value stays false, and false
            // is passed to setVisibleOrGone for the author info root.
            if ((dirtyFlags & 0x18008L) != 0) {
                    ObservableBoolean viewModelAuthorVisible = null;
                    if (viewModel != null) {
                        // read viewModel.authorVisible
                        viewModelAuthorVisible = viewModel.getAuthorVisible();
                    }
                    updateRegistration(3, viewModelAuthorVisible);

                    if (viewModelAuthorVisible != null) {
                        // read viewModel.authorVisible.get()
                        viewModelAuthorVisibleGet = viewModelAuthorVisible.get();
                    }
            }
            // Slots 4 to 9 hold ObservableString objects that are handed on as objects, so only
            // their registration is refreshed and no value is read here.
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.authorImageUrl
                        viewModelAuthorImageUrl = viewModel.getAuthorImageUrl();
                    }
                    updateRegistration(4, viewModelAuthorImageUrl);
            }
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.authorName
                        viewModelAuthorName = viewModel.getAuthorName();
                    }
                    updateRegistration(5, viewModelAuthorName);
            }
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.publishedDate
                        viewModelPublishedDate = viewModel.getPublishedDate();
                    }
                    updateRegistration(6, viewModelPublishedDate);
            }
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryName
                        viewModelCategoryName = viewModel.getCategoryName();
                    }
                    updateRegistration(7, viewModelCategoryName);
            }
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(8, viewModelTitle);
            }
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.summary
                        viewModelSummary = viewModel.getSummary();
                    }
                    updateRegistration(9, viewModelSummary);

                    // read viewModel.summary.isNotEmpty()
                    viewModelSummaryIsNotEmpty = safeUnbox(viewModelSummary != null ? viewModelSummary.isNotEmpty() : null);
            }
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.authorTextStyle
                        viewModelAuthorTextStyle = viewModel.getSecondaryTextColor();
                    }
                    updateRegistration(10, viewModelAuthorTextStyle);

                    if (viewModelAuthorTextStyle != null) {
                        // read viewModel.authorTextStyle.get()
                        viewModelAuthorTextStyle.get();
                    }
            }
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconColor
                        viewModelIconColor = viewModel.getIconColor();
                    }
                    updateRegistration(11, viewModelIconColor);

                    if (viewModelIconColor != null) {
                        // read viewModel.iconColor.get()
                        viewModelIconColor.get();
                    }
            }
            // 0x19000 is 0x10000 + 0x8000 + 0x1000. citizensEnabled is LiveData, so it is
            // registered through updateLiveDataRegistration. Its value is cast to Boolean, and a
            // null value or a missing LiveData unboxes to false.
            if ((dirtyFlags & 0x19000L) != 0) {
                    LiveData viewModelCitizensEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.citizensEnabled
                        viewModelCitizensEnabled = viewModel.getCitizensEnabled();
                    }
                    updateLiveDataRegistration(12, viewModelCitizensEnabled);

                    // read viewModel.citizensEnabled.getValue()
                    viewModelCitizensEnabledGetValue = safeUnbox(viewModelCitizensEnabled != null ? (Boolean) viewModelCitizensEnabled.getValue() : null);
            }
            // 0x1a000 is 0x10000 + 0x8000 + 0x2000. This observable is later passed to
            // dateBinding.setTextResId.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dividerColor
                        viewModelDividerColor = viewModel.getDividerColor();
                    }
                    updateRegistration(13, viewModelDividerColor);

                    if (viewModelDividerColor != null) {
                        // read viewModel.dividerColor.get()
                        viewModelDividerColor.get();
                    }
            }
            // 0x1c000 is 0x10000 + 0x8000 + 0x4000. The list stays null when there is no view
            // model, no LiveData or no value yet, and that null is passed to setContent.
            if ((dirtyFlags & 0x1c000L) != 0) {
                    LiveData viewModelContentList = null;
                    if (viewModel != null) {
                        // read viewModel.contentList
                        viewModelContentList = viewModel.getContentList();
                    }
                    updateLiveDataRegistration(14, viewModelContentList);

                    if (viewModelContentList != null) {
                        // read viewModel.contentList.getValue()
                        viewModelContentListGetValue = (List) viewModelContentList.getValue();
                    }
            }
        }
        // In the apply phase each block uses the same mask as its read block. A view is touched
        // only when its source was re-read in this pass, so no local is applied while still at its
        // default by mistake.
        if ((dirtyFlags & 0x18008L) != 0) {

            ViewBindingAdapterKt.setVisibleOrGone(this.authorInfoBinding.getRoot(), viewModelAuthorVisibleGet);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            // Variables of the included bindings are set here and reach their views when
            // executeBindingsOn runs at the end.
            this.authorInfoBinding.setName(viewModelAuthorName);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            this.authorInfoBinding.setAvatarUrl(viewModelAuthorImageUrl);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            this.authorInfoBinding.setTextStyle(viewModelAuthorTextStyle);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            this.dateBinding.setText(viewModelPublishedDate);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            this.dateBinding.setTextResId(viewModelDividerColor);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            ViewBindingAdapterKt.setBackgroundColorRes(this.backgroundView, viewModelBackgroundColorGet);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            this.articleContent.setContent(viewModelContentListGetValue);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            this.articleContent.setHyperlinkColor(viewModelIconColor);
        }
        // Only the full-refresh bit guards this block. These constant styles (list number color
        // from resources, the LIGHT theme, the bullet drawable) are applied on the first bind and
        // after invalidateAll, not on view model changes.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.articleContent.setOrderedListNumberColor(ViewDataBinding.getColorFromResource(this.articleContent, com.valberex.mancityapp.android.news.R.color.ordered_list_number));
            this.articleContent.setThemeType(HtmlTextView.HtmlThemeType.LIGHT);
            this.articleContent.setUnorderedListDrawable(AppCompatResources.getDrawable(this.articleContent.getContext(), com.valberex.mancityapp.android.news.R.drawable.unordered_list_bullet));
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            // articleContent receives the ObservableInt itself, while subtitleView and timeView
            // receive its current int value.
            this.articleContent.setTextColorRes(viewModelTintColor);
            TextViewBindingAdapterKt.setTextColorRes(this.subtitleView, viewModelTintColorGet);
            TextViewBindingAdapterKt.setTextColorRes(this.timeView, viewModelTintColorGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            this.articleContent.setUserHasPremium(viewModelCitizensEnabledGetValue);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            // The categoryName observable is the text source for titleView.
            TextViewBindingAdapterKt.setObservableText(this.titleView, viewModelCategoryName);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            TextViewBindingAdapterKt.setTextColorRes(this.titleView, viewModelSecondaryTextColorGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            TextViewBindingAdapterKt.setObservableText(this.subtitleView, viewModelSummary);
            // Text and visibility share mask 0x18200, so the subtitle's visibility is recomputed
            // whenever its text source is re-read.
            ViewBindingAdapterKt.setVisibleOrGone(this.subtitleView, viewModelSummaryIsNotEmpty);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            // The title observable is the text source for timeView.
            TextViewBindingAdapterKt.setObservableText(this.timeView, viewModelTitle);
        }
        // The included bindings run last, after their variables were set above, so the new values
        // reach their views in this same pass.
        executeBindingsOn(authorInfoBinding);
        executeBindingsOn(dateBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.backgroundColor
        flag 1 (0x2L): viewModel.tintColor
        flag 2 (0x4L): viewModel.secondaryTextColor
        flag 3 (0x8L): viewModel.authorVisible
        flag 4 (0x10L): viewModel.authorImageUrl
        flag 5 (0x20L): viewModel.authorName
        flag 6 (0x40L): viewModel.publishedDate
        flag 7 (0x80L): viewModel.categoryName
        flag 8 (0x100L): viewModel.title
        flag 9 (0x200L): viewModel.summary
        flag 10 (0x400L): viewModel.authorTextStyle
        flag 11 (0x800L): viewModel.iconColor
        flag 12 (0x1000L): viewModel.citizensEnabled
        flag 13 (0x2000L): viewModel.dividerColor
        flag 14 (0x4000L): viewModel.contentList
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
    flag mapping end*/
}
