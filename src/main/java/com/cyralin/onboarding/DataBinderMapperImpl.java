/*
 * Maps this module's five onboarding layouts to their binding classes, and maps binding variable
 * ids and layout tags back to names and layout resources. getDataBinder first turns a layout
 * resource id into a small local constant through layoutIds. It then checks the root view's tag
 * against the expected "layout/<name>_0" string before building the matching binding. Layouts from
 * other modules are resolved by the mappers that collectDependencies returns. The two reverse
 * lookup tables sit in nested holder classes, so each is filled the first time it is used.
 */
package com.cyralin.onboarding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralin.onboarding.databinding.ActivityOnboardingBindingImpl;
import com.cyralin.onboarding.databinding.FragmentOnboardingCityzensBindingImpl;
import com.cyralin.onboarding.databinding.FragmentOnboardingGetStartedBindingImpl;
import com.cyralin.onboarding.databinding.FragmentOnboardingLocationBindingImpl;
import com.cyralin.onboarding.databinding.FragmentOnboardingNotificationsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 5. The value 0 is kept free because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYONBOARDING = 1;

  private static final int LAYOUT_FRAGMENTONBOARDINGCITYZENS = 2;

  private static final int LAYOUT_FRAGMENTONBOARDINGGETSTARTED = 3;

  private static final int LAYOUT_FRAGMENTONBOARDINGLOCATION = 4;

  private static final int LAYOUT_FRAGMENTONBOARDINGNOTIFICATIONS = 5;

  /**
   * Keyed by R.layout resource id and valued by the local constants above; the capacity of 5
   * matches the five entries put below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    layoutIds.put(R.layout.fragment_onboarding_cityzens, LAYOUT_FRAGMENTONBOARDINGCITYZENS);
    layoutIds.put(R.layout.fragment_onboarding_get_started, LAYOUT_FRAGMENTONBOARDINGGETSTARTED);
    layoutIds.put(R.layout.fragment_onboarding_location, LAYOUT_FRAGMENTONBOARDINGLOCATION);
    layoutIds.put(R.layout.fragment_onboarding_notifications, LAYOUT_FRAGMENTONBOARDINGNOTIFICATIONS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.analytics.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.ga360.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.media.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.modelui.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.news.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.preference.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.security.DataBinderMapperImpl());
    result.add(new com.cyralin.cityzens.common.DataBinderMapperImpl());
    result.add(new com.cyralin.cityzens.feature.DataBinderMapperImpl());
    result.add(new com.cyralin.common.base.DataBinderMapperImpl());
    result.add(new com.cyralin.common.ui.DataBinderMapperImpl());
    result.add(new com.cyralin.navigation.DataBinderMapperImpl());
    result.add(new com.cyralin.onetrust.DataBinderMapperImpl());
    result.add(new com.cyralin.service.location.DataBinderMapperImpl());
    result.add(new com.cyralin.system.DataBinderMapperImpl());
    result.add(new com.cyralin.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout gives 0 here, skips the whole block and ends in null rather than an
    // exception, which leaves the id to another mapper.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout must carry a tag; a missing tag is a hard failure, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag "layout/<layout name>_0"; any other tag throws
      // IllegalArgumentException that includes the received value. For example, local id 1 with
      // the tag "layout/fragment_onboarding_location_0" fails instead of building the location
      // binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGCITYZENS: {
          if ("layout/fragment_onboarding_cityzens_0".equals(tag)) {
            return new FragmentOnboardingCityzensBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_cityzens is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGGETSTARTED: {
          if ("layout/fragment_onboarding_get_started_0".equals(tag)) {
            return new FragmentOnboardingGetStartedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_get_started is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGLOCATION: {
          if ("layout/fragment_onboarding_location_0".equals(tag)) {
            return new FragmentOnboardingLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGNOTIFICATIONS: {
          if ("layout/fragment_onboarding_notifications_0".equals(tag)) {
            return new FragmentOnboardingNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_notifications is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the variable-id table. As a nested static class it is initialised only when
   * convertBrIdToString first reads sKeys, not when the mapper itself loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(63);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "allowLocationClickListener");
      sKeys.put(2, "allowNotificationClickListener");
      sKeys.put(3, "authorName");
      sKeys.put(4, "awayTeamCrestUrl");
      sKeys.put(5, "bindingModel");
      sKeys.put(6, "broadcasterName");
      sKeys.put(7, "buyTicketsText");
      sKeys.put(8, "competitionCrestUrl");
      sKeys.put(9, "competitionName");
      sKeys.put(10, "continueClickListener");
      sKeys.put(11, "dateString");
      sKeys.put(12, "disallowLocationClickListener");
      sKeys.put(13, "disallowNotificationClickListener");
      sKeys.put(14, "fixtureContent");
      sKeys.put(15, "fixtureData");
      sKeys.put(16, "fullTableClickListener");
      sKeys.put(17, "galleryClickListener");
      sKeys.put(18, "gameOverview");
      sKeys.put(19, "hasPremiumContent");
      sKeys.put(20, "headerTitle");
      sKeys.put(21, "homeTeamCrestUrl");
      sKeys.put(22, "imageUrl");
      sKeys.put(23, "isBroadcasterNameVisible");
      sKeys.put(24, "isBuyTicketsVisible");
      sKeys.put(25, "isGallerySpecial");
      sKeys.put(26, "isLive");
      sKeys.put(27, "isLoading");
      sKeys.put(28, "isMatchPreview");
      sKeys.put(29, "isVenueVisible");
      sKeys.put(30, "kickOffDate");
      sKeys.put(31, "kickOffTime");
      sKeys.put(32, "labelColor");
      sKeys.put(33, "lastResultContent");
      sKeys.put(34, "launchLoginListener");
      sKeys.put(35, "launchSignUpListener");
      sKeys.put(36, "leagueTableRow");
      sKeys.put(37, "leftSegmentText");
      sKeys.put(38, "liveChannelSponsorLogoUrl");
      sKeys.put(39, "matchEventInfo");
      sKeys.put(40, "matchEventInfoTime");
      sKeys.put(41, "nameTextColor");
      sKeys.put(42, "onAdClicked");
      sKeys.put(43, "onAllFixtureClickListener");
      sKeys.put(44, "onButtonClickListener");
      sKeys.put(45, "onClickListener");
      sKeys.put(46, "penaltiesInfo");
      sKeys.put(47, "premiumIcon");
      sKeys.put(48, "premiumLabelColor");
      sKeys.put(49, "radioChannelName");
      sKeys.put(50, "rightSegmentText");
      sKeys.put(51, "scoresVisible");
      sKeys.put(52, "selectedSegmentLiveData");
      sKeys.put(53, "selectorBackground");
      sKeys.put(54, "text");
      sKeys.put(55, "textColor");
      sKeys.put(56, "textColorRes");
      sKeys.put(57, "ticketNoticeText");
      sKeys.put(58, "timeBoxColor");
      sKeys.put(59, "timeDescriptionColor");
      sKeys.put(60, "title");
      sKeys.put(61, "venueName");
      sKeys.put(62, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId. Its five keys are the same strings
   * getDataBinder compares tags against, so both places must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/fragment_onboarding_cityzens_0", R.layout.fragment_onboarding_cityzens);
      sKeys.put("layout/fragment_onboarding_get_started_0", R.layout.fragment_onboarding_get_started);
      sKeys.put("layout/fragment_onboarding_location_0", R.layout.fragment_onboarding_location);
      sKeys.put("layout/fragment_onboarding_notifications_0", R.layout.fragment_onboarding_notifications);
    }
  }
}
