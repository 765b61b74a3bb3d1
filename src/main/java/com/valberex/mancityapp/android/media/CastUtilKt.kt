package com.valberex.mancityapp.android.media

import android.content.Context
import com.cyralin.ui.util.isGooglePlayServicesAvailable

/**
 * Cast needs Google Play Services.
 */
fun Context.isCastAvailable(): Boolean = isGooglePlayServicesAvailable()
