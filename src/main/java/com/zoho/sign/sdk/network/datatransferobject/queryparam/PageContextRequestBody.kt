package com.zoho.sign.sdk.network.datatransferobject.queryparam

import T6.c_2
import androidx.annotation.Keep

/**
 * The defaults ask for 250 rows from index 1, and UserContactsQueryParamProvider relies on them.
 */
@Keep
internal data class PageContextRequestBody(
    @c_2("starts_with")
    var startsWith: SearchWithRequestBody? = null,
    @c_2("row_count")
    var rowCount: Int = 250,
    @c_2("start_index")
    var startIndex: Int = 1
)
