/*
 * Shows an event logo, loading a non-empty url through the given image loader with a letter
 * placeholder passed along as fallback, or drawing only that placeholder when the url is missing.
 */
package app.events.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.UrlImage
import coil.ImageLoader

@Composable
fun EventLogo(
    url: String?,
    letterPlaceholder: String,
    accessibilityDescription: String,
    imageLoader: ImageLoader,
    modifier: Modifier = Modifier
) {
    // Letter placeholder, shown alone when there is no url and passed to the image as its fallback content
    val logoPlaceholder: @Composable () -> Unit = {
        Box(modifier.padding(8.dp), contentAlignment = Alignment.Center) {
            // The caller's modifier plus 8.dp padding and centered alignment, so the letter sits
            // inset within the bounds the image would get.
            LogoPlaceholder(letterPlaceholder)
        }
    }
    // Null and "" take the placeholder branch; any other string, even a blank one, goes to the
    // image.
    if (!url.isNullOrEmpty()) {
        UrlImage(
            image = UrlImage(url, accessibilityDescription),
            imageLoader = imageLoader,
            logoPlaceholder,
            modifier = modifier
        )
    } else {
        logoPlaceholder()
    }
}
