package com.cyralin.cityzens.common.security

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * The hash() method is used to return a string
 * value against the algorithm provided by parameter.
 *
 * @param value text to hash; must not be null.
 * @param hashType algorithm provide from HashType
 */
internal fun hash(value: String?, hashType: HashType): String {

    if (value == null) {
        throw IllegalArgumentException("value in hash method cannot be Null")
    }

    try {
        val digest = MessageDigest.getInstance(hashType.value)
        // Hashes the UTF-8 bytes of value.
        digest.update(value.toByteArray())
        val messageDigest = digest.digest()

        //Convert it to hexadecimal format
        val hexString = StringBuilder()

        for (aMessageDigest in messageDigest) {
            // Masks to 0..255 so a negative byte is not printed as ffffffxx; e.g. byte -1 becomes
            // "ff", and byte 10 is padded to "0a".
            var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
            while (h.length < 2)
                h = "0$h"
            hexString.append(h)
        }

        // return the HashText
        return hexString.toString()

    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }

    // Empty string when the algorithm is unavailable.
    return ""
}
