/*
 * Holds the views of the starting-eleven header row (club crest, team name and subtitle) and the
 * header item shown in them. The views are fixed at construction, and the item slot is written
 * only through the subclass setter.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valberex.mancityapp.android.modelui.list.LineUpsStartingElevenTitleHeaderListItem;

public abstract class ItemListLineUpsStartingHeaderBinding extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView clubCrestImage;

  @NonNull
  public final TextView teamNameText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Null until the subclass setter stores a header item.
   */
  protected LineUpsStartingElevenTitleHeaderListItem item;

  protected ItemListLineUpsStartingHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView clubCrestImage, TextView teamNameText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clubCrestImage = clubCrestImage;
    this.teamNameText = teamNameText;
    this.subtitleText = subtitleText;
  }
}
