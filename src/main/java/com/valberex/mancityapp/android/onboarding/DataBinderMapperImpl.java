/*
 * Resolves data-binding objects for five onboarding layouts. A layout resource id is turned into a
 * local index through the static table. The root view's tag is then checked against the expected
 * "layout/<name>_0" string, and the matching binding class is constructed. collectDependencies
 * lists the mappers of other modules, while this mapper returns null for any id outside its own
 * table. The view-array overload, the tag lookup and the BR-name lookup only return null or 0; the
 * array overload also throws when the first view has no tag.
 */
package com.valberex.mancityapp.android.onboarding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * The capacity of 5 matches the five entries put in the static block. The table is filled once
   * when the class loads and is only read after that.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(5);

  // Maps this module's layout ids to the local binding indexes used below.
  static {
    layoutIds.put(R.layout.activity_onboarding, 1);
    layoutIds.put(R.layout.component_select_teams, 2);
    layoutIds.put(R.layout.fragment_onboarding_cityzens, 3);
    layoutIds.put(R.layout.fragment_onboarding_get_started, 4);
    layoutIds.put(R.layout.fragment_onboarding_notifications, 5);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The initial capacity of 7 equals the seven mappers added below. A new list is built on every
    // call.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.cityzens.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.common.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.commonui.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.ga360.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.media.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.preference.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an id that is not in the table, such as a layout owned by a
    // dependency module. That skips the switch and ends at return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag fails loudly with a RuntimeException instead of
      // falling through to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact "_0" tag string matches. A tag such as "layout/activity_onboarding_1",
          // or any tag object that is not an equal String, reaches the IllegalArgumentException
          // below.
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new com.cyralin.onboarding.databinding.ActivityOnboardingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/component_select_teams_0".equals(tag)) {
            return new com.valberex.mancityapp.android.onboarding.databinding.ComponentSelectTeamsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_select_teams is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_onboarding_cityzens_0".equals(tag)) {
            return new com.cyralin.onboarding.databinding.FragmentOnboardingCityzensBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_cityzens is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_onboarding_get_started_0".equals(tag)) {
            return new com.cyralin.onboarding.databinding.FragmentOnboardingGetStartedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_get_started is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_onboarding_notifications_0".equals(tag)) {
            return new com.cyralin.onboarding.databinding.FragmentOnboardingNotificationsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_notifications is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that are not in the table. A known id either returns a binding or
    // throws, because each of cases 1 to 5 ends in a return or a throw.
    return null;
  }

  // No merged layouts here; only checks that the first view carries a tag.
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The null-or-empty guard runs before any indexing, so views[0] below is always in bounds.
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
    // Even with a valid tag no binding is built, so every call to this overload returns null or
    // throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both branches return 0, so every tag, including null, maps to 0.
    if (tag == null) {
      return 0;
    }
    // This mapper keeps no tag table.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 has a name, "_all"; every other id returns null.
    return localId == 0 ? "_all" : null;
  }
}
