/*
 * Reads the global AUTO_TIME system setting through the application's content resolver and reports
 * true only when it equals 1.
 */
package com.cyralin.system.settings

import android.app.Application
import android.provider.Settings
import com.valberex.mancityapp.android.log.McLog

class AutoTimeSettingsImpl(private val context: Application) : AutoTimeSettings {

    override fun isAutoTimeEnabled(): Boolean =
        try {
            Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME) == 1
        } catch (e: Exception) {
            McLog.instance.logError("Could not check device AUTO_TIME settings: ${e.message}")
            false
        }
}
