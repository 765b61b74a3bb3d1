/*
 * Turns this module's layout resources into binding objects and back. A view inflated from one of
 * thirteen layouts becomes its binding once its root tag is checked. A root tag can be mapped back
 * to its layout resource, and a numeric binding-variable id can be mapped to its name. Layout
 * resources are first folded into small local ids through LAYOUT_IDS, and getDataBinder then
 * switches on those ids. The tag and variable-name tables sit in nested holder classes, so they
 * are filled on first use by getLayoutId or convertBrIdToString. collectDependencies lists the
 * mappers of other modules to be consulted alongside this one.
 */
package com.valberex.mancityapp.android.article;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.article.databinding.ComponentLastResultBindingImpl;
import com.valberex.mancityapp.android.article.databinding.ComponentNextFixtureBindingImpl;
import com.valberex.mancityapp.android.article.databinding.FragmentArticleBindingImpl;
import com.valberex.mancityapp.android.article.databinding.FragmentArticleListBindingImpl;
import com.valberex.mancityapp.android.article.databinding.ItemEmbeddedHeaderBindingImpl;
import com.valberex.mancityapp.android.article.databinding.ItemEmbeddedImagesBindingImpl;
import com.valberex.mancityapp.android.article.databinding.ItemEmbeddedMediaSubtitleBindingImpl;
import com.valberex.mancityapp.android.article.databinding.ItemEmbeddedTableBindingImpl;
import com.valberex.mancityapp.android.article.databinding.ItemEmbeddedTableLeagueBindingImpl;
import com.valberex.mancityapp.android.article.databinding.ItemEmbeddedTableRowBindingImpl;
import com.valberex.mancityapp.android.article.databinding.ItemListArticleBindingImpl;
import com.valberex.mancityapp.android.article.databinding.ItemListArticleLargeBindingImpl;
import com.valberex.mancityapp.android.article.databinding.ItemListHomescreenArticleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key. That lets 0 mean
   * "not a layout of this module" in the getDataBinder check.
   */
  private static final int LAYOUT_COMPONENTLASTRESULT = 1;

  private static final int LAYOUT_COMPONENTNEXTFIXTURE = 2;

  private static final int LAYOUT_FRAGMENTARTICLE = 3;

  private static final int LAYOUT_FRAGMENTARTICLELIST = 4;

  private static final int LAYOUT_ITEMEMBEDDEDHEADER = 5;

  private static final int LAYOUT_ITEMEMBEDDEDIMAGES = 6;

  private static final int LAYOUT_ITEMEMBEDDEDMEDIASUBTITLE = 7;

  private static final int LAYOUT_ITEMEMBEDDEDTABLE = 8;

  private static final int LAYOUT_ITEMEMBEDDEDTABLELEAGUE = 9;

  private static final int LAYOUT_ITEMEMBEDDEDTABLEROW = 10;

  private static final int LAYOUT_ITEMLISTARTICLE = 11;

  private static final int LAYOUT_ITEMLISTARTICLELARGE = 12;

  private static final int LAYOUT_ITEMLISTHOMESCREENARTICLE = 13;

  /**
   * Maps each layout resource id to its local id. The capacity of 13 matches the thirteen puts in
   * the static block, which runs once when the class is initialized.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(13);

  static {
    LAYOUT_IDS.put(com.valberex.mancityapp.android.article.R.layout.component_last_result, LAYOUT_COMPONENTLASTRESULT);
    LAYOUT_IDS.put(com.valberex.mancityapp.android.article.R.layout.component_next_fixture, LAYOUT_COMPONENTNEXTFIXTURE);
    LAYOUT_IDS.put(com.valberex.mancityapp.android.article.R.layout.fragment_article, LAYOUT_FRAGMENTARTICLE);
    LAYOUT_IDS.put(com.valberex.mancityapp.android.article.R.layout.fragment_article_list, LAYOUT_FRAGMENTARTICLELIST);
    LAYOUT_IDS.put(com.valberex.mancityapp.android.article.R.layout.item_embedded_header, LAYOUT_ITEMEMBEDDEDHEADER);
    LAYOUT_IDS.put(com.valberex.mancityapp.android.article.R.layout.item_embedded_images, LAYOUT_ITEMEMBEDDEDIMAGES);
    LAYOUT_IDS.put(com.valberex.mancityapp.android.article.R.layout.item_embedded_media_subtitle, LAYOUT_ITEMEMBEDDEDMEDIASUBTITLE);
    LAYOUT_IDS.put(com.valberex.mancityapp.android.article.R.layout.item_embedded_table, LAYOUT_ITEMEMBEDDEDTABLE);
    LAYOUT_IDS.put(com.valberex.mancityapp.android.article.R.layout.item_embedded_table_league, LAYOUT_ITEMEMBEDDEDTABLELEAGUE);
    LAYOUT_IDS.put(com.valberex.mancityapp.android.article.R.layout.item_embedded_table_row, LAYOUT_ITEMEMBEDDEDTABLEROW);
    LAYOUT_IDS.put(com.valberex.mancityapp.android.article.R.layout.item_list_article, LAYOUT_ITEMLISTARTICLE);
    LAYOUT_IDS.put(com.valberex.mancityapp.android.article.R.layout.item_list_article_large, LAYOUT_ITEMLISTARTICLELARGE);
    LAYOUT_IDS.put(com.valberex.mancityapp.android.article.R.layout.item_list_homescreen_article, LAYOUT_ITEMLISTHOMESCREENARTICLE);
  }

  /**
   * Builds a fresh list on every call, with one new mapper instance per dependent module, sixteen
   * in all. The initial capacity of 16 therefore never has to grow, and nothing is cached between
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.ads.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.analytics.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.fixture.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.ga360.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.log.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.media.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.modelui.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.preference.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.repository.DataBinderMapperImpl());
    result.add(new com.cyralin.common.base.DataBinderMapperImpl());
    result.add(new com.cyralin.common.ui.DataBinderMapperImpl());
    result.add(new com.cyralin.htmltext.DataBinderMapperImpl());
    result.add(new com.cyralin.navigation.DataBinderMapperImpl());
    result.add(new com.cyralin.service.location.DataBinderMapperImpl());
    result.add(new com.cyralin.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null rather than throwing when layoutId is not one of this module's layouts, so a
   * caller can try other mappers. For a known layout the root view must carry the exact tag
   * "layout/<layout name>_0". A missing tag raises RuntimeException, and any other tag raises
   * IllegalArgumentException naming the layout. For example, R.layout.item_list_article maps to
   * local id 11, and a root tagged "layout/item_list_article_0" yields an
   * ItemListArticleBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0, which fails the check below.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so even a valid layout id fails fast on an untagged
      // view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default case. Every value put into LAYOUT_IDS has a case here, and each case
      // either returns or throws, so control never falls out of the switch once the id check has
      // passed.
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTLASTRESULT: {
          if ("layout/component_last_result_0".equals(tag)) {
            return new ComponentLastResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_last_result is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNEXTFIXTURE: {
          if ("layout/component_next_fixture_0".equals(tag)) {
            return new ComponentNextFixtureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_next_fixture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLE: {
          if ("layout/fragment_article_0".equals(tag)) {
            return new FragmentArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLELIST: {
          if ("layout/fragment_article_list_0".equals(tag)) {
            return new FragmentArticleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMBEDDEDHEADER: {
          if ("layout/item_embedded_header_0".equals(tag)) {
            return new ItemEmbeddedHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_embedded_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMBEDDEDIMAGES: {
          if ("layout/item_embedded_images_0".equals(tag)) {
            return new ItemEmbeddedImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_embedded_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMBEDDEDMEDIASUBTITLE: {
          if ("layout/item_embedded_media_subtitle_0".equals(tag)) {
            return new ItemEmbeddedMediaSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_embedded_media_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMBEDDEDTABLE: {
          if ("layout/item_embedded_table_0".equals(tag)) {
            return new ItemEmbeddedTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_embedded_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMBEDDEDTABLELEAGUE: {
          if ("layout/item_embedded_table_league_0".equals(tag)) {
            return new ItemEmbeddedTableLeagueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_embedded_table_league is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMBEDDEDTABLEROW: {
          if ("layout/item_embedded_table_row_0".equals(tag)) {
            return new ItemEmbeddedTableRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_embedded_table_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTARTICLE: {
          if ("layout/item_list_article_0".equals(tag)) {
            return new ItemListArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTARTICLELARGE: {
          if ("layout/item_list_article_large_0".equals(tag)) {
            return new ItemListArticleLargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_article_large is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTHOMESCREENARTICLE: {
          if ("layout/item_list_homescreen_article_0".equals(tag)) {
            return new ItemListHomescreenArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_homescreen_article is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that LAYOUT_IDS does not hold.
    return null;
  }

  /**
   * Takes several root views and checks only the tag of the first one. Every path that does not
   * throw returns null. A null or empty array returns at once, an unknown layout skips the check,
   * and a known layout throws only if views[0] has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse table from root tag to layout resource id, using the same "layout/<name>_0" strings
   * that getDataBinder expects. Because it sits in a nested class, Java class initialization fills
   * it on the first getLayoutId call, not when the mapper loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/component_last_result_0", com.valberex.mancityapp.android.article.R.layout.component_last_result);
      sKeys.put("layout/component_next_fixture_0", com.valberex.mancityapp.android.article.R.layout.component_next_fixture);
      sKeys.put("layout/fragment_article_0", com.valberex.mancityapp.android.article.R.layout.fragment_article);
      sKeys.put("layout/fragment_article_list_0", com.valberex.mancityapp.android.article.R.layout.fragment_article_list);
      sKeys.put("layout/item_embedded_header_0", com.valberex.mancityapp.android.article.R.layout.item_embedded_header);
      sKeys.put("layout/item_embedded_images_0", com.valberex.mancityapp.android.article.R.layout.item_embedded_images);
      sKeys.put("layout/item_embedded_media_subtitle_0", com.valberex.mancityapp.android.article.R.layout.item_embedded_media_subtitle);
      sKeys.put("layout/item_embedded_table_0", com.valberex.mancityapp.android.article.R.layout.item_embedded_table);
      sKeys.put("layout/item_embedded_table_league_0", com.valberex.mancityapp.android.article.R.layout.item_embedded_table_league);
      sKeys.put("layout/item_embedded_table_row_0", com.valberex.mancityapp.android.article.R.layout.item_embedded_table_row);
      sKeys.put("layout/item_list_article_0", com.valberex.mancityapp.android.article.R.layout.item_list_article);
      sKeys.put("layout/item_list_article_large_0", com.valberex.mancityapp.android.article.R.layout.item_list_article_large);
      sKeys.put("layout/item_list_homescreen_article_0", com.valberex.mancityapp.android.article.R.layout.item_list_homescreen_article);
    }
  }

  /**
   * Holds names for binding-variable ids 0 through 46, one per key, so the capacity of 47 is
   * exact; id 0 is "_all". Like the tag table, it is filled on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(47);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "authorName");
      sKeys.put(2, "bindingModel");
      sKeys.put(3, "broadcasterName");
      sKeys.put(4, "buyTicketsText");
      sKeys.put(5, "dateString");
      sKeys.put(6, "fixtureContent");
      sKeys.put(7, "fixtureData");
      sKeys.put(8, "fullTableClickListener");
      sKeys.put(9, "gameOverview");
      sKeys.put(10, "hasPremiumContent");
      sKeys.put(11, "headerTitle");
      sKeys.put(12, "imageUrl");
      sKeys.put(13, "isBroadcasterNameVisible");
      sKeys.put(14, "isBuyTicketsVisible");
      sKeys.put(15, "isLive");
      sKeys.put(16, "isLoading");
      sKeys.put(17, "isVenueVisible");
      sKeys.put(18, "labelColor");
      sKeys.put(19, "lastResultContent");
      sKeys.put(20, "leagueTableRow");
      sKeys.put(21, "leftSegmentText");
      sKeys.put(22, "liveChannelSponsorLogoUrl");
      sKeys.put(23, "matchEventInfo");
      sKeys.put(24, "matchEventInfoTime");
      sKeys.put(25, "nameTextColor");
      sKeys.put(26, "onAdClicked");
      sKeys.put(27, "onAllFixtureClickListener");
      sKeys.put(28, "onButtonClickListener");
      sKeys.put(29, "onClickListener");
      sKeys.put(30, "penaltiesInfo");
      sKeys.put(31, "premiumIcon");
      sKeys.put(32, "premiumLabelColor");
      sKeys.put(33, "radioChannelName");
      sKeys.put(34, "rightSegmentText");
      sKeys.put(35, "scoresVisible");
      sKeys.put(36, "selectedSegmentLiveData");
      sKeys.put(37, "selectorBackground");
      sKeys.put(38, "text");
      sKeys.put(39, "textColor");
      sKeys.put(40, "textColorRes");
      sKeys.put(41, "ticketNoticeText");
      sKeys.put(42, "timeBoxColor");
      sKeys.put(43, "timeDescriptionColor");
      sKeys.put(44, "title");
      sKeys.put(45, "venueName");
      sKeys.put(46, "viewModel");
    }
  }

  /**
   * Returns 0 for a null tag or for a tag not in the table, so 0 stands for "unknown". For
   * example, "layout/fragment_article_0" gives R.layout.fragment_article.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id outside 0 to 46, because SparseArray.get returns null for an absent
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return (String) InnerBrLookup.sKeys.get(localId);
  }
}
