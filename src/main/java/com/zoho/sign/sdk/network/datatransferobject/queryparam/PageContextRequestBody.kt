/*
 * Paging and filter block sent with contact searches.
 */
package com.zoho.sign.sdk.network.datatransferobject.queryparam

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * UserContactsQueryParamProvider sets only startsWith, so its queries carry row_count 250 and
 * start_index 1.
 */
@Keep
data class PageContextRequestBody(
    @SerializedName("starts_with")
    var startsWith: SearchWithRequestBody? = null,
    @SerializedName("row_count")
    var rowCount: Int = 250,
    @SerializedName("start_index")
    var startIndex: Int = 1
)
