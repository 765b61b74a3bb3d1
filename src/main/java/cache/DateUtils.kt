/*
 * Converts timestamp strings to Date and checks whether a Date has already passed.
 */
package cache

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

object DateUtils {
    /**
     * The pattern has no zone, so the text is read as system-default local time. Any parse error
     * yields null.
     */
    fun parseDate(input: String): Date? = try {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
            .withZone(ZoneId.systemDefault())
        Date.from(ZonedDateTime.parse(input, formatter).toInstant())
    } catch (_: Exception) { null }

    fun isInPast(time: Date): Boolean {
        val now = Date.from(Instant.now())
        // A time equal to now counts as past.
        return now.after(time) || time == now
    }
}
