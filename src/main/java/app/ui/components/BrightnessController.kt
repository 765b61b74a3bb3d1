package app.ui.components

import android.app.Activity
import android.content.Context
import android.view.WindowManager

/** Turns the event details screen's window to full brightness while a barcode shows, and back. */
class BrightnessController {
    var context: Context? = null

    fun setEnabled(enabled: Boolean) {
        val window = (context as? Activity)?.window ?: return
        window.attributes = window.attributes.apply {
            screenBrightness = if (enabled) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }
    }
}
