/*
 * Maps this settings module's layout resource ids and view tags to its binding classes, and lists
 * the mappers of the modules it depends on. getDataBinder turns a layout id into a local code
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected tag string,
 * then builds the matching binding implementation. getLayoutId goes the other way, from a tag
 * string to a layout id, and convertBrIdToString turns a property id into its name. The two nested
 * lookup classes keep their tables in static fields, so each table is filled only when first
 * touched.
 */
package com.valberex.mancityapp.android.settings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.settings.databinding.ActivityDevToolsBindingImpl;
import com.valberex.mancityapp.android.settings.databinding.ActivitySettingsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYDEVTOOLS = 1;

  private static final int LAYOUT_ACTIVITYSETTINGS = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_tools, LAYOUT_ACTIVITYDEVTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
  }

  /**
   * Builds a new list on every call: the base adapters mapper plus one mapper per dependent
   * module, ten in all.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.ads.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.log.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.modelui.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.preference.DataBinderMapperImpl());
    result.add(new com.cyralin.common.base.DataBinderMapperImpl());
    result.add(new com.cyralin.common.ui.DataBinderMapperImpl());
    result.add(new com.cyralin.navigation.DataBinderMapperImpl());
    result.add(new com.cyralin.service.location.DataBinderMapperImpl());
    result.add(new com.cyralin.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module gives 0 here, skips the branch and reaches the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must equal the layout's tag string, such as
      // "layout/activity_settings_0"; a missing tag throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEVTOOLS: {
          if ("layout/activity_dev_tools_0".equals(tag)) {
            return new ActivityDevToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dev_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Its map is built only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_dev_tools_0", R.layout.activity_dev_tools);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
    }
  }

  /**
   * Property names keyed by numeric id, built on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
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

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value used for a missing layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id without an entry, so any id outside 0 to 21 gives
    // null.
    return (String) InnerBrLookup.sKeys.get(localId);
  }
}
