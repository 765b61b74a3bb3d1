/*
 * Shows the SDK screen once GalroTroSDK.initialize has completed; otherwise reports the failure
 * and shows a blank white page.
 */
package com.galrotro.emea.sdk

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose2.GalroTroSdk.navigationListener
import app.compose2.GalroTroSdk.navigationListener as clickListener
import app.di.sdkRoot

@Composable
private fun GalroTroErrorPage() {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.White,
        content = {}
    )
}

@Composable
fun GalroTroPage(listener: GalroTroSDKBackButtonListener? = null) {
    if (GalroTroSDK.isInitialized) {
        sdkRoot(listener)
        val listenerMsg =
            "[SG PAGE]: GalroTro Screen is rendered. BackButtonListener is ${if (listener != null) "provided" else "null"}"
        navigationListener.onConfirmWith(listenerMsg)
    } else {
        // clickListener is an import alias of the same navigationListener used above, so both
        // branches report to one listener.
        clickListener.onCancelWith("GalroTro SDK is not initialized")
        // The surface has empty content, so only a full-screen white background renders.
        GalroTroErrorPage()
    }
}
