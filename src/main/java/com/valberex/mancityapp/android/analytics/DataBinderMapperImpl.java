/*
 * Data-binding mapper for the analytics module, which owns no layouts. Its layout-tag and
 * layout-id tables are empty. Both getDataBinder overloads return null and getLayoutId returns 0,
 * while convertBrIdToString resolves property ids 0 to 21 to their names. collectDependencies
 * lists six further mappers: the base adapters and other app modules.
 */
package com.valberex.mancityapp.android.analytics;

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
     * No entry is ever added, so get returns the default 0 for every layout id.
     */
    private static final SparseIntArray layoutTagRequirements = new SparseIntArray(0);

    private static class InnerBrLookup {
        /**
         * Index i holds the name for property id i, from "_all" at 0 to "viewModel" at 21; the
         * capacity of 22 matches the entry count.
         */
        static final SparseArray brNames = new SparseArray(22);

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
         * Left empty, so every tag lookup misses.
         */
        static final HashMap layoutIds = new HashMap(0);
    }

    @Override
    public List collectDependencies() {
        // The capacity of 6 equals the number of mappers added below.
        ArrayList arrayList = new ArrayList(6);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.valberex.mancityapp.android.log.DataBinderMapperImpl());
        arrayList.add(new com.valberex.mancityapp.android.modelui.DataBinderMapperImpl());
        arrayList.add(new com.valberex.mancityapp.android.preference.DataBinderMapperImpl());
        arrayList.add(new com.valberex.mancityapp.android.security.DataBinderMapperImpl());
        arrayList.add(new com.valberex.mancityapp.android.settings.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // With no tag requirements this test always passes, so the method returns null here and
        // the tag check below is never reached.
        if (layoutTagRequirements.get(layoutId) <= 0) {
            return null;
        }
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        // The requirements table is empty, so this throw cannot fire and null follows.
        if (layoutTagRequirements.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without a lookup; an unknown tag also gives 0, because the null result is
    // checked before unboxing.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids without an entry, such as 22 or -1.
    return (String) InnerBrLookup.brNames.get(localId);
  }
}
