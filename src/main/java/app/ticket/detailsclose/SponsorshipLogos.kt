/*
 * Renders a sponsor card: a white, rounded, lightly shadowed column with the logo above a bold
 * description. The logo sits on a trapezoid-shaped background. The card keeps one piece of local
 * state, a failure flag. The image's error callback sets that flag, and the next recomposition
 * then drops the whole card.
 */
package app.ticket.detailsclose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.events.ui.TrapezoidShape
import app.theme.AppColors
import app.ui.components.UrlImage
import coil.ImageLoader

@Composable
fun SponsorshipLogos(
    logo: UrlImage,
    imageLoader: ImageLoader,
    description: String,
    modifier: Modifier = Modifier
) {
    // The same 8dp shape is given to both shadow and background, so the shadow outline matches the
    // white fill.
    val shape = RoundedCornerShape(8.dp)
    // Set once the logo image fails to load; the whole card is then hidden
    var failed by remember { mutableStateOf(false) }

    // Once onError sets failed, nothing is emitted, and the flag stays true while this call
    // remains in composition.
    if (!failed) {
        Column(
            modifier = modifier
                .shadow(elevation = 1.dp, shape = shape)
                .background(AppColors.White, shape),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Spans the card's width and paints the trapezoid behind the logo.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .background(AppColors.Snow, TrapezoidShape()),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier.padding(horizontal = 28.dp, vertical = 20.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Only onError changes failed.
                    UrlImage(
                        image = logo,
                        imageLoader = imageLoader,
                        SponsorshipLogosComposables.sponsorshipLogosLambda,
                        modifier = Modifier.fillMaxWidth(),
                        onError = { failed = true },
                    )
                }
            }

            // An 18sp size with a 24sp line height leaves 6sp between wrapped lines.
            Text(
                text = description,
                modifier = Modifier.padding(20.dp),
                color = AppColors.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp
            )
        }
    }
}
