/*
 * Null checks that treat a missing Kotlin reference and a JSON null the same way.
 */
package com.valberex.mancityapp.android.modelapi.adapter

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * For {"a":null}, key "a" gives null.
 */
fun JsonObject.getIfNotNull(objectName: String): JsonElement? {
    return if (get(objectName).isNotNull()) get(objectName) else null
}

fun JsonObject?.isNotNull(): Boolean =
    this != null && !this.isJsonNull

fun JsonElement?.isNotNull(): Boolean =
    this != null && !this.isJsonNull
