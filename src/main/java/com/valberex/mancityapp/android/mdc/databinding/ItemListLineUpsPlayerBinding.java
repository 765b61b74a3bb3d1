/*
 * Declares the view handles for one line-ups player row and the slot that holds its player model.
 * A subclass fills both. The five views stay fixed for the binding's life, while the player can be
 * replaced. Callers read the public view fields directly, and the player is written only through
 * the subclass setter.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.mdc.LineUpsPlayer;

public abstract class ItemListLineUpsPlayerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView playerCardInfoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView shirtNumberText;

  @NonNull
  public final TextView substitutionText;

  @NonNull
  public final ImageView substitutedPlayerImage;

  /**
   * Null until the subclass setter stores a player, and that setter also schedules a rebind.
   */
  protected LineUpsPlayer player;

  protected ItemListLineUpsPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playerCardInfoImage, TextView nameText, TextView shirtNumberText,
      TextView substitutionText, ImageView substitutedPlayerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerCardInfoImage = playerCardInfoImage;
    this.nameText = nameText;
    this.shirtNumberText = shirtNumberText;
    this.substitutionText = substitutionText;
    this.substitutedPlayerImage = substitutedPlayerImage;
  }
}
