/*
 * Describes the attached media: analytics label, notification subtitle, type, still image URL, and
 * the fixture passed to match day.
 */
package com.valberex.mancityapp.android.media.service

import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel

data class PlaybackInfo(
    val mediaLogValue: String?,
    val subTitle: String?,
    val type: PlaybackServiceAudioType?,
    val bitmap: String?,
    val fixtureItem: FixtureItemViewModel?,
)
