/*
 * Resolves layout resource ids to this module's binding classes, in the form the androidx data
 * binding library asks of a DataBinderMapper. A layout id first passes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local number, and that number picks a switch case. The case
 * checks the root view's tag before it constructs the matching binding. The reverse path, from a
 * tag string back to a layout id, runs through InnerLayoutIdLookup, and InnerBrLookup turns
 * binding-variable ids back into names. collectDependencies lists further mappers that the library
 * consults alongside this one.
 */
package com.valberex.mancityapp.android.homescreen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.homescreen.databinding.FragmentHomeScreenBindingImpl;
import com.valberex.mancityapp.android.homescreen.databinding.ItemFixtureEventBindingImpl;
import com.valberex.mancityapp.android.homescreen.databinding.ItemListFixtureEventsBindingImpl;
import com.valberex.mancityapp.android.homescreen.databinding.ItemListFixtureListsHeaderBindingImpl;
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHomescreenArticleHeaderBindingImpl;
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHomescreenCityPlusHeaderBindingImpl;
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHomescreenCityPlusTopPickHeaderBindingImpl;
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHomescreenCityPlusVideoBindingImpl;
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHomescreenContextualPromoBindingImpl;
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHomescreenFeaturedBindingImpl;
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHomescreenFixtureListsBindingImpl;
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHomescreenImagePromoBindingImpl;
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHomescreenLiveAndUpcomingBindingImpl;
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHomescreenMdcGameOverviewBindingImpl;
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHomescreenMdcVideoBindingImpl;
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHomescreenOtherPicksBindingImpl;
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHomescreenTablesBindingImpl;
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHorizontalRecyclerBindingImpl;
import com.valberex.mancityapp.android.homescreen.databinding.ItemListOtherPicksPageBindingImpl;
import com.valberex.mancityapp.android.homescreen.databinding.ItemLiveAndUpcomingFixtureBindingImpl;
import com.valberex.mancityapp.android.homescreen.databinding.ItemLiveAndUpcomingImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 21 with no gaps. 0 stays unused because SparseIntArray.get returns 0
   * for a key it lacks, and getDataBinder reads 0 as a layout that is not registered here.
   */
  private static final int LAYOUT_FRAGMENTHOMESCREEN = 1;

  private static final int LAYOUT_ITEMFIXTUREEVENT = 2;

  private static final int LAYOUT_ITEMLISTFIXTUREEVENTS = 3;

  private static final int LAYOUT_ITEMLISTFIXTURELISTSHEADER = 4;

  private static final int LAYOUT_ITEMLISTHOMESCREENARTICLEHEADER = 5;

  private static final int LAYOUT_ITEMLISTHOMESCREENCITYPLUSHEADER = 6;

  private static final int LAYOUT_ITEMLISTHOMESCREENCITYPLUSTOPPICKHEADER = 7;

  private static final int LAYOUT_ITEMLISTHOMESCREENCITYPLUSVIDEO = 8;

  private static final int LAYOUT_ITEMLISTHOMESCREENCONTEXTUALPROMO = 9;

  private static final int LAYOUT_ITEMLISTHOMESCREENFEATURED = 10;

  private static final int LAYOUT_ITEMLISTHOMESCREENFIXTURELISTS = 11;

  private static final int LAYOUT_ITEMLISTHOMESCREENIMAGEPROMO = 12;

  private static final int LAYOUT_ITEMLISTHOMESCREENLIVEANDUPCOMING = 13;

  private static final int LAYOUT_ITEMLISTHOMESCREENMDCGAMEOVERVIEW = 14;

  private static final int LAYOUT_ITEMLISTHOMESCREENMDCVIDEO = 15;

  private static final int LAYOUT_ITEMLISTHOMESCREENOTHERPICKS = 16;

  private static final int LAYOUT_ITEMLISTHOMESCREENTABLES = 17;

  private static final int LAYOUT_ITEMLISTHORIZONTALRECYCLER = 18;

  private static final int LAYOUT_ITEMLISTOTHERPICKSPAGE = 19;

  private static final int LAYOUT_ITEMLIVEANDUPCOMINGFIXTURE = 20;

  /**
   * Highest local id. A new layout needs the next number, a put in the static block below, a
   * switch case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ITEMLIVEANDUPCOMINGIMAGE = 21;

  /**
   * Maps an R.layout id to its local id. The initial capacity of 21 matches the number of puts
   * below, so adding a layout without raising it only costs a resize.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each of the 21 R.layout ids is put once. A second put for the same id would replace the
    // earlier local id rather than add an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_screen, LAYOUT_FRAGMENTHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fixture_event, LAYOUT_ITEMFIXTUREEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_fixture_events, LAYOUT_ITEMLISTFIXTUREEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_fixture_lists_header, LAYOUT_ITEMLISTFIXTURELISTSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_homescreen_article_header, LAYOUT_ITEMLISTHOMESCREENARTICLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_homescreen_city_plus_header, LAYOUT_ITEMLISTHOMESCREENCITYPLUSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_homescreen_city_plus_top_pick_header, LAYOUT_ITEMLISTHOMESCREENCITYPLUSTOPPICKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_homescreen_city_plus_video, LAYOUT_ITEMLISTHOMESCREENCITYPLUSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_homescreen_contextual_promo, LAYOUT_ITEMLISTHOMESCREENCONTEXTUALPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_homescreen_featured, LAYOUT_ITEMLISTHOMESCREENFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_homescreen_fixture_lists, LAYOUT_ITEMLISTHOMESCREENFIXTURELISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_homescreen_image_promo, LAYOUT_ITEMLISTHOMESCREENIMAGEPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_homescreen_live_and_upcoming, LAYOUT_ITEMLISTHOMESCREENLIVEANDUPCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_homescreen_mdc_game_overview, LAYOUT_ITEMLISTHOMESCREENMDCGAMEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_homescreen_mdc_video, LAYOUT_ITEMLISTHOMESCREENMDCVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_homescreen_other_picks, LAYOUT_ITEMLISTHOMESCREENOTHERPICKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_homescreen_tables, LAYOUT_ITEMLISTHOMESCREENTABLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_horizontal_recycler, LAYOUT_ITEMLISTHORIZONTALRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_other_picks_page, LAYOUT_ITEMLISTOTHERPICKSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_and_upcoming_fixture, LAYOUT_ITEMLIVEANDUPCOMINGFIXTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_and_upcoming_image, LAYOUT_ITEMLIVEANDUPCOMINGIMAGE);
  }

  /**
   * Returns null for a layout id that is not registered here. For a registered id it requires a
   * matching tag, and it throws rather than returning null when the tag is missing or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_fixture_event yields 2, which selects the LAYOUT_ITEMFIXTUREEVENT
    // case. An unregistered id yields 0 and falls straight through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The positive check turns the 0 that SparseIntArray.get returns for an absent key into the
    // plain null result, before any tag is read.
    if(localizedLayoutId > 0) {
      // The view's tag must equal the string expected for its layout, e.g.
      // "layout/fragment_home_screen_0". With no tag at all no case can be checked, so this throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own single tag. A view carrying a different string, even the
      // tag of another layout in this table, gets an IllegalArgumentException naming the layout
      // and the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHOMESCREEN: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the IllegalArgumentException instead of causing a ClassCastException.
          if ("layout/fragment_home_screen_0".equals(tag)) {
            return new FragmentHomeScreenBindingImpl(component, view);
          }
          // Reached when a registered layout's view carries an unexpected tag, e.g.
          // "layout/fragment_home_screen_1" for R.layout.fragment_home_screen. The mismatch
          // surfaces here instead of as a null binding.
          throw new IllegalArgumentException("The tag for fragment_home_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFIXTUREEVENT: {
          if ("layout/item_fixture_event_0".equals(tag)) {
            return new ItemFixtureEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fixture_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTFIXTUREEVENTS: {
          if ("layout/item_list_fixture_events_0".equals(tag)) {
            return new ItemListFixtureEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_fixture_events is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTFIXTURELISTSHEADER: {
          if ("layout/item_list_fixture_lists_header_0".equals(tag)) {
            return new ItemListFixtureListsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_fixture_lists_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTHOMESCREENARTICLEHEADER: {
          if ("layout/item_list_homescreen_article_header_0".equals(tag)) {
            return new ItemListHomescreenArticleHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_homescreen_article_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTHOMESCREENCITYPLUSHEADER: {
          if ("layout/item_list_homescreen_city_plus_header_0".equals(tag)) {
            return new ItemListHomescreenCityPlusHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_homescreen_city_plus_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTHOMESCREENCITYPLUSTOPPICKHEADER: {
          if ("layout/item_list_homescreen_city_plus_top_pick_header_0".equals(tag)) {
            return new ItemListHomescreenCityPlusTopPickHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_homescreen_city_plus_top_pick_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTHOMESCREENCITYPLUSVIDEO: {
          if ("layout/item_list_homescreen_city_plus_video_0".equals(tag)) {
            return new ItemListHomescreenCityPlusVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_homescreen_city_plus_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTHOMESCREENCONTEXTUALPROMO: {
          if ("layout/item_list_homescreen_contextual_promo_0".equals(tag)) {
            return new ItemListHomescreenContextualPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_homescreen_contextual_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTHOMESCREENFEATURED: {
          if ("layout/item_list_homescreen_featured_0".equals(tag)) {
            return new ItemListHomescreenFeaturedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_homescreen_featured is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTHOMESCREENFIXTURELISTS: {
          if ("layout/item_list_homescreen_fixture_lists_0".equals(tag)) {
            return new ItemListHomescreenFixtureListsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_homescreen_fixture_lists is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTHOMESCREENIMAGEPROMO: {
          if ("layout/item_list_homescreen_image_promo_0".equals(tag)) {
            return new ItemListHomescreenImagePromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_homescreen_image_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTHOMESCREENLIVEANDUPCOMING: {
          if ("layout/item_list_homescreen_live_and_upcoming_0".equals(tag)) {
            return new ItemListHomescreenLiveAndUpcomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_homescreen_live_and_upcoming is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTHOMESCREENMDCGAMEOVERVIEW: {
          if ("layout/item_list_homescreen_mdc_game_overview_0".equals(tag)) {
            return new ItemListHomescreenMdcGameOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_homescreen_mdc_game_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTHOMESCREENMDCVIDEO: {
          if ("layout/item_list_homescreen_mdc_video_0".equals(tag)) {
            return new ItemListHomescreenMdcVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_homescreen_mdc_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTHOMESCREENOTHERPICKS: {
          if ("layout/item_list_homescreen_other_picks_0".equals(tag)) {
            return new ItemListHomescreenOtherPicksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_homescreen_other_picks is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTHOMESCREENTABLES: {
          if ("layout/item_list_homescreen_tables_0".equals(tag)) {
            return new ItemListHomescreenTablesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_homescreen_tables is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTHORIZONTALRECYCLER: {
          if ("layout/item_list_horizontal_recycler_0".equals(tag)) {
            return new ItemListHorizontalRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_horizontal_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTOTHERPICKSPAGE: {
          if ("layout/item_list_other_picks_page_0".equals(tag)) {
            return new ItemListOtherPicksPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_other_picks_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEANDUPCOMINGFIXTURE: {
          if ("layout/item_live_and_upcoming_fixture_0".equals(tag)) {
            return new ItemLiveAndUpcomingFixtureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_and_upcoming_fixture is invalid. Received: " + tag);
        }
        // Last case. The lookup only returns 1 to 21 or 0, and 0 never reaches the switch, so
        // every value that enters it has a case.
        case  LAYOUT_ITEMLIVEANDUPCOMINGIMAGE: {
          if ("layout/item_live_and_upcoming_image_0".equals(tag)) {
            return new ItemLiveAndUpcomingImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_and_upcoming_image is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP. Every registered
    // id has already either returned a binding or thrown above.
    return null;
  }

  /**
   * Multi-view overload. None of this module's layouts has a case here, so it ends in null for
   * every input that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so an unregistered id again yields 0 and
    // skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a registered layout id a missing tag still
      // throws, although the switch below has no case to match.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases listed, every registered layout falls through to the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: it turns a tag string back into its R.layout id
   * and returns 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_list_homescreen_tables_0" gives R.layout.item_list_homescreen_tables,
    // while "layout/item_list_homescreen_tables_1" is not a key and gives 0. The nested lookup
    // class is only initialised when this line first reads it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The check for null guards the unboxing, so a missing key yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id back to its name. Ids outside 0 to 49 return null, because
   * SparseArray.get yields null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 5 gives "clickListener", 49 gives "viewModel", and 50 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, so callers can keep or change it without affecting later
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 16 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    // The library's baseAdapters mapper comes first. The remaining entries are the mappers of the
    // other packages this module links against.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.analytics.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.article.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.log.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.media.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.modelui.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.preference.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.realtime.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.repository.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.security.DataBinderMapperImpl());
    result.add(new com.cyralin.cityzens.common.DataBinderMapperImpl());
    result.add(new com.cyralin.common.base.DataBinderMapperImpl());
    result.add(new com.cyralin.common.ui.DataBinderMapperImpl());
    result.add(new com.cyralin.navigation.DataBinderMapperImpl());
    result.add(new com.cyralin.service.location.DataBinderMapperImpl());
    result.add(new com.cyralin.utils.DataBinderMapperImpl());
    // Changing this list changes which layouts and variable ids outside this module the library
    // can resolve alongside this mapper.
    return result;
  }

  /**
   * Tag-to-layout table, read only by getLayoutId. Its 21 keys are the same strings getDataBinder
   * compares against, so renaming a tag means changing both places.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 21 entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Every key ends in _0 and maps to the R.layout id whose case in getDataBinder accepts that
      // same tag.
      sKeys.put("layout/fragment_home_screen_0", R.layout.fragment_home_screen);
      sKeys.put("layout/item_fixture_event_0", R.layout.item_fixture_event);
      sKeys.put("layout/item_list_fixture_events_0", R.layout.item_list_fixture_events);
      sKeys.put("layout/item_list_fixture_lists_header_0", R.layout.item_list_fixture_lists_header);
      sKeys.put("layout/item_list_homescreen_article_header_0", R.layout.item_list_homescreen_article_header);
      sKeys.put("layout/item_list_homescreen_city_plus_header_0", R.layout.item_list_homescreen_city_plus_header);
      sKeys.put("layout/item_list_homescreen_city_plus_top_pick_header_0", R.layout.item_list_homescreen_city_plus_top_pick_header);
      sKeys.put("layout/item_list_homescreen_city_plus_video_0", R.layout.item_list_homescreen_city_plus_video);
      sKeys.put("layout/item_list_homescreen_contextual_promo_0", R.layout.item_list_homescreen_contextual_promo);
      sKeys.put("layout/item_list_homescreen_featured_0", R.layout.item_list_homescreen_featured);
      sKeys.put("layout/item_list_homescreen_fixture_lists_0", R.layout.item_list_homescreen_fixture_lists);
      sKeys.put("layout/item_list_homescreen_image_promo_0", R.layout.item_list_homescreen_image_promo);
      sKeys.put("layout/item_list_homescreen_live_and_upcoming_0", R.layout.item_list_homescreen_live_and_upcoming);
      sKeys.put("layout/item_list_homescreen_mdc_game_overview_0", R.layout.item_list_homescreen_mdc_game_overview);
      sKeys.put("layout/item_list_homescreen_mdc_video_0", R.layout.item_list_homescreen_mdc_video);
      sKeys.put("layout/item_list_homescreen_other_picks_0", R.layout.item_list_homescreen_other_picks);
      sKeys.put("layout/item_list_homescreen_tables_0", R.layout.item_list_homescreen_tables);
      sKeys.put("layout/item_list_horizontal_recycler_0", R.layout.item_list_horizontal_recycler);
      sKeys.put("layout/item_list_other_picks_page_0", R.layout.item_list_other_picks_page);
      sKeys.put("layout/item_live_and_upcoming_fixture_0", R.layout.item_live_and_upcoming_fixture);
      sKeys.put("layout/item_live_and_upcoming_image_0", R.layout.item_live_and_upcoming_image);
    }
  }

  /**
   * Id-to-name table for binding variable ids 0 to 49, read only by convertBrIdToString. As a
   * nested class it is filled on first use rather than when the mapper itself loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(50);

    static {
      // Id 0 maps to "_all". Ids 1 to 49 then run consecutively over the names in alphabetical
      // order.
      sKeys.put(0, "_all");
      sKeys.put(1, "authorName");
      sKeys.put(2, "bindingModel");
      sKeys.put(3, "broadcasterName");
      sKeys.put(4, "buyTicketsText");
      sKeys.put(5, "clickListener");
      sKeys.put(6, "dateString");
      sKeys.put(7, "fixture");
      sKeys.put(8, "fixtureContent");
      sKeys.put(9, "fixtureData");
      sKeys.put(10, "fullTableClickListener");
      sKeys.put(11, "gameOverview");
      sKeys.put(12, "hasPremiumContent");
      sKeys.put(13, "headerTitle");
      sKeys.put(14, "heading");
      sKeys.put(15, "imageUrl");
      sKeys.put(16, "isBroadcasterNameVisible");
      sKeys.put(17, "isBuyTicketsVisible");
      sKeys.put(18, "isLive");
      sKeys.put(19, "isLoading");
      sKeys.put(20, "isVenueVisible");
      sKeys.put(21, "labelColor");
      sKeys.put(22, "lastResultContent");
      sKeys.put(23, "leagueTableRow");
      sKeys.put(24, "leftSegmentText");
      sKeys.put(25, "liveChannelSponsorLogoUrl");
      sKeys.put(26, "matchEventInfo");
      sKeys.put(27, "matchEventInfoTime");
      sKeys.put(28, "nameTextColor");
      sKeys.put(29, "onAdClicked");
      sKeys.put(30, "onAllFixtureClickListener");
      sKeys.put(31, "onButtonClickListener");
      sKeys.put(32, "onClickListener");
      sKeys.put(33, "penaltiesInfo");
      sKeys.put(34, "premiumIcon");
      sKeys.put(35, "premiumLabelColor");
      sKeys.put(36, "radioChannelName");
      sKeys.put(37, "rightSegmentText");
      sKeys.put(38, "scoresVisible");
      sKeys.put(39, "selectedSegmentLiveData");
      sKeys.put(40, "selectorBackground");
      sKeys.put(41, "text");
      sKeys.put(42, "textColor");
      sKeys.put(43, "textColorRes");
      sKeys.put(44, "ticketNoticeText");
      sKeys.put(45, "timeBoxColor");
      sKeys.put(46, "timeDescriptionColor");
      sKeys.put(47, "title");
      sKeys.put(48, "venueName");
      // 49 is the highest id, which is why the SparseArray was sized for 50 entries.
      sKeys.put(49, "viewModel");
    }
  }
}
