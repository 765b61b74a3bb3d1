/*
 * Copies key/value pairs into an Intent's extras, choosing the putExtra overload from each value's
 * runtime type. It throws IllegalStateException for a type it cannot store.
 */
package com.cyralin.utils

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * The branch order picks the overload. String is checked before CharSequence, and boxed numbers,
 * Bundle, Parcelable and primitive arrays are checked before the general Serializable case,
 * because values matching them may also be CharSequence or Serializable.
 */
internal fun Intent.putExtras(vararg params: Pair<String, Any?>) = params.forEach { pair ->
  when (val value = pair.second) {
    // The cast selects the Serializable overload, so a null value still stores the key with a null
    // extra.
    null -> putExtra(pair.first, null as Serializable?)
    is Int -> putExtra(pair.first, value)
    is Long -> putExtra(pair.first, value)
    is String -> putExtra(pair.first, value)
    is CharSequence -> putExtra(pair.first, value)
    is Float -> putExtra(pair.first, value)
    is Double -> putExtra(pair.first, value)
    is Char -> putExtra(pair.first, value)
    is Short -> putExtra(pair.first, value)
    is Boolean -> putExtra(pair.first, value)
    is Bundle -> putExtra(pair.first, value)
    is Parcelable -> putExtra(pair.first, value)
    is IntArray -> putExtra(pair.first, value)
    is LongArray -> putExtra(pair.first, value)
    is FloatArray -> putExtra(pair.first, value)
    is DoubleArray -> putExtra(pair.first, value)
    is CharArray -> putExtra(pair.first, value)
    is ShortArray -> putExtra(pair.first, value)
    is BooleanArray -> putExtra(pair.first, value)
    is Serializable -> putExtra(pair.first, value)
    is Array<*> -> when {
      value.isArrayOf<CharSequence>() -> putExtra(pair.first, value)
      value.isArrayOf<String>() -> putExtra(pair.first, value)
      value.isArrayOf<Parcelable>() -> putExtra(pair.first, value)
      value.isArrayOf<Int>() -> putExtra(pair.first, value)
      value.isArrayOf<Long>() -> putExtra(pair.first, value)
      value.isArrayOf<Float>() -> putExtra(pair.first, value)
      value.isArrayOf<Double>() -> putExtra(pair.first, value)
      value.isArrayOf<Short>() -> putExtra(pair.first, value)
      else -> throw IllegalStateException("Intent extra ${pair.first} has wrong type ${value.javaClass.name}")
    }
    else -> throw IllegalStateException("Intent extra ${pair.first} has wrong type ${value?.javaClass?.name}")
  }
}
