/*
 * Starting-eleven header item holding a team name and a crest URL.
 */
package com.valberex.mancityapp.android.modelui.list

data class LineUpsStartingElevenTitleHeaderListItem (val teamName:String, val clubCrestUrl:String) :ListItemViewModel{
    override val itemId = Long.MIN_VALUE
}
