package app.accounts

import android.content.Context
import android.util.Base64
import app.screen.spec.IamToken
import com.zoho.accounts.zohoaccounts.CryptoUtil
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import org.json.JSONException
import org.json.JSONObject

abstract class RequestCallback {

    var pending: Boolean? = false

    var timestamp: Long? = 1L

    var payload: String? = null

    abstract fun onToken(iamToken: IamToken?)

    abstract fun onCancel()

    abstract fun onError(errorCode: AuthError?)

    /**
     * Builds and optionally encrypts a request payload.
     *
     * Type values:
     * 0 = SIGN_IN
     * 1 = SIGN_UP
     * 2 = GNS
     * others = Others
     */
    fun buildPayload(context: Context, type: Int): String {
        // Mark time immediately when payload construction begins
        timestamp = System.currentTimeMillis()

        val json = JSONObject()

        try {
            // Types 0 to 2 send an id. Any other type sends the start time as redirection_time
            // instead.
            when (type) {
                0, 1, 2 -> {
                    // The else branch cannot be reached here. It is there only because a when on
                    // Int needs one.
                    val id = when (type) {
                        0 -> "SIGN_IN"
                        1 -> "SIGN_UP"
                        2 -> "GNS"
                        else -> "Others"
                    }
                    json.put("id", id)
                }

                else -> {
                    // Reusing timestamp value for redirection tracking
                    json.put("redirection_time", timestamp)
                }
            }
        } catch (_: JSONException) {
            // Ignore exceptions without logging
        }

        var data = json.toString()

        try {
            // Ensure public key exists
            if (PreferenceHelper.get(context, "publickey") == null) {
                // The key pair is generated first, so that the key read below exists the first
                // time this runs.
                CryptoUtil.generateKeyPair(context)
            }

            // Load RSA public key from preferences
            val keyFactory = KeyFactory.getInstance("RSA")
            // The stored key is URL-safe Base64 without line breaks, so it is decoded with the
            // same flags.
            val publicKey = keyFactory.generatePublic(
                X509EncodedKeySpec(
                    Base64.decode(
                        PreferenceHelper.get(context, "publickey"),
                        Base64.NO_WRAP or Base64.URL_SAFE
                    )
                )
            )

            // Encrypt payload
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            // PKCS1 padding limits one block to the key size minus 11 bytes, for example 245 bytes
            // for a 2048-bit key. doFinal is called once, so the JSON must fit in that.
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)

            data = Base64.encodeToString(
                cipher.doFinal(data.toByteArray()),
                Base64.NO_WRAP or Base64.URL_SAFE,
            )
        } catch (_: Exception) {
            // Fallback to plaintext if encryption fails
        }

        // payload holds the same string that is returned, whether encrypted or plain.
        payload = data
        return data
    }
}
