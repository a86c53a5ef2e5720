// Stand-in for the accounts SDK's key helper (com.zoho.accounts.zohoaccounts.CryptoUtil): makes the
// RSA key pair whose public key the SDK's request payloads are encrypted with.
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.util.Base64
import app.accounts.PreferenceHelper
import java.security.KeyPairGenerator

object CryptoUtil {

    /** Makes a 2048-bit RSA key pair and keeps both halves, URL-safe Base64, in the SDK preferences. */
    fun generateKeyPair(context: Context) {
        val generator = KeyPairGenerator.getInstance("RSA")
        generator.initialize(2048)
        val pair = generator.generateKeyPair()
        val flags = Base64.NO_WRAP or Base64.URL_SAFE
        PreferenceHelper.set(context, "publickey", Base64.encodeToString(pair.public.encoded, flags))
        PreferenceHelper.set(context, "privatekey", Base64.encodeToString(pair.private.encoded, flags))
    }
}
