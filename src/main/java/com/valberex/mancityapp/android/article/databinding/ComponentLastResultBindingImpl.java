/*
 * Implements the last-result binding with a dirty-bit scheme. Each variable setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind; executeBindings later reads and clears
 * the bits and updates only the views those bits cover. The content model is unwrapped through its
 * last-result model, fixture item and competition to get team names, crest URLs, date, venue and
 * competition icon. Any null step along that chain leaves the derived values null. The two
 * listener variables go straight onto two views. Bit 3 marks a full invalidation and is set by the
 * constructor through invalidateAll, so the first pass binds everything.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valberex.mancityapp.android.article.BR;
import com.valberex.mancityapp.android.modelui.article.LastResultArticleContent;
import com.cyralin.ui.databinding.ImageViewBindingAdapterKt;

public class ComponentLastResultBindingImpl extends ComponentLastResultBinding {

  /**
   * There are no included layouts, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views located by id rather than by tag, mapped to slots 10 to 17 of the bindings array. Slots
   * 0 to 9 hold the views whose tags the constructor later clears.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.valberex.mancityapp.android.article.R.id.guidelineEnd, 10);
    sViewsWithIds.put(com.valberex.mancityapp.android.article.R.id.guidelineStart, 11);
    sViewsWithIds.put(com.valberex.mancityapp.android.article.R.id.competitionLabelView, 12);
    sViewsWithIds.put(com.valberex.mancityapp.android.article.R.id.logoView, 13);
    sViewsWithIds.put(com.valberex.mancityapp.android.article.R.id.titleView, 14);
    sViewsWithIds.put(com.valberex.mancityapp.android.article.R.id.scoreView, 15);
    sViewsWithIds.put(com.valberex.mancityapp.android.article.R.id.fixtureDateTimeView, 16);
    sViewsWithIds.put(com.valberex.mancityapp.android.article.R.id.contentBarrier, 17);
  }

  public ComponentLastResultBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count of 18 covers slots 0 through 17.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  /**
   * Casts each slot to the type the superclass constructor expects. The slot numbers must stay in
   * step with sViewsWithIds and with the layout, or the casts fail or the wrong views are bound.
   */
  private ComponentLastResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.Barrier) bindings[17]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.Button) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[13]
        );
    // Once the bindings array is built, the tags on these views are cleared, and the root then
    // takes this binding as its tag through setRootTag.
    this.homeTeamNameView.setTag(null);
    this.awayTeamCrestView.setTag(null);
    this.awayTeamNameView.setTag(null);
    this.buttonView.setTag(null);
    this.rootLayout.setTag(null);
    this.fixtureDateView.setTag(null);
    this.homeTeamCrestView.setTag(null);
    this.homeTeamNameTextView.setTag(null);
    this.competitionIconView.setTag(null);
    this.venueView.setTag(null);
    setRootTag(root);
    // Sets the full-invalidation bit so the first executeBindings fills every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags instead of ORing them in. Bit 3 alone is enough because every mask
        // in executeBindings (0x9, 0xc and 0xa) includes 0x8.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any variable change or invalidation is still waiting for executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (BR.onClickListener == variableId) {
        setOnClickListener((android.view.View.OnClickListener) variable);
      }
      else if (BR.onButtonClickListener == variableId) {
        setOnButtonClickListener((android.view.View.OnClickListener) variable);
      }
      else if (BR.lastResultContent == variableId) {
        setLastResultContent((com.valberex.mancityapp.android.modelui.article.LastResultArticleContent) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setLastResultContent(LastResultArticleContent LastResultContent) {
    this.mLastResultContent = LastResultContent;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.lastResultContent);
    super.requestRebind();
  }
  @Override
  public void setOnButtonClickListener(View.OnClickListener OnButtonClickListener) {
    this.mOnButtonClickListener = OnButtonClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onButtonClickListener);
    super.requestRebind();
  }
  @Override
  public void setOnClickListener(View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock. A setter that runs during binding then sets a
    // fresh bit and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    android.view.View.OnClickListener onButtonClickListener = mOnButtonClickListener;
    com.valberex.mancityapp.android.modelui.article.LastResultArticleContent lastResultContent = mLastResultContent;
    java.lang.String awayTeamCrestUrl = null;
    java.lang.String homeTeamName = null;
    java.lang.String competitionCrestIconWhite = null;
    java.lang.String awayTeamName = null;
    java.lang.String homeTeamCrestUrl = null;
    java.lang.String localDateAndTime = null;
    com.valberex.mancityapp.android.modelui.fixture.FixtureResultInfo lastResultModel = null;
    java.lang.String venue = null;
    com.valberex.mancityapp.android.modelui.common.Competition competition = null;
    com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel fixtureItem = null;

    // Mask 0xc covers bit 2 or bit 3, meaning the content changed or everything was invalidated.
    // For example, after only setLastResultContent the flags are 0x4. Then 0x4 & 0xc is nonzero,
    // so the content views refresh, while 0x4 & 0x9 and 0x4 & 0xa are 0, so neither listener is
    // set again.
    if ((dirtyFlags & 0xcL) != 0) {



            // Each level is read only if the level above is non-null. A null content, result
            // model, fixture item or competition leaves its values null, and those nulls are still
            // pushed into the views below.
            if (lastResultContent != null) {
              // read lastResultContent.fixtureDateTime
              localDateAndTime = lastResultContent.getFixtureDateTime();
              // read lastResultContent.lastResultModel
              lastResultModel = lastResultContent.getLastResultModel();
              // read lastResultContent.fixtureItem
              fixtureItem = lastResultContent.getFixtureItem();
            }


            if (lastResultModel != null) {
              // read lastResultModel.awayTeamCrestUrl
              awayTeamCrestUrl = lastResultModel.getAwayTeamCrestUrl();
              // read lastResultModel.homeTeamName
              homeTeamName = lastResultModel.getHomeTeamName();
              // read lastResultModel.awayTeamName
              awayTeamName = lastResultModel.getAwayTeamName();
              // read lastResultModel.homeTeamCrestUrl
              homeTeamCrestUrl = lastResultModel.getHomeTeamCrestUrl();
            }


            if (fixtureItem != null) {
              // read fixtureItem.venue
              venue = fixtureItem.getVenue();
              // read fixtureItem.competition
              competition = fixtureItem.getCompetition();
            }


            if (competition != null) {
              // read competition.crestIconWhiteUrl
              competitionCrestIconWhite = competition.getCrestIconWhiteUrl();
            }
    }
    // Mask 0x9 covers bit 0 or bit 3. The general click listener is set on homeTeamNameView.
    if ((dirtyFlags & 0x9L) != 0) {

      this.homeTeamNameView.setOnClickListener(onClickListener);
    }
    // Uses the same mask as the reads above, so these views only ever receive values computed in
    // this pass.
    if ((dirtyFlags & 0xcL) != 0) {

      ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.awayTeamCrestView, awayTeamCrestUrl, null, null);
      TextViewBindingAdapter.setText(this.awayTeamNameView, awayTeamName);
      TextViewBindingAdapter.setText(this.fixtureDateView, localDateAndTime);
      ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.homeTeamCrestView, homeTeamCrestUrl, null, null);
      TextViewBindingAdapter.setText(this.homeTeamNameTextView, homeTeamName);
      ImageViewBindingAdapterKt.loadImageUrl(this.competitionIconView, competitionCrestIconWhite);
      TextViewBindingAdapter.setText(this.venueView, venue);
    }
    // Mask 0xa covers bit 1 or bit 3. Only buttonView receives the button listener.
    if ((dirtyFlags & 0xaL) != 0) {

      this.buttonView.setOnClickListener(onButtonClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClickListener
      flag 1 (0x2L): onButtonClickListener
      flag 2 (0x4L): lastResultContent
      flag 3 (0x8L): null
    flag mapping end*/
}
