/*
 * Draws the failure dialog's single OK action, aligned to the right. Tapping it sets the shared
 * flag to false, which hides the AlertDialog in GoogleWalletButton that owns the flag.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun WalletButtonContent(dialogVisible: MutableState<Boolean>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Uses the platform's own OK string, so it is localized without an app resource. The outer
        // padding acts as a margin, and the inner padding enlarges the tap and ripple area.
        Text(
            stringResource(android.R.string.ok),
            modifier =
                Modifier
                    .padding(bottom = 8.dp, end = 8.dp)
                    .clip(RoundedCornerShape(8.dp)) // This helps clipping the ripple effect's shape too
                    .clickable(onClick = { dialogVisible.value = false })
                    .padding(8.dp),
        )
    }
}
