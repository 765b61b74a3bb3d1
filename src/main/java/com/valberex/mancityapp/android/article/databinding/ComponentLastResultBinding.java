/*
 * Declares the binding for the last-result layout: final references to the layout's views plus
 * three bindable variables, a content model and two click listeners. The setters for those
 * variables are left to the implementing subclass. The inflate methods build an instance from
 * R.layout.component_last_result through ViewDataBinding.inflateInternal, and the three-argument
 * form supplies the default binding component.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.article.R;
import com.valberex.mancityapp.android.modelui.article.LastResultArticleContent;

public abstract class ComponentLastResultBinding extends ViewDataBinding {
  /**
   * These variables are protected and are written by the subclass setters, which also mark the
   * binding dirty and request a rebind. Assigning a field directly skips both steps.
   */
  protected LastResultArticleContent mLastResultContent;

  protected View.OnClickListener mOnButtonClickListener;

  protected View.OnClickListener mOnClickListener;

  /**
   * View references are final and assigned once in the constructor. Which of them actually receive
   * data depends on the subclass's executeBindings.
   */
  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final TextView homeTeamNameView;

  public final ImageView awayTeamCrestView;

  public final TextView fixtureDateTimeView;

  public final TextView awayTeamNameView;

  public final Barrier contentBarrier;

  public final ImageView competitionLabelView;

  public final Button buttonView;

  public final ConstraintLayout rootLayout;

  public final TextView fixtureDateView;

  public final ImageView homeTeamCrestView;

  public final TextView scoreView;

  public final TextView homeTeamNameTextView;

  public final ImageView competitionIconView;

  public final TextView venueView;

  public final TextView titleView;

  public final ImageView logoView;

  /**
   * Only stores the views handed in by the subclass. The first three arguments go straight to
   * ViewDataBinding.
   */
  protected ComponentLastResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineEnd, Guideline guidelineStart, TextView homeTeamNameView,
      ImageView awayTeamCrestView, TextView fixtureDateTimeView, TextView awayTeamNameView,
      Barrier contentBarrier, ImageView competitionLabelView, Button buttonView,
      ConstraintLayout rootLayout, TextView fixtureDateView, ImageView homeTeamCrestView,
      TextView scoreView, TextView homeTeamNameTextView, ImageView competitionIconView,
      TextView venueView, TextView titleView, ImageView logoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.homeTeamNameView = homeTeamNameView;
    this.awayTeamCrestView = awayTeamCrestView;
    this.fixtureDateTimeView = fixtureDateTimeView;
    this.awayTeamNameView = awayTeamNameView;
    this.contentBarrier = contentBarrier;
    this.competitionLabelView = competitionLabelView;
    this.buttonView = buttonView;
    this.rootLayout = rootLayout;
    this.fixtureDateView = fixtureDateView;
    this.homeTeamCrestView = homeTeamCrestView;
    this.scoreView = scoreView;
    this.homeTeamNameTextView = homeTeamNameTextView;
    this.competitionIconView = competitionIconView;
    this.venueView = venueView;
    this.titleView = titleView;
    this.logoView = logoView;
  }

  public abstract void setLastResultContent(LastResultArticleContent lastResultContent);

  public abstract void setOnButtonClickListener(View.OnClickListener onButtonClickListener);

  public abstract void setOnClickListener(View.OnClickListener onClickListener);

  /**
   * Delegates to the four-argument form, passing DataBindingUtil.getDefaultComponent() as the
   * component.
   */
  public static ComponentLastResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through unchanged, and the result is typed to this binding class by
   * the explicit type argument.
   */
  public static ComponentLastResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ComponentLastResultBinding>inflateInternal(inflater, R.layout.component_last_result, root, attachToRoot, component);
  }
}
