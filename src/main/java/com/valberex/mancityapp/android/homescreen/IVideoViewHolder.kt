/*
 * Lets a view holder start and stop its video playback on request.
 */
package com.valberex.mancityapp.android.homescreen

interface IVideoViewHolder {
    fun startPlayback()

    fun stopPlayback()
}
