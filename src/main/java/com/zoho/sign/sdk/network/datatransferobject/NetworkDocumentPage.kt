/*
 * Holds one page image entry of a document as parsed by Gson.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave page at 0, isThumbnail false and imageString null; the properties are var, so
 * they can be changed after parsing.
 */
@Keep
data class NetworkDocumentPage(
    @Expose
    @SerializedName("image_string")
    var imageString: String ?= null,

    @Expose
    @SerializedName("page")
    var page: Int = 0,

    @Expose
    @SerializedName("is_thumbnail")
    var isThumbnail: Boolean = false
)
