/*
 * Pairs a document id with a page number, mapped to Gson's document_id and page_number keys.
 */
package com.zoho.sign.sdk.pdfviewer.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from renaming the fields Gson fills by reflection.
 */
@Keep
data class PDFPagePositionModel(
    @SerializedName("document_id") var documentId: String = "",
    @SerializedName("page_number") var pageNumber: Int = 0
)
