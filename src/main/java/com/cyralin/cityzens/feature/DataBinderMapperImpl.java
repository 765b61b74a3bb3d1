/*
 * Data-binding mapper that creates ActivitySubscriptionBindingImpl for the activity_subscription
 * layout. getDataBinder first turns the resource layout id into a small local constant through
 * layoutIds. It then requires the root view's tag to be exactly "layout/activity_subscription_0"
 * before it constructs the binding. getLayoutId does the reverse lookup, from that tag string back
 * to the resource id. collectDependencies lists sixteen mappers from other modules, among them the
 * common module's mapper, so the runtime can resolve their layouts too.
 */
package com.cyralin.cityzens.feature;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralin.cityzens.feature.databinding.ActivitySubscriptionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because layoutIds.get returns 0 for an unknown layout, so 0 has to mean
   * "not handled here".
   */
  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 1;

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // This registers the only layout this mapper builds a binding for.
    layoutIds.put(com.cyralin.cityzens.feature.R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 16 matches the sixteen mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.analytics.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.ga360.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.log.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.modelapi.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.modelui.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.preference.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.repository.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.security.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.settings.DataBinderMapperImpl());
    result.add(new com.cyralin.cityzens.common.DataBinderMapperImpl());
    result.add(new com.cyralin.common.base.DataBinderMapperImpl());
    result.add(new com.cyralin.common.ui.DataBinderMapperImpl());
    result.add(new com.cyralin.navigation.DataBinderMapperImpl());
    result.add(new com.cyralin.system.DataBinderMapperImpl());
    result.add(new com.cyralin.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // R.layout.activity_subscription maps to 1. Any other layout id maps to 0, skips the block and
    // returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root cannot be checked against the expected tag, so it is rejected instead
        // of being treated as unknown.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSUBSCRIPTION: {
          // Only an exact match of the tag string builds the binding. A layout that is registered
          // but has any other tag throws IllegalArgumentException instead of returning null.
          if ("layout/activity_subscription_0".equals(tag)) {
            return new ActivitySubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
        }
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
    // Even for activity_subscription this overload only checks the first view's tag and then
    // returns null. It never builds a binding.
    if (localizedLayoutId > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * Binding-variable id to name table with entries 0 to 21. It is the same table the common
     * module uses.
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
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

    static {
      // This is the inverse of the tag test in getDataBinder: the expected tag maps back to the
      // layout resource id.
      layoutIds.put("layout/activity_subscription_0", com.cyralin.cityzens.feature.R.layout.activity_subscription);
    }
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, meaning the layout is unknown.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) InnerLayoutIdLookup.layoutIds.get(tag);
    // A tag that is not in the map also yields 0. Only "layout/activity_subscription_0" gives a
    // nonzero id.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id that has no entry in brNames.
    return (String) InnerBrLookup.brNames.get(localId);
  }
}
