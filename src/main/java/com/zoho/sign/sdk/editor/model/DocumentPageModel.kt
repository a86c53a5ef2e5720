package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep
import T6.c_2

/**
 * Every property has a default, so a no-argument constructor also exists.
 */
@Keep
data class DocumentPageModel(
    @c_2("document_id")
    var documentId: String = "",
    @c_2("document_name")
    var documentName: String = "",
    @c_2("page_count")
    var pageCount: Int = 0
)
