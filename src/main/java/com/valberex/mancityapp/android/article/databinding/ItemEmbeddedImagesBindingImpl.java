/*
 * Fills two crest images and a competition icon from a NextFixtureArticleContent. setContent
 * stores the content, sets bit 0x1 and requests a rebind. executeBindings then takes the flags,
 * walks from content to fixture item, to its teams and competition, and hands the three URLs to
 * image-loading adapters. Any null link in that chain leaves the URLs below it null, and the null
 * is passed to the loader rather than skipping the view.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.article.BR;
import com.valberex.mancityapp.android.modelui.article.NextFixtureArticleContent;
import com.valberex.mancityapp.android.modelui.common.Competition;
import com.valberex.mancityapp.android.modelui.common.Team;
import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel;
import com.cyralin.ui.databinding.ImageViewBindingAdapterKt;

public class ItemEmbeddedImagesBindingImpl extends ItemEmbeddedImagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    public ItemEmbeddedImagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, all mapped from view tags because no id map or includes are given.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ItemEmbeddedImagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 0 is the container, 1 the home crest, 2 the away crest and 3 the competition icon;
        // the arguments follow the base constructor's order, not the slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            );
        this.awayCrestImage.setTag(null);
        this.homeCrestImage.setTag(null);
        this.container.setTag(null);
        this.competitionIcon.setTag(null);
        setRootTag(root);
        // The all-ones starting flag value is replaced by 0x2 here, which still matches mask 0x3.
        // The first pass therefore runs the loaders for all three images even while content is
        // null.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the content id is accepted; any other id returns false and changes nothing.
        if (BR.content == variableId) {
            setContent((NextFixtureArticleContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable NextFixtureArticleContent Content) {
        this.content = Content;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock lets a setContent call made during the
        // pass mark a new rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String contentFixtureItemHomeTeamCrestUrl = null;
        java.lang.String contentFixtureItemAwayTeamCrestUrl = null;
        java.lang.String contentFixtureItemCompetitionCrestIconColouredUrl = null;
        FixtureItemViewModel contentFixtureItem = null;
        Competition contentFixtureItemCompetition = null;
        NextFixtureArticleContent content = this.content;
        Team contentFixtureItemHomeTeam = null;
        Team contentFixtureItemAwayTeam = null;

        // Mask 0x3 covers both the content bit and the full-rebind bit, so a full rebind re-reads
        // the whole chain even when the content object is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
                if (content != null) {
                    // read content.fixtureItem
                    contentFixtureItem = content.getFixtureItem();
                }

                // Example: content that is present but has a null fixture item leaves both teams
                // and the competition null, so all three URLs stay null.
                if (contentFixtureItem != null) {
                    // read content.fixtureItem.homeTeam
                    contentFixtureItemHomeTeam = contentFixtureItem.getHomeTeam();
                    // read content.fixtureItem.awayTeam
                    contentFixtureItemAwayTeam = contentFixtureItem.getAwayTeam();
                    // read content.fixtureItem.competition
                    contentFixtureItemCompetition = contentFixtureItem.getCompetition();
                }

                if (contentFixtureItemHomeTeam != null) {
                    // read content.fixtureItem.homeTeam.crestUrl
                    contentFixtureItemHomeTeamCrestUrl = contentFixtureItemHomeTeam.getCrestUrl();
                }
                // If only the away team is null, its URL stays null while the home crest and
                // competition URLs are still read.
                if (contentFixtureItemAwayTeam != null) {
                    // read content.fixtureItem.awayTeam.crestUrl
                    contentFixtureItemAwayTeamCrestUrl = contentFixtureItemAwayTeam.getCrestUrl();
                }
                if (contentFixtureItemCompetition != null) {
                    // read content.fixtureItem.competition.crestIconColouredUrl
                    contentFixtureItemCompetitionCrestIconColouredUrl = contentFixtureItemCompetition.getCrestIconColouredUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The two crests use the placeholder loader with both extra arguments null, and the
            // icon uses the plain URL loader. All three run together on every pass that matches
            // the mask.
            ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.awayCrestImage, contentFixtureItemAwayTeamCrestUrl, null, null);
            ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.homeCrestImage, contentFixtureItemHomeTeamCrestUrl, null, null);
            ImageViewBindingAdapterKt.loadImageUrl(this.competitionIcon, contentFixtureItemCompetitionCrestIconColouredUrl);
        }
    }
    // 0x1 content, 0x2 full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
