/*
 * Holds the key-moment model and the club it belongs to, and both can be sent through an Android
 * Parcel. A KeyMoment writes its display time, numeric time, club, title, comment and type in that
 * order, and its Parcel constructor reads them back in that same order. The club is written flat
 * into the same parcel by Club's writeToParcel and read back with Club.CREATOR, so the club's
 * three fields sit between matchTime and title.
 */
package com.valberex.mancityapp.android.modelui.mdc

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable

object KeyMoments {

    data class KeyMoment(
        val matchTimeToDisplay: String,
        val matchTime: Int,
        val club: Club,
        val title: String,
        val comment: String,
        val type: String
    ) : BaseObservable(), Parcelable {

        /**
         * The reads must match writeToParcel's order exactly, because any mismatch shifts every
         * later field.
         */
        constructor(source: Parcel) : this(
            source.readString()!!,
            source.readInt(),
            Club.CREATOR.createFromParcel(source),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) =
            with(dest) {
                writeString(matchTimeToDisplay)
                writeInt(matchTime)
                club.writeToParcel(dest, flags)
                writeString(title)
                writeString(comment)
                writeString(type)
            }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<KeyMoment> {
                override fun createFromParcel(source: Parcel): KeyMoment = KeyMoment(source)
                override fun newArray(size: Int): Array<KeyMoment?> = arrayOfNulls(size)
            }
        }
    }

    data class Club(
        val id: Int,
        val name: String,
        val crestUrl: String
    ) : Parcelable {
        /**
         * Reads id, name and crestUrl in the same order that writeToParcel writes them.
         */
        constructor(source: Parcel) : this(
            source.readInt(),
            source.readString()!!,
            source.readString()!!
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(id)
            writeString(name)
            writeString(crestUrl)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Club> = object : Parcelable.Creator<Club> {
                override fun createFromParcel(source: Parcel): Club = Club(source)
                override fun newArray(size: Int): Array<Club?> = arrayOfNulls(size)
            }
        }
    }
}
