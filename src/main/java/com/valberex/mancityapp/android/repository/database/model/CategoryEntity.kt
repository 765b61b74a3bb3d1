package com.valberex.mancityapp.android.repository.database.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class CategoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    val `group`: String,
    val categoryName: String,
    val categoryLanguage: String?,
    val subcategoryName: String,
    val componentType: String,
    val componentParams: String,
    @Ignore val urls: List<String> = emptyList()
) {
    /**
     * Takes only the stored columns, so Room can use it to build rows read from the table; urls is
     * left empty.
     */
    constructor(
        id: Long?,
        group: String,
        categoryName: String,
        categoryLanguage: String?,
        subcategoryName: String,
        componentType: String,
        componentParams: String
    ) : this(id, group, categoryName, categoryLanguage, subcategoryName, componentType, componentParams, emptyList()) {

    }
    companion object {}
}
