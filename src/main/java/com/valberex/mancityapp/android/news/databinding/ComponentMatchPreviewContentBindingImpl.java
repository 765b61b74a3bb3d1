/*
 * Binds a match-preview view model's observable fields and LiveData to a header text, venue and
 * date text views, a separator, an action button, an article content layout and four included
 * layouts (double crest, kick-off, author info, date). During executeBindings each observable is
 * registered in a numbered listener slot. When one fires, onFieldChange routes the slot to a
 * handler that sets one bit in mDirtyFlags and returns true, which lets the base class schedule a
 * rebind. executeBindings then snapshots and clears the bits, re-reads only the dirty view-model
 * properties, pushes them to the views and finishes by running the included bindings. Bit 25 (new
 * view model) and bit 26 (full invalidation) make every property block run.
 */
package com.valberex.mancityapp.android.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.valberex.mancityapp.android.article.view.ArticleContentLayout;
import com.valberex.mancityapp.android.news.BR;
import com.valberex.mancityapp.android.news.R;
import com.valberex.mancityapp.android.news.category.matchpreview.NewsDetailsMatchPreviewFragmentViewModel;
import com.cyralin.common.ui.databinding.ComponentAuthorInfoBinding;
import com.cyralin.common.ui.databinding.ComponentDateBinding;
import com.cyralin.htmltext.HtmlTextView;
import com.cyralin.ui.databinding.TextViewBindingAdapterKt;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;
import com.cyralin.utils.observable.ObservableString;

import java.util.List;

/**
 * Concrete binding for the match-preview content layout; most view references are passed up to the
 * abstract parent, while the author-info binding, the date binding and the separator view are kept
 * in fields of this class.
 */
public class ComponentMatchPreviewContentBindingImpl extends ComponentMatchPreviewContentBinding {

    /**
     * Eleven slots, one per entry of the bindings array built by mapBindings; slot 0, the root,
     * holds the four includes at indexes 7 to 10.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Include names, binding indexes and layout resources are parallel arrays, so the first
        // name goes with index 7 and R.layout.component_double_crest, and so on in order; the
        // three arrays must keep the same length and order.
        includedLayouts.setIncludes(0,
                new String[]{"component_double_crest", "component_kick_off", "component_author_info", "component_date"},
                new int[]{7, 8, 9, 10},
                new int[]{R.layout.component_double_crest, R.layout.component_kick_off, R.layout.component_author_info, R.layout.component_date});
        // With no id table, mapBindings finds views only through their binding tags and the
        // include table above.
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with bit 26
     * before any binding runs. Bits 0 to 24 follow the listener slots. After construction every
     * read and write of this field happens inside synchronized(this).
     */
    private long mDirtyFlags = -1;
    /**
     * Author-info include, attached as a child with setContainedBinding so that its rebind
     * requests go through this binding.
     */
    private final ComponentAuthorInfoBinding authorInfo;
    private final ComponentDateBinding dateInfo;
    /**
     * View at binding index 4, whose background colour comes from viewModel.tintColor.
     */
    private final View separatorView;

    /**
     * Public entry point: mapBindings walks the inflated root once, fills an 11-element array by
     * binding index, including the bindings of the inflated includes, and hands the array to the
     * private constructor.
     */
    public ComponentMatchPreviewContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
    }

    /**
     * Array layout: 0 root container, 1 header text, 2 date view, 3 action button, 4 separator, 5
     * venue view, 6 article content, 7 to 10 the included bindings.
     */
    private ComponentMatchPreviewContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 25 is the number of listener slots and matches cases 0 to 24 in onFieldChange; every
        // slot number passed to updateRegistration or updateLiveDataRegistration must stay below
        // it.
        super(bindingComponent, root, 25
                , (Button) bindings[3]
                , (ArticleContentLayout) bindings[6]
                , (TextView) bindings[1]
                , (ComponentDoubleCrestBinding) bindings[7]
                , (ComponentKickOffBinding) bindings[8]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        // The tag that mapBindings used to find each bound view is cleared once the view has been
        // mapped; the same is done for every view below.
        this.actionButton.setTag(null);
        authorInfo = (ComponentAuthorInfoBinding) bindings[9];
        // Both includes held here and the two held by the parent are attached as children, so
        // their rebind requests are routed through this binding.
        setContainedBinding(authorInfo);
        dateInfo = (ComponentDateBinding) bindings[10];
        setContainedBinding(dateInfo);
        // The separator is not one of the parent's constructor arguments, so it is read from index
        // 4 here.
        this.separatorView = (View) bindings[4];
        this.separatorView.setTag(null);
        this.articleContent.setTag(null);
        this.headerText.setTag(null);
        setContainedBinding(this.doubleCrest);
        setContainedBinding(this.kickOff);
        this.contentContainer.setTag(null);
        this.venueView.setTag(null);
        this.dateView.setTag(null);
        // Associates this binding with the root view so that the binding can later be looked up
        // from that view.
        setRootTag(root);
        // Schedules the first full bind. It must come last, after every field and child binding is
        // assigned, because invalidateAll and executeBindings dereference all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits. That is enough because every property mask in
            // executeBindings includes bit 26, and only this bit runs the block that applies the
            // fixed list colour, light theme and bullet drawable.
            mDirtyFlags = 0x4000000L;
        }
        // The includes are invalidated as well, so the executeBindingsOn calls at the end of the
        // next pass redo all of their bindings.
        doubleCrest.invalidateAll();
        kickOff.invalidateAll();
        authorInfo.invalidateAll();
        dateInfo.invalidateAll();
        // Posts the rebind instead of running it now; the views change on the next frame, or
        // sooner if executePendingBindings is called.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this read of the flags is under the lock; the checks on the includes below run
            // outside it and are answered by each child.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (doubleCrest.hasPendingBindings()) {
            return true;
        }
        if (kickOff.hasPendingBindings()) {
            return true;
        }
        if (authorInfo.hasPendingBindings()) {
            return true;
        }
        if (dateInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets a variable by its id. BR.viewModel is the only id accepted; any other id returns false
     * and changes nothing. A value of the wrong type for that id throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NewsDetailsMatchPreviewFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(NewsDetailsMatchPreviewFragmentViewModel viewModel) {
        // The reference is stored before bit 25 is set, so a rebind started by that bit sees the
        // new model. In the next pass every property block re-reads from the new object and
        // re-registers its slot, which moves each listener off the old model's observables.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000000L;
        }
        // Notifies listeners on this binding itself that its viewModel property changed, separate
        // from the view rebind requested next.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each include. LiveData registrations, here citizensEnabled and
        // contentList, observe through this owner, so without one their later values are not
        // observed.
        super.setLifecycleOwner(lifecycleOwner);
        this.doubleCrest.setLifecycleOwner(lifecycleOwner);
        this.kickOff.setLifecycleOwner(lifecycleOwner);
        this.authorInfo.setLifecycleOwner(lifecycleOwner);
        this.dateInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number given to updateRegistration or updateLiveDataRegistration,
     * and each cast matches the type registered in that slot. A true result marks the binding
     * dirty and schedules a rebind; an unknown slot falls through and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTintColor((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelKickOffDate((ObservableString) object, fieldId);
            case 2:
                return onChangeViewModelSecondaryTextColor((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelAuthorVisible((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelAuthorImageUrl((ObservableString) object, fieldId);
            case 5:
                return onChangeViewModelPublishedDate((ObservableString) object, fieldId);
            case 6:
                return onChangeViewModelCategoryName((ObservableString) object, fieldId);
            case 7:
                return onChangeViewModelTicketButtonText((ObservableString) object, fieldId);
            case 8:
                return onChangeViewModelCompetitionCrestUrl((ObservableString) object, fieldId);
            case 9:
                // Slots 9 and 13 take the included bindings. Their bits are left out of the
                // property masks in executeBindings, so a change there only leads to the include
                // executions at the end of the pass.
                return onChangeKickOff((ComponentKickOffBinding) object, fieldId);
            case 10:
                return onChangeViewModelAwayCrestUrl((ObservableString) object, fieldId);
            case 11:
                return onChangeViewModelTitle((ObservableString) object, fieldId);
            case 12:
                return onChangeViewModelKickOffTime((ObservableString) object, fieldId);
            case 13:
                return onChangeDoubleCrest((ComponentDoubleCrestBinding) object, fieldId);
            case 14:
                return onChangeViewModelIconColor((ObservableInt) object, fieldId);
            case 15:
                return onChangeViewModelAccentColor((ObservableInt) object, fieldId);
            case 16:
                return onChangeViewModelHomeCrestUrl((ObservableString) object, fieldId);
            case 17:
                return onChangeViewModelCompetitionName((ObservableString) object, fieldId);
            case 18:
                return onChangeViewModelAuthorName((ObservableString) object, fieldId);
            case 19:
                return onChangeViewModelTicketsAvailable((ObservableBoolean) object, fieldId);
            case 20:
                return onChangeViewModelSummary((ObservableString) object, fieldId);
            case 21:
                return onChangeViewModelBackgroundColor((ObservableInt) object, fieldId);
            case 22:
                return onChangeViewModelCitizensEnabled((LiveData) object, fieldId);
            case 23:
                return onChangeViewModelDividerColor((ObservableInt) object, fieldId);
            case 24:
                return onChangeViewModelContentList((LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Every handler follows one pattern: only a notification with BR._all, meaning the whole value
     * changed, sets the slot's bit, and any other property id returns false and schedules nothing.
     * Example: tintColor notifies, bit 0x1 is set, and the next pass runs only the read and setter
     * steps whose masks include 0x1.
     */
    private boolean onChangeViewModelTintColor(ObservableInt ViewModelTintColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelKickOffDate(ObservableString ViewModelKickOffDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecondaryTextColor(ObservableInt ViewModelSecondaryTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAuthorVisible(ObservableBoolean ViewModelAuthorVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAuthorImageUrl(ObservableString ViewModelAuthorImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPublishedDate(ObservableString ViewModelPublishedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCategoryName(ObservableString ViewModelCategoryName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTicketButtonText(ObservableString ViewModelTicketButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCompetitionCrestUrl(ObservableString ViewModelCompetitionCrestUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeKickOff(ComponentKickOffBinding KickOff, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAwayCrestUrl(ObservableString ViewModelAwayCrestUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableString ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelKickOffTime(ObservableString ViewModelKickOffTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDoubleCrest(ComponentDoubleCrestBinding DoubleCrest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIconColor(ObservableInt ViewModelIconColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAccentColor(ObservableInt ViewModelAccentColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHomeCrestUrl(ObservableString ViewModelHomeCrestUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCompetitionName(ObservableString ViewModelCompetitionName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAuthorName(ObservableString ViewModelAuthorName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTicketsAvailable(ObservableBoolean ViewModelTicketsAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSummary(ObservableString ViewModelSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBackgroundColor(ObservableInt ViewModelBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * LiveData slots use the same bit scheme; the LiveData listener reports each new value with
     * field id 0, which is BR._all, so every posted value sets bit 22.
     */
    private boolean onChangeViewModelCitizensEnabled(LiveData ViewModelCitizensEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDividerColor(ObservableInt ViewModelDividerColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 24 feeds the only read block that has no bit below 24 in its mask, 0x7000000; that mask
     * covers contentList's own bit plus bits 25 and 26.
     */
    private boolean onChangeViewModelContentList(LiveData ViewModelContentList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a notification that arrives
        // while the views are being updated sets fresh bits and gets its own pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reaches the views when viewModel or one of its observables is
        // null: null references, 0 for ints and false for booleans.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelAccentColor = 0;
        List viewModelContentListGetValue = null;
        ObservableInt viewModelTintColor = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTintColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTicketsAvailable = false;
        ObservableString viewModelTicketButtonText = null;
        ObservableInt viewModelIconColor = null;
        ObservableString viewModelSummary = null;
        LiveData viewModelContentList = null;
        ObservableInt viewModelDividerColor = null;
        ObservableInt viewModelAccentColor = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAuthorVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryTextColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCitizensEnabled = false;
        ObservableString viewModelCategoryName = null;
        ObservableInt viewModelSecondaryTextColor = null;
        ObservableString viewModelKickOffTime = null;
        ObservableString viewModelCompetitionName = null;
        ObservableString viewModelAuthorName = null;
        Boolean viewModelSummaryIsNotEmptyGet = null;
        ObservableInt viewModelBackgroundColor = null;
        ObservableString viewModelTitle = null;
        ObservableString viewModelAuthorImageUrl = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSummaryIsNotEmptyGet = false;
        ObservableBoolean viewModelAuthorVisible = null;
        ObservableString viewModelKickOffDate = null;
        ObservableString viewModelAwayCrestUrl = null;
        ObservableString viewModelCompetitionCrestUrl = null;
        LiveData viewModelCitizensEnabled = null;
        ObservableString viewModelHomeCrestUrl = null;
        ObservableBoolean viewModelTicketsAvailable = null;
        // The model is read once into a local, so the whole pass works on one object even if
        // setViewModel runs meanwhile.
        NewsDetailsMatchPreviewFragmentViewModel viewModel = mViewModel;
        ObservableString viewModelPublishedDate = null;
        Boolean viewModelCitizensEnabledGetValue = null;

        // 0x7FFDDFF covers bits 0 to 26 except 9 and 13, the two included bindings. Example: a
        // dirty value of 0x200 gives 0x200 & 0x7FFDDFF = 0, so no property is read, no setter
        // below matches, and only the include executions run.
        if ((dirtyFlags & 0x7FFDDFFL) != 0) {


            // Each block's mask is 0x6000000 (bits 25 and 26) plus the property's own bit, for
            // example 0x6000001 for tintColor. A property is therefore re-read when it alone
            // changed, when the view model was replaced, or after invalidateAll.
            if ((dirtyFlags & 0x6000001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tintColor
                    viewModelTintColor = viewModel.getTintColor();
                }
                // Registration runs even when the value is null; a null target removes whatever
                // listener an earlier model left in slot 0.
                updateRegistration(0, viewModelTintColor);


                // The int is unboxed only when the observable exists; otherwise the default 0 goes
                // to the separator's background setter.
                if (viewModelTintColor != null) {
                    // read viewModel.tintColor.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTintColor = viewModelTintColor.get();
                }
            }
            if ((dirtyFlags & 0x6000002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.kickOffDate
                    viewModelKickOffDate = viewModel.getKickOffDate();
                }
                updateRegistration(1, viewModelKickOffDate);
            }
            if ((dirtyFlags & 0x6000004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.secondaryTextColor
                    viewModelSecondaryTextColor = viewModel.getSecondaryTextColor();
                }
                updateRegistration(2, viewModelSecondaryTextColor);


                if (viewModelSecondaryTextColor != null) {
                    // read viewModel.secondaryTextColor.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryTextColor = viewModelSecondaryTextColor.get();
                }
            }
            if ((dirtyFlags & 0x6000008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.authorVisible
                    viewModelAuthorVisible = viewModel.getAuthorVisible();
                }
                updateRegistration(3, viewModelAuthorVisible);


                if (viewModelAuthorVisible != null) {
                    // read viewModel.authorVisible.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAuthorVisible = viewModelAuthorVisible.get();
                }
            }
            if ((dirtyFlags & 0x6000010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.authorImageUrl
                    viewModelAuthorImageUrl = viewModel.getAuthorImageUrl();
                }
                updateRegistration(4, viewModelAuthorImageUrl);
            }
            if ((dirtyFlags & 0x6000020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.publishedDate
                    viewModelPublishedDate = viewModel.getPublishedDate();
                }
                updateRegistration(5, viewModelPublishedDate);
            }
            if ((dirtyFlags & 0x6000040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.categoryName
                    viewModelCategoryName = viewModel.getCategoryName();
                }
                updateRegistration(6, viewModelCategoryName);
            }
            if ((dirtyFlags & 0x6000080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ticketButtonText
                    viewModelTicketButtonText = viewModel.getTicketButtonText();
                }
                updateRegistration(7, viewModelTicketButtonText);
            }
            if ((dirtyFlags & 0x6000100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.competitionCrestUrl
                    viewModelCompetitionCrestUrl = viewModel.getCompetitionCrestUrl();
                }
                updateRegistration(8, viewModelCompetitionCrestUrl);
            }
            // The away crest URL feeds the double crest's first crest; the home crest URL, read
            // further down, feeds its second.
            if ((dirtyFlags & 0x6000400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.awayCrestUrl
                    viewModelAwayCrestUrl = viewModel.getAwayCrestUrl();
                }
                updateRegistration(10, viewModelAwayCrestUrl);
            }
            if ((dirtyFlags & 0x6000800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(11, viewModelTitle);
            }
            if ((dirtyFlags & 0x6001000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.kickOffTime
                    viewModelKickOffTime = viewModel.getKickOffTime();
                }
                updateRegistration(12, viewModelKickOffTime);
            }
            if ((dirtyFlags & 0x6004000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.iconColor
                    viewModelIconColor = viewModel.getIconColor();
                }
                updateRegistration(14, viewModelIconColor);


                if (viewModelIconColor != null) {
                    // read viewModel.iconColor.get()
                    viewModelIconColor.get();
                }
            }
            // The unboxed accent colour goes to venueView and dateView, while articleContent
            // receives the ObservableInt itself.
            if ((dirtyFlags & 0x6008000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.accentColor
                    viewModelAccentColor = viewModel.getAccentColor();
                }
                updateRegistration(15, viewModelAccentColor);


                if (viewModelAccentColor != null) {
                    // read viewModel.accentColor.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAccentColor = viewModelAccentColor.get();
                }
            }
            if ((dirtyFlags & 0x6010000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.homeCrestUrl
                    viewModelHomeCrestUrl = viewModel.getHomeCrestUrl();
                }
                updateRegistration(16, viewModelHomeCrestUrl);
            }
            if ((dirtyFlags & 0x6020000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.competitionName
                    viewModelCompetitionName = viewModel.getCompetitionName();
                }
                updateRegistration(17, viewModelCompetitionName);
            }
            if ((dirtyFlags & 0x6040000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.authorName
                    viewModelAuthorName = viewModel.getAuthorName();
                }
                updateRegistration(18, viewModelAuthorName);
            }
            if ((dirtyFlags & 0x6080000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ticketsAvailable
                    viewModelTicketsAvailable = viewModel.getTicketsAvailable();
                }
                updateRegistration(19, viewModelTicketsAvailable);


                if (viewModelTicketsAvailable != null) {
                    // read viewModel.ticketsAvailable.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTicketsAvailable = viewModelTicketsAvailable.get();
                }
            }
            if ((dirtyFlags & 0x6100000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.summary
                    viewModelSummary = viewModel.getSummary();
                }
                updateRegistration(20, viewModelSummary);


                // A null summary leaves the Boolean null, and safeUnbox turns that into false, so
                // venueView receives false for its visibility.
                if (viewModelSummary != null) {
                    // read viewModel.summary.isNotEmpty()
                    viewModelSummaryIsNotEmptyGet = viewModelSummary.isNotEmpty();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.summary.isNotEmpty())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSummaryIsNotEmptyGet = ViewDataBinding.safeUnbox(viewModelSummaryIsNotEmptyGet);
            }
            if ((dirtyFlags & 0x6200000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.backgroundColor
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                }
                updateRegistration(21, viewModelBackgroundColor);


                if (viewModelBackgroundColor != null) {
                    // read viewModel.backgroundColor.get()
                    viewModelBackgroundColor.get();
                }
            }
            // citizensEnabled is LiveData, so it is registered with updateLiveDataRegistration.
            // Its value may be null before anything is set, and safeUnbox maps null to false.
            if ((dirtyFlags & 0x6400000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.citizensEnabled
                    viewModelCitizensEnabled = viewModel.getCitizensEnabled();
                }
                updateLiveDataRegistration(22, viewModelCitizensEnabled);


                if (viewModelCitizensEnabled != null) {
                    // read viewModel.citizensEnabled.getValue()
                    viewModelCitizensEnabledGetValue = (Boolean) viewModelCitizensEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.citizensEnabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelCitizensEnabled = ViewDataBinding.safeUnbox(viewModelCitizensEnabledGetValue);
            }
            if ((dirtyFlags & 0x6800000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dividerColor
                    viewModelDividerColor = viewModel.getDividerColor();
                }
                updateRegistration(23, viewModelDividerColor);


                if (viewModelDividerColor != null) {
                    // read viewModel.dividerColor.get()
                    viewModelDividerColor.get();
                }
            }
            if ((dirtyFlags & 0x7000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentList
                    viewModelContentList = viewModel.getContentList();
                }
                updateLiveDataRegistration(24, viewModelContentList);


                // The list is taken as-is from getValue(), null included, and handed to
                // articleContent.
                if (viewModelContentList != null) {
                    // read viewModel.contentList.getValue()
                    viewModelContentListGetValue = (List) viewModelContentList.getValue();
                }
            }
        }
        // Every setter step except the fixed-theme block uses the same mask as the read block for
        // its property, so only values read in this pass are pushed. Example: a dirty value of
        // 0x80 runs only the ticket-button text step.
        if ((dirtyFlags & 0x6000080L) != 0) {
            TextViewBindingAdapterKt.setObservableText(this.actionButton, viewModelTicketButtonText);
        }
        // The button's text and its visibility come from two separate properties, so either can
        // change without touching the other.
        if ((dirtyFlags & 0x6080000L) != 0) {
            ViewBindingAdapterKt.setVisibleOrGone(this.actionButton, androidxDatabindingViewDataBindingSafeUnboxViewModelTicketsAvailable);
        }
        // Visibility is set directly on the include's root view. The author name, avatar and text
        // style are only stored as the include's variables and take effect when it executes at the
        // end.
        if ((dirtyFlags & 0x6000008L) != 0) {
            ViewBindingAdapterKt.setVisibleOrGone(this.authorInfo.getRoot(), androidxDatabindingViewDataBindingSafeUnboxViewModelAuthorVisible);
        }
        if ((dirtyFlags & 0x6040000L) != 0) {
            this.authorInfo.setName(viewModelAuthorName);
        }
        if ((dirtyFlags & 0x6000010L) != 0) {
            this.authorInfo.setAvatarUrl(viewModelAuthorImageUrl);
        }
        // authorInfo.setTextStyle receives the backgroundColor observable, and the date include's
        // setTextResId below receives the dividerColor observable.
        if ((dirtyFlags & 0x6200000L) != 0) {
            this.authorInfo.setTextStyle(viewModelBackgroundColor);
        }
        if ((dirtyFlags & 0x6000020L) != 0) {
            this.dateInfo.setText(viewModelPublishedDate);
        }
        if ((dirtyFlags & 0x6800000L) != 0) {
            this.dateInfo.setTextResId(viewModelDividerColor);
        }
        // The unboxed tintColor, 0 when it is missing, is passed to setBackgroundColorRes for the
        // separator.
        if ((dirtyFlags & 0x6000001L) != 0) {
            ViewBindingAdapterKt.setBackgroundColorRes(this.separatorView, androidxDatabindingViewDataBindingSafeUnboxViewModelTintColor);
        }
        if ((dirtyFlags & 0x7000000L) != 0) {
            this.articleContent.setContent(viewModelContentListGetValue);
        }
        // setHyperlinkColor receives the iconColor ObservableInt object, not an unboxed int.
        if ((dirtyFlags & 0x6004000L) != 0) {
            this.articleContent.setHyperlinkColor(viewModelIconColor);
        }
        // Runs only when bit 26 is set, meaning after invalidateAll, and not on a view-model
        // change: the ordered-list number colour from R.color.primary, the light HTML theme and
        // the light bullet drawable are fixed values.
        if ((dirtyFlags & 0x4000000L) != 0) {
            this.articleContent.setOrderedListNumberColor(ViewDataBinding.getColorFromResource(articleContent, R.color.primary));
            this.articleContent.setThemeType(HtmlTextView.HtmlThemeType.LIGHT);
            this.articleContent.setUnorderedListDrawable(AppCompatResources.getDrawable(articleContent.getContext(), R.drawable.ic_list_bullet_cursor_light));
        }
        // One accent colour drives three views; articleContent gets the observable, while the two
        // text views get the int, which is 0 when it is missing.
        if ((dirtyFlags & 0x6008000L) != 0) {
            this.articleContent.setTextColorRes(viewModelAccentColor);
            TextViewBindingAdapterKt.setTextColorRes(this.venueView, androidxDatabindingViewDataBindingSafeUnboxViewModelAccentColor);
            TextViewBindingAdapterKt.setTextColorRes(this.dateView, androidxDatabindingViewDataBindingSafeUnboxViewModelAccentColor);
        }
        // A null or unset citizensEnabled value reaches setUserHasPremium as false.
        if ((dirtyFlags & 0x6400000L) != 0) {
            this.articleContent.setUserHasPremium(androidxDatabindingViewDataBindingSafeUnboxViewModelCitizensEnabled);
        }
        // The header shows categoryName, and its text colour comes from secondaryTextColor in the
        // next step, with 0 when that is missing.
        if ((dirtyFlags & 0x6000040L) != 0) {
            TextViewBindingAdapterKt.setObservableText(this.headerText, viewModelCategoryName);
        }
        if ((dirtyFlags & 0x6000004L) != 0) {
            TextViewBindingAdapterKt.setTextColorRes(this.headerText, androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryTextColor);
        }
        if ((dirtyFlags & 0x6000400L) != 0) {
            this.doubleCrest.setFirstCrest(viewModelAwayCrestUrl);
        }
        if ((dirtyFlags & 0x6010000L) != 0) {
            this.doubleCrest.setSecondCrest(viewModelHomeCrestUrl);
        }
        // The kick-off include is fed from four properties: competition crest URL as the logo,
        // competition name as the status text, kick-off date as the home team name and kick-off
        // time as the away team name.
        if ((dirtyFlags & 0x6000100L) != 0) {
            this.kickOff.setLogoUrl(viewModelCompetitionCrestUrl);
        }
        if ((dirtyFlags & 0x6020000L) != 0) {
            this.kickOff.setStatusText(viewModelCompetitionName);
        }
        if ((dirtyFlags & 0x6000002L) != 0) {
            this.kickOff.setHomeTeamName(viewModelKickOffDate);
        }
        if ((dirtyFlags & 0x6001000L) != 0) {
            this.kickOff.setAwayTeamName(viewModelKickOffTime);
        }
        // venueView shows summary, and its visibility follows summary.isNotEmpty(), so an empty or
        // missing summary passes false.
        if ((dirtyFlags & 0x6100000L) != 0) {
            TextViewBindingAdapterKt.setObservableText(this.venueView, viewModelSummary);
            ViewBindingAdapterKt.setVisibleOrGone(this.venueView, androidxDatabindingViewDataBindingSafeUnboxViewModelSummaryIsNotEmptyGet);
        }
        // dateView shows the title property.
        if ((dirtyFlags & 0x6000800L) != 0) {
            TextViewBindingAdapterKt.setObservableText(this.dateView, viewModelTitle);
        }
        // The includes execute last, after their variables were set above. This happens on every
        // pass, so a change that set only an include's bit is still applied here.
        ViewDataBinding.executeBindingsOn(doubleCrest);
        ViewDataBinding.executeBindingsOn(kickOff);
        ViewDataBinding.executeBindingsOn(authorInfo);
        ViewDataBinding.executeBindingsOn(dateInfo);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.tintColor
        flag 1 (0x2L): viewModel.kickOffDate
        flag 2 (0x4L): viewModel.secondaryTextColor
        flag 3 (0x8L): viewModel.authorVisible
        flag 4 (0x10L): viewModel.authorImageUrl
        flag 5 (0x20L): viewModel.publishedDate
        flag 6 (0x40L): viewModel.categoryName
        flag 7 (0x80L): viewModel.ticketButtonText
        flag 8 (0x100L): viewModel.competitionCrestUrl
        flag 9 (0x200L): kickOff
        flag 10 (0x400L): viewModel.awayCrestUrl
        flag 11 (0x800L): viewModel.title
        flag 12 (0x1000L): viewModel.kickOffTime
        flag 13 (0x2000L): doubleCrest
        flag 14 (0x4000L): viewModel.iconColor
        flag 15 (0x8000L): viewModel.accentColor
        flag 16 (0x10000L): viewModel.homeCrestUrl
        flag 17 (0x20000L): viewModel.competitionName
        flag 18 (0x40000L): viewModel.authorName
        flag 19 (0x80000L): viewModel.ticketsAvailable
        flag 20 (0x100000L): viewModel.summary
        flag 21 (0x200000L): viewModel.backgroundColor
        flag 22 (0x400000L): viewModel.citizensEnabled
        flag 23 (0x800000L): viewModel.dividerColor
        flag 24 (0x1000000L): viewModel.contentList
        flag 25 (0x2000000L): viewModel
        flag 26 (0x4000000L): invalidateAll
    flag mapping end*/
}
