/*
 * Resolves data binding objects for this module's layouts and answers the reverse lookups a mapper
 * is asked for. getDataBinder turns a layout resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one string expected
 * for that layout and builds the matching binding, or returns null for ids it does not hold.
 * getLayoutId maps a tag string back to a resource id, and convertBrIdToString names a binding
 * variable id; each reads a table in a nested holder class. collectDependencies lists the mappers
 * of the modules this one builds on. Every table is filled once in a static initializer.
 */
package com.valberex.mancityapp.android.mdc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.mdc.databinding.ActivityMatchDayBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ActivityMatchDayPlayerStatsDetailsBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ComponentMatchDayCommentatorHeaderBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ComponentMatchDayPlayerStatsDetailsExtraStatViewBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ComponentMatchDayPlayerStatsDetailsExtraStatsViewBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ComponentMatchDayPlayerStatsDetailsGoalsStatViewBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ComponentMatchDayPlayerStatsDetailsMainStatsViewBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ComponentMatchDayPlayerStatsDetailsStatViewBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ComponentMatchDayScoreViewBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ComponentMatchDayStatsPercentageViewBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ComponentMatchDayStatsPossessionViewBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ComponentMatchDayStatsShotTargetViewBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ComponentMatchDayStatsStatisticBarViewBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ComponentMatchDayStatsStatisticViewBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ComponentMatchDayToolbarScoreViewBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ContentPlayerStatsDetailsActivityBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.FragmentCommentaryListBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.FragmentMatchDayStatsBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ItemListCardCommentaryBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ItemListGoalCommentaryBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ItemListLineUpsPlayerBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ItemListLineUpsStartingHeaderBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ItemListLineUpsSubstitutesHeaderBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ItemListLinkCommentaryBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ItemListMatchDayStatsSwitchViewBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ItemListMatchDaySwitchViewBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ItemListMediaCommentaryBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ItemListPlayerStatsBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ItemListPlayerStatsShowAllBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ItemListPlayerStatsTitleBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ItemListScoresBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ItemListScoresCompetitionHeaderBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ItemListSimpleCommentaryBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.ItemListSubstitutionCommentaryBindingImpl;
import com.valberex.mancityapp.android.mdc.databinding.NoStatsViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so all instances behave alike and every lookup reads the static tables
 * below. The three lookup methods report an unknown key in different ways: getDataBinder returns
 * null, getLayoutId returns 0 and convertBrIdToString returns null. Callers must test for those
 * values rather than expect an exception. Registering a new layout takes four matching edits: a
 * LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder and an
 * entry in InnerLayoutIdLookup.sKeys.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The constants are consecutive from 1 to 40 and serve only as switch labels. Their values must
   * stay unique and above 0, because 0 is the lookup's marker for an absent key.
   */
  private static final int LAYOUT_ACTIVITYMATCHDAY = 1;

  /**
   * Each constant appears in exactly two places, the put for its resource id and its case label in
   * getDataBinder. The number is private and never stored or returned elsewhere, so values can be
   * reassigned as long as the rule above still holds.
   */
  private static final int LAYOUT_ACTIVITYMATCHDAYPLAYERSTATSDETAILS = 2;

  private static final int LAYOUT_COMPONENTMATCHDAYCOMMENTATORHEADER = 3;

  private static final int LAYOUT_COMPONENTMATCHDAYPLAYERSTATSDETAILSEXTRASTATVIEW = 4;

  private static final int LAYOUT_COMPONENTMATCHDAYPLAYERSTATSDETAILSEXTRASTATSVIEW = 5;

  private static final int LAYOUT_COMPONENTMATCHDAYPLAYERSTATSDETAILSGOALSSTATVIEW = 6;

  private static final int LAYOUT_COMPONENTMATCHDAYPLAYERSTATSDETAILSMAINSTATSVIEW = 7;

  private static final int LAYOUT_COMPONENTMATCHDAYPLAYERSTATSDETAILSSTATVIEW = 8;

  private static final int LAYOUT_COMPONENTMATCHDAYSCOREVIEW = 9;

  private static final int LAYOUT_COMPONENTMATCHDAYSTATSPERCENTAGEVIEW = 10;

  private static final int LAYOUT_COMPONENTMATCHDAYSTATSPOSSESSIONVIEW = 11;

  private static final int LAYOUT_COMPONENTMATCHDAYSTATSSHOTTARGETVIEW = 12;

  private static final int LAYOUT_COMPONENTMATCHDAYSTATSSTATISTICBARVIEW = 13;

  private static final int LAYOUT_COMPONENTMATCHDAYSTATSSTATISTICVIEW = 14;

  private static final int LAYOUT_COMPONENTMATCHDAYTOOLBARSCOREVIEW = 15;

  private static final int LAYOUT_CONTENTPLAYERSTATSDETAILSACTIVITY = 16;

  private static final int LAYOUT_FRAGMENTCOMMENTARYLIST = 17;

  private static final int LAYOUT_FRAGMENTMATCHDAYSTATS = 18;

  private static final int LAYOUT_ITEMLISTCARDCOMMENTARY = 19;

  private static final int LAYOUT_ITEMLISTGOALCOMMENTARY = 20;

  private static final int LAYOUT_ITEMLISTLINEUPSPLAYER = 21;

  private static final int LAYOUT_ITEMLISTLINEUPSSTARTINGHEADER = 22;

  private static final int LAYOUT_ITEMLISTLINEUPSSUBSTITUTESHEADER = 23;

  private static final int LAYOUT_ITEMLISTLINKCOMMENTARY = 24;

  private static final int LAYOUT_ITEMLISTMATCHDAYSTATSSWITCHVIEW = 25;

  private static final int LAYOUT_ITEMLISTMATCHDAYSWITCHVIEW = 26;

  private static final int LAYOUT_ITEMLISTMEDIACOMMENTARY = 27;

  private static final int LAYOUT_ITEMLISTPLAYERSTATS = 28;

  private static final int LAYOUT_ITEMLISTPLAYERSTATSSHOWALL = 29;

  private static final int LAYOUT_ITEMLISTPLAYERSTATSTITLE = 30;

  private static final int LAYOUT_ITEMLISTSCORES = 31;

  private static final int LAYOUT_ITEMLISTSCORESCOMPETITIONHEADER = 32;

  private static final int LAYOUT_ITEMLISTSIMPLECOMMENTARY = 33;

  private static final int LAYOUT_ITEMLISTSUBSTITUTIONCOMMENTARY = 34;

  private static final int LAYOUT_ITEMMATCHDAYSTATSINFORMATION = 35;

  private static final int LAYOUT_ITEMMATCHDAYSTATSPOSSESSION = 36;

  private static final int LAYOUT_ITEMMATCHDAYSTATSSHOTS = 37;

  private static final int LAYOUT_ITEMMATCHDAYSTATSSTATISTICBAR = 38;

  /**
   * LAYOUT_ITEMEMPTYLIST is the highest value. It equals the count used for the capacities of
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_NOSTATSVIEW = 39;

  /**
   * Sits out of alphabetical order, after no_stats_view, so the numbering carries no meaning
   * beyond being distinct. It is also the only layout whose binding class comes from another
   * package; getDataBinder builds it by its fully qualified name rather than through an import.
   */
  private static final int LAYOUT_ITEMEMPTYLIST = 40;

  /**
   * The capacity of 40 equals the number of layouts registered below. Keys are layout resource ids
   * and values are the LAYOUT_ constants, so each resource id must be registered only once. A
   * second put with the same key would replace the first.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Runs once when the class is initialized, so the table is complete before either
    // getDataBinder overload can read it. Each key is a generated layout resource id. For example,
    // get(R.layout.activity_match_day) yields 1 and selects the first switch case, while any id
    // not put here yields 0 and makes getDataBinder return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match_day, LAYOUT_ACTIVITYMATCHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match_day_player_stats_details, LAYOUT_ACTIVITYMATCHDAYPLAYERSTATSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_match_day_commentator_header, LAYOUT_COMPONENTMATCHDAYCOMMENTATORHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_match_day_player_stats_details_extra_stat_view, LAYOUT_COMPONENTMATCHDAYPLAYERSTATSDETAILSEXTRASTATVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_match_day_player_stats_details_extra_stats_view, LAYOUT_COMPONENTMATCHDAYPLAYERSTATSDETAILSEXTRASTATSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_match_day_player_stats_details_goals_stat_view, LAYOUT_COMPONENTMATCHDAYPLAYERSTATSDETAILSGOALSSTATVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_match_day_player_stats_details_main_stats_view, LAYOUT_COMPONENTMATCHDAYPLAYERSTATSDETAILSMAINSTATSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_match_day_player_stats_details_stat_view, LAYOUT_COMPONENTMATCHDAYPLAYERSTATSDETAILSSTATVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_match_day_score_view, LAYOUT_COMPONENTMATCHDAYSCOREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_match_day_stats_percentage_view, LAYOUT_COMPONENTMATCHDAYSTATSPERCENTAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_match_day_stats_possession_view, LAYOUT_COMPONENTMATCHDAYSTATSPOSSESSIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_match_day_stats_shot_target_view, LAYOUT_COMPONENTMATCHDAYSTATSSHOTTARGETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_match_day_stats_statistic_bar_view, LAYOUT_COMPONENTMATCHDAYSTATSSTATISTICBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_match_day_stats_statistic_view, LAYOUT_COMPONENTMATCHDAYSTATSSTATISTICVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_match_day_toolbar_score_view, LAYOUT_COMPONENTMATCHDAYTOOLBARSCOREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_player_stats_details_activity, LAYOUT_CONTENTPLAYERSTATSDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commentary_list, LAYOUT_FRAGMENTCOMMENTARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_day_stats, LAYOUT_FRAGMENTMATCHDAYSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_card_commentary, LAYOUT_ITEMLISTCARDCOMMENTARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_goal_commentary, LAYOUT_ITEMLISTGOALCOMMENTARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_line_ups_player, LAYOUT_ITEMLISTLINEUPSPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_line_ups_starting_header, LAYOUT_ITEMLISTLINEUPSSTARTINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_line_ups_substitutes_header, LAYOUT_ITEMLISTLINEUPSSUBSTITUTESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_link_commentary, LAYOUT_ITEMLISTLINKCOMMENTARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_match_day_stats_switch_view, LAYOUT_ITEMLISTMATCHDAYSTATSSWITCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_match_day_switch_view, LAYOUT_ITEMLISTMATCHDAYSWITCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_media_commentary, LAYOUT_ITEMLISTMEDIACOMMENTARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_player_stats, LAYOUT_ITEMLISTPLAYERSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_player_stats_show_all, LAYOUT_ITEMLISTPLAYERSTATSSHOWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_player_stats_title, LAYOUT_ITEMLISTPLAYERSTATSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_scores, LAYOUT_ITEMLISTSCORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_scores_competition_header, LAYOUT_ITEMLISTSCORESCOMPETITIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_simple_commentary, LAYOUT_ITEMLISTSIMPLECOMMENTARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_substitution_commentary, LAYOUT_ITEMLISTSUBSTITUTIONCOMMENTARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_day_stats_information, LAYOUT_ITEMMATCHDAYSTATSINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_day_stats_possession, LAYOUT_ITEMMATCHDAYSTATSPOSSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_day_stats_shots, LAYOUT_ITEMMATCHDAYSTATSSHOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_day_stats_statistic_bar, LAYOUT_ITEMMATCHDAYSTATSSTATISTICBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_stats_view, LAYOUT_NOSTATSVIEW);
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts has no effect on lookups. After this line the table holds 40 entries, which matches its
    // initial capacity, so it is not resized during initialization.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_list, LAYOUT_ITEMEMPTYLIST);
  }

  /**
   * Builds the binding for a single inflated root view. The layout id selects the case, and the
   * view's tag must then match the string that case expects, so the two have to agree. Passing
   * R.layout.item_list_scores with a view tagged for another layout throws rather than binding the
   * wrong class. A layout id this mapper does not hold returns null without the tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key comes back as 0 rather than as an exception, so an unknown layout id skips the
    // whole block and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts, so a view with no tag still gets null, not an
      // exception, when its layout id is unknown here.
      final Object tag = view.getTag();
      // A missing tag fails with the same RuntimeException for every layout, before the switch, so
      // it never reaches the per-layout IllegalArgumentException messages.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. The lookup only yields the values 1 to 40, and each has a
      // case, so every known layout either returns a binding or throws. Only unknown ids reach the
      // final return null.
      switch(localizedLayoutId) {
        // Traced: R.layout.activity_match_day gives 1, and a view tagged
        // "layout/activity_match_day_0" gets an ActivityMatchDayBindingImpl. A view tagged with
        // anything else, including a non-String object, reaches the throw below.
        case  LAYOUT_ACTIVITYMATCHDAY: {
          // The literal is the receiver of equals, so the tag may be any Object. Only a String
          // with exactly these characters matches, and the comparison is case-sensitive.
          if ("layout/activity_match_day_0".equals(tag)) {
            return new ActivityMatchDayBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, which calls its toString, so the mismatching value shows up in the
          // stack trace.
          throw new IllegalArgumentException("The tag for activity_match_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHDAYPLAYERSTATSDETAILS: {
          if ("layout/activity_match_day_player_stats_details_0".equals(tag)) {
            return new ActivityMatchDayPlayerStatsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_day_player_stats_details is invalid. Received: " + tag);
        }
        // Cases 3 to 15 cover the component_ layouts. Each follows the same test-then-throw shape,
        // and none falls through to the next case because every branch either returns or throws.
        case  LAYOUT_COMPONENTMATCHDAYCOMMENTATORHEADER: {
          if ("layout/component_match_day_commentator_header_0".equals(tag)) {
            return new ComponentMatchDayCommentatorHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_match_day_commentator_header is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMATCHDAYPLAYERSTATSDETAILSEXTRASTATVIEW: {
          if ("layout/component_match_day_player_stats_details_extra_stat_view_0".equals(tag)) {
            return new ComponentMatchDayPlayerStatsDetailsExtraStatViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_match_day_player_stats_details_extra_stat_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMATCHDAYPLAYERSTATSDETAILSEXTRASTATSVIEW: {
          if ("layout/component_match_day_player_stats_details_extra_stats_view_0".equals(tag)) {
            return new ComponentMatchDayPlayerStatsDetailsExtraStatsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_match_day_player_stats_details_extra_stats_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMATCHDAYPLAYERSTATSDETAILSGOALSSTATVIEW: {
          if ("layout/component_match_day_player_stats_details_goals_stat_view_0".equals(tag)) {
            return new ComponentMatchDayPlayerStatsDetailsGoalsStatViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_match_day_player_stats_details_goals_stat_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMATCHDAYPLAYERSTATSDETAILSMAINSTATSVIEW: {
          if ("layout/component_match_day_player_stats_details_main_stats_view_0".equals(tag)) {
            return new ComponentMatchDayPlayerStatsDetailsMainStatsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_match_day_player_stats_details_main_stats_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMATCHDAYPLAYERSTATSDETAILSSTATVIEW: {
          if ("layout/component_match_day_player_stats_details_stat_view_0".equals(tag)) {
            return new ComponentMatchDayPlayerStatsDetailsStatViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_match_day_player_stats_details_stat_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMATCHDAYSCOREVIEW: {
          if ("layout/component_match_day_score_view_0".equals(tag)) {
            return new ComponentMatchDayScoreViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_match_day_score_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMATCHDAYSTATSPERCENTAGEVIEW: {
          if ("layout/component_match_day_stats_percentage_view_0".equals(tag)) {
            return new ComponentMatchDayStatsPercentageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_match_day_stats_percentage_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMATCHDAYSTATSPOSSESSIONVIEW: {
          if ("layout/component_match_day_stats_possession_view_0".equals(tag)) {
            return new ComponentMatchDayStatsPossessionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_match_day_stats_possession_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMATCHDAYSTATSSHOTTARGETVIEW: {
          if ("layout/component_match_day_stats_shot_target_view_0".equals(tag)) {
            return new ComponentMatchDayStatsShotTargetViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_match_day_stats_shot_target_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMATCHDAYSTATSSTATISTICBARVIEW: {
          if ("layout/component_match_day_stats_statistic_bar_view_0".equals(tag)) {
            return new ComponentMatchDayStatsStatisticBarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_match_day_stats_statistic_bar_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMATCHDAYSTATSSTATISTICVIEW: {
          if ("layout/component_match_day_stats_statistic_view_0".equals(tag)) {
            return new ComponentMatchDayStatsStatisticViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_match_day_stats_statistic_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMATCHDAYTOOLBARSCOREVIEW: {
          if ("layout/component_match_day_toolbar_score_view_0".equals(tag)) {
            return new ComponentMatchDayToolbarScoreViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_match_day_toolbar_score_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPLAYERSTATSDETAILSACTIVITY: {
          if ("layout/content_player_stats_details_activity_0".equals(tag)) {
            return new ContentPlayerStatsDetailsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_player_stats_details_activity is invalid. Received: " + tag);
        }
        // Fragment layouts use the identical pattern. A fragment root tagged for a different
        // layout, such as one of the list rows, is rejected here even though both layout ids are
        // registered.
        case  LAYOUT_FRAGMENTCOMMENTARYLIST: {
          if ("layout/fragment_commentary_list_0".equals(tag)) {
            return new FragmentCommentaryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_commentary_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHDAYSTATS: {
          if ("layout/fragment_match_day_stats_0".equals(tag)) {
            return new FragmentMatchDayStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_day_stats is invalid. Received: " + tag);
        }
        // Cases 19 to 34 are the item_list_ rows, each bound to the binding class that carries the
        // same name.
        case  LAYOUT_ITEMLISTCARDCOMMENTARY: {
          if ("layout/item_list_card_commentary_0".equals(tag)) {
            return new ItemListCardCommentaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_card_commentary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTGOALCOMMENTARY: {
          if ("layout/item_list_goal_commentary_0".equals(tag)) {
            return new ItemListGoalCommentaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_goal_commentary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTLINEUPSPLAYER: {
          if ("layout/item_list_line_ups_player_0".equals(tag)) {
            return new ItemListLineUpsPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_line_ups_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTLINEUPSSTARTINGHEADER: {
          if ("layout/item_list_line_ups_starting_header_0".equals(tag)) {
            return new ItemListLineUpsStartingHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_line_ups_starting_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTLINEUPSSUBSTITUTESHEADER: {
          if ("layout/item_list_line_ups_substitutes_header_0".equals(tag)) {
            return new ItemListLineUpsSubstitutesHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_line_ups_substitutes_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTLINKCOMMENTARY: {
          if ("layout/item_list_link_commentary_0".equals(tag)) {
            return new ItemListLinkCommentaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_link_commentary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTMATCHDAYSTATSSWITCHVIEW: {
          if ("layout/item_list_match_day_stats_switch_view_0".equals(tag)) {
            return new ItemListMatchDayStatsSwitchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_match_day_stats_switch_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTMATCHDAYSWITCHVIEW: {
          if ("layout/item_list_match_day_switch_view_0".equals(tag)) {
            return new ItemListMatchDaySwitchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_match_day_switch_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTMEDIACOMMENTARY: {
          if ("layout/item_list_media_commentary_0".equals(tag)) {
            return new ItemListMediaCommentaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_media_commentary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTPLAYERSTATS: {
          if ("layout/item_list_player_stats_0".equals(tag)) {
            return new ItemListPlayerStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_player_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTPLAYERSTATSSHOWALL: {
          if ("layout/item_list_player_stats_show_all_0".equals(tag)) {
            return new ItemListPlayerStatsShowAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_player_stats_show_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTPLAYERSTATSTITLE: {
          if ("layout/item_list_player_stats_title_0".equals(tag)) {
            return new ItemListPlayerStatsTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_player_stats_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTSCORES: {
          if ("layout/item_list_scores_0".equals(tag)) {
            return new ItemListScoresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_scores is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTSCORESCOMPETITIONHEADER: {
          if ("layout/item_list_scores_competition_header_0".equals(tag)) {
            return new ItemListScoresCompetitionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_scores_competition_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTSIMPLECOMMENTARY: {
          if ("layout/item_list_simple_commentary_0".equals(tag)) {
            return new ItemListSimpleCommentaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_simple_commentary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTSUBSTITUTIONCOMMENTARY: {
          if ("layout/item_list_substitution_commentary_0".equals(tag)) {
            return new ItemListSubstitutionCommentaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_substitution_commentary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHDAYSTATSINFORMATION: {
          if ("layout/item_match_day_stats_information_0".equals(tag)) {
            return new ComponentMatchDayStatsStatisticViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_day_stats_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHDAYSTATSPOSSESSION: {
          if ("layout/item_match_day_stats_possession_0".equals(tag)) {
            return new ComponentMatchDayStatsPossessionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_day_stats_possession is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHDAYSTATSSHOTS: {
          if ("layout/item_match_day_stats_shots_0".equals(tag)) {
            return new ComponentMatchDayStatsShotTargetViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_day_stats_shots is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHDAYSTATSSTATISTICBAR: {
          if ("layout/item_match_day_stats_statistic_bar_0".equals(tag)) {
            return new ComponentMatchDayStatsStatisticBarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_day_stats_statistic_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_NOSTATSVIEW: {
          if ("layout/no_stats_view_0".equals(tag)) {
            return new NoStatsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_stats_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYLIST: {
          // The empty-list row of the line-ups and scores lists: common ui's no-items row.
          if ("layout/item_empty_list_0".equals(tag)) {
            // Written with its full name because it is not among the imports. The binding type
            // comes from another package, while the tag tested above is this module's own
            // item_empty_list tag.
            return new com.cyralin.common.ui.databinding.ItemListNoItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Overload for layouts whose root produces several views. It checks its input the same way up to
   * the tag test but never builds a binding, so every path ends in null or in the missing-tag
   * exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when
    // the array has at least one element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id translation as the single-view overload. A result of 0 skips the tag test
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // This is the only way the method can fail: a registered layout whose first view carries
        // no tag.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No merge layouts here, so a multi-view binding is never created.
    return null;
  }

  /**
   * Returns a new list on each call, holding one freshly constructed mapper per module or library.
   * The capacity of 17 equals the number of adds, so the backing array never grows. The caller
   * gets a mutable ArrayList that no other code here keeps a reference to.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    // The androidx base adapters mapper comes first. It is the only entry outside the com.valberex
    // and com.cyralin packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This entry and those down to the repository one are sibling modules under
    // com.valberex.mancityapp.android. Each is built with new and no arguments, so each must offer
    // an accessible no-argument constructor.
    result.add(new com.valberex.mancityapp.android.analytics.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.ga360.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.log.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.media.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.modelui.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.preference.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.realtime.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.repository.DataBinderMapperImpl());
    // The remaining eight entries come from com.cyralin packages. They include the
    // com.cyralin.common.ui mapper, whose package also supplies the binding class used for
    // item_empty_list.
    result.add(new com.cyralin.cityzens.common.DataBinderMapperImpl());
    result.add(new com.cyralin.common.base.DataBinderMapperImpl());
    result.add(new com.cyralin.common.ui.DataBinderMapperImpl());
    result.add(new com.cyralin.htmltext.DataBinderMapperImpl());
    result.add(new com.cyralin.navigation.DataBinderMapperImpl());
    result.add(new com.cyralin.system.DataBinderMapperImpl());
    result.add(new com.cyralin.utils.DataBinderMapperImpl());
    result.add(new com.cyralin.video.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the table that turns a binding variable id into its name. As a nested class, its
   * static block runs on the first access to sKeys, so the first convertBrIdToString call builds
   * the table. JVM class initialization ensures that happens exactly once, even across threads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 61 covers ids 0 to 60 inclusive, one slot per put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(61);

    static {
      // Id 0 holds "_all", the name the data binding library uses for a change to every property,
      // so real variable names start at 1.
      sKeys.put(0, "_all");
      // Names are stored in alphabetical order with ids 1 to 60 in sequence, so a name's id equals
      // its position after _all: authorName is 1 and viewModel is 60.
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
      sKeys.put(15, "gameStatus");
      sKeys.put(16, "hasPremiumContent");
      sKeys.put(17, "headerTitle");
      sKeys.put(18, "homeTeamCrestUrl");
      sKeys.put(19, "imageUrl");
      sKeys.put(20, "isBroadcasterNameVisible");
      sKeys.put(21, "isBuyTicketsVisible");
      sKeys.put(22, "isGallerySpecial");
      sKeys.put(23, "isLive");
      sKeys.put(24, "isLoading");
      sKeys.put(25, "isMatchPreview");
      sKeys.put(26, "isVenueVisible");
      sKeys.put(27, "kickOffDate");
      sKeys.put(28, "kickOffTime");
      sKeys.put(29, "labelColor");
      sKeys.put(30, "lastResultContent");
      sKeys.put(31, "leagueTableRow");
      sKeys.put(32, "leftSegmentText");
      sKeys.put(33, "liveChannelSponsorLogoUrl");
      sKeys.put(34, "matchEventInfo");
      sKeys.put(35, "matchEventInfoTime");
      sKeys.put(36, "nameTextColor");
      sKeys.put(37, "onAdClicked");
      sKeys.put(38, "onAllFixtureClickListener");
      sKeys.put(39, "onButtonClickListener");
      sKeys.put(40, "onClickListener");
      sKeys.put(41, "penaltiesInfo");
      sKeys.put(42, "premiumIcon");
      sKeys.put(43, "premiumLabelColor");
      sKeys.put(44, "radioChannelName");
      sKeys.put(45, "rightSegmentText");
      sKeys.put(46, "scoresVisible");
      sKeys.put(47, "selectedSegmentLiveData");
      sKeys.put(48, "selectorBackground");
      sKeys.put(49, "shouldBeVisibleOrGone");
      sKeys.put(50, "text");
      sKeys.put(51, "textColor");
      sKeys.put(52, "textColorRes");
      sKeys.put(53, "ticketNoticeText");
      sKeys.put(54, "timeBoxColor");
      sKeys.put(55, "timeDescriptionColor");
      sKeys.put(56, "title");
      sKeys.put(57, "value");
      sKeys.put(58, "venueName");
      sKeys.put(59, "videoPlaceholderContent");
      // This is the highest id. convertBrIdToString(61), or any negative id, finds no entry.
      sKeys.put(60, "viewModel");
    }
  }

  /**
   * Holder for the reverse table, from a root view's tag string to its layout resource id. It is
   * built on the first getLayoutId call through the same lazy nested-class initialization as
   * InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 40 matches the number of layouts, one entry per LAYOUT_ constant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Each key matches, character for character, the literal that the corresponding
      // getDataBinder case compares against. A tag accepted there therefore resolves here to the
      // same layout id that selected the case, and changing one string without the other breaks
      // that round trip.
      sKeys.put("layout/activity_match_day_0", R.layout.activity_match_day);
      sKeys.put("layout/activity_match_day_player_stats_details_0", R.layout.activity_match_day_player_stats_details);
      sKeys.put("layout/component_match_day_commentator_header_0", R.layout.component_match_day_commentator_header);
      sKeys.put("layout/component_match_day_player_stats_details_extra_stat_view_0", R.layout.component_match_day_player_stats_details_extra_stat_view);
      sKeys.put("layout/component_match_day_player_stats_details_extra_stats_view_0", R.layout.component_match_day_player_stats_details_extra_stats_view);
      sKeys.put("layout/component_match_day_player_stats_details_goals_stat_view_0", R.layout.component_match_day_player_stats_details_goals_stat_view);
      sKeys.put("layout/component_match_day_player_stats_details_main_stats_view_0", R.layout.component_match_day_player_stats_details_main_stats_view);
      sKeys.put("layout/component_match_day_player_stats_details_stat_view_0", R.layout.component_match_day_player_stats_details_stat_view);
      sKeys.put("layout/component_match_day_score_view_0", R.layout.component_match_day_score_view);
      sKeys.put("layout/component_match_day_stats_percentage_view_0", R.layout.component_match_day_stats_percentage_view);
      sKeys.put("layout/component_match_day_stats_possession_view_0", R.layout.component_match_day_stats_possession_view);
      sKeys.put("layout/component_match_day_stats_shot_target_view_0", R.layout.component_match_day_stats_shot_target_view);
      sKeys.put("layout/component_match_day_stats_statistic_bar_view_0", R.layout.component_match_day_stats_statistic_bar_view);
      sKeys.put("layout/component_match_day_stats_statistic_view_0", R.layout.component_match_day_stats_statistic_view);
      sKeys.put("layout/component_match_day_toolbar_score_view_0", R.layout.component_match_day_toolbar_score_view);
      sKeys.put("layout/content_player_stats_details_activity_0", R.layout.content_player_stats_details_activity);
      sKeys.put("layout/fragment_commentary_list_0", R.layout.fragment_commentary_list);
      sKeys.put("layout/fragment_match_day_stats_0", R.layout.fragment_match_day_stats);
      sKeys.put("layout/item_list_card_commentary_0", R.layout.item_list_card_commentary);
      sKeys.put("layout/item_list_goal_commentary_0", R.layout.item_list_goal_commentary);
      sKeys.put("layout/item_list_line_ups_player_0", R.layout.item_list_line_ups_player);
      sKeys.put("layout/item_list_line_ups_starting_header_0", R.layout.item_list_line_ups_starting_header);
      sKeys.put("layout/item_list_line_ups_substitutes_header_0", R.layout.item_list_line_ups_substitutes_header);
      sKeys.put("layout/item_list_link_commentary_0", R.layout.item_list_link_commentary);
      sKeys.put("layout/item_list_match_day_stats_switch_view_0", R.layout.item_list_match_day_stats_switch_view);
      sKeys.put("layout/item_list_match_day_switch_view_0", R.layout.item_list_match_day_switch_view);
      sKeys.put("layout/item_list_media_commentary_0", R.layout.item_list_media_commentary);
      sKeys.put("layout/item_list_player_stats_0", R.layout.item_list_player_stats);
      sKeys.put("layout/item_list_player_stats_show_all_0", R.layout.item_list_player_stats_show_all);
      sKeys.put("layout/item_list_player_stats_title_0", R.layout.item_list_player_stats_title);
      sKeys.put("layout/item_list_scores_0", R.layout.item_list_scores);
      sKeys.put("layout/item_list_scores_competition_header_0", R.layout.item_list_scores_competition_header);
      sKeys.put("layout/item_list_simple_commentary_0", R.layout.item_list_simple_commentary);
      sKeys.put("layout/item_list_substitution_commentary_0", R.layout.item_list_substitution_commentary);
      sKeys.put("layout/item_match_day_stats_information_0", R.layout.item_match_day_stats_information);
      sKeys.put("layout/item_match_day_stats_possession_0", R.layout.item_match_day_stats_possession);
      sKeys.put("layout/item_match_day_stats_shots_0", R.layout.item_match_day_stats_shots);
      sKeys.put("layout/item_match_day_stats_statistic_bar_0", R.layout.item_match_day_stats_statistic_bar);
      sKeys.put("layout/no_stats_view_0", R.layout.no_stats_view);
      // The last entry pairs the item_empty_list tag with this module's layout id, even though
      // getDataBinder builds a binding class from another package for it.
      sKeys.put("layout/item_empty_list_0", R.layout.item_empty_list);
    }
  }

  /**
   * Returns the layout resource id registered for a root view tag, or 0 when the tag is null or
   * unknown. Android never assigns 0 as a resource id, so 0 works as the not-found value.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // get returns null for any string not registered, including a registered name with a different
    // suffix, such as "layout/item_list_scores_1".
    Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because converting a null Integer to int would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. SparseArray.get returns null for
   * an id with no entry, so an id outside 0 to 60 gives null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return (String) InnerBrLookup.sKeys.get(localId);
  }
}
