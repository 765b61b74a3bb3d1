/*
 * Answers data-binding lookups for this module and names the mappers of the modules it relies on.
 * The layout tables are created empty and stay empty in this code, so tagRequired returns 0 for
 * any id, the tag checks never run, both getDataBinder overloads return null, and getLayoutId
 * returns 0. convertBrIdToString reads a fixed table of 22 binding-variable names.
 */
package com.cyralin.whatsnew;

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
   * Layout id to localized id; a missing key reads as 0 from SparseIntArray.get, which the callers
   * treat as no tag needed.
   */
  private static final SparseIntArray tagRequired;

  private static class InnerBrLookup {
    /**
     * Capacity 22 equals the number of entries, ids 0 through 21.
     */
    static final SparseArray<String> names = new SparseArray<String>(22);

    static {
      // For example convertBrIdToString(19) returns "text", while an id outside 0 to 21 returns
      // null from SparseArray.get.
      names.put(0, "_all");
      names.put(1, "authorName");
      names.put(2, "dateString");
      names.put(3, "gameOverview");
      names.put(4, "hasPremiumContent");
      names.put(5, "imageUrl");
      names.put(6, "isLoading");
      names.put(7, "labelColor");
      names.put(8, "liveChannelSponsorLogoUrl");
      names.put(9, "matchEventInfo");
      names.put(10, "matchEventInfoTime");
      names.put(11, "nameTextColor");
      names.put(12, "onAdClicked");
      names.put(13, "penaltiesInfo");
      names.put(14, "premiumIcon");
      names.put(15, "premiumLabelColor");
      names.put(16, "radioChannelName");
      names.put(17, "scoresVisible");
      names.put(18, "selectorBackground");
      names.put(19, "text");
      names.put(20, "textColor");
      names.put(21, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Empty map with capacity 0, so getLayoutId finds no tag in it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  static {
    tagRequired = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 fits the ten mappers added below; new instances are made on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.analytics.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.log.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.preference.DataBinderMapperImpl());
    result.add(new com.cyralin.common.DataBinderMapperImpl());
    result.add(new com.cyralin.common.base.DataBinderMapperImpl());
    result.add(new com.cyralin.common.ui.DataBinderMapperImpl());
    result.add(new com.cyralin.navigation.DataBinderMapperImpl());
    result.add(new com.cyralin.system.DataBinderMapperImpl());
    result.add(new com.cyralin.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // checking tag when required
    int localizedLayoutId = tagRequired.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // checking tags when required
    if (views == null || views.length == 0) {
      // The early return keeps views[0] below from being read on a null or empty array.
      return null;
    }
    int localizedLayoutId = tagRequired.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the tag of the first view is checked.
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives null, turned into 0 here rather than unboxed, which would throw a
    // NullPointerException.
    Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return (String) InnerBrLookup.names.get(localId);
  }
}
