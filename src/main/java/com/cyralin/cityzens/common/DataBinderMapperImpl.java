/*
 * Data-binding mapper for a module that registers no layouts of its own, so both getDataBinder
 * overloads end by returning null. collectDependencies hands the data-binding runtime eleven
 * mappers from other modules, and those mappers hold the actual layouts. convertBrIdToString
 * serves names from a fixed table of binding variable ids. getLayoutId returns 0 for every tag
 * because its tag table is empty.
 */
package com.cyralin.cityzens.common;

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
   * This table is empty, and SparseIntArray.get returns 0 for a missing key. The "> 0" checks
   * below therefore never pass for this module.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 matches the eleven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.analytics.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.log.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.modelapi.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.modelui.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.preference.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.repository.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.security.DataBinderMapperImpl());
    result.add(new com.cyralin.navigation.DataBinderMapperImpl());
    result.add(new com.cyralin.system.DataBinderMapperImpl());
    result.add(new com.cyralin.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With an empty table this test is false for every layoutId, so no tag check runs and the
    // result is always null.
    if (layoutIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns early, before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * Maps binding-variable ids 0 through 21 to their names. The capacity of 22 matches the number
     * of entries.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(22);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "authorName");
      brNames.put(2, "dateString");
      brNames.put(3, "gameOverview");
      brNames.put(4, "hasPremiumContent");
      brNames.put(5, "imageUrl");
      brNames.put(6, "isLoading");
      brNames.put(7, "labelColor");
      brNames.put(8, "liveChannelSponsorLogoUrl");
      brNames.put(9, "matchEventInfo");
      brNames.put(10, "matchEventInfoTime");
      brNames.put(11, "nameTextColor");
      brNames.put(12, "onAdClicked");
      brNames.put(13, "penaltiesInfo");
      brNames.put(14, "premiumIcon");
      brNames.put(15, "premiumLabelColor");
      brNames.put(16, "radioChannelName");
      brNames.put(17, "scoresVisible");
      brNames.put(18, "selectorBackground");
      brNames.put(19, "text");
      brNames.put(20, "textColor");
      brNames.put(21, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * This map is empty, so getLayoutId finds no entry for any tag.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without a lookup; 0 means no layout is known.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 21 have no entry, so SparseArray.get returns null; for example, 22 gives
    // null.
    return (String) InnerBrLookup.brNames.get(localId);
  }
}
