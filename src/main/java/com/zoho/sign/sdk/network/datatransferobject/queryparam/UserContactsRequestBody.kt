package com.zoho.sign.sdk.network.datatransferobject.queryparam

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Wrapper class for userContactsRequestBody
 */
@Keep
data class UserContactsRequestBody(
    @SerializedName("page_context") var pageContext: PageContextRequestBody? = null
)
