/*
 * Stores one link per row for a category. Each row is tied to CategoryEntity.id by a foreign key
 * and indexed on categoryId, which CategoryDao.getByLink joins through.
 */
package com.valberex.mancityapp.android.repository.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    foreignKeys = [
        ForeignKey(entity = CategoryEntity::class, parentColumns = ["id"], childColumns = ["categoryId"])
    ],
    indices = [Index("categoryId")]
)
data class CategoryLinkEntity(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    val categoryId: Long,
    val link: String
) {
    companion object {
        /**
         * Passes a null id so the database generates one on insert.
         */
        fun create(categoryId: Long, link: String) =
            CategoryLinkEntity(null, categoryId, link)
    }
}
