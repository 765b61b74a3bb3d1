/*
 * Reshapes tables stored as lists of rows: it drops the first row, flattens rows of string maps
 * into their values, and swaps rows with columns. parseSavedTable passes Gson's decoded JSON to
 * mapRowValues.
 */
package com.cyralin.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun <T> firstRowWithoutFirstCell(content: List<List<T>>): List<T> {
    return if (content.isEmpty()) emptyList() else content.toMutableList().apply {
        this[0].toMutableList().apply {
            this.removeAt(0)
        }
    }[0]
}

fun <T> dropFirstRow(content: List<T>): List<T> {
    // Works on a mutable copy, so the caller's list is left unchanged.
    return if (content.isEmpty()) emptyList() else content.toMutableList().apply { this.removeAt(0) }
}

fun mapRowValues(content: List<List<Map<String, String>>>): List<List<String>> {
    // Each row becomes the values of its maps, in order; for example, [[{a:1,b:2},{c:3}]] gives
    // [[1,2,3]].
    return content.map { matchdayFantasyTransferRound ->
        matchdayFantasyTransferRound.map { value ->
            value.values.toList()
        }.flatten()
    }
}

fun <T> transposeTable(content: List<List<T>>): List<List<T>> {
    return transpose(content)
}

fun parseSavedTable(gson: Gson, savedJson: String): List<List<String>> {
    // TypeToken keeps the nested generic type for Gson, and the non-null assertion throws if Gson
    // yields null.
    return mapRowValues(
        gson.fromJson<List<List<Map<String, String>>>>(
            savedJson,
            object : TypeToken<List<List<Map<String, String>>>>() {}.type
        )!!
    )
}

fun <T> transpose(list: List<List<T>>): List<List<T>> {
    if (list.isEmpty() || list[0].isEmpty()) {
        return emptyList()
    } else {
        val cols = list.size
        val rows = list[0].size

        val result = mutableListOf<MutableList<T>>()

        for(columnIndex in 0 until rows) {
            result.add(mutableListOf())
        }

        for(rowIndex in 0 until cols) {
            for(column in 0 until rows) {
                // Cells beyond the first row's length are skipped, and shorter rows throw; for
                // example, [[1,2],[3,4]] gives [[1,3],[2,4]].
                result[column].add(list[rowIndex][column])
            }
        }

        return result
    }
}
