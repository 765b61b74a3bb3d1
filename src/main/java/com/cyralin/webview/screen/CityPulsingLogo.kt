package com.cyralin.webview.screen

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import com.cyralin.common.R as CommonR

/**
 * Loading state: the club logo in the middle, fading in and out.
 */
@Composable
fun CityPulsingLogo(modifier: Modifier = Modifier) {
    val alpha by rememberInfiniteTransition(label = "pulse").animateFloat(
        initialValue = 0.3f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "alpha"
    )
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(painterResource(CommonR.drawable.logo), contentDescription = null, modifier = Modifier.alpha(alpha))
    }
}
