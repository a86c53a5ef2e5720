package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A response without a "templates" key leaves templateDetails null, so callers must check it.
 */
@Keep
data class NetworkTemplateDetailsResponse(
    @Expose
    @SerializedName("templates")
    val templateDetails: NetworkTemplate? = null
) : NetworkSignSDKApiResponse()
