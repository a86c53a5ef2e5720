/*
 * Holds one entry of a send-for-signature response, with every field nullable, including its sign
 * URL and Stage.
 */
package com.zoho.contract.signatureFlow.model.apiResponseData.sendForSignActionResponse

import androidx.annotation.Keep

@Keep
data class Action(
    val action: String?,
    val actionNo: Int?,
    val requiredAction: Int?,
    val signUrl: String?,
    val stage: Stage?,
    val zsDocumentId: String?,
    val zsOrgId: String?
)
