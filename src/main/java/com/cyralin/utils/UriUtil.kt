package com.cyralin.utils

import android.net.Uri
import com.valberex.mancityapp.android.log.runSafely

/**
 * Replaces the query with the non-empty [params] and then appends
 * the query parameters of [uri] whose names are not in [params]
 */
fun Uri.Builder.replaceQueryParameters(
    uri: Uri,
    params: Map<String, String?>
): Uri.Builder {
    // With no query on uri the builder's own query is not cleared first.
    if (uri.queryParameterNames.isEmpty()) {
        this.appendNonNullParameters(params)
        return this
    }
    this.clearQuery()
    this.appendNonNullParameters(params)
    // Keys with null or empty values still count here, so those names are dropped from the result
    // entirely.
    val currentParamNames = params.keys
    for (parameterName in uri.queryParameterNames) {
        if (parameterName !in currentParamNames) {
            // Each name is appended once, with its first value only.
            this.appendQueryParameter(parameterName, uri.getQueryParameter(parameterName))
        }
    }
    return this
}

fun Uri.Builder.appendNonNullParameters(params: Map<String, String?>): Uri.Builder {
    for ((k, v) in params) {
        if (v?.nullIfEmpty() != null) {
            this.appendQueryParameter(k, v)
        }
    }
    return this
}

fun Uri.toStringWithoutQuery(): String {
    // A null result, as when there is no query, falls back to the full string.
    return runSafely { this.stripQueryFromUri() } as String? ?: toString()
}

private fun Uri.stripQueryFromUri(): String? {
    val query = this.encodedQuery
    return if (query != null) {
        // Removes the query text and every '?' from the whole string; a fragment is kept.
        this.toString().replace(query, "").replace("?", "")
    } else {
        null
    }
}

/**
 * @return string representing query parameter related to [parameterName].
 * If parameter does not exist or can't be read, empty string is returned
 */
fun Uri.getQueryParameterOrEmpty(parameterName: String): String {
    return (runSafely { this.queryParameterOf(parameterName) } as String?).orEmpty()
}

private fun Uri.queryParameterOf(parameterName: String): String? {
    return this.getQueryParameter(parameterName)
}
