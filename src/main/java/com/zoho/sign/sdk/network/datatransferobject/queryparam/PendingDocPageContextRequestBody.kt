/*
 * Paging context for pending documents, with values as strings: by default it starts at index "1",
 * sorted by expire_by in DESC order.
 */
package com.zoho.sign.sdk.network.datatransferobject.queryparam

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PendingDocPageContextRequestBody(
    @SerializedName("start_index")
    var startIndex: String? = "1",
    @SerializedName("sort_order")
    var sortOrder: String? = "DESC",
    @SerializedName("sort_column")
    var sortColumn: String? = "expire_by"
)
