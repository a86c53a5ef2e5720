/*
 * Add-folder response that holds the created folder under the "folders" key, left null when the
 * key is absent.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NetworkAddFolderResponse (
    @Expose
    @SerializedName("folders")
    val folder: NetworkRequestFolder? = null
): NetworkSignSDKApiResponse()
