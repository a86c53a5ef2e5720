/*
 * Places a page by document id and page number and carries its size; Gson maps the first two to
 * snake_case keys.
 */
package com.zoho.sign.sdk.editor.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class PagePositionModel(
    @SerializedName("document_id")
    var documentId: String = "",
    @SerializedName("page_number")
    var pageNumber: Int = 0,
    var pageSize: PageSize = PageSize()
)
