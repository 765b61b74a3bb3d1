/*
 * Helpers for starting this app's activities with extras given as key/value pairs. The reified
 * Context.startActivity extension hands the activity class to Internals.startActivity, which has
 * createIntent build an explicit Intent. createIntent copies each pair into the Intent through
 * putExtras, then limits the Intent to the caller's own package before it is started.
 */
package com.cyralin.ui.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import kotlin.Pair

object Internals {

    @JvmStatic
    inline fun <T : Activity> startActivity(ctx: Context, activity: Class<T>, vararg params: Pair<String, Any?>) {
        ctx.startActivity(createIntent(ctx, activity, params))
    }

    @JvmStatic
    fun <T : Activity> createIntent(ctx: Context, clazz: Class<T>, params: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(ctx, clazz)
        // putExtras is called only when there is at least one pair, so a call without params
        // yields a bare explicit Intent.
        if (params.isNotEmpty()) putExtras(intent, params)

        // Setting the package to the calling context's own package keeps the Intent from resolving
        // to a component outside this app.
        intent.setPackage(ctx.packageName)
        return intent
    }

    @JvmStatic
    private fun putExtras(intent: Intent, params: Array<out Pair<String, Any?>>) {
        // Each pair becomes one extra keyed by its first value, and the first matching branch
        // wins; for example, a String value is caught by the CharSequence branch. A value of an
        // unhandled type throws, which leaves earlier pairs in the Intent and stops before the
        // Intent is returned.
        params.forEach {
            val value = it.second
            when (value) {
                // The cast picks the Serializable overload of putExtra, so the key is stored with
                // a null value; a bare null would not resolve to one overload.
                null -> intent.putExtra(it.first, null as Serializable?)
                is Int -> intent.putExtra(it.first, value)
                is Long -> intent.putExtra(it.first, value)
                is CharSequence -> intent.putExtra(it.first, value)
                is String -> intent.putExtra(it.first, value)
                is Float -> intent.putExtra(it.first, value)
                is Double -> intent.putExtra(it.first, value)
                is Char -> intent.putExtra(it.first, value)
                is Short -> intent.putExtra(it.first, value)
                is Boolean -> intent.putExtra(it.first, value)
                is Serializable -> intent.putExtra(it.first, value)
                is Bundle -> intent.putExtra(it.first, value)
                is Parcelable -> intent.putExtra(it.first, value)
                is Array<*> -> when {
                    value.isArrayOf<CharSequence>() -> intent.putExtra(it.first, value as Serializable)
                    value.isArrayOf<String>() -> intent.putExtra(it.first, value as Serializable)
                    value.isArrayOf<Parcelable>() -> intent.putExtra(it.first, value as Serializable)
                    else -> throw Exception("Intent extra ${it.first} has wrong type ${value.javaClass.name}")
                }
                is IntArray -> intent.putExtra(it.first, value)
                is LongArray -> intent.putExtra(it.first, value)
                is FloatArray -> intent.putExtra(it.first, value)
                is DoubleArray -> intent.putExtra(it.first, value)
                is CharArray -> intent.putExtra(it.first, value)
                is ShortArray -> intent.putExtra(it.first, value)
                is BooleanArray -> intent.putExtra(it.first, value)
                else -> throw Exception("Intent extra ${it.first} has wrong type ${value.javaClass.name}")
            }
        }
    }
}

/**
 * Starts activity T of this app with the given extras.
 */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    Internals.startActivity(this, T::class.java, *params)
