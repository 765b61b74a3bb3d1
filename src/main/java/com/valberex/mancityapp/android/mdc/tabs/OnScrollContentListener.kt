/*
 * Callback contract with a single no-argument method that returns nothing.
 */
package com.valberex.mancityapp.android.mdc.tabs

interface OnScrollContentListener {
    fun onScrollContent()
}
