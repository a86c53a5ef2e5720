package com.zoho.sign.sdk.network.datatransferobject.queryparam

import T6.c_2
import androidx.annotation.Keep

/**
 * These values are strings, not numbers; the defaults sort by expire_by descending.
 */
@Keep
internal data class PendingDocPageContextRequestBody(
    @c_2("start_index")
    var startIndex: String? = "1",
    @c_2("sort_order")
    var sortOrder: String? = "DESC",
    @c_2("sort_column")
    var sortColumn: String? = "expire_by"
)
