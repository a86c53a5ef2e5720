/*
 * Gson model of a signing payload with references, redirect URL, expiry and a nested QR code, all
 * nullable.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Keep stops shrinking from removing this class, which Gson fills by reflection.
 */
@Keep
data class NetworkEmudhraData(
    @SerializedName("txn_ref")
    var transactionReference: String? = null,

    @SerializedName("redirect_url")
    var redirectUrl: String? = null,

    @SerializedName("sign_ref")
    var signReference: String? = null,

    @SerializedName("expires_at")
    var expiresAt: String? = null,

    @SerializedName("qr_code")
    var qrCode: NetworkQRCode? = null
)
