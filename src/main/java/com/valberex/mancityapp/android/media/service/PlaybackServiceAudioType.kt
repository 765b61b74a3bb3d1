/*
 * Media types the service knows; only BRIGHTCOVE_VIDEO triggers analytics tracking.
 */
package com.valberex.mancityapp.android.media.service

enum class PlaybackServiceAudioType { BRIGHTCOVE_VIDEO }
