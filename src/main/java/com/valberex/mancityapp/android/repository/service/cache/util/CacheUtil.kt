/*
 * Turns request URLs into cache keys by replacing the query string with its SHA-256 hex digest,
 * and resolves a reflected Type to a runtime Class by unwrapping generic types through their first
 * type argument.
 */
package com.valberex.mancityapp.android.repository.service.cache.util

import com.valberex.mancityapp.android.log.McLog
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.math.BigInteger
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

fun buildCacheKey(requestUrl: String): String? {
    val (urlBase, params) = requestUrl.split("?").let { it.first() to it.getOrNull(1) }
    val paramsHash = sha256Hex(params?.let {
        URLDecoder.decode(it, StandardCharsets.UTF_8.displayName())
    })
    // Only the text before the first '?' and the part up to the second '?' count, so "/a?x=1"
    // gives "/a?" plus 64 hex digits, while a URL with no query keys as its bare base.
    return urlBase + (if (paramsHash != null) "?$paramsHash" else "")
}

@Suppress("TooGenericExceptionCaught")
private fun sha256Hex(stringToBeHashed: String?) =
    try {
        stringToBeHashed?.let {
            val digest = MessageDigest.getInstance("SHA-256")
            // %064x left-pads the positive BigInteger so every digest prints as exactly 64 hex
            // characters.
            String.format("%064x", BigInteger(1, digest.digest(it.toByteArray())))
        }
    } catch (e: Exception) {
        null
    }

fun rawClassOf(type: Type): Class<out Any> {
    return try {
        when (type) {
            is ParameterizedType -> type.actualTypeArguments.let { types ->
                if (types.isNotEmpty()) {
                    // Recursion reaches the innermost first argument, so List<Set<String>>
                    // resolves to String.
                    rawClassOf(type.actualTypeArguments.first())
                } else {
                    Class.forName((type as Class<*>).name)
                }
            }
            else -> Class.forName((type as Class<*>).name)
        }
    } catch (e: ClassNotFoundException) {
        // A failed lookup is logged and Any is returned instead of throwing.
        McLog.logThrowable(e)
        Any::class.java
    }
}
