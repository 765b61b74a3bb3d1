/*
 * Connects this module's layout resources to their generated binding classes for the androidx data
 * binding runtime. A static SparseIntArray turns each of five R.layout ids into a local constant
 * from 1 to 5. getDataBinder switches on that constant, checks the root view's tag against the
 * expected "layout/<name>_0" string and constructs the matching binding. getLayoutId goes the
 * other way, from a tag string to an R.layout id, and convertBrIdToString turns a numeric bindable
 * id into its property name, while collectDependencies lists mappers from other packages.
 */
package com.cyralin.video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralin.video.databinding.ActivityVideoDetailsBindingImpl;
import com.cyralin.video.databinding.ComponentFurtherWatchingVideoBindingImpl;
import com.cyralin.video.databinding.ComponentVideoDetailsTopBarBindingImpl;
import com.cyralin.video.databinding.ItemFurtherWatchingVideoBindingImpl;
import com.cyralin.video.databinding.VideoPlaceholderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * always means the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYVIDEODETAILS = 1;

  private static final int LAYOUT_COMPONENTFURTHERWATCHINGVIDEO = 2;

  private static final int LAYOUT_COMPONENTVIDEODETAILSTOPBAR = 3;

  private static final int LAYOUT_ITEMFURTHERWATCHINGVIDEO = 4;

  private static final int LAYOUT_VIDEOPLACEHOLDER = 5;

  /**
   * Keys are R.layout resource ids and values are the local constants above; the capacity of 5
   * matches the five entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    // Filled once when the class loads; a new layout needs an entry here, its own constant and a
    // case in getDataBinder, otherwise getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralin.video.R.layout.activity_video_details, LAYOUT_ACTIVITYVIDEODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralin.video.R.layout.component_further_watching_video, LAYOUT_COMPONENTFURTHERWATCHINGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralin.video.R.layout.component_video_details_top_bar, LAYOUT_COMPONENTVIDEODETAILSTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralin.video.R.layout.item_further_watching_video, LAYOUT_ITEMFURTHERWATCHINGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralin.video.R.layout.video_placeholder, LAYOUT_VIDEOPLACEHOLDER);
  }

  /**
   * Builds a new list on each call holding 18 mappers from other packages, including the androidx
   * base adapters mapper; the initial capacity of 18 equals that count.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.analytics.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.article.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.ga360.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.log.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.media.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.modelui.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.news.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.preference.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.repository.DataBinderMapperImpl());
    result.add(new com.cyralin.cityzens.common.DataBinderMapperImpl());
    result.add(new com.cyralin.common.base.DataBinderMapperImpl());
    result.add(new com.cyralin.common.ui.DataBinderMapperImpl());
    result.add(new com.cyralin.htmltext.DataBinderMapperImpl());
    result.add(new com.cyralin.navigation.DataBinderMapperImpl());
    result.add(new com.cyralin.service.location.DataBinderMapperImpl());
    result.add(new com.cyralin.system.DataBinderMapperImpl());
    result.add(new com.cyralin.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null when layoutId is not in the lookup table. For a known layout, a view with no tag
   * throws RuntimeException, and a tag that differs from the expected string throws
   * IllegalArgumentException naming the tag. Example: R.layout.video_placeholder maps to 5, so a
   * view tagged "layout/video_placeholder_0" yields a new VideoPlaceholderBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Foreign layout ids skip the tag check entirely, so they never throw here and reach the null
    // return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default case is needed: the lookup only yields 1 to 5, each handled below, and every
      // case either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVIDEODETAILS: {
          if ("layout/activity_video_details_0".equals(tag)) {
            return new ActivityVideoDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_details is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFURTHERWATCHINGVIDEO: {
          if ("layout/component_further_watching_video_0".equals(tag)) {
            return new ComponentFurtherWatchingVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_further_watching_video is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTVIDEODETAILSTOPBAR: {
          if ("layout/component_video_details_top_bar_0".equals(tag)) {
            return new ComponentVideoDetailsTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_video_details_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFURTHERWATCHINGVIDEO: {
          if ("layout/item_further_watching_video_0".equals(tag)) {
            return new ItemFurtherWatchingVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_further_watching_video is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPLACEHOLDER: {
          if ("layout/video_placeholder_0".equals(tag)) {
            return new VideoPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_placeholder is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * A null or empty array returns null before any lookup. For a known layout only the first view's
   * tag is checked, throwing RuntimeException when it is null; every path that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
   * Kept in a nested class so the map is built only when getLayoutId first reads sKeys; its keys
   * are the tag strings getDataBinder compares against, mapped back to R.layout ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_video_details_0", com.cyralin.video.R.layout.activity_video_details);
      sKeys.put("layout/component_further_watching_video_0", com.cyralin.video.R.layout.component_further_watching_video);
      sKeys.put("layout/component_video_details_top_bar_0", com.cyralin.video.R.layout.component_video_details_top_bar);
      sKeys.put("layout/item_further_watching_video_0", com.cyralin.video.R.layout.item_further_watching_video);
      sKeys.put("layout/video_placeholder_0", com.cyralin.video.R.layout.video_placeholder);
    }
  }

  /**
   * Also built only on first access; holds 58 names for bindable ids 0 through 57, matching the
   * initial capacity.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(58);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "authorName");
      sKeys.put(2, "awayTeamCrestUrl");
      sKeys.put(3, "bindingModel");
      sKeys.put(4, "broadcasterName");
      sKeys.put(5, "buyTicketsText");
      sKeys.put(6, "competitionCrestUrl");
      sKeys.put(7, "competitionName");
      sKeys.put(8, "dateString");
      sKeys.put(9, "fixtureContent");
      sKeys.put(10, "fixtureData");
      sKeys.put(11, "footerVisible");
      sKeys.put(12, "fullTableClickListener");
      sKeys.put(13, "galleryClickListener");
      sKeys.put(14, "gameOverview");
      sKeys.put(15, "hasPremiumContent");
      sKeys.put(16, "headerTitle");
      sKeys.put(17, "homeTeamCrestUrl");
      sKeys.put(18, "imageUrl");
      sKeys.put(19, "isBroadcasterNameVisible");
      sKeys.put(20, "isBuyTicketsVisible");
      sKeys.put(21, "isGallerySpecial");
      sKeys.put(22, "isLive");
      sKeys.put(23, "isLoading");
      sKeys.put(24, "isMatchPreview");
      sKeys.put(25, "isVenueVisible");
      sKeys.put(26, "kickOffDate");
      sKeys.put(27, "kickOffTime");
      sKeys.put(28, "labelColor");
      sKeys.put(29, "lastResultContent");
      sKeys.put(30, "leagueTableRow");
      sKeys.put(31, "leftSegmentText");
      sKeys.put(32, "liveChannelSponsorLogoUrl");
      sKeys.put(33, "matchEventInfo");
      sKeys.put(34, "matchEventInfoTime");
      sKeys.put(35, "nameTextColor");
      sKeys.put(36, "onAdClicked");
      sKeys.put(37, "onAllFixtureClickListener");
      sKeys.put(38, "onButtonClickListener");
      sKeys.put(39, "onClickListener");
      sKeys.put(40, "penaltiesInfo");
      sKeys.put(41, "premiumIcon");
      sKeys.put(42, "premiumLabelColor");
      sKeys.put(43, "radioChannelName");
      sKeys.put(44, "rightSegmentText");
      sKeys.put(45, "scoresVisible");
      sKeys.put(46, "selectedSegmentLiveData");
      sKeys.put(47, "selectorBackground");
      sKeys.put(48, "text");
      sKeys.put(49, "textColor");
      sKeys.put(50, "textColorRes");
      sKeys.put(51, "ticketNoticeText");
      sKeys.put(52, "timeBoxColor");
      sKeys.put(53, "timeDescriptionColor");
      sKeys.put(54, "title");
      sKeys.put(55, "venueName");
      sKeys.put(56, "videoPlaceholderContent");
      sKeys.put(57, "viewModel");
    }
  }

  /**
   * Returns 0 for a null tag and for any tag not in the map. Example:
   * "layout/item_further_watching_video_0" returns R.layout.item_further_watching_video.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Checking tmpVal for null before unboxing keeps an unknown tag from throwing
    // NullPointerException.
    Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for ids outside 0 to 57, so callers receive null rather than an
   * exception; 18 gives "imageUrl" and 57 gives "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    return (String) InnerBrLookup.sKeys.get(localId);
  }
}
