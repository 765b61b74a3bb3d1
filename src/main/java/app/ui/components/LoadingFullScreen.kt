/*
 * Shows a 48 dp circular progress spinner centred in a box that fills all the space it is given.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LoadingFullScreen(
    modifier: Modifier = Modifier
) {
    // The caller's modifier is extended with fillMaxSize, so the box always claims the full area.
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // The indicator's own fresh Modifier means the caller's modifier styles only the box, not
        // the spinner.
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.Center)
                .size(48.dp)
        )
    }
}
