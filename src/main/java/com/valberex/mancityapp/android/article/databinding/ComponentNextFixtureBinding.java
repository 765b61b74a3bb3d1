/*
 * Declares the binding for the next-fixture layout: final references to its views and to two
 * nested bindings for an embedded header and an embedded image row. It also declares five bindable
 * variables, which the subclass implements: the content model, the buy-tickets text, a
 * scores-visible flag and two click listeners. The inflate methods build an instance from
 * R.layout.component_next_fixture through ViewDataBinding.inflateInternal, and the three-argument
 * form supplies the default binding component.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.article.R;
import com.valberex.mancityapp.android.modelui.article.NextFixtureArticleContent;

public abstract class ComponentNextFixtureBinding extends ViewDataBinding {
  /**
   * These variables are protected and meant to be written through the abstract setters below,
   * which the subclass implements.
   */
  protected NextFixtureArticleContent mNextFixtureContent;

  protected String mBuyTicketsText;

  /**
   * This is a boxed Boolean, so it can be null as well as true or false. How null is handled is up
   * to the subclass.
   */
  protected Boolean mScoresVisible;

  protected View.OnClickListener mOnAllFixtureClickListener;

  protected View.OnClickListener mOnClickListener;

  public final Guideline guidelineStart;

  public final Guideline guidelineEnd;

  public final TextView titleView;

  public final Barrier contentBarrier;

  public final ImageView logoView;

  public final Space spacerView;

  public final TextView venueView;

  public final ConstraintLayout rootLayout;

  public final TextView buyTicketsView;

  /**
   * These are bindings for included layouts. Their own variables are set on these objects, not
   * through this binding's setters.
   */
  public final ItemEmbeddedHeaderBinding headerBinding;

  public final ItemEmbeddedImagesBinding imagesBinding;

  public final TextView dateView;

  public final TextView timeView;

  public final ImageView competitionIconView;

  /**
   * Stores the views and nested bindings exactly as given. Nothing is read or bound here.
   */
  protected ComponentNextFixtureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineStart, Guideline guidelineEnd, TextView titleView,
      Barrier contentBarrier, ImageView logoView, Space spacerView, TextView venueView,
      ConstraintLayout rootLayout, TextView buyTicketsView,
      ItemEmbeddedHeaderBinding headerBinding, ItemEmbeddedImagesBinding imagesBinding,
      TextView dateView, TextView timeView, ImageView competitionIconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.titleView = titleView;
    this.contentBarrier = contentBarrier;
    this.logoView = logoView;
    this.spacerView = spacerView;
    this.venueView = venueView;
    this.rootLayout = rootLayout;
    this.buyTicketsView = buyTicketsView;
    this.headerBinding = headerBinding;
    this.imagesBinding = imagesBinding;
    this.dateView = dateView;
    this.timeView = timeView;
    this.competitionIconView = competitionIconView;
  }

  public abstract void setNextFixtureContent(NextFixtureArticleContent nextFixtureContent);

  public abstract void setBuyTicketsText(String buyTicketsText);

  public abstract void setScoresVisible(Boolean scoresVisible);

  public abstract void setOnAllFixtureClickListener(View.OnClickListener onAllFixtureClickListener);

  public abstract void setOnClickListener(View.OnClickListener onClickListener);

  /**
   * Passes DataBindingUtil.getDefaultComponent() as the component to the four-argument form.
   */
  public static ComponentNextFixtureBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the component through unchanged, and the result is typed to this binding class by the
   * explicit type argument.
   */
  public static ComponentNextFixtureBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ComponentNextFixtureBinding>inflateInternal(inflater, R.layout.component_next_fixture, root, attachToRoot, component);
  }
}
