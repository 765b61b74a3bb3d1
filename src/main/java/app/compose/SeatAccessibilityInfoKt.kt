/*
 * Shows a centred row of grey, medium-weight text, preceded by an 18dp icon and an 8dp gap only
 * when subtext is non-null. The icon is built from both subtext and text, loaded through the
 * supplied ImageLoader, and passed a composable lambda from
 * TicketSeatAccessibilityInfoComposables.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.components.UrlImage
import androidx.compose.runtime.currentComposer
import coil.ImageLoader

@Composable
fun SeatAccessibilityInfo(
   text: String, subtext: String?, imageLoader: ImageLoader, modifier: Modifier = Modifier
) {
   // The 12dp padding follows the caller's modifier, so it lies inside any size the caller sets.
   Box(modifier = modifier.padding(12.dp), contentAlignment = Alignment.Center) {
      Row(
         horizontalArrangement = Arrangement.Center,
         verticalAlignment = Alignment.CenterVertically
      )
      {
         // A null subtext skips this whole block, dropping both the icon and the spacer, so the
         // text stands alone in the row.
         subtext?.let {
            // The box is fixed at 18dp, the same size as the icon, so the icon fills it exactly.
            Box(
               modifier = Modifier.size(18.dp),
               contentAlignment = Alignment.TopStart
            ) {
               // the icon is sized from a fresh Modifier, not from the caller's modifier
               UrlImage(
                  UrlImage(subtext, text), imageLoader,
                  { TicketSeatAccessibilityInfoComposables.ticketSeatAccessibilityLambda.invoke(currentComposer, 0) },
                  Modifier.size(18.dp)
               )
            }
            Spacer(modifier = Modifier.width(8.dp))
         }

         Text(
            text,
            color = AppColors.Grey,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 18.sp
         )
      }
   }
}
