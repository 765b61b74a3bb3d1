/*
 * Resolves data bindings for the shared UI component layouts and declares the mappers for the base
 * adapters, common and ga360 modules. Each of the twelve layout resource ids maps to a local
 * number from 1 to 12. getDataBinder uses that number to pick a switch case, checks the root
 * view's tag against "layout/<name>_0" and builds the matching binding class. Layouts not in the
 * table give null. Tag-to-layout and BR-name lookups know only "_all".
 */
package com.valberex.mancityapp.android.commonui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralin.common.ui.databinding.CategoryLabelViewBindingImpl;
import com.cyralin.common.ui.databinding.ComponentAuthorInfoBindingImpl;
import com.valberex.mancityapp.android.commonui.databinding.ComponentCheckboxBottomTextViewBindingImpl;
import com.cyralin.common.ui.databinding.ComponentDateBindingImpl;
import com.cyralin.common.ui.databinding.ComponentLiveChannelsBindingImpl;
import com.cyralin.common.ui.databinding.ComponentMatchDaySegmentedControlViewBindingImpl;
import com.cyralin.common.ui.databinding.ComponentMatchEventBindingImpl;
import com.cyralin.common.ui.databinding.ComponentMatchInfoBindingImpl;
import com.cyralin.common.ui.databinding.ComponentMatchScoresBindingImpl;
import com.cyralin.common.ui.databinding.ItemListNoItemsBindingImpl;
import com.valberex.mancityapp.android.commonui.databinding.LoadingErrorViewBindingImpl;
import com.valberex.mancityapp.android.commonui.databinding.RecyclerViewListBindingImpl;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers are always positive. A missing key reads as 0, which both binder methods treat
     * as a layout this mapper does not own.
     */
    private static final SparseIntArray layoutIds;

    static {
        // Capacity 12 matches the twelve puts. A new layout needs an entry here, a case in the
        // switch with the same local number, and the matching binding import.
        layoutIds = new SparseIntArray(12);
        layoutIds.put(com.valberex.mancityapp.android.commonui.R.layout.category_label_view, 1);
        layoutIds.put(com.valberex.mancityapp.android.commonui.R.layout.component_author_info, 2);
        layoutIds.put(com.valberex.mancityapp.android.commonui.R.layout.component_checkbox_bottom_text_view, 3);
        layoutIds.put(com.valberex.mancityapp.android.commonui.R.layout.component_date, 4);
        layoutIds.put(com.valberex.mancityapp.android.commonui.R.layout.component_live_channels, 5);
        layoutIds.put(com.valberex.mancityapp.android.commonui.R.layout.component_match_day_segmented_control_view, 6);
        layoutIds.put(com.valberex.mancityapp.android.commonui.R.layout.component_match_event, 7);
        layoutIds.put(com.valberex.mancityapp.android.commonui.R.layout.component_match_info, 8);
        layoutIds.put(com.valberex.mancityapp.android.commonui.R.layout.component_match_scores, 9);
        layoutIds.put(com.valberex.mancityapp.android.commonui.R.layout.item_list_no_items, 10);
        layoutIds.put(com.valberex.mancityapp.android.commonui.R.layout.loading_error_view, 11);
        layoutIds.put(com.valberex.mancityapp.android.commonui.R.layout.recycler_view_list, 12);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 for the three dependency mappers added below.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(3);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.valberex.mancityapp.android.common.DataBinderMapperImpl());
        dependencies.add(new com.valberex.mancityapp.android.ga360.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public ViewDataBinding getDataBinder(
            DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.component_date maps to 4. A root tagged "layout/component_date_0"
        // produces a ComponentDateBindingImpl, while a root carrying another layout's tag throws
        // IllegalArgumentException naming component_date. An id absent from the table gives 0 and
        // skips to the final null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A null tag is rejected with a RuntimeException before the switch, so every case
            // below compares against a non-null tag.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Cases 1 to 12 mirror the table's numbering. Each case either returns a new binding
            // or throws, so none falls through to the next.
            switch(localizedLayoutId) {
                case  1: {
                    // equals is called on the string literal, so a tag that is not a String simply
                    // fails the match and reaches the throw.
                    if ("layout/category_label_view_0".equals(tag)) {
                        return new CategoryLabelViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for category_label_view is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/component_author_info_0".equals(tag)) {
                        return new ComponentAuthorInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_author_info is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/component_checkbox_bottom_text_view_0".equals(tag)) {
                        return new ComponentCheckboxBottomTextViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_checkbox_bottom_text_view is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/component_date_0".equals(tag)) {
                        return new ComponentDateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_date is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/component_live_channels_0".equals(tag)) {
                        return new ComponentLiveChannelsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_live_channels is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/component_match_day_segmented_control_view_0".equals(tag)) {
                        return new ComponentMatchDaySegmentedControlViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_match_day_segmented_control_view is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/component_match_event_0".equals(tag)) {
                        return new ComponentMatchEventBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_match_event is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/component_match_info_0".equals(tag)) {
                        return new ComponentMatchInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_match_info is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/component_match_scores_0".equals(tag)) {
                        return new ComponentMatchScoresBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_match_scores is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/item_list_no_items_0".equals(tag)) {
                        return new ItemListNoItemsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_no_items is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/loading_error_view_0".equals(tag)) {
                        return new LoadingErrorViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loading_error_view is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/recycler_view_list_0".equals(tag)) {
                        return new RecyclerViewListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_view_list is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from the table.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(
            DataBindingComponent component, View[] views, int layoutId) {
        // This overload always yields null. A null or empty array returns at once, and for a
        // registered layout only the first view's tag is checked, and only for null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

  @Override
  public int getLayoutId(String tag) {
    // Every tag, null or not, yields 0, so this mapper never identifies a layout from a tag
    // string.
    if (tag == null) {
      return 0;
    }
    // This mapper keeps no tag table.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR id 0 is the only named id ("_all"); every other id yields null.
    return localId == 0 ? "_all" : null;
  }
}
