/*
 * String helpers for slugs, blank-to-null checks and whitespace removal.
 */
package com.cyralin.utils

internal fun String?.dashIfZero() = if(this == null || this == "0") "-" else this

/**
 * Lowercases, swaps spaces for underscores, then drops apostrophes, so "Left Back's Role" gives
 * "left_backs_role".
 */
fun String.toSlug() = lowercase().spacesToUnderscores().removeApostrophes()

internal fun String?.nullIfBlank(): String? {
  return if (isNullOrBlank()) null else this
}

/**
 * Also returns null for whitespace-only text.
 */
fun String.nullIfEmpty(): String? {
  return if (isNullOrBlank()) null else this
}

private fun String.removeApostrophes() = this.replace("'", "")

internal fun String.removeWhitespace() = this.replace(StringUtil.WHITESPACE, "")

private fun String.spacesToUnderscores() = this.replace(" ", "_")

fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
