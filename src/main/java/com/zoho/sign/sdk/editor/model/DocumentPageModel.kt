/*
 * Maps Gson JSON keys document_id, document_name and page_count to a document's id, name and page
 * count.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and keys missing
 * from the JSON keep these defaults.
 */
@Keep
data class DocumentPageModel(
    @SerializedName("document_id")
    var documentId: String = "",
    @SerializedName("document_name")
    var documentName: String = "",
    @SerializedName("page_count")
    var pageCount: Int = 0
)
