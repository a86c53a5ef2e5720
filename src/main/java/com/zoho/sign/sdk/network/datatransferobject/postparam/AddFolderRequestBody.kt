/*
 * Wraps a single AddFolder object, not a list, under the JSON key folders.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddFolderRequestBody(
    @SerializedName("folders")
    val folder: AddFolder? = null
)
