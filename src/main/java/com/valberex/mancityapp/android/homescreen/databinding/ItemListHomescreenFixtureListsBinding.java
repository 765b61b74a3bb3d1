/*
 * Holds typed references to a pager and its circle indicator for a fixture-lists item; the
 * concrete binding passes both in from its mapped view array, and no variable is declared.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valberex.mancityapp.android.media.gallery.CircleIndicator;

public abstract class ItemListHomescreenFixtureListsBinding extends ViewDataBinding {
  public final CircleIndicator indicator;

  public final ViewPager2 pager;

  protected ItemListHomescreenFixtureListsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleIndicator indicator, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.pager = pager;
  }
}
