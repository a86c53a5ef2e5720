/*
 * Gson model that nests the forward details under the JSON key forward_details. @Keep stops
 * shrinking tools from removing it.
 */
package com.zoho.sign.sdk.network.datatransferobject.queryparam

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ForwardGuestDocumentDataQueryParam(

    @SerializedName("forward_details")
    val forwardDetails: ForwardGuestDocumentDetailsQueryParam? = null

)
