/*
 * Caches fragments by page position, so getItem returns the same instance for a position until
 * destroyItem drops it. Only the current page is resumed.
 */
package com.cyralin.base.viewpager

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.valberex.mancityapp.android.log.McLog

/**
 * ViewPager adapter with SparseArray of instantiated Fragments.
 */
abstract class BaseViewPagerAdapter<out T : Fragment>(manager: FragmentManager) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Holds only pages created by getItem and not yet destroyed.
     */
    private val fragments = SparseArray<Fragment>()

    abstract fun createFragment(position: Int): Fragment

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        McLog.d("BaseViewPagerAdapter: removed fragment from position $position")
        fragments.remove(position)
    }

    override fun getItem(position: Int): Fragment {
        // Creates the page lazily on the first request for a position.
        if (fragments.get(position) == null) {
            McLog.d("BaseViewPagerAdapter: Creating fragment for position $position")
            fragments.put(position, createFragment(position))
        }
        return fragments.get(position)
    }

    /**
     * Empties the cache only, so the next getItem for any position creates a new fragment.
     */
    fun clearFragments() {
        fragments.clear()
    }
}
