/*
 * Draws a full-width rose banner whose title is shown upper-cased in bold orange 14sp text,
 * centred inside 20dp horizontal and 8dp vertical padding.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

@Composable
fun TicketResaleRequestedHeader(title: String, modifier: Modifier = Modifier) {
   // The caller's modifier comes before fillMaxWidth and background, so any padding it adds sits
   // outside the rose fill.
   Box(
      modifier
         .fillMaxWidth()
         .background(AppColors.Rose),
      contentAlignment = Alignment.TopStart
   ) {
      // The padding goes on this inner box so the rose background reaches the edges while the
      // title is inset, and its Center alignment overrides the outer TopStart.
      Box(
         modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 8.dp), contentAlignment = Alignment.Center
      )
      {
         Text(
            title.uppercase(),
            color = AppColors.Orange,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 20.sp
         )
      }
   }
}
