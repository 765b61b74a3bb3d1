/*
 * Query parameter names and the action label used when logging received pushes.
 */
package com.valberex.mancityapp.android.notification

const val MEDIUM_KEY = "utm_medium"
const val SOURCE_KEY = "utm_source"
const val RECEIVED_ACTION_LABEL = "received"
