// Stand-in for the accounts SDK's key helper (com.zoho.accounts.zohoaccounts.CryptoUtil): makes the
// RSA key pair whose public key the SDK's request payloads are encrypted with, encrypts with it and
// signs with its private half.
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.util.Base64
import app.accounts.PreferenceHelper
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object CryptoUtil {
    private const val FLAGS = Base64.NO_WRAP or Base64.URL_SAFE
    private var privateKey: String? = null

    /** Makes a 2048-bit RSA key pair and keeps both halves, URL-safe Base64, in the SDK preferences. */
    @JvmStatic
    fun generateKeyPair(context: Context) {
        val generator = KeyPairGenerator.getInstance("RSA")
        generator.initialize(2048)
        val pair = generator.generateKeyPair()
        PreferenceHelper.set(context, "publickey", Base64.encodeToString(pair.public.encoded, FLAGS))
        PreferenceHelper.set(context, "privatekey", Base64.encodeToString(pair.private.encoded, FLAGS))
        privateKey = PreferenceHelper.get(context, "privatekey")
    }

    /** [value] encrypted with the stored public key, Base64 (URL-safe when [urlSafe]). */
    @JvmStatic
    fun encrypt(context: Context, value: String, urlSafe: Boolean): String {
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(PreferenceHelper.get(context, "publickey"), FLAGS)))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return Base64.encodeToString(cipher.doFinal(value.toByteArray()), if (urlSafe) FLAGS else Base64.NO_WRAP)
    }

    /** [data] signed (SHA256withRSA) with the key pair made for this installation; [alias] names the key. */
    @JvmStatic
    fun sign(alias: String, data: ByteArray): String {
        val stored = privateKey ?: throw IllegalStateException("No key pair for $alias")
        val signature = Signature.getInstance("SHA256withRSA")
        signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.decode(stored, FLAGS))))
        signature.update(data)
        return Base64.encodeToString(signature.sign(), FLAGS)
    }
}
