/*
 * Binds the app module's three layouts to their binding classes and lists the other mappers the
 * app depends on. A layout resource id is first turned into a local number from 1 to 3 through a
 * static table. The root view's tag must then equal the expected tag string, or an exception is
 * thrown. Ids missing from the table give null. Tag-to-layout lookups and BR id names go no
 * further than the "_all" entry.
 */
package com.valberex.mancityapp.android.cityzens;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.cityzens.databinding.ActivityCityzensBindingImpl;
import com.valberex.mancityapp.android.cityzens.databinding.ActivityCityzensSignupBindingImpl;
import com.cyralin.cityzens.feature.databinding.ActivitySubscriptionBindingImpl;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource ids to local numbers. SparseIntArray.get returns 0 for a missing key,
     * so every stored value is positive and 0 means the layout is not handled here.
     */
    private static final SparseIntArray layoutIds;

    static {
        layoutIds = new SparseIntArray(3);
        layoutIds.put(com.valberex.mancityapp.android.cityzens.R.layout.activity_cityzens, 1);
        layoutIds.put(com.valberex.mancityapp.android.cityzens.R.layout.activity_cityzens_signup, 2);
        layoutIds.put(com.valberex.mancityapp.android.cityzens.R.layout.activity_subscription, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six mappers added below: the base adapters mapper plus one per
        // module this app builds on.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(6);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.valberex.mancityapp.android.common.DataBinderMapperImpl());
        dependencies.add(new com.valberex.mancityapp.android.commonui.DataBinderMapperImpl());
        dependencies.add(new com.valberex.mancityapp.android.ga360.DataBinderMapperImpl());
        dependencies.add(new com.valberex.mancityapp.android.preference.DataBinderMapperImpl());
        dependencies.add(new com.valberex.mancityapp.android.settings.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public ViewDataBinding getDataBinder(
            DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.activity_cityzens gives 1, and a root tagged
        // "layout/activity_cityzens_0" yields an ActivityCityzensBindingImpl. Any other tag on
        // that root throws IllegalArgumentException. An unregistered id gives 0 and drops to the
        // final null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for a layout this mapper owns, so untagged views of other
            // layouts are not rejected here.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each stored number from 1 to 3 has a case that either returns or throws, so the
            // final return is reached only for unregistered ids.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/activity_cityzens_0".equals(tag)) {
                        return new ActivityCityzensBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cityzens is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_cityzens_signup_0".equals(tag)) {
                        return new ActivityCityzensSignupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cityzens_signup is invalid. Received: " + tag);
                }
                case  3: {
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
    public ViewDataBinding getDataBinder(
            DataBindingComponent component, View[] views, int layoutId) {
        // This overload returns null for every input. Its only other outcome is the exception when
        // a registered layout's first view has no tag.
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
    if (tag == null) {
      return 0;
    }
    // This mapper keeps no tag table.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR id 0 is the only one this mapper names; every other id gives null.
    return localId == 0 ? "_all" : null;
  }
}
