/*
 * Lays out a horizontal pager whose pages are narrower than the pager so a neighbouring page shows
 * at the edge. A custom PageSize sets each page's width, while the pager adds 20 dp of side
 * padding and 16 dp between pages. pageCount only feeds that width rule; the pager takes its
 * actual number of pages from pagerState, so the two must agree. Swipes snap with a very stiff
 * spring and move at most one page per fling.
 */
package app.ui.components

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PeekingHorizontalPager(
    pagerState: PagerState,
    pageCount: Int,
    modifier: Modifier = Modifier,
    pageItem: @Composable (Int) -> Unit
) {
    // A single page fills the space; otherwise pages shrink by the spacing so the next one peeks in
    val pageSize = object : PageSize {
        // The pager calls this for the page width in pixels, with availableSpace and pageSpacing
        // already converted from dp.
        override fun Density.calculateMainAxisPageSize(
            availableSpace: Int,
            pageSpacing: Int
        ): Int {
            return if (pageCount == 1) {
                availableSpace
            } else {
                // For example, with 320 px available and 16 px spacing, each page is 304 px, so
                // one page plus one gap fills the space.
                availableSpace - pageSpacing
            }
        }
    }

    HorizontalPager(
        state = pagerState,
        modifier = modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
        pageSize = pageSize,
        pageSpacing = 16.dp,
        verticalAlignment = Alignment.CenterVertically,
        flingBehavior = PagerDefaults.flingBehavior(
            state = pagerState,
            pagerSnapDistance = PagerSnapDistance.atMost(1),
            snapAnimationSpec = spring(
                stiffness = 10000f,
            )
        )
    ) {
            // Each zero-based page index goes straight to the caller's pageItem.
            pageIndex: Int ->
        pageItem(pageIndex)
    }
}
