/*
 * Binds a LiveScoresHeaderViewModel to the competition header row, and the crest URL is the only
 * value it writes. The public constructor gathers the views into a three-slot array, and the
 * private one hands them to the base type and marks everything dirty. setViewModel sets a dirty
 * bit and asks for a rebind. executeBindings later copies and clears the bits under the lock, then
 * loads the crest. The title view is found by id, but nothing here writes to it.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemListScoresCompetitionHeaderBindingImpl extends ItemListScoresCompetitionHeaderBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The title view is located by its id and placed at slot 2 of the array that mapBindings
    // fills; slots 0 and 1 (root and crest) are filled from the views' binding tags.
    sViewsWithIds.put(com.valberex.mancityapp.android.mdc.R.id.competition_title, 2);
  }

  public ItemListScoresCompetitionHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 3 sizes the bindings array to match the slots used by the private constructor: 0
    // root, 1 crest, 2 title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemListScoresCompetitionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[0]);
    // Clears the binding tags that mapBindings used to locate the crest and the root.
    this.competitionCrestImage.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the null flag so the first executeBindings writes the crest even if no view model is
    // ever set.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying then zeroing under the lock means a setViewModel that lands mid-bind sets a fresh
      // bit and gets another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelCompetitionCrestUrl = null;
    com.valberex.mancityapp.android.modelui.mdc.LiveScoresHeaderViewModel viewModel = mViewModel;

    // Mask 0x3 covers the view-model bit and the null flag; after invalidateAll (0x2) then
    // setViewModel (|0x1) the snapshot is 0x3, and the URL is read once.
    if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
          // read viewModel.getCompetitionCrestUrl()
          viewModelCompetitionCrestUrl = viewModel.getCompetitionCrestUrl();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null view model the URL stays null, but the placeholder drawable is still passed
        // to the loader.
        com.cyralin.ui.databinding.ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.competitionCrestImage, viewModelCompetitionCrestUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(competitionCrestImage.getContext(), com.valberex.mancityapp.android.mdc.R.drawable.crest_placeholder), java.lang.Boolean.TRUE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null flag
    flag mapping end*/
  // Methods
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces the all-ones start value, so only the null flag remains set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Check if notifyChange has been called but not yet processed
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int sysLocalFieldId, Object object, int localFieldId) {
    switch (sysLocalFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted. Any other id returns false so the caller can tell the value was
    // not applied.
    if (com.valberex.mancityapp.android.mdc.BR.viewModel == variableId) {
      setViewModel((com.valberex.mancityapp.android.modelui.mdc.LiveScoresHeaderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(com.valberex.mancityapp.android.modelui.mdc.LiveScoresHeaderViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR keeps any bit already pending, so a set before the first bind still leaves the null
      // flag in place.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.valberex.mancityapp.android.mdc.BR.viewModel);
    super.requestRebind();
  }
}
