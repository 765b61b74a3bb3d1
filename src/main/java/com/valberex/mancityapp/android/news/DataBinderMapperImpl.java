/*
 * Turns a layout resource id and an inflated view into the matching binding object for the ten
 * news-detail layouts of this module. layoutIdLookup first maps the resource id to a local code
 * from 1 to 10. getDataBinder then demands a view tag, checks that it equals that layout's
 * "layout/<name>_0" string, and builds the binding, throwing if the tag differs.
 * InnerLayoutIdLookup holds the reverse map from those tag strings to resource ids for
 * getLayoutId, and InnerBrLookup turns property ids into names. collectDependencies lists sixteen
 * other mappers; the tables are filled once in static initializers and only read afterwards.
 */
package com.valberex.mancityapp.android.news;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.news.databinding.ActivityNewsDetailsBindingImpl;
import com.valberex.mancityapp.android.news.databinding.ComponentDoubleCrestBindingImpl;
import com.valberex.mancityapp.android.news.databinding.ComponentKickOffBindingImpl;
import com.valberex.mancityapp.android.news.databinding.ComponentMatchPreviewContentBindingImpl;
import com.valberex.mancityapp.android.news.databinding.ComponentNewsDetailsCommonBindingImpl;
import com.valberex.mancityapp.android.news.databinding.ComponentNewsDetailsTopBarBindingImpl;
import com.valberex.mancityapp.android.news.databinding.FragmentNewsDetailsGallerySpecialBindingImpl;
import com.valberex.mancityapp.android.news.databinding.FragmentNewsDetailsMatchPreviewBindingImpl;
import com.valberex.mancityapp.android.news.databinding.FragmentNewsDetailsMatchReportBindingImpl;
import com.valberex.mancityapp.android.news.databinding.FragmentNewsDetailsSimpleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key. getDataBinder
   * treats 0 as a layout this module does not own, so no code here may be 0.
   */
  private static final int LAYOUT_ACTIVITYNEWSDETAILS = 1;

  private static final int LAYOUT_COMPONENTDOUBLECREST = 2;

  private static final int LAYOUT_COMPONENTKICKOFF = 3;

  private static final int LAYOUT_COMPONENTMATCHPREVIEWCONTENT = 4;

  private static final int LAYOUT_COMPONENTNEWSDETAILSCOMMON = 5;

  private static final int LAYOUT_COMPONENTNEWSDETAILSTOPBAR = 6;

  private static final int LAYOUT_FRAGMENTNEWSDETAILSGALLERYSPECIAL = 7;

  private static final int LAYOUT_FRAGMENTNEWSDETAILSMATCHPREVIEW = 8;

  private static final int LAYOUT_FRAGMENTNEWSDETAILSMATCHREPORT = 9;

  private static final int LAYOUT_FRAGMENTNEWSDETAILSSIMPLE = 10;

  /**
   * Keyed by R.layout resource id and valued by the local codes above; sized for its ten entries.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(10);

  static {
    // A layout needs an entry here, a tag string in InnerLayoutIdLookup and a case in
    // getDataBinder. If it is left out of this table, getDataBinder returns null for it.
    layoutIdLookup.put(R.layout.activity_news_details, LAYOUT_ACTIVITYNEWSDETAILS);
    layoutIdLookup.put(R.layout.component_double_crest, LAYOUT_COMPONENTDOUBLECREST);
    layoutIdLookup.put(R.layout.component_kick_off, LAYOUT_COMPONENTKICKOFF);
    layoutIdLookup.put(R.layout.component_match_preview_content, LAYOUT_COMPONENTMATCHPREVIEWCONTENT);
    layoutIdLookup.put(R.layout.component_news_details_common, LAYOUT_COMPONENTNEWSDETAILSCOMMON);
    layoutIdLookup.put(R.layout.component_news_details_top_bar, LAYOUT_COMPONENTNEWSDETAILSTOPBAR);
    layoutIdLookup.put(R.layout.fragment_news_details_gallery_special, LAYOUT_FRAGMENTNEWSDETAILSGALLERYSPECIAL);
    layoutIdLookup.put(R.layout.fragment_news_details_match_preview, LAYOUT_FRAGMENTNEWSDETAILSMATCHPREVIEW);
    layoutIdLookup.put(R.layout.fragment_news_details_match_report, LAYOUT_FRAGMENTNEWSDETAILSMATCHREPORT);
    layoutIdLookup.put(R.layout.fragment_news_details_simple, LAYOUT_FRAGMENTNEWSDETAILSSIMPLE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 16 matches the mappers added below; each call builds a new list with new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.article.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.ga360.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.log.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.media.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.modelui.DataBinderMapperImpl());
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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For a resource id from any other module the lookup yields 0, the whole branch is skipped and
    // the method returns null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so untagged views of other
      // layouts pass through without an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNEWSDETAILS: {
          // The comparison puts the literal first, so a tag that is not a String simply fails
          // equals and reaches the throw.
          if ("layout/activity_news_details_0".equals(tag)) {
            return new ActivityNewsDetailsBindingImpl(bindingComponent, view);
          }
          // Any tag other than the expected string ends here with an exception instead of a null
          // result, so the caller sees the mismatch at once.
          throw new IllegalArgumentException("The tag for activity_news_details is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDOUBLECREST: {
          if ("layout/component_double_crest_0".equals(tag)) {
            return new ComponentDoubleCrestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_double_crest is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTKICKOFF: {
          // Example: layoutId R.layout.component_kick_off maps to 3, and a view tagged
          // "layout/component_kick_off_0" yields a ComponentKickOffBindingImpl.
          if ("layout/component_kick_off_0".equals(tag)) {
            return new ComponentKickOffBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_kick_off is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMATCHPREVIEWCONTENT: {
          if ("layout/component_match_preview_content_0".equals(tag)) {
            return new ComponentMatchPreviewContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_match_preview_content is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSDETAILSCOMMON: {
          if ("layout/component_news_details_common_0".equals(tag)) {
            return new ComponentNewsDetailsCommonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_news_details_common is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEWSDETAILSTOPBAR: {
          if ("layout/component_news_details_top_bar_0".equals(tag)) {
            return new ComponentNewsDetailsTopBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_news_details_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSDETAILSGALLERYSPECIAL: {
          if ("layout/fragment_news_details_gallery_special_0".equals(tag)) {
            return new FragmentNewsDetailsGallerySpecialBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_details_gallery_special is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSDETAILSMATCHPREVIEW: {
          if ("layout/fragment_news_details_match_preview_0".equals(tag)) {
            return new FragmentNewsDetailsMatchPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_details_match_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSDETAILSMATCHREPORT: {
          if ("layout/fragment_news_details_match_report_0".equals(tag)) {
            return new FragmentNewsDetailsMatchReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_details_match_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSDETAILSSIMPLE: {
          if ("layout/fragment_news_details_simple_0".equals(tag)) {
            return new FragmentNewsDetailsSimpleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_details_simple is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout is not in layoutIdLookup, since every code stored there has a
    // case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Even for a layout of this module, no binding is built from an array of views. An untagged
    // first view throws, and a tagged one falls through to null.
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
    // A null tag yields 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // This reverses the tag check in getDataBinder: "layout/component_kick_off_0" gives
    // R.layout.component_kick_off, and any string not listed gives 0.
    Integer tmpVal = InnerLayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so ids outside 0 to 55 give null.
    String tmpVal = InnerBrLookup.brKeys.get(localId);
    return tmpVal;
  }

  private static class InnerLayoutIdLookup {
    /**
     * A nested class is initialized only when first referenced, so this map is built on the first
     * getLayoutId call. Its ten keys mirror the string literals in getDataBinder, so a changed tag
     * must change in both places.
     */
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(10);

    static {
      layoutIdMap.put("layout/activity_news_details_0", R.layout.activity_news_details);
      layoutIdMap.put("layout/component_double_crest_0", R.layout.component_double_crest);
      layoutIdMap.put("layout/component_kick_off_0", R.layout.component_kick_off);
      layoutIdMap.put("layout/component_match_preview_content_0", R.layout.component_match_preview_content);
      layoutIdMap.put("layout/component_news_details_common_0", R.layout.component_news_details_common);
      layoutIdMap.put("layout/component_news_details_top_bar_0", R.layout.component_news_details_top_bar);
      layoutIdMap.put("layout/fragment_news_details_gallery_special_0", R.layout.fragment_news_details_gallery_special);
      layoutIdMap.put("layout/fragment_news_details_match_preview_0", R.layout.fragment_news_details_match_preview);
      layoutIdMap.put("layout/fragment_news_details_match_report_0", R.layout.fragment_news_details_match_report);
      layoutIdMap.put("layout/fragment_news_details_simple_0", R.layout.fragment_news_details_simple);
    }
  }

  private static class InnerBrLookup {
    /**
     * Holds 56 names under ids 0 to 55, in sort order. This numbering is separate from BR in the
     * modelui package: here 1 is authorName and 55 is viewModel, while there 1 is
     * allowLocationClickListener and viewModel is 70.
     */
    static final SparseArray<String> brKeys = new SparseArray<String>(56);

    static {
      brKeys.put(0, "_all");
      brKeys.put(1, "authorName");
      brKeys.put(2, "awayTeamCrestUrl");
      brKeys.put(3, "bindingModel");
      brKeys.put(4, "broadcasterName");
      brKeys.put(5, "buyTicketsText");
      brKeys.put(6, "competitionCrestUrl");
      brKeys.put(7, "competitionName");
      brKeys.put(8, "dateString");
      brKeys.put(9, "fixtureContent");
      brKeys.put(10, "fixtureData");
      brKeys.put(11, "fullTableClickListener");
      brKeys.put(12, "galleryClickListener");
      brKeys.put(13, "gameOverview");
      brKeys.put(14, "hasPremiumContent");
      brKeys.put(15, "headerTitle");
      brKeys.put(16, "homeTeamCrestUrl");
      brKeys.put(17, "imageUrl");
      brKeys.put(18, "isBroadcasterNameVisible");
      brKeys.put(19, "isBuyTicketsVisible");
      brKeys.put(20, "isGallerySpecial");
      brKeys.put(21, "isLive");
      brKeys.put(22, "isLoading");
      brKeys.put(23, "isMatchPreview");
      brKeys.put(24, "isVenueVisible");
      brKeys.put(25, "kickOffDate");
      brKeys.put(26, "kickOffTime");
      brKeys.put(27, "labelColor");
      brKeys.put(28, "lastResultContent");
      brKeys.put(29, "leagueTableRow");
      brKeys.put(30, "leftSegmentText");
      brKeys.put(31, "liveChannelSponsorLogoUrl");
      brKeys.put(32, "matchEventInfo");
      brKeys.put(33, "matchEventInfoTime");
      brKeys.put(34, "nameTextColor");
      brKeys.put(35, "onAdClicked");
      brKeys.put(36, "onAllFixtureClickListener");
      brKeys.put(37, "onButtonClickListener");
      brKeys.put(38, "onClickListener");
      brKeys.put(39, "penaltiesInfo");
      brKeys.put(40, "premiumIcon");
      brKeys.put(41, "premiumLabelColor");
      brKeys.put(42, "radioChannelName");
      brKeys.put(43, "rightSegmentText");
      brKeys.put(44, "scoresVisible");
      brKeys.put(45, "selectedSegmentLiveData");
      brKeys.put(46, "selectorBackground");
      brKeys.put(47, "text");
      brKeys.put(48, "textColor");
      brKeys.put(49, "textColorRes");
      brKeys.put(50, "ticketNoticeText");
      brKeys.put(51, "timeBoxColor");
      brKeys.put(52, "timeDescriptionColor");
      brKeys.put(53, "title");
      brKeys.put(54, "venueName");
      brKeys.put(55, "viewModel");
    }
  }
}
