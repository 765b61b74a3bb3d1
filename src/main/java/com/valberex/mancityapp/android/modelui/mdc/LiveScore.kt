/*
 * A match-score list row that can also be sent as a Parcel. It writes the home name, home score,
 * away name and away score, and reads them back in that order. Its inherited id comes from the
 * data-class hash, so two equal scores share an id.
 */
package com.valberex.mancityapp.android.modelui.mdc

import android.os.Parcel
import android.os.Parcelable
import com.valberex.mancityapp.android.modelui.list.ListItem

data class LiveScore(
    val homeTeamName: String,
    val homeTeamScore: Int,
    val awayTeamName: String,
    val awayTeamScore: Int
) : Parcelable, ListItem {
    /**
     * The !! throws a NullPointerException if a name slot holds null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt(),
        source.readString()!!,
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(homeTeamName)
        writeInt(homeTeamScore)
        writeString(awayTeamName)
        writeInt(awayTeamScore)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveScore> = object : Parcelable.Creator<LiveScore> {
            override fun createFromParcel(source: Parcel): LiveScore = LiveScore(source)
            override fun newArray(size: Int): Array<LiveScore?> = arrayOfNulls(size)
        }
    }
}
