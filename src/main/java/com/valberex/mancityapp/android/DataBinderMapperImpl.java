/*
 * Turns a layout id and an inflated root view into the matching binding for the single layout
 * registered here, activity_campaign. getDataBinder looks the layout id up in layoutIds, checks
 * the view's tag against the tag string recorded for that layout and builds an
 * ActivityCampaignBindingImpl. getLayoutId performs the reverse lookup through tagIds. Both tables
 * are filled once in the static block and are only read afterwards.
 */
package com.valberex.mancityapp.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.valberex.mancityapp.android.databinding.ActivityCampaignBindingImpl;
import com.valberex.mancityapp.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIds = new SparseIntArray(1);
  private static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(1);

  static {
    layoutIds.put(R.layout.activity_campaign, 1);
    tagIds.put("layout/activity_campaign_0", R.layout.activity_campaign);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unregistered layout id, so any layout not in layoutIds
    // skips the block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == 1) {
        if ("layout/activity_campaign_0".equals(tag)) {
          return new ActivityCampaignBindingImpl(bindingComponent, view);
        }
        // A tagged view whose tag differs from the expected string fails here rather than being
        // bound to the wrong layout.
        throw new IllegalArgumentException("The tag for activity_campaign is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer layoutId = tag == null ? null : tagIds.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
