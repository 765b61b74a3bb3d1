// Stand-in for Brightcove Player SDK's PlaybackLocation (not on Maven Central).
package com.brightcove.player.model

enum class PlaybackLocation { REMOTE }
