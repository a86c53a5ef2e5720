/*
 * Holds one agreement entry: amendment number and type, signing date, title and its documents.
 */
package com.zoho.contract.model.agreementhistory

import androidx.annotation.Keep

@Keep
data class Agreement(
    val amendmentNumber: Int,
    val amendmentType: Int,
    val documents: MutableList<Document>,
    val signedOn: String,
    val title: String
)
