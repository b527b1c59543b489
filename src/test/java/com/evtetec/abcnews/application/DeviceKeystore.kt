/*
 * Stands in for the device's Android Keystore in these tests. The provider registers one key store
 * and one AES key generator by class name. The JCA makes new instances of those classes for each
 * getInstance call. Every instance shares the object's `secrets` map, so a key the generator makes
 * under a spec's alias is what the store returns for that alias. install must run before the first
 * lookup by provider name, and remove empties the map for the next run.
 */
package com.evtetec.abcnews.application

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The device's Android Keystore, a part of the device that Robolectric does not have: the provider
 * `AndroidKeyStore` with its key store (secret keys, kept in memory for the run) and its AES key
 * generator, which keeps each key it makes under its [KeyGenParameterSpec]'s alias. That is what the
 * sign-in library's encrypted preferences ask of it (their master key, then the keyset's key). The
 * start's host installs it before the app starts and removes it after.
 */
object DeviceKeystore : Provider("AndroidKeyStore", "1.0", "the device's Android Keystore (the start's host)") {
    /**
     * Shared by every Store and AesGenerator instance. It lives as long as the object, so keys
     * carry over between instances until remove clears them.
     */
    private val secrets = ConcurrentHashMap<String, Key>()

    init {
        // The JCA maps "Type.Algorithm" entries to these class names and builds them by
        // reflection, so each nested class needs a public no-argument constructor.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    fun install() {
        // addProvider puts the provider last in the preference order, so only lookups that name
        // "AndroidKeyStore" are sure to reach it.
        if (Security.getProvider(name) == null) Security.addProvider(this)
    }

    fun remove() {
        Security.removeProvider(name)
        // Clearing here means a later install starts with no keys.
        secrets.clear()
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = secrets[alias]
        override fun engineGetEntry(alias: String, protection: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            (secrets[alias] as? SecretKey)?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * The date returned is the time of the call, not when the key was stored.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (secrets.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            secrets[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw KeyStoreException("encoded keys are not kept")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw KeyStoreException("certificates are not kept")
        override fun engineDeleteEntry(alias: String) {
            secrets.remove(alias)
        }
        /**
         * Enumerates a copy of the keys, so later changes to the map do not affect it.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(secrets.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = secrets.containsKey(alias)
        override fun engineSize(): Int = secrets.size
        override fun engineIsKeyEntry(alias: String): Boolean = secrets.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * KeyStore.load(null) must be called before a key store is used; it lands here and does
         * nothing.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        /**
         * Bits, so 256 gives a 32-byte key.
         */
        private var size = 256
        private var random = SecureRandom()

        override fun engineInit(random: SecureRandom?) {
            random?.let { this.random = it }
        }

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Any other parameter type is refused, so a key always comes with the spec's alias.
            val spec = params as? KeyGenParameterSpec ?: throw InvalidAlgorithmParameterException("a KeyGenParameterSpec is needed")
            alias = spec.keystoreAlias
            // A spec without a positive key size keeps the current size.
            if (spec.keySize > 0) size = spec.keySize
            engineInit(random)
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) {
            size = keysize
            engineInit(random)
        }

        /**
         * With size 256, 32 random bytes become the key, which is stored under the alias if one
         * was set.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(size / 8).also { random.nextBytes(it) }, "AES").also { key -> alias?.let { secrets[it] = key } }
    }
}
