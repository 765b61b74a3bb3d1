/*
 * Turns inflated views from eleven ui layouts into their typed binding classes and answers the
 * reverse lookups the data-binding runtime asks for. getDataBinder converts a layout resource id
 * into a local number from 1 to 11 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the expected "layout/<name>_0" string before constructing the matching
 * BindingImpl. getLayoutId runs the other way, from that tag string back to the resource id, and
 * convertBrIdToString names binding variable ids. collectDependencies lists five further mappers,
 * so layouts outside these eleven can be resolved by them.
 */
package com.cyralin.common.ui;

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
   * Local layout numbers run from 1 to 11 and must stay above 0 and distinct, because 0 is what a
   * failed lookup returns and each number selects one switch case.
   */
  private static final int LAYOUT_BASERECYCLERVIEW = 1;

  private static final int LAYOUT_CATEGORYLABELVIEW = 2;

  private static final int LAYOUT_COMPONENTAUTHORINFO = 3;

  private static final int LAYOUT_COMPONENTDATE = 4;

  private static final int LAYOUT_COMPONENTLIVECHANNELS = 5;

  private static final int LAYOUT_COMPONENTMATCHDAYSEGMENTEDCONTROLVIEW = 6;

  private static final int LAYOUT_COMPONENTMATCHEVENT = 7;

  private static final int LAYOUT_COMPONENTMATCHINFO = 8;

  private static final int LAYOUT_COMPONENTMATCHSCORES = 9;

  private static final int LAYOUT_ITEMLISTNOITEMS = 10;

  private static final int LAYOUT_RECYCLERLOADERROR = 11;

  // Maps layout resource ids to the local layout numbers above
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each R.layout id is paired with its local number; a layout added here also needs a case in
    // getDataBinder and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_recycler_view, LAYOUT_BASERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_label_view, LAYOUT_CATEGORYLABELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_author_info, LAYOUT_COMPONENTAUTHORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_date, LAYOUT_COMPONENTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_live_channels, LAYOUT_COMPONENTLIVECHANNELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_match_day_segmented_control_view, LAYOUT_COMPONENTMATCHDAYSEGMENTEDCONTROLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_match_event, LAYOUT_COMPONENTMATCHEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_match_info, LAYOUT_COMPONENTMATCHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_match_scores, LAYOUT_COMPONENTMATCHSCORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_no_items, LAYOUT_ITEMLISTNOITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_load_error, LAYOUT_RECYCLERLOADERROR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.component_date gives 4, while an id not registered above gives 0 and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Values above 0 are the local numbers 1 to 11; 0 marks a layout this mapper does not own.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the view cannot be matched to a layout variant, so this throws before any
      // case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASERECYCLERVIEW: {
          // Only the exact tag string is accepted; a tag of another type or with another variant
          // suffix fails equals and reaches the throw below.
          if ("layout/base_recycler_view_0".equals(tag)) {
            return new com.cyralin.common.ui.databinding.BaseRecyclerViewBindingImpl(component, view);
          }
          // The received tag goes into the message so the mismatched view can be identified.
          throw new IllegalArgumentException("The tag for base_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYLABELVIEW: {
          if ("layout/category_label_view_0".equals(tag)) {
            return new com.cyralin.common.ui.databinding.CategoryLabelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_label_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTAUTHORINFO: {
          if ("layout/component_author_info_0".equals(tag)) {
            return new com.cyralin.common.ui.databinding.ComponentAuthorInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_author_info is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDATE: {
          // In the date example, local number 4 lands here, the tag "layout/component_date_0"
          // matches, and a ComponentDateBindingImpl wraps the view.
          if ("layout/component_date_0".equals(tag)) {
            return new com.cyralin.common.ui.databinding.ComponentDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_date is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTLIVECHANNELS: {
          if ("layout/component_live_channels_0".equals(tag)) {
            return new com.cyralin.common.ui.databinding.ComponentLiveChannelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_live_channels is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMATCHDAYSEGMENTEDCONTROLVIEW: {
          if ("layout/component_match_day_segmented_control_view_0".equals(tag)) {
            return new com.cyralin.common.ui.databinding.ComponentMatchDaySegmentedControlViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_match_day_segmented_control_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMATCHEVENT: {
          if ("layout/component_match_event_0".equals(tag)) {
            return new com.cyralin.common.ui.databinding.ComponentMatchEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_match_event is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMATCHINFO: {
          if ("layout/component_match_info_0".equals(tag)) {
            return new com.cyralin.common.ui.databinding.ComponentMatchInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_match_info is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMATCHSCORES: {
          if ("layout/component_match_scores_0".equals(tag)) {
            return new com.cyralin.common.ui.databinding.ComponentMatchScoresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_match_scores is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTNOITEMS: {
          if ("layout/item_list_no_items_0".equals(tag)) {
            return new com.cyralin.common.ui.databinding.ItemListNoItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_no_items is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERLOADERROR: {
          if ("layout/recycler_load_error_0".equals(tag)) {
            return new com.cyralin.common.ui.databinding.RecyclerLoadErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_load_error is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the eleven registered here, since every case
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // This check comes before the empty switch, so a registered layout whose first view has no
      // tag still throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed here, so even a registered layout with a tagged first view gets null
      // from this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added; this mapper is not in its own list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.log.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.modelui.DataBinderMapperImpl());
    result.add(new com.cyralin.navigation.DataBinderMapperImpl());
    result.add(new com.cyralin.utils.DataBinderMapperImpl());
    return result;
  }

  // Binding variable ids and their names
  private static class InnerBrLookup {
    /**
     * Kept in a nested holder class, so the twenty names are filled in only when
     * convertBrIdToString first touches brKeyNames.
     */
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
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP: keys are the same tag strings getDataBinder checks and
     * values are layout resource ids, so both tables must list the same eleven layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);
    static {
      sKeys.put("layout/base_recycler_view_0", R.layout.base_recycler_view);
      sKeys.put("layout/category_label_view_0", R.layout.category_label_view);
      sKeys.put("layout/component_author_info_0", R.layout.component_author_info);
      sKeys.put("layout/component_date_0", R.layout.component_date);
      sKeys.put("layout/component_live_channels_0", R.layout.component_live_channels);
      sKeys.put("layout/component_match_day_segmented_control_view_0", R.layout.component_match_day_segmented_control_view);
      sKeys.put("layout/component_match_event_0", R.layout.component_match_event);
      sKeys.put("layout/component_match_info_0", R.layout.component_match_info);
      sKeys.put("layout/component_match_scores_0", R.layout.component_match_scores);
      sKeys.put("layout/item_list_no_items_0", R.layout.item_list_no_items);
      sKeys.put("layout/recycler_load_error_0", R.layout.recycler_load_error);
    }
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once rather than querying the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
    // For example, "layout/recycler_load_error_0" gives R.layout.recycler_load_error, while an
    // unknown tag misses the map and returns 0 instead of unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 19 map to variable names, such as 19 to "viewModel"; ids outside that range return
    // null.
    return (String) InnerBrLookup.brKeyNames.get(localId);
  }
}
