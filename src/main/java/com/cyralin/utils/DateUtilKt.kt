/*
 * Parses and compares timestamp strings. parseDate picks a pattern from the string's ending, and
 * parseDateWithPattern reads it as GMT with a new formatter on each call, returning null on
 * failure. The other helpers compare parsed times against DateUtil.systemTimeMillis.
 */
package com.cyralin.utils

import com.valberex.mancityapp.android.log.McLog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * An unparseable date counts from epoch. toDays truncates toward zero, so 47 hours ago gives 1 and
 * 30 hours ahead gives -1.
 */
fun daysSince(stringDate: String): Int {
  val date = parseDate(stringDate)
  val diff = DateUtil.systemTimeMillis() - (date?.time ?: 0)
  return TimeUnit.MILLISECONDS.toDays(diff).toInt()
}

fun Date.formatDate(pattern: String): String {
  val simpleDateFormat = SimpleDateFormat(pattern, Locale.US)
  simpleDateFormat.timeZone = DateUtil.getDefaultTimeZone()
  return simpleDateFormat.format(this)
}

/**
 * A trailing Z or a numeric offset such as +02:00 is read as a zone; any other string is taken as
 * GMT by parseDateWithPattern.
 */
fun detectDatePattern(stringDate: String): String {
  return when {
    stringDate.endsWith("Z") -> "yyyy-MM-dd'T'HH:mm:ss'Z'"
    stringDate.contains(Regex("([+\\-])\\d{2}:\\d{2}$")) -> "yyyy-MM-dd'T'HH:mm:ssXXX"
    else -> "yyyy-MM-dd'T'HH:mm:ss"
  }
}

fun Date.isOlderThan(delayInMillis: Long): Boolean {
  return DateUtil.systemTimeMillis() - time > delayInMillis
}

fun isBetween(date: Date, startDate: Date, endDate: Date): Boolean {
  return date.after(startDate) && date.before(endDate)
}

/**
 * Null counts as epoch, so it is never in the future.
 */
fun Date?.isInFuture(): Boolean {
  return (this?.time ?: 0) > DateUtil.systemTimeMillis()
}

fun isFutureDate(stringDate: String, pattern: String): Boolean {
  val date = parseDateWithPattern(stringDate, pattern)
  return (date?.time ?: 0L) > DateUtil.systemTimeMillis()
}

/**
 * Null counts as epoch, so it is always in the past. For the same reason, isPastDate returns true
 * for an unparseable string.
 */
fun Date?.isInPast(): Boolean {
  return (this?.time ?: 0L) < DateUtil.systemTimeMillis()
}

fun isPastDate(stringDate: String, pattern: String): Boolean {
  return (parseDateWithPattern(stringDate, pattern)?.time ?: 0L) <
          DateUtil.systemTimeMillis()
}

fun reformatDate(inputDate: String, inputPattern: String, outputPattern: String): String {
  return parseDateWithPattern(inputDate, inputPattern)?.let { date -> date.formatDate(outputPattern) } ?: ""
}

fun parseDate(stringDate: String): Date? {
  val pattern = detectDatePattern(stringDate)
  return parseDateWithPattern(stringDate, pattern)
}

fun parseDateWithPattern(stringDate: String, pattern: String): Date? {
  val simpleDateFormat = SimpleDateFormat(pattern, Locale.US)
  simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
  return simpleDateFormat.parseDateSafely(stringDate)
}

/**
 * Only ParseException is caught; it is logged as a warning and mapped to null.
 */
fun SimpleDateFormat.parseDateSafely(stringDate: String): Date? {
  return try {
    parse(stringDate)
  } catch (e: ParseException) {
    McLog.logWarning("Could not parse the date: $stringDate")
    null
  }
}

fun formatRelativeTime(time: Long): String? {
  // Values below 10^12 are treated as seconds and scaled to milliseconds.
  var workingTime = if (time < 1000000000000L) {
    time * 1000
  } else {
    time
  }

  val now = DateUtil.systemTimeMillis()
  // Future or non-positive times give null.
  if (workingTime > now || workingTime <= 0) {
    return null
  }
  val diff = now - workingTime
  val diffMinutes = (diff / (60 * 1000)).toInt()
  val diffHours = (diff / (60 * 60 * 1000)).toInt()
  val diffDays = (diff / (24 * 60 * 60 * 1000)).toInt()

  // Buckets are chosen by the raw difference. 45 minutes gives "45min", 70 and 100 minutes both
  // give "1h", 3 hours gives "3h", 30 hours gives "1d" and 50 hours gives "2d".
  return when {
    diff < 60 * 1000 -> "now"
    diff < 2 * 60 * 1000 -> "1min"
    diff < 50 * 60 * 1000 -> "${diffMinutes}min"
    diff < 90 * 60 * 1000 -> "1h"
    diff < 24 * 60 * 60 * 1000 -> "${diffHours}h"
    diff < 48 * 60 * 60 * 1000 -> "1d"
    else -> "${diffDays}d"
  }
}
