/*
 * Turns log text into Base64 of its bytes XORed with a fixed key, and reverses it. One XOR routine
 * serves both directions because XOR with the same key undoes itself.
 */
package app.listener

import android.util.Base64

/** Obfuscates log text with a repeating XOR key followed by Base64, and reverses it. */
class LogCodec {
    companion object {
        private val KEY = intArrayOf(
            0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08,
            0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F, 0x10
        )
    }

    fun encodeLog(text: String): ByteArray {
        return Base64.encodeToString(applyKeyXor(text.toByteArray()), Base64.DEFAULT).replace("\\s", "").toByteArray()
    }

    fun decodeLog(text: String): String {
        return String(applyKeyXor(Base64.decode(text, Base64.DEFAULT)), Charsets.UTF_8)
    }

    private fun applyKeyXor(bytes: ByteArray): ByteArray {
        val key = ByteArray(KEY.size)
        for (i in key.indices) {
            key[i] = KEY[i].toByte()
        }
        val result = ByteArray(bytes.size)
        for (i in bytes.indices) {
            // The key index wraps every 16 bytes, so the byte at index 16 uses key[0] again and
            // the one at index 17 uses key[1].
            result[i] = (bytes[i].toInt() xor key[i % key.size].toInt()).toByte()
        }
        return result
    }
}
