/*
 * Describes content as path segments, a category or subcategory level, a content type and a
 * logical operator; createPath assembles one from optional ContentParams plus a type name.
 */
package com.valberex.mancityapp.android.modelui.category

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentPath(
    val path: List<String>,
    val pathType: ContentPathType,
    val contentType: ContentType,
    val logicalOperator: String
) : Parcelable {

    enum class ContentType {
        @SerializedName("contentlist")
        CONTENT_LIST;

        companion object {
            /**
             * Compares enum constant names, not serialized names, so "CONTENT_LIST" matches while
             * "contentlist" or anything unknown falls back to CONTENT_LIST anyway.
             */
            fun typeFrom(typeName: String): ContentType =
                values().firstOrNull { it.name == typeName } ?: CONTENT_LIST
        }
    }

    enum class ContentPathType {
        CATEGORY,
        SUBCATEGORY
    }

    companion object {
        fun createPath(
            params: ContentParams?,
            contentType: String,
            isCategoryPath: Boolean
        ): ContentPath {
            val type = ContentType.typeFrom(contentType)
            val pathType = if (isCategoryPath) ContentPathType.CATEGORY else ContentPathType.SUBCATEGORY
            // Null params yield an empty path and an empty operator instead of failing.
            val path = params?.path ?: emptyList()
            val operator = params?.operator ?: ""

            return ContentPath(
                path = path,
                contentType = type,
                pathType = pathType,
                logicalOperator = operator
            )
        }
    }
}
