package com.zoho.sign.sdk.network.datatransferobject.queryparam

import T6.c_2
import androidx.annotation.Keep

/**
 * Both default to null; UserContactsQueryParamProvider sets both to one keyword.
 */
@Keep
internal data class SearchWithRequestBody(
    @c_2("name")
    var searchName: String? = null,
    @c_2("email")
    var searchEmail: String? = null
)
