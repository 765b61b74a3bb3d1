/*
 * Encrypts and decrypts strings with one AES key held in the Android keystore and returns Base64
 * text. encrypt and decrypt wrap the private workers and turn any exception into null. Each worker
 * first calls getKey, which creates the key through ensureKey and createKey when the alias is
 * absent. The encrypted output holds the cipher's IV followed by the ciphertext, and
 * decryptWithKey splits them apart again.
 */
package app.repository

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

private const val ALIAS = "seat_geek_ed_key"
private const val AES_CBC_PKCS7 = "AES/CBC/PKCS7Padding"
/**
 * AES block size in bytes, and also the length of the CBC IV that decryptWithKey reads from the
 * front of the data.
 */
private const val IV_SIZE = 16

internal class KeyStoreCipher : CustomFieldItem {

    // A failed key generation is ignored here; getKey() then fails to load the key and returns null.
    private fun ensureKey() {
        try { createKey() } catch (e: Exception) {}
    }

    override fun encrypt(data: String): String? =
        try { encryptWithKey(data) } catch (e: Exception) { null }

    override fun decrypt(encryptedData: String): String? =
        try { decryptWithKey(encryptedData) } catch (e: Exception) { null }

    private fun ks() = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    private fun getKey(): SecretKey? =
        try {
            val keyStore = ks()
            if (!keyStore.containsAlias(ALIAS)) ensureKey()
            // If the entry is missing or is not a SecretKey, this line throws, and the catch turns
            // that into null.
            keyStore.getKey(ALIAS, null) as SecretKey
        } catch (e: Exception) { null }

    private fun createKey(): SecretKey {
        val kg = KeyGenerator.getInstance("AES", "AndroidKeyStore")
        val spec = KeyGenParameterSpec.Builder(
            ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .setRandomizedEncryptionRequired(false)
            .build()
        kg.init(spec)
        return kg.generateKey()
    }

    private fun encryptWithKey(s: String): String? {
        val key = getKey() ?: return null
        val c = Cipher.getInstance(AES_CBC_PKCS7).apply { init(Cipher.ENCRYPT_MODE, key) }
        val iv = c.iv
        val out = c.doFinal(s.toByteArray())
        // The layout is IV then ciphertext. For example, a 5-byte string pads to one 16-byte
        // block, which gives 32 bytes and 44 Base64 characters.
        val all = ByteArray(iv.size + out.size).also {
            System.arraycopy(iv, 0, it, 0, iv.size)
            System.arraycopy(out, 0, it, iv.size, out.size)
        }
        return Base64.encodeToString(all, Base64.DEFAULT)
    }

    private fun decryptWithKey(s: String): String? {
        val key = getKey() ?: return null
        val all = Base64.decode(s, Base64.DEFAULT)
        // Input shorter than 16 bytes makes arraycopy throw, and decrypt turns that into null.
        val iv = ByteArray(IV_SIZE).also { System.arraycopy(all, 0, it, 0, IV_SIZE) }
        val c = Cipher.getInstance(AES_CBC_PKCS7).apply {
            init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
        }
        // Only the bytes after the IV are decrypted, and doFinal also removes the PKCS7 padding.
        val b = c.doFinal(all, IV_SIZE, all.size - IV_SIZE)
        return String(b)
    }
}
