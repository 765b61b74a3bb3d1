/*
 * Declares the views and bindable values for an embedded league table card. These are an included
 * league header binding, the content layout, a card with a frame container, and an
 * EmbeddedTableComponent. The listener and league table are set through abstract setters and read
 * back through getters; the subclass forwards them to the included header and to the table
 * component. Instances come from inflate.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.article.R;
import com.valberex.mancityapp.android.article.view.EmbeddedTableComponent;
import com.valberex.mancityapp.android.modelui.fixture.LeagueTableViewModel;
import com.cyralin.ui.recyclerview.IListItemClickListener;

public abstract class ItemEmbeddedTableBinding extends ViewDataBinding {
  @Bindable
  protected IListItemClickListener listener;

  @Bindable
  protected LeagueTableViewModel leagueTable;

  /**
   * Binding of the included league header layout; that header's own views and values are managed
   * by this binding object, not by this class's fields.
   */
  @NonNull
  public final ItemEmbeddedTableLeagueBinding leagueLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout tableContainer;

  @NonNull
  public final CardView tableCard;

  /**
   * Receives the league table directly from the subclass during binding.
   */
  @NonNull
  public final EmbeddedTableComponent tableComponent;

  protected ItemEmbeddedTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemEmbeddedTableLeagueBinding leagueLayout, LinearLayout contentLayout,
      FrameLayout tableContainer, CardView tableCard, EmbeddedTableComponent tableComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leagueLayout = leagueLayout;
    this.contentLayout = contentLayout;
    this.tableContainer = tableContainer;
    this.tableCard = tableCard;
    this.tableComponent = tableComponent;
  }

  public abstract void setListener(@Nullable IListItemClickListener listener);

  @Nullable
  public IListItemClickListener getListener() { return listener; }

  public abstract void setLeagueTable(@Nullable LeagueTableViewModel leagueTable);

  @Nullable
  public LeagueTableViewModel getLeagueTable() { return leagueTable; }

  @NonNull
  public static ItemEmbeddedTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEmbeddedTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_embedded_table and casts the result to this type; the three-argument form
    // above passes the default component.
    return (ItemEmbeddedTableBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_embedded_table, root, attachToRoot, component);
  }
}
