/*
 * SharedPreferences helpers: single-key removal, a typed write that picks the put method from the
 * value's runtime type, and a boolean read that can report "unset".
 */
package com.valberex.mancityapp.android.preference

import android.content.SharedPreferences

fun SharedPreferences.remove(key: String) {
    edit().apply {
        remove(key)
        apply()
    }
}

fun SharedPreferences.putValue(
    key: String,
    value: Any,
    commit: Boolean = false
) {
    // The old entry is removed first in its own edit, so a value of a different type can replace
    // it without a type clash on later reads.
    if (contains(key)) {
        remove(key)
    }

    val editor = edit()
    // Only these five types are accepted; for example a Double such as 1.0 throws
    // RuntimeException.
    when (value) {
        is String -> editor.putString(key, value)
        is Long -> editor.putLong(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Int -> editor.putInt(key, value)
        is Float -> editor.putFloat(key, value)
        else -> throw RuntimeException("Trying to save not supported type of value in Preferences!")
    }

    // commit writes synchronously, while apply queues the write asynchronously.
    if (commit) {
        editor.commit()
    } else {
        editor.apply()
    }
}

/**
 * Returns null when the key is absent, so callers can tell "never set" from false.
 */
fun SharedPreferences.getBooleanOrNull(key: String) = if (this.contains(key)) {
    this.getBoolean(key, false)
} else {
    null
}
