/*
 * Undoes the ticket screen's window setup on dispose. It drops the brightness controller's
 * context. Only when the held context is an Activity does it clear FLAG_SECURE and drop that
 * context too.
 */
package app.tickets

import android.app.Activity
import android.view.WindowManager

import androidx.compose.runtime.DisposableEffectResult

import app.ui.components.BrightnessController
import app.access.ContextHolder

class BrightnessEffect(
    private val brightnessHost: BrightnessController,
    private val contextHolder: ContextHolder
) : DisposableEffectResult {
    override fun dispose() {
        brightnessHost.context = null
        (contextHolder.context as? Activity)?.let {
            it.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            contextHolder.context = null
        }
    }
}
