/*
 * Declares file-private string keys, so only code in this file can refer to these values.
 */
package com.valberex.mancityapp.android.modelapi.ada

private const val CREST_WITH_BACKGROUND = "crestWithBackground"
private const val LEAGUE_CREST_WIDE_COLOUR_CENTERED = "wideColourCentred"
private const val LEAGUE_CREST_WIDE_COLOUR_LEFT = "wideColourLeft"
