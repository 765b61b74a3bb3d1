package com.cyralin.utils

import kotlin.math.max
import kotlin.math.min

/**
 * @return Pair<from, to> of inclusive indices around [itemIndex],
 * with up to [offset] items on each side, kept within the list's indices.
 * from == to when [offset] is below 1, Pair(0, 0) for lists with fewer than two items
 */
fun <T> List<T>.pageWindowBounds(itemIndex: Int, offset: Int): Pair<Int, Int> {
    // Example, 10 items, offset 2: index 5 gives (3, 7), 1 gives (0, 4), 8 or 12 give (5, 9).
    val doubleOffset = 2 * offset
    val totalWindowSize = doubleOffset + 1
    val lastItemIndex = this.lastIndex

    return if (lastItemIndex < 1) Pair(0, 0)
    else {
        // itemIndex is returned as given here, without clamping to the list.
        if (offset < 1) {
            Pair(itemIndex, itemIndex)
        } else if (lastItemIndex < totalWindowSize) {
            Pair(0, lastItemIndex)
        } else if (itemIndex > lastItemIndex) {
            Pair(lastItemIndex - doubleOffset, lastItemIndex)
        } else if (itemIndex < 0) {
            Pair(0, doubleOffset)
        } else if (itemIndex in 0..offset) {
            Pair(0, doubleOffset)
        } else {
            val offsetTail = lastItemIndex - offset
            if (itemIndex <= lastItemIndex && offsetTail <= itemIndex) {
                Pair(lastItemIndex - doubleOffset, lastItemIndex)
            } else {
                Pair(itemIndex - offset, itemIndex + offset)
            }
        }
    }
}

fun <T> List<T>.nullIfEmpty(): List<T>? = if (this.isEmpty()) null else this

fun <T> List<T>.sliceRange(indexFrom: Int, indexTo: Int): List<T> {
    return if (this.isNotEmpty() && indexFrom <= lastIndex && indexTo > max(indexFrom, 0)) {
        // indexTo is exclusive; both ends are clamped, so [a, b, c].sliceRange(-1, 10) gives all
        // three.
        this.subList(max(indexFrom, 0), min(indexTo, lastIndex + 1))
    } else {
        emptyList()
    }
}

fun <T> List<T>.getSecondItem(): T? {
    return this.getOrNull(1)
}

fun <T> List<T>.replaceAt(index: Int, item: T): List<T> {
    // Works on a copy and throws for an index outside the list.
    return this.toMutableList().also { it[index] = item }
}
