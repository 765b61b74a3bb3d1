/*
 * Contract for asking whether the device's automatic time setting is on.
 */
package com.cyralin.system.settings

interface AutoTimeSettings {

    fun isAutoTimeEnabled(): Boolean
}
