/*
 * Parses a folder-list response, adding a folders array to the fields inherited from
 * NetworkSignSDKApiResponse.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A missing folders key leaves an empty list rather than null.
 */
@Keep
data class NetworkRequestFoldersResponse(

    @Expose
    @SerializedName("folders")
    val folders: List<NetworkRequestFolder> = emptyList()
): NetworkSignSDKApiResponse()
