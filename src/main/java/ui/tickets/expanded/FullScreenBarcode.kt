/*
 * Shows a single barcode enlarged on a dark, full-width surface, inside a white rounded card that
 * sits centred within 24 dp of padding. The system back gesture and a tap anywhere on the surface
 * both call navigateBackAction.
 */
package ui.tickets.expanded

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.components.TicketBarcode

@Composable
fun FullScreenBarcode(
    barcode: String,
    description: String,
    navigateBackAction: () -> Unit
) {
    BackHandler(onBack = navigateBackAction)
    // Tapping anywhere on the surface closes the fullscreen barcode.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { navigateBackAction() },
        color = AppColors.DarkSlate
    ) {
        Box(
            modifier = Modifier.padding(24.dp),
            contentAlignment = Alignment.Center
        ) {
            // The background comes before the padding in the modifier chain, so the white rounded
            // card also covers the 16 dp margin around the barcode and sets it apart from the dark
            // surface.
            Box(
                modifier = Modifier
                    .background(AppColors.White, RoundedCornerShape(16.dp))
                    .padding(16.dp),
                contentAlignment = Alignment.Center,
            ) {
                // widthIn caps the barcode at 450 dp, so it does not stretch across wide screens,
                // while narrower screens can still shrink it.
                TicketBarcode(
                    barcode = barcode,
                    description = description,
                    modifier = Modifier.widthIn(max = 450.dp)
                )
            }
        }
    }
}
