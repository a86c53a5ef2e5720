/*
 * Holds a folder name that Gson writes under the JSON key folder_name.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddFolder(
    @SerializedName(
        "folder_name"
    )
    var folderName: String? = null
)
