/*
 * Declares typed handles for a game overview item. The handles cover title and subtitle texts,
 * home and away names, logos and scores, a status icon, match time, venue and competition texts, a
 * centre guideline and the ConstraintLayout root, plus a HomeScreenMdcGameOverviewViewModel field.
 * The constructor only stores each view and sets no values, so all content has to come from a
 * subclass.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valberex.mancityapp.android.modelui.homescreen.HomeScreenMdcGameOverviewViewModel;

public abstract class ItemListHomescreenMdcGameOverviewBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final ShapeableImageView homeLogo;

  public final TextView homeName;

  public final ShapeableImageView awayLogo;

  /**
   * A Guideline only positions other views and shows no content.
   */
  public final Guideline centerGuideline;

  public final ImageView statusIcon;

  public final TextView homeScore;

  public final TextView awayScore;

  public final TextView awayName;

  public final ShapeableImageView awayBadge;

  public final TextView matchTime;

  public final TextView venueText;

  public final TextView competitionText;

  /**
   * Holds the ConstraintLayout argument, which is separate from the View passed to super as _root.
   */
  public final ConstraintLayout root;

  protected HomeScreenMdcGameOverviewViewModel viewModel;

  protected ItemListHomescreenMdcGameOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView subtitleText, ShapeableImageView homeLogo,
      TextView homeName, ShapeableImageView awayLogo, Guideline centerGuideline,
      ImageView statusIcon, TextView homeScore, TextView awayScore, TextView awayName,
      ShapeableImageView awayBadge, TextView matchTime, TextView venueText,
      TextView competitionText, ConstraintLayout root) {
    // Subclasses must pass the views in exactly this parameter order. Several share a type, so a
    // swapped pair would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.homeLogo = homeLogo;
    this.homeName = homeName;
    this.awayLogo = awayLogo;
    this.centerGuideline = centerGuideline;
    this.statusIcon = statusIcon;
    this.homeScore = homeScore;
    this.awayScore = awayScore;
    this.awayName = awayName;
    this.awayBadge = awayBadge;
    this.matchTime = matchTime;
    this.venueText = venueText;
    this.competitionText = competitionText;
    this.root = root;
  }
}
