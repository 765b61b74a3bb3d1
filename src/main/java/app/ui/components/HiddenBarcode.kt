/*
 * Shows a placeholder where a barcode would be. A background image, inset by 16 dp, sits under a
 * white, grey-bordered, rounded label that holds the text in upper case.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.galrotro.emea.sdk.R
import java.util.Locale

@Composable
fun HiddenBarcode(
    text: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.background(AppColors.White),
        contentAlignment = Alignment.Center,
    ) {
        // The text doubles as the image's content description, so accessibility services read the
        // same message the label shows.
        Image(
            painter = painterResource(R.drawable.not_available_barcode_background),
            contentDescription = text,
            modifier = Modifier.fillMaxSize().padding(16.dp),
        )

        // The label spans the full width and the outer Box centers it vertically. Its own white
        // background hides the part of the image behind it.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(AppColors.White, RoundedCornerShape(8.dp))
                    .border(BorderStroke(1.dp, AppColors.LightGrey), RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // Locale.ROOT keeps the upper-casing independent of the device language, so the label
            // looks the same in every locale.
            Text(
                text = text.uppercase(Locale.ROOT),
                modifier = Modifier.padding(12.dp),
                color = AppColors.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
    }
}
