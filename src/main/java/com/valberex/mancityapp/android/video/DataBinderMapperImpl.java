/*
 * Maps five video layouts to their data-binding classes. getDataBinder looks up the layout
 * resource id in a static SparseIntArray to get a local index from 1 to 5. It requires the root
 * view's tag to equal "layout/<name>_0" for that layout and then constructs the corresponding
 * binding. Ids that are not in the table return null, and collectDependencies names the nine
 * mappers of related modules. The remaining overrides return null or 0, apart from the tag check
 * in the view-array overload.
 */
package com.valberex.mancityapp.android.video;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.cyralin.video.databinding.ActivityVideoDetailsBindingImpl;
import com.cyralin.video.databinding.ComponentVideoDetailsTopBarBindingImpl;
import com.cyralin.video.databinding.ItemFurtherWatchingVideoBindingImpl;
import com.cyralin.video.databinding.VideoPlaceholderBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Sized for the five entries added in the static block. The table is written only there and read
   * by both getDataBinder overloads.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(5);

  // Maps this module's layout ids to the local binding indexes used below.
  static {
    layoutIds.put(R.layout.activity_video_details, 1);
    layoutIds.put(R.layout.component_further_watching_video, 2);
    layoutIds.put(R.layout.component_video_details_top_bar, 3);
    layoutIds.put(R.layout.item_further_watching_video, 4);
    layoutIds.put(R.layout.video_placeholder, 5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 equals the nine mappers appended below. Each call allocates a fresh list and
    // fresh mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.ads.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.article.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.cityzens.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.common.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.commonui.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.ga360.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.media.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.preference.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For an unmapped id, SparseIntArray.get returns its default of 0. The "> 0" test then skips
    // straight to return null, so only ids 1 to 5 reach the switch.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read before the switch because every case validates it. A null tag on a known
      // layout throws a RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case  1: {
          // The comparison is String.equals against the exact "_0" variant. For example, a view
          // tagged "layout/activity_video_details_1" falls to the IllegalArgumentException, which
          // reports the received tag.
          if ("layout/activity_video_details_0".equals(tag)) {
            return new ActivityVideoDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_details is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/component_further_watching_video_0".equals(tag)) {
            return new com.cyralin.video.databinding.ComponentFurtherWatchingVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_further_watching_video is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/component_video_details_top_bar_0".equals(tag)) {
            return new ComponentVideoDetailsTopBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_video_details_top_bar is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_further_watching_video_0".equals(tag)) {
            return new ItemFurtherWatchingVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_further_watching_video is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/video_placeholder_0".equals(tag)) {
            return new VideoPlaceholderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_placeholder is invalid. Received: " + tag);
        }
      }
    }
    // Only unmapped ids arrive here, since each of the five cases either returns a binding or
    // throws.
    return null;
  }

  // No merged layouts here; only checks that the first view carries a tag.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returning early for a null or empty array keeps views[0] below from being out of bounds.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other views in the array are never read.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Whatever the tag, this overload yields null for every known or unknown layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both paths give 0, so no tag string, null or otherwise, maps to a layout id here.
    if (tag == null) {
      return 0;
    }
    // This mapper keeps no tag table.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR id 0 maps to "_all"; any other id gives null.
    return localId == 0 ? "_all" : null;
  }
}
