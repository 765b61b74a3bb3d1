/*
 * Supplies this module's data binding lookups, whose tables hold no layouts, so the class itself
 * binds no views. collectDependencies returns sixteen mappers from other modules for the framework
 * to use. Both getDataBinder overloads end in null, because emptyIntArray has no entries and its
 * lookups yield 0. getLayoutId returns 0 for every tag, since the layout map is empty.
 * convertBrIdToString maps ids 0 to 21 to property names and returns null for any other id.
 */
package com.cyralin.myaccount;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing is ever put into this private array, so every get on it returns the default 0.
   */
  private static final SparseIntArray emptyIntArray = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 16 matches the sixteen mappers added below, in this fixed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.analytics.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.log.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.modelui.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.preference.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.repository.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.settings.DataBinderMapperImpl());
    result.add(new com.cyralin.cityzens.common.DataBinderMapperImpl());
    result.add(new com.cyralin.common.DataBinderMapperImpl());
    result.add(new com.cyralin.common.base.DataBinderMapperImpl());
    result.add(new com.cyralin.common.ui.DataBinderMapperImpl());
    result.add(new com.cyralin.navigation.DataBinderMapperImpl());
    result.add(new com.cyralin.system.DataBinderMapperImpl());
    result.add(new com.cyralin.ticketing.DataBinderMapperImpl());
    result.add(new com.cyralin.utils.DataBinderMapperImpl());
    result.add(new com.cyralin.webview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A missing key yields 0, so the tag check is skipped and null is returned.
    int localizedLayoutId = emptyIntArray.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index or null
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = emptyIntArray.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as any unknown tag.
    if(tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because unboxing a missing entry would throw a
    // NullPointerException.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. For example, 5 gives "imageUrl" and 22 gives
    // null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Nested holder classes are initialized only on first access, so each table is built lazily the
   * first time a lookup needs it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
    private static class InnerBrLookup {
    /**
     * The capacity of 22 covers ids 0 to 21. Id 0 is "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "authorName");
      sKeys.put(2, "dateString");
      sKeys.put(3, "gameOverview");
      sKeys.put(4, "hasPremiumContent");
      sKeys.put(5, "imageUrl");
      sKeys.put(6, "isLoading");
      sKeys.put(7, "labelColor");
      sKeys.put(8, "liveChannelSponsorLogoUrl");
      sKeys.put(9, "matchEventInfo");
      sKeys.put(10, "matchEventInfoTime");
      sKeys.put(11, "nameTextColor");
      sKeys.put(12, "onAdClicked");
      sKeys.put(13, "penaltiesInfo");
      sKeys.put(14, "premiumIcon");
      sKeys.put(15, "premiumLabelColor");
      sKeys.put(16, "radioChannelName");
      sKeys.put(17, "scoresVisible");
      sKeys.put(18, "selectorBackground");
      sKeys.put(19, "text");
      sKeys.put(20, "textColor");
      sKeys.put(21, "viewModel");
    }
  }
  }
