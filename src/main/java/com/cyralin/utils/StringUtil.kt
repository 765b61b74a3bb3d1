/*
 * Turns each numeric space-separated word into its ordinal, so "Sat 3 Mar" becomes "Sat 3rd Mar",
 * and trims the final space.
 */
package com.cyralin.utils

object StringUtil {
  val WHITESPACE = Regex("\\s")

  fun formatDateWithOrdinals(rawDate: String): String {
    return rawDate.split(" ").fold("") { result, value ->
      result + when (value.toIntOrNull() != null) {
        true -> "${value.toInt().toOrdinal()} "
        false -> "${value} "
      }
    }.trim()
  }
}
