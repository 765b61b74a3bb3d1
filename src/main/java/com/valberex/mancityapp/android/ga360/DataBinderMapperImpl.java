/*
 * Provides a data-binding mapper that binds no layouts of its own. It hands four other mappers
 * back as dependencies. Its layout and tag tables are empty, so both view-binding methods return
 * null after the tag check, and the lookups return null or 0.
 */
package com.valberex.mancityapp.android.ga360;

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
   * Empty, so get returns its default 0 for every layout id and neither tag check below can throw.
   */
  private static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.log.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.preference.DataBinderMapperImpl());
    result.add(new com.cyralin.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
     if(tagRequiredLayouts.get(layoutId) > 0) {
       if(view.getTag() == null) {
         throw new RuntimeException("view must have a tag");
         }
      }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
     // Returns early so that views[0] is never read from a null or empty array.
     if(views == null || views.length == 0) {
       return null;
     }
     if(tagRequiredLayouts.get(layoutId) > 0) {
       if(views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
         }
      }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * Only id 0 is mapped, to "_all"; any other id makes convertBrIdToString return null.
     */
    static final SparseArray<String> brKeys = new SparseArray<String>(1);
    static {
      brKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) InnerLayoutIdLookup.layoutIds.get(tag);
    // An unknown tag also yields 0, and the null check avoids unboxing a missing value.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return (String) InnerBrLookup.brKeys.get(localId);
  }
}
