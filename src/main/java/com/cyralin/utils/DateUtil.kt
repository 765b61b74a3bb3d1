/*
 * Formats timestamp strings for display. Most methods parse the input as GMT in a fixed pattern,
 * then print it in the device's default zone with US locale text. They return an empty string when
 * parsing fails.
 */
package com.cyralin.utils

import android.os.Build
import androidx.annotation.RequiresApi
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone

object DateUtil {
  val instance: DateUtil get() = this

  /**
   * Matching ignores case; any other value, including null, adds nothing.
   */
  private fun venueSuffix(venueType: String?) = when (venueType?.lowercase()) {
    "home" -> " (H)"
    "away" -> " (A)"
    "neutral" -> " (N)"
    else -> ""
  }

  fun getDefaultTimeZone(): TimeZone = TimeZone.getDefault()

  fun systemTimeMillis(): Long {
    return System.currentTimeMillis()
  }

  /**
   * Input ending in Z needs the pattern with a literal 'Z'; both patterns are read as GMT.
   */
  fun formatPublicationDate(rawPublicationDate: String): String {
    return if (rawPublicationDate.endsWith("Z")) {
      reformatDate(rawPublicationDate, "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEE dd MMM yyyy, HH:mm")
    } else {
      reformatDate(rawPublicationDate, "yyyy-MM-dd'T'HH:mm:ss", "EEE dd MMM yyyy, HH:mm")
    }
  }

  /**
   * Returns null once the date is more than diffDays old, otherwise a short label such as "5min".
   * An unparseable date counts from epoch, so it gives null unless diffDays exceeds the days since
   * 1970. A future date gives an empty string.
   */
  fun formatRecentDate(date: String, diffDays: Int): String? {
    return if (daysSince(date) > diffDays) {
      null
    } else {
      parseDate(date)?.let { date -> formatRelativeTime(date.time) ?: "" }
        ?: ""
    }
  }

  fun formatDayAndMonth(rawPublicationDate: String): String {
    return reformatDate(rawPublicationDate, "yyyy-MM-dd'T'HH:mm:ss", "EEE d MMM")
  }

  fun formatDayOfMonth(rawPublicationDate: String): String {
    return reformatDate(rawPublicationDate, "yyyy-MM-dd'T'HH:mm:ss", "dd")
  }

  fun formatMonthName(rawPublicationDate: String): String {
    return reformatDate(rawPublicationDate, "yyyy-MM-dd'T'HH:mm:ss", "MMMM")
  }

  fun formatTime(rawPublicationDate: String): String {
    return reformatDate(rawPublicationDate, "yyyy-MM-dd'T'HH:mm:ss", "HH:mm")
  }

  /**
   * Appends the venue tag only when a time was produced, so "15:00" with "Home" gives "15:00 (H)".
   */
  fun formatTimeWithVenue(rawPublicationDate: String, venueType: String?): String {
    val formatted = parseDate(rawPublicationDate)?.let { it.formatDate("HH:mm") }
    return if (formatted.isNullOrEmpty()) "" else formatted + venueSuffix(venueType)
  }

  fun formatYear(rawPublicationDate: String): String {
    return reformatDate(rawPublicationDate, "yyyy-MM-dd'T'HH:mm:ss", "yyyy")
  }

  /**
   * Adds ordinal suffixes to the day number, so "Sat 3 Mar" becomes "Sat 3rd Mar".
   */
  fun formatEventDate(eventDate: String): String {
    return StringUtil.formatDateWithOrdinals(
      reformatDate(eventDate, "yyyy-MM-dd'T'HH:mm:ss", "EEE d MMM")
    )
  }

  fun formatFullDate(rawPublicationDate: String): String {
    return reformatDate(rawPublicationDate, "yyyy-MM-dd'T'HH:mm:ss", "EEE d MMMM")
  }


  @RequiresApi(Build.VERSION_CODES.O)
  fun getDayOfMonth2(timestamp: Long): Int {
    val localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())
    return localDateTime.dayOfMonth
  }

  @RequiresApi(Build.VERSION_CODES.O)
  fun nowEpochMillis(): Long {
    return Instant.now().toEpochMilli()
  }
}
