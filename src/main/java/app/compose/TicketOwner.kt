/*
 * Shows a ticket's owner as a row, with a fixed 40 dp info icon on the right. On the left is a
 * column holding an uppercase caption and one text line that combines the owner name with the
 * supporter id. The name and id are built into a single annotated string, so they wrap as one
 * paragraph while keeping separate styles.
 */
package app.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.galrotro.emea.sdk.AppResources
import java.util.Locale

@Composable
fun TicketOwner(
    title: String,
    ownerName: String,
    supporterId: String,
    infoDescription: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the column whatever width the 40 dp icon leaves, so long names wrap
        // instead of pushing the icon off the row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 12.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Locale.ROOT keeps uppercasing independent of the device language, so a caption
            // containing "i" never becomes a dotted capital under a Turkish locale.
            Text(
                text = title.uppercase(Locale.ROOT),
                color = MaterialTheme.colors.primaryVariant,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )

            // The builder reads MaterialTheme colors, which works because it runs during
            // composition.
            val stringValue = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Black
                    )
                ) {
                    append(ownerName)
                }

                // For owner "Owner" and id "42" the line reads "Owner • 42", with the bullet and
                // id in the smaller gray style.
                append(" ")

                withStyle(
                    style = SpanStyle(
                        color = Color.Gray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    append("• $supporterId")
                }
            }

            Text(
                text = stringValue,
                lineHeight = 20.sp,
            )
        }
        // Coil's rememberAsyncImagePainter loads a local drawable resource here, and
        // infoDescription is the accessibility label read out for the icon.
        Image(
            painter = rememberAsyncImagePainter(AppResources.drawable.ticket_info_icon),
            contentDescription = infoDescription,
            modifier = Modifier.size(40.dp)
        )
    }
}
