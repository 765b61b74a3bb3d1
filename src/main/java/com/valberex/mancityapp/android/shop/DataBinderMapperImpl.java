/*
 * Resolves this module's two layouts to their generated binding classes for the data binding
 * framework. getDataBinder turns a layout resource id into a local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected "layout/..._0" string
 * and builds the matching BindingImpl. getLayoutId does the reverse, from a tag to a resource id,
 * and convertBrIdToString turns a variable id into its name. collectDependencies returns the
 * mappers of the base adapters library and the other app modules, which the framework consults as
 * well.
 */
package com.valberex.mancityapp.android.shop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.shop.databinding.FragmentShopCentreScreenBindingImpl;
import com.valberex.mancityapp.android.shop.databinding.ItemListShopCentreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not
   * a layout of this module".
   */
  private static final int LAYOUT_FRAGMENTSHOPCENTRESCREEN = 1;

  private static final int LAYOUT_ITEMLISTSHOPCENTRE = 2;

  /**
   * Capacity 2 matches the two layouts put into it below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valberex.mancityapp.android.shop.R.layout.fragment_shop_centre_screen, LAYOUT_FRAGMENTSHOPCENTRESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valberex.mancityapp.android.shop.R.layout.item_list_shop_centre, LAYOUT_ITEMLISTSHOPCENTRE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.analytics.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.log.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.modelui.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.preference.DataBinderMapperImpl());
    result.add(new com.valberex.mancityapp.android.repository.DataBinderMapperImpl());
    result.add(new com.cyralin.common.base.DataBinderMapperImpl());
    result.add(new com.cyralin.common.ui.DataBinderMapperImpl());
    result.add(new com.cyralin.navigation.DataBinderMapperImpl());
    result.add(new com.cyralin.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module yields 0, skips the whole branch and reaches the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tag is required because the expected tag string is the only check that the view was
      // inflated from the layout its id claims.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSHOPCENTRESCREEN: {
          // The tag must match exactly; any other tag throws instead of building a binding over
          // the wrong view tree.
          if ("layout/fragment_shop_centre_screen_0".equals(tag)) {
            return new FragmentShopCentreScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_centre_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTSHOPCENTRE: {
          if ("layout/item_list_shop_centre_0".equals(tag)) {
            return new ItemListShopCentreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_shop_centre is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that this mapper does not handle the layout.
    return null;
  }

  /**
   * Multi-root variant: for a known layout a null tag on the first view throws, and every other
   * path returns null, because no layout here is bound from several roots.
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
   * Nested holder, so the map is built only when getLayoutId first touches it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_shop_centre_screen_0", com.valberex.mancityapp.android.shop.R.layout.fragment_shop_centre_screen);
      sKeys.put("layout/item_list_shop_centre_0", com.valberex.mancityapp.android.shop.R.layout.item_list_shop_centre);
    }
  }

  private static class InnerBrLookup {
    /**
     * Maps variable ids 0 to 21 to their names; capacity 22 covers every key put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "authorName");
      sKeys.put(2, "dateString");
      sKeys.put(3, "gameOverview");
      sKeys.put(4, "hasPremiumContent");
      sKeys.put(5, "imageUrl");
      sKeys.put(6, "isLoading");
      sKeys.put(7, "labelColor");
      sKeys.put(8, "liveChannelSponsorLogoUrl");
      sKeys.put(9, "matchEventInfo");
      sKeys.put(10, "matchEventInfoTime");
      sKeys.put(11, "nameTextColor");
      sKeys.put(12, "onAdClicked");
      sKeys.put(13, "penaltiesInfo");
      sKeys.put(14, "premiumIcon");
      sKeys.put(15, "premiumLabelColor");
      sKeys.put(16, "radioChannelName");
      sKeys.put(17, "scoresVisible");
      sKeys.put(18, "selectorBackground");
      sKeys.put(19, "text");
      sKeys.put(20, "textColor");
      sKeys.put(21, "viewModel");
    }
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same as an unknown tag; "layout/item_list_shop_centre_0" returns
    // R.layout.item_list_shop_centre.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table.
    return (String) InnerBrLookup.sKeys.get(localId);
  }
}
