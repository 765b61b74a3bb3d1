package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppColors

/** Stands where tickets or a logo haven't loaded: a plain grey disc. */
@Composable
fun PagerPlaceholder(modifier: Modifier = Modifier) {
    Box(modifier.background(AppColors.Grey, CircleShape))
}
