/*
 * Shows a Coil image from a URL, crossfaded and cropped, with the caller's placeholder while
 * loading and after failure.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest

/**
 * onError is called inside the error slot's composition, so it may run more than once.
 */
@Composable
internal fun UrlImage(
    image: UrlImage,
    imageLoader: ImageLoader,
    placeholder: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onError: () -> Unit = ::doNothing,
) {
    // The request is rebuilt on each recomposition, using the composition's context.
    SubcomposeAsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(image.url)
            .crossfade(true)
            .build(),
        contentDescription = image.accessibilityDescription,
        imageLoader = imageLoader,
        modifier = modifier,
        loading = {
            placeholder()
        },
        error = {
            // Report the failure, then keep showing the placeholder
            onError()
            placeholder()
        },
        contentScale = ContentScale.Crop,
    )
}

/**
 * The default onError, so callers may omit it.
 */
private fun doNothing() {}
