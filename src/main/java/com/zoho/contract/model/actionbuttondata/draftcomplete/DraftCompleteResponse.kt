/*
 * Holds a message and status, both nullable, unlike ApprovalInfoResponse's non-null pair.
 */
package com.zoho.contract.model.actionbuttondata.draftcomplete

import androidx.annotation.Keep

@Keep
data class DraftCompleteResponse(
        val message: String?,
        val status: Int?
)
