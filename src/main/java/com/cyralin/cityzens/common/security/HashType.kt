/*
 * Lists digest algorithms, each with the name passed to MessageDigest.getInstance.
 */
package com.cyralin.cityzens.common.security

internal enum class HashType(val value: String) {
    MD5("MD5"),
    SHA_256("SHA-256"),
    SHA_1("SHA-1"),
    SHA_512("SHA-512"),
    SHA_384("SHA-384")
}
