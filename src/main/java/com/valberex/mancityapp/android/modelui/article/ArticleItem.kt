/*
 * Holds one article's data for list display and flattens it to and from a Parcel so it can be
 * passed between Android components. writeToParcel and CREATOR must write and read the fields in
 * exactly the same order.
 */
package com.valberex.mancityapp.android.modelui.article

import android.os.Parcel
import android.os.Parcelable
import com.valberex.mancityapp.android.modelui.list.ListItem

data class ArticleItem(
        override val id: String,
        val language: String?,
        val title: String,
        val categoryName: String,
        val articleType: ArticleType,
        val thumbnailUrl: String,
        val publishedDate: String?,
        val isPremium: Boolean,
        val articleExtras: Map<String, String> = emptyMap()
) : Parcelable, ListItem {

    /**
     * Writes the fields in declaration order, with the enum as its name string and the boolean as
     * 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(language)
        parcel.writeString(title)
        parcel.writeString(categoryName)
        parcel.writeString(articleType.name)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(publishedDate)
        parcel.writeInt(if (isPremium) 1 else 0)
        // The extras are written as their count followed by key and value pairs; for example
        // {VIDEO_ID: "x"} writes 1, then VIDEO_ID, then "x".
        parcel.writeInt(articleExtras.size)
        for ((key, value) in articleExtras) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val VIDEO_ID = "article_extra_video_id"
        const val IS_FEATURED = "article_extra_is_featured"

        @JvmField
        val CREATOR: Parcelable.Creator<ArticleItem> = object : Parcelable.Creator<ArticleItem> {
            override fun createFromParcel(parcel: Parcel): ArticleItem {
                val id = parcel.readString()!!
                val language = parcel.readString()
                val title = parcel.readString()!!
                val categoryName = parcel.readString()!!
                // valueOf throws if the stored name matches no ArticleType constant.
                val articleType = ArticleType.valueOf(parcel.readString()!!)
                val thumbnailUrl = parcel.readString()!!
                val publishedDate = parcel.readString()
                // Any nonzero int reads back as true.
                val isPremium = parcel.readInt() != 0
                val size = parcel.readInt()
                // LinkedHashMap keeps the extras in the order they were written.
                val articleExtras = LinkedHashMap<String, String>(size)
                for (i in 0 until size) {
                    articleExtras[parcel.readString()!!] = parcel.readString()!!
                }
                return ArticleItem(id, language, title, categoryName, articleType, thumbnailUrl, publishedDate,
                        isPremium, articleExtras)
            }

            override fun newArray(size: Int): Array<ArticleItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
