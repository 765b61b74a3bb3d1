/*
 * Declares the views for one row of an embedded league table. These are text views for position,
 * team name, played, goal difference and points, images for the crest and form, and the row
 * layout. A subclass implements setRow to fill them from a LeagueTableRow, and callers create
 * instances with inflate.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.article.R;
import com.valberex.mancityapp.android.modelui.fixture.LeagueTableRow;

public abstract class ItemEmbeddedTableRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView positionText;

  @NonNull
  public final AppCompatTextView teamNameText;

  @NonNull
  public final AppCompatTextView pointsText;

  @NonNull
  public final ImageView crestImage;

  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final AppCompatTextView playedText;

  @NonNull
  public final ImageView formImage;

  @NonNull
  public final AppCompatTextView goalDiffText;

  /**
   * Stays null until setRow is called; getRow returns it as stored.
   */
  @Nullable
  protected LeagueTableRow row;

  /**
   * Receives the eight views already cast, in this parameter order, and keeps them as final
   * fields.
   */
  protected ItemEmbeddedTableRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView positionText, AppCompatTextView teamNameText,
      AppCompatTextView pointsText, ImageView crestImage, ConstraintLayout rowLayout,
      AppCompatTextView playedText, ImageView formImage, AppCompatTextView goalDiffText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positionText = positionText;
    this.teamNameText = teamNameText;
    this.pointsText = pointsText;
    this.crestImage = crestImage;
    this.rowLayout = rowLayout;
    this.playedText = playedText;
    this.formImage = formImage;
    this.goalDiffText = goalDiffText;
  }

  public abstract void setRow(@Nullable LeagueTableRow row);

  @Nullable
  public LeagueTableRow getRow() { return row; }

  @NonNull
  public static ItemEmbeddedTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument form below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEmbeddedTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_embedded_table_row, adds it to root only when attachToRoot is true, and casts
    // the binding to this type.
    return (ItemEmbeddedTableRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_embedded_table_row, root, attachToRoot, component);
  }
}
