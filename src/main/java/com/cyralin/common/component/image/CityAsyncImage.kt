/*
 * Shows a drawable resource or remote url through Coil's AsyncImage with a crossfade. An
 * ImageRequest is built from the composition's context, optional placeholder and error drawables
 * are attached, and the request goes to AsyncImage with the layout options.
 */
package com.cyralin.common.component.image

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun CityAsyncImage(
    modifier: Modifier = Modifier,
    url: String = "",
    @DrawableRes drawableRes: Int? = null,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes error: Int? = placeholder,
    contentDescription: String? = null,
    colorFilter: ColorFilter? = null,
    contentScale: ContentScale = ContentScale.Crop,
    onSuccess: () -> Unit = {}
) {
    // A local drawable takes precedence over the remote url
    val imageRequest: ImageRequest = ImageRequest.Builder(LocalContext.current)
        .data(drawableRes ?: url)
        .crossfade(true)
        .apply {
            // Each fallback is set only when non-null; because error defaults to placeholder, a
            // failed load shows the placeholder unless another error drawable is passed.
            placeholder?.let { placeholder(it) }
            error?.let { error(it) }
        }.build()
    // Coil's success state is dropped, so callers only learn that loading succeeded.
    AsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        modifier = modifier,
        onSuccess = { onSuccess() },
        contentScale = contentScale,
        colorFilter = colorFilter
    )
}
