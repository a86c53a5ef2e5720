package com.zoho.sign.sdk.pdfviewer.model

import T6.c_2

import androidx.annotation.Keep

/**
 * Defaults let the class be built with no arguments.
 */
@Keep
data class PDFPagePositionModel(
    @c_2("document_id") var documentId: String = "",
    @c_2("page_number") var pageNumber: Int = 0
)
