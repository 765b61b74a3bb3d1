/*
 * Registers a JCA provider named "AndroidKeyStore" with two services, a KeyStore and an AES
 * KeyGenerator. Both read and write one synchronized alias-to-key map held by this object. A key
 * generated with a KeyGenParameterSpec is stored under the spec's alias, so a later lookup through
 * the KeyStore returns that same key object. No certificates are held: certificate lookups give
 * null or false, and certificate setters throw.
 */
package com.valberex.mancityapp.android.host

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The host's stand-in for the device's "AndroidKeyStore" security provider, which the JVM under
 * Robolectric lacks: a key store that holds the secret keys its AES key generator makes under the
 * alias of their KeyGenParameterSpec, for as long as the device lives. The ciphers that use the keys
 * are the JVM's own.
 */
object AndroidKeyStore {
    /**
     * The map is synchronized so the generator and the store can reach it from any thread.
     */
    private val keys = Collections.synchronizedMap(mutableMapOf<String, SecretKey>())

    /** Installs the provider on this device (anew in each test's class loader). */
    fun install() {
        // addProvider refuses a name that is already installed, so removing the old provider first
        // lets a new install replace it.
        Security.removeProvider(NAME)
        Security.addProvider(object : Provider(NAME, "1.0", "The device's key store (host stand-in)") {
            init {
                // Overriding newInstance builds the engine directly instead of loading it by class
                // name.
                putService(object : Service(this, "KeyStore", NAME, Store::class.java.name, null, null) {
                    override fun newInstance(constructorParameter: Any?) = Store()
                })
                putService(object : Service(this, "KeyGenerator", "AES", Generator::class.java.name, null, null) {
                    override fun newInstance(constructorParameter: Any?) = Generator()
                })
            }
        })
    }

    private const val NAME = "AndroidKeyStore"

    class Generator : KeyGeneratorSpi() {
        private var alias: String? = null
        /**
         * The default is 256 bits; a spec whose key size is not positive keeps the current size.
         */
        private var size = 256

        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize }
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Any parameter type other than KeyGenParameterSpec fails this cast.
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            if (spec.keySize > 0) size = spec.keySize
        }

        /**
         * size / 8 random bytes: 256 bits gives 32 bytes. The key is stored only when a spec set
         * an alias, and a later generation under the same alias replaces the earlier key.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(size / 8).also { SecureRandom().nextBytes(it) }, "AES").also { key -> alias?.let { keys[it] = key } }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * The keys are copied to a list so that enumerating them does not see later changes to the
         * map.
         */
        override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Loading and storing do nothing, so KeyStore.load(null) succeeds and no keys are ever
         * written to a stream.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }
}
