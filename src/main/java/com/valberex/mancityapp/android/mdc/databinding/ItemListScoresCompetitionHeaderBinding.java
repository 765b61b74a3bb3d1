/*
 * Holds the views of a competition header row in a live scores list and a slot for its
 * LiveScoresHeaderViewModel. The crest image, title text and root layout are fixed once, in the
 * constructor. The view model lives in a protected field that the concrete subclass assigns and
 * then reads when it binds.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.mdc.LiveScoresHeaderViewModel;

public abstract class ItemListScoresCompetitionHeaderBinding extends ViewDataBinding {

  public final ImageView competitionCrestImage;

  public final TextView titleText;

  public final LinearLayout rootLayout;

  protected LiveScoresHeaderViewModel mViewModel;

  protected ItemListScoresCompetitionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView competitionCrestImage, TextView titleText,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.competitionCrestImage = competitionCrestImage;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }
}
