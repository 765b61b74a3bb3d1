/*
 * Acts as the data-binding mapper for com.cyralin.common.base, but its layout and tag tables hold
 * no entries, so it never builds a binding itself. Its main work is collectDependencies, which
 * returns seven other mappers, from the base adapters library to the ui, navigation and utils
 * modules, so the runtime can look layouts up in them. The remaining methods answer lookups:
 * layout id to binding, tag to layout id, and binding variable id to name.
 */
package com.cyralin.common.base;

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
     * Empty, so get returns 0 for every layout id and neither getDataBinder overload enters its
     * switch.
     */
    private static final SparseIntArray layoutIdTypes = new SparseIntArray(0);

    // Binding variable ids and their names
    private static class InnerBrLookup {
        static final SparseArray brKeyNames = new SparseArray(20);
        static {
            brKeyNames.put(0, "_all");
            brKeyNames.put(1, "authorName");
            brKeyNames.put(2, "dateString");
            brKeyNames.put(3, "gameOverview");
            brKeyNames.put(4, "hasPremiumContent");
            brKeyNames.put(5, "imageUrl");
            brKeyNames.put(6, "labelColor");
            brKeyNames.put(7, "liveChannelSponsorLogoUrl");
            brKeyNames.put(8, "matchEventInfo");
            brKeyNames.put(9, "matchEventInfoTime");
            brKeyNames.put(10, "nameTextColor");
            brKeyNames.put(11, "penaltiesInfo");
            brKeyNames.put(12, "premiumIcon");
            brKeyNames.put(13, "premiumLabelColor");
            brKeyNames.put(14, "radioChannelName");
            brKeyNames.put(15, "scoresVisible");
            brKeyNames.put(16, "selectorBackground");
            brKeyNames.put(17, "text");
            brKeyNames.put(18, "textColor");
            brKeyNames.put(19, "viewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap sKeys = new HashMap(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdTypes.get(layoutId);
        // 0 is SparseIntArray's missing-key default, hence the strict greater-than test.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Guards views[0] below; a null or empty array simply yields null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdTypes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 7 matches the seven mappers added, and the order of the add calls is the order
        // of the returned list.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.valberex.mancityapp.android.ga360.DataBinderMapperImpl());
        result.add(new com.valberex.mancityapp.android.log.DataBinderMapperImpl());
        result.add(new com.valberex.mancityapp.android.modelui.DataBinderMapperImpl());
        result.add(new com.cyralin.common.ui.DataBinderMapperImpl());
        result.add(new com.cyralin.navigation.DataBinderMapperImpl());
        result.add(new com.cyralin.utils.DataBinderMapperImpl());
        return result;
    }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map is empty, so any non-null tag also returns 0.
    Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 through 19 resolve to names, for example 4 gives "hasPremiumContent"; other ids yield
    // null.
    return (String) InnerBrLookup.brKeyNames.get(localId);
  }
}
