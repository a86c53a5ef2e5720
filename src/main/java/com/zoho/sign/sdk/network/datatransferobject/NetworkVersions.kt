/*
 * Gson data holder for one version of a record: its id, its number, who created it, when it was
 * created, and the documents that belong to it.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so any key missing from the JSON keeps its default value, for
 * example -1 for createdTime or an empty document list.
 */
@Keep
data class NetworkVersions(
    @Expose
    @SerializedName("version_id")
    var versionId: String = "",
    @Expose
    @SerializedName("version_number")
    var versionNo: Int = 0,
    @Expose
    @SerializedName("creator_name")
    var creatorName: String? = null,
    @Expose
    @SerializedName("creator_email")
    var creatorEmail: String? = null,
    @Expose
    @SerializedName("created_time")
    var createdTime: Long = -1,
    @Expose
    @SerializedName("document_ids")
    var documentList: List<NetworkDocument> = listOf(),
)
