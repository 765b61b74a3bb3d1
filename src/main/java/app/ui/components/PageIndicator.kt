package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** One dot per page under a pager, the current page's in the selected colour. */
@Composable
fun PageIndicator(
    pageCount: Int,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    notSelectedIndicatorColor: Color = AppColors.Grey,
    selectedIndicatorColor: Color = AppColors.DarkSlate,
) {
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        repeat(pageCount) { page ->
            val color = if (page == pagerState.currentPage) selectedIndicatorColor else notSelectedIndicatorColor
            Box(Modifier.padding(horizontal = 4.dp).size(8.dp).background(color, CircleShape))
        }
    }
}
