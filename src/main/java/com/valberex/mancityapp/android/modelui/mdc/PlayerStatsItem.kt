/*
 * Carries one player's stats as preformatted strings, plus squad number and a goalkeeper flag, so
 * it can serve as a list row and travel through Android Parcels. getValueForListType maps a stat
 * list type to its matching string. The Parcelable pair writeToParcel and CREATOR must keep every
 * field in one shared order.
 */
package com.valberex.mancityapp.android.modelui.mdc

import android.os.Parcel
import android.os.Parcelable
import com.valberex.mancityapp.android.modelui.list.ListItem

data class PlayerStatsItem(
        val thumbnailUrl: String?,
        val imageUrl: String?,
        val name: String,
        val squadNumber: Int,
        val saves: String,
        val passAccuracy: String,
        val totalPasses: String,
        val tacklesWon: String,
        val touches: String,
        val shots: String,
        val shotAccuracy: String,
        val goals: String,
        val assists: String,
        val isGoalkeeper: Boolean) : Parcelable, ListItem {

    /**
     * The when has no else branch, so these five branches cover every PlayerStatListType; adding a
     * constant breaks compilation until a branch is added here.
     */
    fun getValueForListType(listType: PlayerStatListType) = when (listType) {
        PlayerStatListType.PASS_ACCURACY -> passAccuracy
        PlayerStatListType.TOTAL_PASSES -> totalPasses
        PlayerStatListType.TOUCHES -> touches
        PlayerStatListType.SHOTS -> shots
        PlayerStatListType.TACKLES_WON -> tacklesWon
    }

    override fun describeContents() = 0

    /**
     * Fields are written in constructor order and createFromParcel reads them back by position, so
     * any reordering or insertion must be made in both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(thumbnailUrl)
            writeString(imageUrl)
            writeString(name)
            writeInt(squadNumber)
            writeString(saves)
            writeString(passAccuracy)
            writeString(totalPasses)
            writeString(tacklesWon)
            writeString(touches)
            writeString(shots)
            writeString(shotAccuracy)
            writeString(goals)
            writeString(assists)
            // The boolean is stored as 1 or 0 and read back as true for any nonzero int.
            writeInt(if (isGoalkeeper) 1 else 0)
        }
    }

    /**
     * Android finds the creator through a static field named CREATOR; naming the companion object
     * so makes Kotlin emit that field.
     */
    companion object CREATOR : Parcelable.Creator<PlayerStatsItem> {
        override fun createFromParcel(parcel: Parcel): PlayerStatsItem {
            return PlayerStatsItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PlayerStatsItem?> {
            return arrayOfNulls(size)
        }
    }
}
