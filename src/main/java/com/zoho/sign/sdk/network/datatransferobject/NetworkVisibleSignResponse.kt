/*
 * Sign API response that also carries the signer data read from the signature_data key.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkVisibleSignResponse(
    @SerializedName("signature_data")
    var signerData: NetworkSignerData? = null,
) : NetworkSignSDKApiResponse()
