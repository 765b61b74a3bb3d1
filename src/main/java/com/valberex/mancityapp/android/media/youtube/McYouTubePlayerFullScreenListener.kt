/*
 * Declares an empty marker interface that the YouTube full screen helper implements.
 */
package com.valberex.mancityapp.android.media.youtube

interface McYouTubePlayerFullScreenListener
