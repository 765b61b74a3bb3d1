/*
 * Article content of Twitter type that holds only a numeric id and parcels it as a single long.
 */
package com.valberex.mancityapp.android.modelui.article

import android.os.Parcel
import android.os.Parcelable

data class TwitterArticleContent(
        val id: Long
) : ArticleContent(ArticleContentType.TWITTER) {

    /**
     * Only the id goes into the parcel, because the constructor always fixes the type to TWITTER.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TwitterArticleContent> = object : Parcelable.Creator<TwitterArticleContent> {
            override fun createFromParcel(parcel: Parcel): TwitterArticleContent {
                // Reads back the single long that writeToParcel wrote.
                return TwitterArticleContent(parcel.readLong())
            }

            override fun newArray(size: Int): Array<TwitterArticleContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
