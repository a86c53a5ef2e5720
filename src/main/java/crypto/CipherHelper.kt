/*
 * Encrypts and decrypts UTF-8 strings with AES/GCM under the secret key from EncryptionKeys.
 * encrypt lets the cipher choose the IV and returns Base64 of the IV followed by the ciphertext
 * with its tag. decrypt reads that same layout back, so each reverses the other. Both need a
 * non-null key before any work.
 */
package crypto

import android.util.Base64
import app.config.EncryptionKeys
import secure.EncryptedValue
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import kotlin.text.Charsets

class CipherHelper(val iamSecurityManager: EncryptionKeys) {
    fun decrypt(value: String): EncryptedValue<String> {
        // The check sits outside runCatching, so a missing key surfaces as IllegalStateException.
        // Bad Base64, input shorter than 12 bytes or a failed tag check is wrapped in
        // RuntimeException.
        check(iamSecurityManager.secretKey != null) { "Security Manager is not initialized" }
        return EncryptedValue(runCatching {
            val decode = Base64.decode(value, Base64.NO_WRAP)
            // Leading bytes hold the IV (12 bytes, the GCM default), the rest is the ciphertext
            val iv = decode.copyOfRange(0, 12)
            val data = decode.copyOfRange(12, decode.size)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // 128 is the tag length in bits. doFinal verifies the tag, so altered data or a
            // different key fails instead of returning text.
            val spec = GCMParameterSpec(128, iv)
            cipher.init(Cipher.DECRYPT_MODE, iamSecurityManager.secretKey, spec)
            String(cipher.doFinal(data), Charsets.UTF_8)
        }.getOrElse { throw RuntimeException(it) })
    }

    fun encrypt(value: EncryptedValue<String>): String {
        val input = value.value
        check(iamSecurityManager.secretKey != null) { "Security Manager is not initialized" }
        return runCatching {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // No parameter spec is given, so the provider generates the IV. It is read back from
            // cipher.iv and placed in front of the output.
            cipher.init(Cipher.ENCRYPT_MODE, iamSecurityManager.secretKey)
            val dataBytes = cipher.doFinal(input.toByteArray(Charsets.UTF_8))
            val iv = cipher.iv
            val encrypted = iv + dataBytes
            Base64.encodeToString(encrypted, Base64.NO_WRAP)
        }.getOrElse { throw RuntimeException(it) }
    }
}
