/*
 * Numeric helpers for percentages, durations, null defaults and ordinal suffixes.
 */
package com.cyralin.utils

import java.util.concurrent.TimeUnit

/**
 * Integer division truncates, so 7 of 9 gives 77; a base of zero throws ArithmeticException.
 */
internal fun Int.percentOf(percentBase: Int) : Int {
  return this * 100 / percentBase
}

/**
 * 125500 ms gives "2 min 5 s"; leftover milliseconds are dropped.
 */
internal fun Long.formatDurationMinutesSeconds(): String {
  val millisToSeconds = TimeUnit.MILLISECONDS.toSeconds(this)
  val minutes = TimeUnit.SECONDS.toMinutes(millisToSeconds)
  val seconds = millisToSeconds % 60
  return "$minutes min $seconds s"
}

fun Boolean?.orFalse() = this ?: false

fun Boolean?.orTrue() = this ?: true

internal fun Int?.orZero() =  this ?: 0

fun String?.parseIntOrZero(): Int {
  return this?.toIntOrNull().orZero()
}

/**
 * Only 1, 2, 3, 21, 22, 23 and 31 get st, nd or rd; 11 gives "11th" and 0 stays "0".
 */
fun Number?.toOrdinal(): String? {
  return when(this) {
    null -> null
    0 -> "$this"
    1 -> "${this}st"
    2 -> "${this}nd"
    3 -> "${this}rd"
    21 -> "${this}st"
    22 -> "${this}nd"
    23 -> "${this}rd"
    31 -> "${this}st"
    else -> "${this}th"
  }
}
