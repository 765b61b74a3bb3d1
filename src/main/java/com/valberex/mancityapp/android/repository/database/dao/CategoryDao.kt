/*
 * Reads and writes the category tables. Categories are looked up by group or by one of their
 * links, and can be counted. replaceAll swaps the whole set in one transaction and writes each
 * category before the links that point to it.
 */
package com.valberex.mancityapp.android.repository.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.valberex.mancityapp.android.repository.database.model.CategoryEntity
import com.valberex.mancityapp.android.repository.database.model.CategoryLinkEntity
import io.reactivex.Single

@Dao
interface CategoryDao {
    /**
     * When no link row matches, the subquery yields NULL and the method returns null.
     */
    @Query("SELECT * FROM CategoryEntity WHERE id = (SELECT categoryId FROM CategoryLinkEntity WHERE link = :link)")
    fun getByLink(link: String): CategoryEntity?

    @Query("SELECT * FROM CategoryEntity")
    fun getAll(): List<CategoryEntity>

    @Insert
    fun insertCategory(entity: CategoryEntity): Long

    @Insert
    fun insertLink(entity: CategoryLinkEntity)

    @Query("DELETE FROM CategoryLinkEntity")
    fun deleteAllLinks()

    @Query("DELETE FROM CategoryEntity")
    fun deleteAllCategories()

    @Query("SELECT COUNT(id) FROM CategoryEntity")
    fun count(): Int

    /**
     * group is backquoted because it is an SQL keyword.
     */
    @Query("SELECT * FROM CategoryEntity WHERE `group`=:group")
    fun getCategoriesByGroup(group: String): Single<List<CategoryEntity>>

    /**
     * Links are deleted first because each link row refers to a category id.
     */
    @Transaction
    fun replaceAll(categories: List<CategoryEntity>) {
        deleteAllLinks()
        deleteAllCategories()
        categories.forEach { category ->
            val categoryId = insertCategory(category)
            category.urls.forEach { link -> insertLink(CategoryLinkEntity.create(categoryId, link)) }
        }
    }
}
