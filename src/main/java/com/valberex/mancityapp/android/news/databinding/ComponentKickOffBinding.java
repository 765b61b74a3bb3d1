/*
 * Declares the binding for a kick-off layout. It exposes a logo image and two text views and holds
 * four observable strings: the logo URL, the status text and the home and away team names. A
 * concrete subclass binds these strings into the views.
 */
package com.valberex.mancityapp.android.news.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyralin.utils.observable.ObservableString;

public abstract class ComponentKickOffBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView summaryView;

  protected ObservableString mLogoUrl;

  protected ObservableString mStatusText;

  /**
   * The two team names have no view of their own; the subclass combines them into the summary
   * text.
   */
  protected ObservableString mHomeTeamName;

  protected ObservableString mAwayTeamName;

  protected ComponentKickOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, TextView statusView, TextView summaryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.statusView = statusView;
    this.summaryView = summaryView;
  }

  public abstract void setLogoUrl(@Nullable ObservableString logoUrl);

  public abstract void setStatusText(@Nullable ObservableString statusText);

  public abstract void setHomeTeamName(@Nullable ObservableString homeTeamName);

  public abstract void setAwayTeamName(@Nullable ObservableString awayTeamName);
}
