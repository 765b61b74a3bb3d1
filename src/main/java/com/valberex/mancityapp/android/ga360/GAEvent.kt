/*
 * Shared shape of every analytics event: a code, a label and an action, all strings.
 */
package com.valberex.mancityapp.android.ga360

interface GAEvent {
    val eventCode: String
    val label: String
    val action: String
}
