/*
 * Gson-mapped API response that carries an optional stateless signature, read from the
 * stateless_signature key.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkStatelessSignatureResponse(
    @SerializedName("stateless_signature")
    var statelessSignature : StatelessSignature? = null
) : NetworkSignSDKApiResponse()
