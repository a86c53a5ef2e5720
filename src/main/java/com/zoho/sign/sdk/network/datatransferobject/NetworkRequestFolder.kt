/*
 * Maps one folder entry from JSON into a mutable Gson data object.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * If their keys are absent, folderId stays an empty string and folderName stays null.
 */
@Keep
data class NetworkRequestFolder(

    @Expose
    @SerializedName("folder_name")
    var folderName: String? = null,

    @Expose
    @SerializedName("folder_id")
    var folderId: String = "",
)
