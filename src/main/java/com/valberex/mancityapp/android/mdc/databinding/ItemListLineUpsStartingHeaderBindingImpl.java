/*
 * Fills the starting-eleven header from a LineUpsStartingElevenTitleHeaderListItem. The crest is
 * loaded from the item's URL with a placeholder drawable, and the team name is set as text.
 * setItem sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings snapshots and clears the
 * mask under the binding's lock, then refreshes both views if either bit is set. The subtitle view
 * is held but never written here.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.valberex.mancityapp.android.mdc.R;
import com.valberex.mancityapp.android.mdc.BR;
import com.valberex.mancityapp.android.modelui.list.LineUpsStartingElevenTitleHeaderListItem;
import com.cyralin.ui.databinding.ImageViewBindingAdapterKt;

public class ItemListLineUpsStartingHeaderBindingImpl extends ItemListLineUpsStartingHeaderBinding  {

  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIntArray;

  static {
    sparseIntArray = new SparseIntArray();
    // Puts the subtitle view into slot 3 by its id instead of a layout tag, which is why the
    // constructor does not clear its tag.
    sparseIntArray.put(R.id.subtitle_text, 3);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public ItemListLineUpsStartingHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses four slots: the root at 0, the team name at 1, the crest at 2 and the subtitle at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIntArray));
  }

  private ItemListLineUpsStartingHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ShapeableImageView)bindings[2], (TextView)bindings[1], (TextView)bindings[3]);
    this.clubCrestImage.setTag(null);
    this.teamNameText.setTag(null);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites the mask, so a pending item bit merges into this full refresh.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      // A wrong-typed value throws ClassCastException from the cast, and any other id returns
      // false.
      setItem((LineUpsStartingElevenTitleHeaderListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable LineUpsStartingElevenTitleHeaderListItem Item) {
    this.item = Item;
    synchronized(this) {
      // Sets the item bit first so that the rebind requested below finds work to do.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LineUpsStartingElevenTitleHeaderListItem item = this.item;
    java.lang.String imageUrl = null;
    java.lang.String teamNameTextImplGetTeamNameTextTrimedh = null;
    Drawable clubCrestImageViewPlaceholder = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves the URL and team name null, so the loader gets a null URL and the
        // name text is cleared.
        if (item != null) {
          // read item.clubCrestUrl
          imageUrl = item.getClubCrestUrl();
          // read item.teamName
          teamNameTextImplGetTeamNameTextTrimedh = item.getTeamName();
        }




        java.lang.Integer clubCrestImageComponent = R.drawable.club_crest_placeholder;

        // Resolves the placeholder from the crest view's own context on every refresh instead of
        // caching it.
        clubCrestImageViewPlaceholder = AppCompatResources.getDrawable(this.clubCrestImage.getContext(), clubCrestImageComponent);
    }
    // Same 0x3 test as above, so both 0x2 from invalidateAll and 0x1 from setItem reach the view
    // updates.
    if ((dirtyFlags & 0x3L) != 0) {

        ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.clubCrestImage, imageUrl, clubCrestImageViewPlaceholder, Boolean.TRUE);
        TextViewBindingAdapter.setText(this.teamNameText, teamNameTextImplGetTeamNameTextTrimedh);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true while any bit remains, including the initial all-ones mask.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
