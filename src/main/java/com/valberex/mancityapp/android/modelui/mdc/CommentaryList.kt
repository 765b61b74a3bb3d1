/*
 * Holds one page of commentary items for a commentator, with its page number and whether another
 * page follows, and is itself the list of those items. Equality, hashing and parceling are written
 * by hand so that the list contents, which the generated code ignores, are taken into account.
 */
package com.valberex.mancityapp.android.modelui.mdc

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentaryList(
    val commentator: String,
    val currentPageNumber: Int,
    val isNextPage: Boolean
) : ArrayList<CommentaryItem>(), Parcelable {

    // The data class compares only the constructor fields; the items count as well.
    override fun equals(other: Any?): Boolean =
        other is CommentaryList && commentator == other.commentator && currentPageNumber == other.currentPageNumber &&
            isNextPage == other.isNextPage && super.equals(other)

    /**
     * Combines the list's hash with the commentator only; leaving out the page number and flag
     * still gives equal objects equal hashes.
     */
    override fun hashCode(): Int = 31 * super.hashCode() + commentator.hashCode()

    /**
     * @Parcelize writes only the constructor fields, so the items are written after them.
     */
    companion object : Parceler<CommentaryList> {

        const val FIRST_PAGE_NUMBER = 0

        const val PAGE_SIZE = 10

        // The fields are written in the same order that create reads them back, so changing one
        // side without the other puts values in the wrong fields.
        override fun CommentaryList.write(parcel: Parcel, flags: Int) {
            parcel.writeString(commentator)
            parcel.writeInt(currentPageNumber)
            parcel.writeInt(if (isNextPage) 1 else 0)
            parcel.writeList(this)
        }

        // A null commentator is read back as an empty string, and any nonzero int becomes true.
        override fun create(parcel: Parcel): CommentaryList =
            CommentaryList(parcel.readString().orEmpty(), parcel.readInt(), parcel.readInt() != 0).apply {
                // Appends the parcelled items into the new list, using the item class's loader.
                parcel.readList(this, CommentaryItem::class.java.classLoader)
            }
    }
}
