/*
 * Registers an in-memory provider named AndroidKeyStore with a KeyStore engine and an AES
 * KeyGenerator engine. Both engines share the keys map, so a key the generator makes under a
 * spec's alias is what the store's getKey returns for that alias. Nothing is written anywhere, so
 * keys last only as long as the JVM.
 */
package support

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
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stands in, under Robolectric, for the platform's "AndroidKeyStore" provider, which Robolectric
 * does not have (so app.config.EncryptionKeys finds no key and the iam database's encrypted
 * columns refuse to work). Keys live in memory for the test JVM: a KeyGenerator("AES",
 * "AndroidKeyStore") initialised with a KeyGenParameterSpec makes an AES key of the spec's size and
 * keeps it under the spec's alias, where KeyStore("AndroidKeyStore").getKey finds it.
 * Call install() before the app first touches its key.
 */
object AndroidKeyStoreStandIn {
    /**
     * Shared by every Store and AesGenerator instance and keyed by alias. It is a concurrent map
     * so that engines used from different threads see the same keys.
     */
    private val keys = ConcurrentHashMap<String, SecretKey>()

    fun install() {
        // Returns early if a provider of that name is already registered, so repeated calls add
        // nothing.
        if (Security.getProvider("AndroidKeyStore") != null) return
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "AndroidKeyStore stand-in for tests") {
            init {
                // JCA creates the engines from these class names, which is why they are public
                // classes with no-argument constructors.
                put("KeyStore.AndroidKeyStore", Store::class.java.name)
                put("KeyGenerator.AES", AesGenerator::class.java.name)
            }
        })
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored and only secret keys are kept. There are no certificates, so the
         * certificate methods return null or false.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // A key that is not a SecretKey fails this cast with ClassCastException.
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Load and store do nothing, so KeyStore.load(null) succeeds and the map is the only
         * state.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var size = 256
        private var random: SecureRandom? = null

        override fun engineInit(random: SecureRandom?) {
            this.random = random
        }

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any spec other than a KeyGenParameterSpec fails this cast. A spec with no positive
            // key size leaves the size as it was, 256 by default.
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            if (spec.keySize > 0) size = spec.keySize
            this.random = random
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) {
            size = keysize
            this.random = random
        }

        override fun engineGenerateKey(): SecretKey {
            val generator = KeyGenerator.getInstance("AES", "SunJCE")
            // The actual AES key comes from the SunJCE generator, seeded with the caller's
            // SecureRandom when one was given.
            random?.let { generator.init(size, it) } ?: generator.init(size)
            val key = generator.generateKey()
            // A key is kept only when a spec gave an alias. A generator initialised by size or
            // random alone returns a key the store never sees.
            alias?.let { keys[it] = key }
            return key
        }
    }
}
