/*
 * Binds a LineUpsPlayer to a player row. setPlayer stores the model and marks it dirty; the base
 * class later calls executeBindings, which copies the name, shirt number and its colour, both card
 * image ids and the substitution text into the views. One dirty bitmask records what must be
 * refreshed: bit 0x1 for a new player and bit 0x2 for a full invalidation. Access to the mask is
 * guarded by synchronizing on this binding. The constructor runs invalidateAll, so the first pass
 * fills every view even before any player is set.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valberex.mancityapp.android.mdc.BR;
import com.valberex.mancityapp.android.modelui.mdc.LineUpsPlayer;
import com.cyralin.ui.databinding.ImageViewBindingAdapterKt;
import com.cyralin.ui.databinding.TextViewBindingAdapterKt;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;

public class ItemListLineUpsPlayerBindingImpl extends ItemListLineUpsPlayerBinding  {

  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIntArray = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set; the constructor replaces it with 0x2 at once through invalidateAll.
   */
  private long dirtyFlags = -1L;

  public ItemListLineUpsPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the root and the tagged child views into a six-slot array, with slot 0 holding the
    // root, before delegating.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sparseIntArray));
  }

  private ItemListLineUpsPlayerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView)bindings[3], (TextView)bindings[2], (TextView)bindings[1], (TextView)bindings[4], (ImageView)bindings[5]);
    // Clears the layout tags used to locate each view, now that the fields hold the views.
    this.playerCardInfoImage.setTag(null);
    this.nameText.setTag(null);
    this.shirtNumberText.setTag(null);
    this.substitutionText.setTag(null);
    this.substitutedPlayerImage.setTag(null);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs the mask, so a pending 0x1 is absorbed into the full refresh that
      // 0x2 triggers.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered and nothing here
        // triggers a rebind.
        return false;  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only the viewModel id, and any other id returns false. The cast throws
    // ClassCastException if the value is not a LineUpsPlayer.
    if (BR.viewModel == variableId) {
      setPlayer((LineUpsPlayer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPlayer(@Nullable LineUpsPlayer Player) {
    this.player = Player;
    synchronized(this) {
      // Sets the player bit before requesting the rebind, so the next executeBindings sees it. A
      // null player is allowed: it leaves the text null and the ids 0.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and resets the mask under the lock. A setPlayer that races this pass then sets a
      // fresh bit and gets its own rebind instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LineUpsPlayer player = this.player;
    java.lang.String substitutionTextImplGetSubstitutionTextTrimedh = null;
    int shirtNumberTextViewColor = 0;
    java.lang.String datah = null;
    java.lang.String stringValueOfH = null;
    boolean substitutionTextVisible = false;
    int playerCardInfoImageDrawableId = 0;
    int substitutedPlayerImageDrawableId = 0;
    Drawable playerCardInfoImageComponent = null;

    // 0x3 covers both the player bit and the full-invalidation bit. For example, after setPlayer
    // the mask is 0x1, and 0x1 & 0x3 is nonzero, so every value is re-read.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null player every local keeps its default: null strings, colour 0, drawable ids 0
        // and visibility false.
        if (player != null) {
          // read player.getSubstitutionInfo()
          substitutionTextImplGetSubstitutionTextTrimedh = player.getSubstitutionInfo();
          // read player.getShirtNumberColor()
          shirtNumberTextViewColor = player.getShirtNumberColor();
          // read player.getShirtNumber()
          datah = player.getShirtNumber();
          // read player.getSubstitutedPlayerCardInfoImageResId()
          substitutedPlayerImageDrawableId = player.getSubstitutedPlayerCardInfoImageResId();
          // read player.getName()
          stringValueOfH = player.getName();
          // read player.getPlayerCardInfoImageResId()
          playerCardInfoImageDrawableId = player.getPlayerCardInfoImageResId();
        }


        // the substitution info is shown only when it is not empty
        int lengthH = (substitutionTextImplGetSubstitutionTextTrimedh) != null ? substitutionTextImplGetSubstitutionTextTrimedh.length() : 0;
        // Example: null or empty substitution info gives length 0 and hides both substitution
        // views, while any non-empty string shows them.
        substitutionTextVisible = lengthH > 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        ImageViewBindingAdapterKt.setImageResource(this.playerCardInfoImage, playerCardInfoImageDrawableId);

        TextViewBindingAdapter.setText(this.nameText, stringValueOfH);
        TextViewBindingAdapter.setText(this.shirtNumberText, datah);
        this.shirtNumberText.setTextColor(shirtNumberTextViewColor);
        TextViewBindingAdapter.setText(this.substitutionText, substitutionTextImplGetSubstitutionTextTrimedh);
        ViewBindingAdapterKt.setVisible(this.substitutionText, substitutionTextVisible);
        ImageViewBindingAdapterKt.setImageResource(this.substitutedPlayerImage, substitutedPlayerImageDrawableId);
        // The substituted-player image shares the substitution text's visibility, so the icon
        // never shows without its text.
        ViewBindingAdapterKt.setVisible(this.substitutedPlayerImage, substitutionTextVisible);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any remaining bit counts as pending, including the initial all-ones value.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
