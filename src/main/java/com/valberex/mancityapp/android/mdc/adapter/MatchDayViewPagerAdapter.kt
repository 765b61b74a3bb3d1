/*
 * Builds one view-pager page per entry in tabs, in list order, creating a new fragment that
 * matches each tab type. Each fragment gets an empty arguments bundle. getScrollContentListener
 * casts the page at a position to OnScrollContentListener, so every fragment reached through it
 * must implement that interface, or a ClassCastException is thrown.
 */
package com.valberex.mancityapp.android.mdc.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.valberex.mancityapp.android.mdc.tabs.OnScrollContentListener
import com.valberex.mancityapp.android.mdc.tabs.commentaries.CommentaryListFragment
import com.valberex.mancityapp.android.mdc.tabs.lineups.LineUpsFragment
import com.valberex.mancityapp.android.mdc.tabs.scores.MatchDayScoresFragment
import com.valberex.mancityapp.android.mdc.tabs.stats.MatchDayStatsFragment
import com.valberex.mancityapp.android.modelui.mdc.MatchDayTabType
import com.cyralin.base.viewpager.BaseViewPagerAdapter

class MatchDayViewPagerAdapter(
    manager: FragmentManager,
    private val tabs: List<MatchDayTabType>
) : BaseViewPagerAdapter<Fragment>(manager) {

    override fun getCount(): Int = tabs.size

    /**
     * position must be within 0 until tabs.size. The when covers every MatchDayTabType, so adding
     * a tab type requires a new branch here.
     */
    override fun createFragment(position: Int): Fragment {
        val type = tabs[position]
        when (type) {
            MatchDayTabType.COMMENTARY -> {
                return CommentaryListFragment().apply { arguments = bundleOf() }
            }

            MatchDayTabType.LINE_UPS -> {
                return LineUpsFragment().apply { arguments = bundleOf() }
            }

            MatchDayTabType.STATS -> {
                return MatchDayStatsFragment().apply { arguments = bundleOf() }
            }

            MatchDayTabType.SCORE -> {
                return MatchDayScoresFragment().apply { arguments = bundleOf() }
            }
        }
    }

    /**
     * Casts whatever getItem returns for the position.
     */
    fun getScrollContentListener(position: Int) = getItem(position) as OnScrollContentListener
}
