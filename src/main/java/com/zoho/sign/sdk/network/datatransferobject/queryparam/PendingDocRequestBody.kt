package com.zoho.sign.sdk.network.datatransferobject.queryparam

import T6.c_2
import androidx.annotation.Keep

/**
 * pageContext has no default, so every caller must pass it, even as null.
 */
@Keep
internal data class PendingDocRequestBody(
    @c_2("page_context")
    var pageContext: PendingDocPageContextRequestBody?
)
