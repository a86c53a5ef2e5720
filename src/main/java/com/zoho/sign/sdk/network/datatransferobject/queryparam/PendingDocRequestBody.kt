/*
 * Request body that nests the pending-document paging context under "page_context"; callers must
 * pass it, though null is allowed.
 */
package com.zoho.sign.sdk.network.datatransferobject.queryparam

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PendingDocRequestBody(
    @SerializedName("page_context")
    var pageContext: PendingDocPageContextRequestBody?
)
