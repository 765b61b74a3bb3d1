/*
 * Drives the home screen list: getItemViewType maps each model class to a negative view type, and
 * createViewHolder maps that type to a holder and layout, so the two tables must change together.
 * onBindViewHolder sends five composite holders to their own bind helpers and every other holder
 * to the base adapter, then reports the item to onItemViewedListener. The attach and detach
 * callbacks keep a weak set of video holders, which pauseVideos and resumeVideos walk. Recycling a
 * video holder stops its playback.
 */
package com.valberex.mancityapp.android.homescreen.adapter

import android.view.ViewGroup
import com.valberex.mancityapp.android.homescreen.R as HomescreenLayouts
import com.valberex.mancityapp.android.homescreen.IVideoViewHolder
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomeScreenCityPlusOtherPicksViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomeScreenMdcGameOverviewViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenArticleHeaderViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenCityPlusHeaderViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenCityPlusLiveAndUpcomingViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenCityPlusTopPicksHeaderViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenCityPlusVideoViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenContextualPromosViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenFixtureListsViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenImagePromoViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenMdcVideoViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenTablesViewModel
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.cyralin.ui.recyclerview.RecyclerViewAdapter
import com.cyralin.ui.recyclerview.RecyclerViewHolder
import java.lang.ref.WeakReference

/**
 * Adapter for the home screen list
 */
class HomeScreenAdapter : RecyclerViewAdapter<ListItemViewModel>(::createViewHolder) {

    companion object {
        // View types are the negative values returned by getItemViewType
        private fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            // An unknown type throws, so any value added to getItemViewType needs a branch here.
            // For example, -2 comes from a featured article and gets
            // HomeScreenFeaturedItemViewHolder on the featured layout, while -3, a plain article,
            // gets a plain RecyclerViewHolder.
            return when (viewType) {
                -1 -> HomeScreenArticleHeaderViewHolder(
                    HomescreenLayouts.layout.item_list_homescreen_article_header,
                    parent
                )
                -3 -> RecyclerViewHolder(HomescreenLayouts.layout.item_list_homescreen_article, parent)
                -2 -> HomeScreenFeaturedItemViewHolder(
                    HomescreenLayouts.layout.item_list_homescreen_featured,
                    parent
                )
                -4 -> RecyclerViewHolder(HomescreenLayouts.layout.item_list_homescreen_image_promo, parent)
                -6 -> RecyclerViewHolder(HomescreenLayouts.layout.item_list_homescreen_mdc_game_overview, parent)
                -5 -> HomeScreenMdcWidgetViewHolder(HomescreenLayouts.layout.item_list_homescreen_mdc_video, parent)
                -7 -> HomeScreenContextualPromoViewHolder(
                    HomescreenLayouts.layout.item_list_homescreen_contextual_promo,
                    parent
                )
                -8 -> RecyclerViewHolder(HomescreenLayouts.layout.item_list_homescreen_city_plus_header, parent)
                -9 -> HomeScreenTopPicksHeaderViewHolder(
                    HomescreenLayouts.layout.item_list_homescreen_city_plus_top_pick_header,
                    parent
                )
                -10 -> HomeScreenCityPlusVideoViewHolder(
                    HomescreenLayouts.layout.item_list_homescreen_city_plus_video,
                    parent
                )
                -11 -> HomeScreenOtherPicksViewHolder(
                    HomescreenLayouts.layout.item_list_homescreen_other_picks,
                    parent
                )
                -12 -> HomeScreenFixtureListsViewHolder(
                    HomescreenLayouts.layout.item_list_homescreen_fixture_lists,
                    parent
                )
                -13 -> HomeScreenTablesViewHolder(
                    HomescreenLayouts.layout.item_list_homescreen_tables,
                    parent
                )
                -14 -> HomeScreenLiveAndUpcomingViewHolder(
                    HomescreenLayouts.layout.item_list_homescreen_live_and_upcoming,
                    parent
                )
                else -> throw Exception("Wrong item type in ${Companion::class.java.canonicalName}")
            }
        }
    }

    /**
     * Weak references keep this set from holding holders alive. Entries are added on attach and
     * removed on detach, so pause and resume reach the video holders currently in the window.
     */
    private var videoViewHolderRefs = mutableSetOf<WeakReference<IVideoViewHolder>>()
    /**
     * Must be set before the first bind, because onBindViewHolder calls it for every bound item
     * and an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var onItemViewedListener: (ListItemViewModel) -> Unit

    init {
        // Stable ids let RecyclerView match holders to items through getItemId across list
        // updates. setHasStableIds throws once observers are registered, so it is called here,
        // before the adapter can be attached.
        setHasStableIds(true)
    }

    override fun onViewAttachedToWindow(holder: RecyclerViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is IVideoViewHolder) {
            // A new WeakReference is never equal to an existing one for the same holder, so a
            // holder attached twice without a detach is stored twice.
            videoViewHolderRefs.add(WeakReference(holder))
        }
    }

    /**
     * Stops playback on each tracked holder whose reference is not cleared. Any Throwable is
     * logged rather than rethrown, but it ends the loop, so holders later in iteration order are
     * not stopped.
     */
    fun pauseVideos() {
        try {
            videoViewHolderRefs.forEach {
                it.get()?.stopPlayback()
            }
        } catch (e: Throwable) {
            McLog.instance.logError("Error while trying to pause videos on homescreen! ${e.message}")
        }
    }

    /**
     * Mirrors pauseVideos with startPlayback, under the same rules for cleared references and
     * errors.
     */
    fun resumeVideos() {
        try {
            videoViewHolderRefs.forEach {
                it.get()?.startPlayback()
            }
        } catch (e: Throwable) {
            McLog.instance.logError("Error while trying to resume videos on homescreen! ${e.message}")
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is IVideoViewHolder) {
            // Compares referents, so every entry pointing at this holder is dropped. A cleared
            // entry gives null, and the ?: false keeps it in the set.
            videoViewHolderRefs.removeAll { it.get()?.equals(holder) ?: false }
        }
    }

    override fun onViewRecycled(holder: RecyclerViewHolder) {
        super.onViewRecycled(holder)
        if (holder is IVideoViewHolder) {
            // Playback is stopped here even if the holder was already detached and removed from
            // the set.
            holder.stopPlayback()
        }
    }

    /**
     * The first matching is-check wins. Articles are split further in getArticleViewType. Any
     * unlisted model class throws IllegalStateException with its class name, before
     * createViewHolder could receive an unknown type.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getCurrentList()[position]) {
        is HomescreenMdcVideoViewModel -> -5
        is HomeScreenMdcGameOverviewViewModel -> -6
        is ArticleItemViewModel -> getArticleViewType(item)
        is HomescreenContextualPromosViewModel -> -7
        is HomescreenImagePromoViewModel -> -4
        is HomescreenArticleHeaderViewModel -> -1
        is HomescreenCityPlusHeaderViewModel -> -8
        is HomescreenCityPlusTopPicksHeaderViewModel -> -9
        is HomescreenCityPlusVideoViewModel -> -10
        is HomeScreenCityPlusOtherPicksViewModel -> -11
        is HomescreenFixtureListsViewModel -> -12
        is HomescreenTablesViewModel -> -13
        is HomescreenCityPlusLiveAndUpcomingViewModel -> -14
        else -> throw IllegalStateException("Invalid item view type: ${item.javaClass.name}")
    }

    private fun getArticleViewType(item: ArticleItemViewModel): Int {
        // Only the presence of the key counts, not its value: extras containing it give -2
        // (featured holder), and all others give -3 (plain article layout).
        return if (item.articleExtras.containsKey("article_extra_is_featured")) {
            -2
        } else {
            -3
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // Dispatch goes by holder class, not view type, so holders such as the article header and
        // featured item fall through to the base binding.
        when (holder) {
            is HomeScreenContextualPromoViewHolder -> bindContextualPromo(holder, position)
            is HomeScreenOtherPicksViewHolder -> bindOtherPicks(holder, position)
            is HomeScreenFixtureListsViewHolder -> bindFixtureLists(holder, position)
            is HomeScreenTablesViewHolder -> bindTables(holder, position)
            is HomeScreenLiveAndUpcomingViewHolder -> bindLiveAndUpcoming(holder, position)
            else -> super.onBindViewHolder(holder, position)
        }

        // Runs after every bind, including a rebind of the same position, so the listener can be
        // called more than once for one item.
        onItemViewedListener(getCurrentList()[position])
    }

    private fun bindContextualPromo(holder: HomeScreenContextualPromoViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // If the model is of another type, the method returns after the base bind without setting
        // click listeners or promos.
        val item = getCurrentList()[position] as? HomescreenContextualPromosViewModel ?: return
        // The first listener forwards to the adapter's onViewHolderClick, and the second does
        // nothing.
        holder.setClickListeners(
            { onViewHolderClick(it as RecyclerViewHolder) },
            { }
        )
        holder.setPromos(item)
    }

    private fun bindOtherPicks(holder: HomeScreenOtherPicksViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // This hard cast holds only because view type -11 is produced just for
        // HomeScreenCityPlusOtherPicksViewModel and builds this holder. Breaking that pairing
        // throws ClassCastException.
        holder.bindItem(getCurrentList()[position] as HomeScreenCityPlusOtherPicksViewModel, getItemClickListener())
    }

    private fun bindFixtureLists(holder: HomeScreenFixtureListsViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // onItemViewedListener is also handed to the holder, unlike in bindOtherPicks.
        holder.bind(getCurrentList()[position] as HomescreenFixtureListsViewModel, getItemClickListener(), onItemViewedListener)
    }

    private fun bindTables(holder: HomeScreenTablesViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Same cast rule as bindOtherPicks, here for type -13.
        holder.bindItem(getCurrentList()[position] as HomescreenTablesViewModel, getItemClickListener(), onItemViewedListener)
    }

    private fun bindLiveAndUpcoming(holder: HomeScreenLiveAndUpcomingViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The item is passed as a plain ListItemViewModel, without a cast.
        holder.bindItem(getCurrentList()[position], getItemClickListener())
    }
}
