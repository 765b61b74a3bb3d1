/*
 * Stacks three strings top to bottom in falling prominence: the name at 26sp bold, the date at
 * 17sp medium and the place at 14sp normal, all in the onBackground colour. 8dp spacers separate
 * them. The caller's modifier is applied only to the outer column, so width, padding and placement
 * are decided by the caller.
 */
package ui.event

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun EventInfo(eventName: String, date: String, place: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // None of the texts sets maxLines, so a long name wraps onto extra lines and pushes the
        // date and place further down.
        Text(
            text = eventName,
            color = MaterialTheme.colors.onBackground,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = date,
            color = MaterialTheme.colors.onBackground,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = place,
            color = MaterialTheme.colors.onBackground,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    }
}
