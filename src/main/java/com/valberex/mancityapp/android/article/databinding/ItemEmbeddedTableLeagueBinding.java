/*
 * Declares a league header with a crest image, a name text and its root layout, plus a click
 * listener and a league table that a subclass binds. The enclosing table binding passes both
 * values in through the abstract setters.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.fixture.LeagueTableViewModel;
import com.cyralin.ui.recyclerview.IListItemClickListener;

public abstract class ItemEmbeddedTableLeagueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Both values start null; the subclass reads them during binding and again when a click arrives.
   */
  @Bindable
  protected IListItemClickListener listener;

  @Bindable
  protected LeagueTableViewModel leagueTable;

  /**
   * The views arrive already cast by the subclass, in this parameter order.
   */
  protected ItemEmbeddedTableLeagueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView logoImage, TextView nameText, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.root = root;
  }

  public abstract void setListener(@Nullable IListItemClickListener listener);

  public abstract void setLeagueTable(@Nullable LeagueTableViewModel leagueTable);
}
